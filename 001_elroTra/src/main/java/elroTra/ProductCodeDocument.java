/*
 * Wraps one productCode element in an XMLBeans document object: the interface gives get, set and
 * add-new access to that single child, and its nested Factory builds instances. Each Factory
 * method hands the shared schema type held in the type field to the context type loader. The
 * loader then either creates an empty document or parses one from a string, file, URL, byte
 * stream, reader, StAX reader, DOM node or XMLInputStream. The type field must resolve before any
 * factory call can work, and it does so once, when the interface is first initialized.
 */
package elroTra;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one productCode(@epcglobal:pedigree:xsd:1) element.
 *
 * This is a complex type.
 */
public interface ProductCodeDocument extends XmlObject {
    /**
     * Resolved once at interface initialization. On first access the loader class's cached
     * typeClass is filled by loading this interface by name. Its class loader then locates the
     * compiled type system, and resolveHandle picks this document type out of it. If the class
     * cannot be found, loadClass turns ClassNotFoundException into NoClassDefFoundError, so
     * initialization fails and later uses of this interface fail as well.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ProductCodeDocumentLoader.typeClass == null
            ? (ProductCodeDocumentLoader.typeClass = ProductCodeDocumentLoader.loadClass("elroTra.ProductCodeDocument"))
            : ProductCodeDocumentLoader.typeClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
            .resolveHandle("productcode5750doctype");

    /**
     * Gets the "productCode" element
     */
    ProductCodeType getProductCode();

    /**
     * Sets the "productCode" element
     */
    void setProductCode(ProductCodeType productCode);

    /**
     * Appends and returns a new empty "productCode" element
     */
    ProductCodeType addNewProductCode();

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory {
        /**
         * Creates a document with no productCode child yet; call addNewProductCode or
         * setProductCode before expecting content. Passing null options means the loader's
         * defaults apply.
         */
        public static elroTra.ProductCodeDocument newInstance() {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().newInstance(
                elroTra.ProductCodeDocument.type, null);
        }

        /**
         * Same as the no-argument form, except the supplied options reach the loader; null behaves
         * exactly like newInstance().
         */
        public static elroTra.ProductCodeDocument newInstance(XmlOptions options) {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().newInstance(
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */

        public static elroTra.ProductCodeDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the whole string as XML against this document type; text that is not
            // well-formed surfaces as XmlException.
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                elroTra.ProductCodeDocument.type, null);
        }

        /**
         * Each parse overload with options differs from its partner only by forwarding options
         * instead of null, so the two give the same result when options is null.
         */
        public static elroTra.ProductCodeDocument parse(java.lang.String xmlAsString, XmlOptions options)
            throws XmlException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param file the file from which to load an xml document */

        public static elroTra.ProductCodeDocument parse(java.io.File file) throws XmlException, IOException {
            // Reads the file from disk; IOException covers read failures, while XmlException
            // covers content that is not well-formed XML.
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(file,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(java.io.File file, XmlOptions options)
            throws XmlException, IOException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(file,
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param u the url from which to load an xml document */

        public static elroTra.ProductCodeDocument parse(java.net.URL u) throws XmlException, IOException {
            // Fetches the document from the URL, so for remote locations the call depends on
            // network access and can fail with IOException as well as XmlException.
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(u,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(java.net.URL u, XmlOptions options)
            throws XmlException, IOException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(u,
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param is the inputstream to parse */

        public static elroTra.ProductCodeDocument parse(java.io.InputStream is) throws XmlException,
            IOException {
            // Parses raw bytes and leaves character decoding to the parser, unlike the Reader
            // overload, which receives characters the caller has already decoded.
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(is,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(java.io.InputStream is, XmlOptions options)
            throws XmlException, IOException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(is,
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param r the reader to parse */

        public static elroTra.ProductCodeDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(r,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(java.io.Reader r, XmlOptions options)
            throws XmlException, IOException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(r,
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param sr the stream reader to parse */

        public static elroTra.ProductCodeDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws XmlException {
            // Takes its events from a javax.xml.stream reader; unlike the file, URL and stream
            // overloads, it declares no IOException.
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(sr,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(javax.xml.stream.XMLStreamReader sr,
                XmlOptions options) throws XmlException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(sr,
                elroTra.ProductCodeDocument.type, options);
        }

        /** @param node the Node to parse */

        public static elroTra.ProductCodeDocument parse(org.w3c.dom.Node node) throws XmlException {
            // Builds the document from an in-memory DOM node instead of text, so no I/O exception
            // is declared.
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(node,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(org.w3c.dom.Node node, XmlOptions options)
            throws XmlException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(node,
                elroTra.ProductCodeDocument.type, options);
        }

        /**
         * Uses the XMLBeans-specific XMLInputStream, which adds XMLStreamException to the declared
         * failures.
         */
        public static elroTra.ProductCodeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(xis,
                elroTra.ProductCodeDocument.type, null);
        }

        public static elroTra.ProductCodeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (elroTra.ProductCodeDocument) XmlBeans.getContextTypeLoader().parse(xis,
                elroTra.ProductCodeDocument.type, options);
        }

        /**
         * Returns a wrapper around xis, not a parsed document: reading from it checks the event
         * stream against this document type as it goes, and null options mean defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                elroTra.ProductCodeDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                elroTra.ProductCodeDocument.type, options);
        }

        /**
         * All Factory members are static, so callers reach them as
         * ProductCodeDocument.Factory.parse(...) and the like.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
