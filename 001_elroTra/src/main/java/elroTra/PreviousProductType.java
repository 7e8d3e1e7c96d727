package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML previousproducttype(@epcglobal:pedigree:xsd:1).
 *
 * This is a complex type.
 */
public interface PreviousProductType extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized. The schema type system is looked up
     * through the class loader that defined this interface, so it is found beside these generated
     * classes whatever the calling thread's context loader is. If the class cannot be loaded, the
     * error propagates out of initialization and the interface cannot be used afterwards.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((PreviousProductTypeLoader.typeClass == null
            ? (PreviousProductTypeLoader.typeClass = PreviousProductTypeLoader.loadClass("elroTra.PreviousProductType"))
            : PreviousProductTypeLoader.typeClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
            .resolveHandle("previousproducttype6e4atype");

    /**
     * Gets the "serialNumber" element
     */
    java.lang.String getSerialNumber();

    /**
     * Gets (as xml) the "serialNumber" element
     */
    org.apache.xmlbeans.XmlString xgetSerialNumber();

    /**
     * True if has "serialNumber" element
     */
    boolean isSetSerialNumber();

    /**
     * Sets the "serialNumber" element
     */
    void setSerialNumber(java.lang.String serialNumber);

    /**
     * Sets (as xml) the "serialNumber" element
     */
    void xsetSerialNumber(org.apache.xmlbeans.XmlString serialNumber);

    /**
     * Unsets the "serialNumber" element
     */
    void unsetSerialNumber();

    /**
     * Gets the "previousProductInfo" element
     */
    PreviousProductInfoType getPreviousProductInfo();

    /**
     * Sets the "previousProductInfo" element
     */
    void setPreviousProductInfo(PreviousProductInfoType previousProductInfo);

    /**
     * Appends and returns a new empty "previousProductInfo" element
     */
    PreviousProductInfoType addNewPreviousProductInfo();

    /**
     * Gets array of all "itemInfo" elements
     */
    ItemInfoType[] getItemInfoArray();

    /**
     * Gets ith "itemInfo" element
     */
    ItemInfoType getItemInfoArray(int i);

    /**
     * Returns number of "itemInfo" element
     */
    int sizeOfItemInfoArray();

    /**
     * Sets array of all "itemInfo" element
     */
    void setItemInfoArray(ItemInfoType[] itemInfoArray);

    /**
     * Sets ith "itemInfo" element
     */
    void setItemInfoArray(int i, ItemInfoType itemInfo);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "itemInfo" element
     */
    ItemInfoType insertNewItemInfo(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "itemInfo" element
     */
    ItemInfoType addNewItemInfo();

    /**
     * Removes the ith "itemInfo" element
     */
    void removeItemInfo(int i);

    /**
     * Gets the "contactInfo" element
     */
    ContactType getContactInfo();

    /**
     * Sets the "contactInfo" element
     */
    void setContactInfo(ContactType contactInfo);

    /**
     * Appends and returns a new empty "contactInfo" element
     */
    ContactType addNewContactInfo();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty instance of this type with default options.
         */
        public static elroTra.PreviousProductType newInstance() {
            // The instance is built for the SchemaType resolved above and then cast to this
            // interface.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(elroTra.PreviousProductType.type, null);
        }

        /**
         * Passing null as options gives the same result as the no-argument form, which passes null
         * itself.
         */
        public static elroTra.PreviousProductType newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(elroTra.PreviousProductType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */

        public static elroTra.PreviousProductType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The string is parsed as XML and typed as this type. Malformed XML raises
            // XmlException.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, elroTra.PreviousProductType.type, null);
        }

        /**
         * Null options behave like the single-argument form.
         */
        public static elroTra.PreviousProductType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, elroTra.PreviousProductType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */

        public static elroTra.PreviousProductType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Failures while reading the file surface as IOException, and malformed content as
            // XmlException.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, elroTra.PreviousProductType.type, options);
        }

        /**
         * @param u the url from which to load an xml document
         */

        public static elroTra.PreviousProductType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL is opened and read during this call, so the call can block on network
            // access.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, elroTra.PreviousProductType.type, options);
        }

        /**
         * @param is the inputstream to parse
         */

        public static elroTra.PreviousProductType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Raw bytes: the character encoding is taken from the XML declaration or detected from
            // the content.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, elroTra.PreviousProductType.type, options);
        }

        /**
         * @param r the reader to parse
         */

        public static elroTra.PreviousProductType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Characters arrive already decoded, so an encoding named in the XML declaration does
            // not change how they are read.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, elroTra.PreviousProductType.type, options);
        }

        /**
         * @param sr the stream reader to parse
         */

        public static elroTra.PreviousProductType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // Builds the instance from the events of a standard StAX reader.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, elroTra.PreviousProductType.type, options);
        }

        /**
         * @param node the Node to parse
         */

        public static elroTra.PreviousProductType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Builds the instance from an existing DOM node.
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, elroTra.PreviousProductType.type, options);
        }

        /**
         * Takes the XmlBeans-specific input stream type, not the standard StAX reader accepted
         * above.
         */
        public static elroTra.PreviousProductType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, elroTra.PreviousProductType.type, null);
        }

        public static elroTra.PreviousProductType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (elroTra.PreviousProductType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, elroTra.PreviousProductType.type, options);
        }

        /**
         * Returns a stream that checks its events against this type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, elroTra.PreviousProductType.type, null);
        }

        /**
         * As above, with options. Null options match the single-argument form.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, elroTra.PreviousProductType.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
