/*
 * Models a productCode value. The type extends XmlString, so the element's text is its string
 * value, and it adds one attribute named type. That attribute can be read or written as a plain
 * String or as a ProductCodeValueType XML object. The nested Factory creates or parses instances
 * by passing the shared schema type in the type field to the context type loader. That field must
 * resolve, once per interface initialization, before any factory call succeeds.
 * ProductCodeDocument holds one such value as its productCode element.
 */
package elroTra;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML productcodetype(@epcglobal:pedigree:xsd:1).
 *
 * This is a complex type.
 */
public interface ProductCodeType extends XmlString {
    /**
     * Holds the schema description of this type, not the value of the type attribute, which
     * getType and setType reach on each instance. It is resolved once: ProductCodeTypeLoader
     * caches this interface's Class on first access, its class loader locates the compiled type
     * system by name, and resolveHandle returns this type from it. A missing class reaches the
     * caller as NoClassDefFoundError thrown from loadClass.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ProductCodeTypeLoader.typeClass == null
            ? (ProductCodeTypeLoader.typeClass = ProductCodeTypeLoader.loadClass("elroTra.ProductCodeType"))
            : ProductCodeTypeLoader.typeClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
            .resolveHandle("productcodetype31c6type");

    /**
     * Gets the "type" attribute
     */
    java.lang.String getType();

    /**
     * Gets (as xml) the "type" attribute
     */
    elroTra.ProductCodeValueType xgetType();

    /**
     * Sets the "type" attribute
     */
    void setType(java.lang.String type);

    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(elroTra.ProductCodeValueType type);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory {
        /**
         * Creates a value with empty text and no type attribute set; setStringValue, inherited
         * from XmlString, fills the text, and setType fills the attribute.
         */
        public static elroTra.ProductCodeType newInstance() {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().newInstance(
                            elroTra.ProductCodeType.type, null);
        }

        /**
         * Options go to the loader unchanged; null gives the same result as newInstance().
         */
        public static elroTra.ProductCodeType newInstance(
                XmlOptions options) {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().newInstance(
                            elroTra.ProductCodeType.type,
                            options);
        }

        /**
         * @param xmlAsString
         *            the string value to parse
         */

        public static elroTra.ProductCodeType parse(
                java.lang.String xmlAsString) throws XmlException {
            // Parses the string against this type. For an element whose text is 0123 and whose
            // type attribute holds a code C, getStringValue() returns "0123" and getType() returns
            // "C". Malformed XML raises XmlException.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(xmlAsString,
                            elroTra.ProductCodeType.type, null);
        }

        /**
         * Forwards options in place of null; every options overload in this Factory follows the
         * same pattern.
         */
        public static elroTra.ProductCodeType parse(
                java.lang.String xmlAsString, XmlOptions options)
                throws XmlException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(xmlAsString,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * @param file
         *            the file from which to load an xml document
         */

        public static elroTra.ProductCodeType parse(
                java.io.File file) throws XmlException, IOException {
            // Loads from a file; failures to read it surface as IOException, and bad content
            // surfaces as XmlException.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(file,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                java.io.File file, XmlOptions options) throws XmlException,
                IOException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(file,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * @param u
         *            the url from which to load an xml document
         */

        public static elroTra.ProductCodeType parse(
                java.net.URL u) throws XmlException, IOException {
            // Reads from the URL, so remote locations add network failures to the IOException
            // cases.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(u,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                java.net.URL u, XmlOptions options) throws XmlException,
                IOException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(u,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * @param is
         *            the inputstream to parse
         */

        public static elroTra.ProductCodeType parse(
                java.io.InputStream is) throws XmlException, IOException {
            // Takes raw bytes and leaves character decoding to the parser.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(is,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                java.io.InputStream is, XmlOptions options) throws XmlException,
                IOException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(is,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * @param r
         *            the reader to parse
         */

        public static elroTra.ProductCodeType parse(
                java.io.Reader r) throws XmlException, IOException {
            // Takes characters the caller has already decoded, so an encoding declaration inside
            // the XML does not change how the text is read.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(r,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                java.io.Reader r, XmlOptions options) throws XmlException,
                IOException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(r,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * @param sr
         *            the stream reader to parse
         */

        public static elroTra.ProductCodeType parse(
                javax.xml.stream.XMLStreamReader sr) throws XmlException {
            // Consumes events from a javax.xml.stream reader; no IOException is declared for this
            // source.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(sr,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(sr,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * @param node
         *            the Node to parse
         */

        public static elroTra.ProductCodeType parse(
                org.w3c.dom.Node node) throws XmlException {
            // Builds the value from an in-memory DOM node, with no I/O involved.
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(node,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                org.w3c.dom.Node node, XmlOptions options)
                throws XmlException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(node,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * Reads the XMLBeans XMLInputStream form, which can also throw XMLStreamException.
         */
        public static elroTra.ProductCodeType parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(xis,
                            elroTra.ProductCodeType.type, null);
        }

        public static elroTra.ProductCodeType parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (elroTra.ProductCodeType) XmlBeans
                    .getContextTypeLoader().parse(xis,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * Wraps xis so that events are validated against this type while the caller reads them;
         * nothing is parsed into a ProductCodeType here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis,
                            elroTra.ProductCodeType.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis,
                            elroTra.ProductCodeType.type, options);
        }

        /**
         * Keeps Factory purely static; callers use ProductCodeType.Factory.newInstance() and the
         * parse overloads.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
