package elroTra;

/**
 * An XML type of the schema type system s970578563609B899734F7FF94015AF74.
 *
 * This is a complex type.
 */
public interface TransactionIdentifierType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when this interface is first initialized, from the named type system through
     * TransactionIdentifierType's own class loader. Unlike SignatureInfoType, this type extends
     * XmlObject directly. Every Factory method passes this value so that its results match the
     * casts below.
     */
    public static final org.apache.xmlbeans.SchemaType type =
        (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                TransactionIdentifierType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                .resolveHandle("transactionidentifiertypefd3btype");
                
    /**
     * Gets the "Identifier" element
     */
    java.lang.String getIdentifier();
    
    /**
     * Gets (as xml) the "Identifier" element
     */
    org.apache.xmlbeans.XmlString xgetIdentifier();
    
    /**
     * Sets the "Identifier" element
     */
    void setIdentifier(java.lang.String identifier);
    
    /**
     * Sets (as xml) the "Identifier" element
     */
    void xsetIdentifier(org.apache.xmlbeans.XmlString identifier);
    
    /**
     * Gets the "IdentifierType" element
     */
    TransactionIdentifierTypeType.Enum getIdentifierType();
    
    /**
     * Gets (as xml) the "IdentifierType" element
     */
    TransactionIdentifierTypeType xgetIdentifierType();
    
    /**
     * Sets the "IdentifierType" element
     */
    void setIdentifierType(TransactionIdentifierTypeType.Enum identifierType);
    
    /**
     * Sets (as xml) the "IdentifierType" element
     */
    void xsetIdentifierType(TransactionIdentifierTypeType identifierType);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns a new, empty TransactionIdentifierType with neither Identifier nor
         * IdentifierType set yet.
         */
        public static TransactionIdentifierType newInstance() {
          // The type loader is looked up on each call from the calling thread's context class
          // loader and is not cached.
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( TransactionIdentifierType.type, null );
        }
        
        /**
         * Same as newInstance() except that the options are passed through; the no-argument form
         * is this call with null options.
         */
        public static TransactionIdentifierType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( TransactionIdentifierType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TransactionIdentifierType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The parse overloads differ only in input source and options. Each requests
          // TransactionIdentifierType.type, so any other result class would fail the cast with
          // ClassCastException. Malformed XML surfaces as XmlException.
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, TransactionIdentifierType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TransactionIdentifierType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Passing null options gives the same result as the single-argument form above.
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, TransactionIdentifierType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TransactionIdentifierType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File, URL, stream and reader sources can also throw IOException while the input is
          // read, besides XmlException for bad content.
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, TransactionIdentifierType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TransactionIdentifierType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, TransactionIdentifierType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static TransactionIdentifierType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, TransactionIdentifierType.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static TransactionIdentifierType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, TransactionIdentifierType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TransactionIdentifierType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, TransactionIdentifierType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TransactionIdentifierType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, TransactionIdentifierType.type, options );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static TransactionIdentifierType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, TransactionIdentifierType.type, null );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static TransactionIdentifierType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, TransactionIdentifierType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static TransactionIdentifierType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // The XMLStreamReader and Node overloads take already-parsed input, so they declare only
          // XmlException.
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, TransactionIdentifierType.type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static TransactionIdentifierType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, TransactionIdentifierType.type, options );
        }
        
        /** @param node a Node from which to load an xml document */
        public static TransactionIdentifierType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, TransactionIdentifierType.type, null );
        }
        
        /** @param node a Node from which to load an xml document */
        public static TransactionIdentifierType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, TransactionIdentifierType.type, options );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static TransactionIdentifierType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload and the one below are kept only for the deprecated XMLInputStream API.
          // The XMLStreamReader overloads above fill the same role.
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, TransactionIdentifierType.type, null );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static TransactionIdentifierType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (TransactionIdentifierType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, TransactionIdentifierType.type, options );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This does not build a TransactionIdentifierType. It wraps xis in a stream that checks
          // its content against TransactionIdentifierType.type while it is read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TransactionIdentifierType.type, null );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TransactionIdentifierType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
