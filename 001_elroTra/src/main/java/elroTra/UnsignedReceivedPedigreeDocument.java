/*
 * Represents an XML document whose root is a single UnsignedReceivedPedigree element, with the
 * means to create, parse and validate such documents. The static type field locates the document's
 * schema type through the class loader that the companion lookup class caches. Every Factory
 * method passes that type to the context type loader. Callers obtain a document from Factory, then
 * read, replace or create the root element through the three accessors.
 */
package elroTra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface UnsignedReceivedPedigreeDocument extends XmlObject {
    /**
     * Initialized once, together with the interface. The Class is loaded by name only while the
     * cached field is null. Its class loader then opens the type system named by the second
     * argument, where the handle picks this document type. A class that cannot be loaded surfaces
     * as NoClassDefFoundError.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((UnsignedReceivedPedigreeDocumentClassLookup.unsignedReceivedPedigreeDocumentClass == null ? (UnsignedReceivedPedigreeDocumentClassLookup.unsignedReceivedPedigreeDocumentClass = UnsignedReceivedPedigreeDocumentClassLookup.classForName("elroTra.UnsignedReceivedPedigreeDocument")) : UnsignedReceivedPedigreeDocumentClassLookup.unsignedReceivedPedigreeDocumentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("unsignedreceivedpedigree97bfdoctype");

    /**
     * Reads the root element; together with the setter and addNew, these are the accessors this
     * interface adds to XmlObject for the document's single root.
     */
    UnsignedReceivedPedigreeType getUnsignedReceivedPedigree();

    void setUnsignedReceivedPedigree(UnsignedReceivedPedigreeType unsignedReceivedPedigreeType);

    /**
     * Creates a new root element and returns it for the caller to fill in; after newInstance, this
     * is how a document gets its root before any content is added.
     */
    UnsignedReceivedPedigreeType addNewUnsignedReceivedPedigree();

    /**
     * Static entry points tied to this document type. Unlike the Factory of the string enum type,
     * it has no newValue method, so documents start from newInstance or parse.
     */
    public static final class Factory {
        /**
         * Builds an empty document through the current thread's context type loader with default
         * options.
         */
        public static UnsignedReceivedPedigreeDocument newInstance() {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().newInstance(UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument newInstance(XmlOptions xmlOptions) {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().newInstance(UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * Each parse overload reads a whole document from its source, passes this type and the
         * options (null for defaults) to the context type loader, and casts the result to this
         * interface.
         */
        public static UnsignedReceivedPedigreeDocument parse(String str) throws XmlException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(str, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(String str, XmlOptions xmlOptions) throws XmlException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(str, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * File, URL, InputStream and Reader sources can also fail while being read, which is why
         * these overloads declare IOException.
         */
        public static UnsignedReceivedPedigreeDocument parse(File file) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(file, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(file, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        public static UnsignedReceivedPedigreeDocument parse(URL url) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(url, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(url, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        public static UnsignedReceivedPedigreeDocument parse(InputStream inputStream) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(inputStream, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(inputStream, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        public static UnsignedReceivedPedigreeDocument parse(Reader reader) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(reader, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(reader, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * Takes an already open StAX reader, so only XmlException is declared.
         */
        public static UnsignedReceivedPedigreeDocument parse(XMLStreamReader xMLStreamReader) throws XmlException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(XMLStreamReader xMLStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * Parses from a DOM node already held in memory.
         */
        public static UnsignedReceivedPedigreeDocument parse(Node node) throws XmlException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(node, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(node, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * Uses XMLBeans' own stream type; errors while reading it arrive as XMLStreamException in
         * addition to XmlException.
         */
        public static UnsignedReceivedPedigreeDocument parse(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static UnsignedReceivedPedigreeDocument parse(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (UnsignedReceivedPedigreeDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * Returns a wrapper that validates the stream's content against this document type while
         * it is consumed, without building a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, UnsignedReceivedPedigreeDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, UnsignedReceivedPedigreeDocument.type, xmlOptions);
        }

        /**
         * Private so Factory cannot be instantiated.
         */
        private Factory() {
        }
    }
}
