package elroTra;

import org.apache.xmlbeans.XmlObject;

/**
 * An XML UnsignedReceivedPedigreeType.
 * Java type: elroTra.UnsignedReceivedPedigreeType
 */
public interface UnsignedReceivedPedigreeType extends XmlObject
{
    /**
     * Resolved once, when this interface is first loaded, through this interface's own class
     * loader. The quoted type-system name and handle must match the schema resources that loader
     * can reach. Every Factory method passes this value, so creation, parsing and validation all
     * use this schema type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(elroTra.UnsignedReceivedPedigreeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("unsignedreceivedpedigreetypea095type");
    
    /**
     * Gets the "DocumentInfo" element
     */
    elroTra.DocumentInfoType getDocumentInfo();
    
    /**
     * Sets the "DocumentInfo" element
     */
    void setDocumentInfo(elroTra.DocumentInfoType documentInfo);
    
    /**
     * Appends and returns a new empty "DocumentInfo" element
     */
    elroTra.DocumentInfoType addNewDocumentInfo();
    
    /**
     * Gets the "Pedigree" element
     */
    elroTra.PedigreeDocument.Pedigree getPedigree();
    
    /**
     * True if has "Pedigree" element
     */
    boolean isSetPedigree();
    
    /**
     * Sets the "Pedigree" element
     */
    void setPedigree(elroTra.PedigreeDocument.Pedigree pedigree);
    
    /**
     * Appends and returns a new empty "Pedigree" element
     */
    elroTra.PedigreeDocument.Pedigree addNewPedigree();
    
    /**
     * Unsets the "Pedigree" element
     */
    void unsetPedigree();
    
    /**
     * Gets the "RepackagedPedigree" element
     */
    elroTra.RepackagedPedigreeType getRepackagedPedigree();
    
    /**
     * True if has "RepackagedPedigree" element
     */
    boolean isSetRepackagedPedigree();
    
    /**
     * Sets the "RepackagedPedigree" element
     */
    void setRepackagedPedigree(elroTra.RepackagedPedigreeType repackagedPedigree);
    
    /**
     * Appends and returns a new empty "RepackagedPedigree" element
     */
    elroTra.RepackagedPedigreeType addNewRepackagedPedigree();
    
    /**
     * Unsets the "RepackagedPedigree" element
     */
    void unsetRepackagedPedigree();
    
    /**
     * Gets the "InitialPedigree" element
     */
    elroTra.InitialPedigreeType getInitialPedigree();
    
    /**
     * True if has "InitialPedigree" element
     */
    boolean isSetInitialPedigree();
    
    /**
     * Sets the "InitialPedigree" element
     */
    void setInitialPedigree(elroTra.InitialPedigreeType initialPedigree);
    
    /**
     * Appends and returns a new empty "InitialPedigree" element
     */
    elroTra.InitialPedigreeType addNewInitialPedigree();
    
    /**
     * Unsets the "InitialPedigree" element
     */
    void unsetInitialPedigree();
    
    /**
     * Gets the "TransactionInfo" element
     */
    elroTra.TransactionInfoType getTransactionInfo();
    
    /**
     * True if has "TransactionInfo" element
     */
    boolean isSetTransactionInfo();
    
    /**
     * Sets the "TransactionInfo" element
     */
    void setTransactionInfo(elroTra.TransactionInfoType transactionInfo);
    
    /**
     * Appends and returns a new empty "TransactionInfo" element
     */
    elroTra.TransactionInfoType addNewTransactionInfo();
    
    /**
     * Unsets the "TransactionInfo" element
     */
    void unsetTransactionInfo();
    
    /**
     * Gets the "ReceivingInfo" element
     */
    elroTra.ReceivingInfoType getReceivingInfo();
    
    /**
     * Sets the "ReceivingInfo" element
     */
    void setReceivingInfo(elroTra.ReceivingInfoType receivingInfo);
    
    /**
     * Appends and returns a new empty "ReceivingInfo" element
     */
    elroTra.ReceivingInfoType addNewReceivingInfo();
    
    /**
     * Gets the "Attachment" element
     */
    elroTra.ForeignDataType getAttachment();
    
    /**
     * True if has "Attachment" element
     */
    boolean isSetAttachment();
    
    /**
     * Sets the "Attachment" element
     */
    void setAttachment(elroTra.ForeignDataType attachment);
    
    /**
     * Appends and returns a new empty "Attachment" element
     */
    elroTra.ForeignDataType addNewAttachment();
    
    /**
     * Unsets the "Attachment" element
     */
    void unsetAttachment();
    
    /**
     * Gets the "id" attribute
     */
    java.lang.String getId();
    
    /**
     * Gets (as xml) the "id" attribute
     */
    org.apache.xmlbeans.XmlID xgetId();
    
    /**
     * Sets the "id" attribute
     */
    void setId(java.lang.String id);
    
    /**
     * Sets (as xml) the "id" attribute
     */
    void xsetId(org.apache.xmlbeans.XmlID id);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty instance with default options. The object comes from the context type
         * loader, so that loader must also see this schema.
         */
        public static elroTra.UnsignedReceivedPedigreeType newInstance() {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        /**
         * Options let the caller adjust how the new, empty instance is created.
         */
        public static elroTra.UnsignedReceivedPedigreeType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.UnsignedReceivedPedigreeType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Malformed XML throws XmlException. Parsing alone does not fully check schema
          // conformance; call validate() on the result where that matters.
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        /**
         * Same as the single-argument parse, with options controlling load behaviour. A null here
         * behaves like the overload that omits options.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.UnsignedReceivedPedigreeType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Also throws IOException when the file cannot be read. Read failures and XML errors
          // arrive as different exception types.
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * Reading from the URL can fail with IOException as well as XmlException.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * The stream supplies raw bytes, so the parser determines the character encoding.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * A Reader supplies characters that are already decoded. Any encoding named in the XML
         * declaration therefore does not change how the text is read.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * Builds the instance from events pulled from the StAX reader.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * Builds the instance from an existing DOM node.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * Uses the XMLBeans XMLInputStream type, which is separate from the StAX reader accepted
         * above.
         */
        public static elroTra.UnsignedReceivedPedigreeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        public static elroTra.UnsignedReceivedPedigreeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (elroTra.UnsignedReceivedPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * Wraps the stream so events are checked against this schema type as they are read. Errors
         * surface as exceptions during reading rather than at the end.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.UnsignedReceivedPedigreeType.type, null ); }
        
        /**
         * Same wrapping, with options controlling the validation.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.UnsignedReceivedPedigreeType.type, options ); }
        
        /**
         * Holds only static methods, so a private constructor blocks instantiation.
         */
        private Factory() { } // No instance of this class allowed
    }
}
