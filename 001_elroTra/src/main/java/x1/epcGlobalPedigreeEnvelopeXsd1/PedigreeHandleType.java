package x1.epcGlobalPedigreeEnvelopeXsd1;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML PedigreeHandleType.
 * Java type: x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType
 */
public interface PedigreeHandleType extends BaseExtensibleType
{
    /**
     * The schema type of this interface.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.pedigreeHandleTypeClass == null ? (ClassLiterals.pedigreeHandleTypeClass = ClassLiterals.classForName("x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType")) : ClassLiterals.pedigreeHandleTypeClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("pedigreehandletyped316type");
    
    /**
     * Gets the "serialNumber" element
     */
    java.lang.String getSerialNumber();
    
    /**
     * Gets (as xml) the "serialNumber" element
     */
    org.apache.xmlbeans.XmlString xgetSerialNumber();
    
    /**
     * Sets the "serialNumber" element
     */
    void setSerialNumber(java.lang.String serialNumber);
    
    /**
     * Sets (as xml) the "serialNumber" element
     */
    void xsetSerialNumber(org.apache.xmlbeans.XmlString serialNumber);
    
    /**
     * Gets array of all "itemSerialNumber" elements
     */
    java.lang.String[] getItemSerialNumberArray();
    
    /**
     * Gets ith "itemSerialNumber" element
     */
    java.lang.String getItemSerialNumberArray(int i);
    
    /**
     * Gets (as xml) array of all "itemSerialNumber" elements
     */
    org.apache.xmlbeans.XmlString[] xgetItemSerialNumberArray();
    
    /**
     * Gets (as xml) ith "itemSerialNumber" element
     */
    org.apache.xmlbeans.XmlString xgetItemSerialNumberArray(int i);
    
    /**
     * Returns number of "itemSerialNumber" element
     */
    int sizeOfItemSerialNumberArray();
    
    /**
     * Sets array of all "itemSerialNumber" element
     */
    void setItemSerialNumberArray(java.lang.String[] itemSerialNumberArray);
    
    /**
     * Sets ith "itemSerialNumber" element
     */
    void setItemSerialNumberArray(int i, java.lang.String itemSerialNumber);
    
    /**
     * Sets (as xml) array of all "itemSerialNumber" element
     */
    void xsetItemSerialNumberArray(org.apache.xmlbeans.XmlString[] itemSerialNumberArray);
    
    /**
     * Sets (as xml) ith "itemSerialNumber" element
     */
    void xsetItemSerialNumberArray(int i, org.apache.xmlbeans.XmlString itemSerialNumber);
    
    /**
     * Inserts the value as the ith "itemSerialNumber" element
     */
    void insertItemSerialNumber(int i, java.lang.String itemSerialNumber);
    
    /**
     * Appends the value as the last "itemSerialNumber" element
     */
    void addItemSerialNumber(java.lang.String itemSerialNumber);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "itemSerialNumber" element
     */
    org.apache.xmlbeans.XmlString insertNewItemSerialNumber(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "itemSerialNumber" element
     */
    org.apache.xmlbeans.XmlString addNewItemSerialNumber();
    
    /**
     * Removes the ith "itemSerialNumber" element
     */
    void removeItemSerialNumber(int i);
    
    /**
     * Gets array of all "productCode" elements
     */
    elroTra.ProductCodeType[] getProductCodeArray();
    
    /**
     * Gets ith "productCode" element
     */
    elroTra.ProductCodeType getProductCodeArray(int i);
    
    /**
     * Returns number of "productCode" element
     */
    int sizeOfProductCodeArray();
    
    /**
     * Sets array of all "productCode" element
     */
    void setProductCodeArray(elroTra.ProductCodeType[] productCodeArray);
    
    /**
     * Sets ith "productCode" element
     */
    void setProductCodeArray(int i, elroTra.ProductCodeType productCode);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "productCode" element
     */
    elroTra.ProductCodeType insertNewProductCode(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "productCode" element
     */
    elroTra.ProductCodeType addNewProductCode();
    
    /**
     * Removes the ith "productCode" element
     */
    void removeProductCode(int i);
    
    /**
     * Gets the "quantity" element
     */
    java.math.BigInteger getQuantity();
    
    /**
     * Gets (as xml) the "quantity" element
     */
    org.apache.xmlbeans.XmlInteger xgetQuantity();
    
    /**
     * True if has "quantity" element
     */
    boolean isSetQuantity();
    
    /**
     * Sets the "quantity" element
     */
    void setQuantity(java.math.BigInteger quantity);
    
    /**
     * Sets (as xml) the "quantity" element
     */
    void xsetQuantity(org.apache.xmlbeans.XmlInteger quantity);
    
    /**
     * Unsets the "quantity" element
     */
    void unsetQuantity();
    
    /**
     * Gets the "lot" element
     */
    java.lang.String getLot();
    
    /**
     * Gets (as xml) the "lot" element
     */
    org.apache.xmlbeans.XmlString xgetLot();
    
    /**
     * True if has "lot" element
     */
    boolean isSetLot();
    
    /**
     * Sets the "lot" element
     */
    void setLot(java.lang.String lot);
    
    /**
     * Sets (as xml) the "lot" element
     */
    void xsetLot(org.apache.xmlbeans.XmlString lot);
    
    /**
     * Unsets the "lot" element
     */
    void unsetLot();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance that is not attached to any parsed document. The lookup goes
         * through the calling thread's context type loader, so this type must be visible to that
         * class loader.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType newInstance() {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().newInstance( x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the no-argument form, with options applied at creation. Null options means the
         * library defaults, exactly as the no-argument form forwards.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType newInstance(XmlOptions options) {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().newInstance( x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a complete XML text and returns it typed as this schema type. Malformed XML
          // raises XmlException rather than returning null.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( xmlAsString, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Options such as load settings or error listeners apply to this parse only. Passing null
         * is the one-argument form, which forwards null itself.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( xmlAsString, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file. Read failures surface as IOException, and bad XML as
          // XmlException.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( file, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument file form, with per-call options. Null options means defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( file, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL, so this call may do network or file I/O and block.
          // Fetch failures surface as IOException.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( u, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument URL form, with per-call options. Null options means defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( u, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read as raw bytes, so the character encoding comes from the XML
          // declaration or byte order mark, not the platform default.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( is, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument stream form, with per-call options. Null options means
         * defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( is, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader supplies characters that are already decoded, so an encoding named in the XML
          // declaration does not change how they are read.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( r, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument Reader form, with per-call options. Null options means
         * defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( r, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from StAX events. Only XmlException is declared, since the caller
          // owns the reader and its I/O.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( sr, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument StAX form, with per-call options. Null options means defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( sr, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads from a DOM node. Only XmlException is declared, because no file or stream I/O
          // happens here.
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( node, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument DOM form, with per-call options. Null options means defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( node, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /**
         * Uses the XmlBeans XMLInputStream rather than StAX, so its own XMLStreamException is
         * declared as well.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( xis, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same as the one-argument XMLInputStream form, with per-call options. Null options means
         * defaults.
         */
        public static x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType) XmlBeans.getContextTypeLoader().parse( xis, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        /**
         * Wraps the stream so its events are validated against this type as they are read. Nothing
         * is parsed into an instance here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, null );
        }
        
        /**
         * Same validating wrapper, with options such as an error listener. Null options means
         * defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
