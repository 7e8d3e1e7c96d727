package elroTra;

/**
 * An XML type of the schema type system s970578563609B899734F7FF94015AF74.
 *
 * This is a complex type.
 */
public interface SignatureInfoType extends BaseExtensibleType
{
    /**
     * Resolved once, when this interface is first initialized, from the named type system through
     * the class loader of SignatureInfoType itself. Every Factory method passes this value to the
     * type loader, so the objects it returns are built for this schema type and the casts to
     * SignatureInfoType hold.
     */
    public static final org.apache.xmlbeans.SchemaType type =
        (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                SignatureInfoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                .resolveHandle("signatureinfotype06bctype");
                
    /**
     * Gets the "SignerInfo" element
     */
    ContactType getSignerInfo();
    
    /**
     * Sets the "SignerInfo" element
     */
    void setSignerInfo(ContactType signerInfo);
    
    /**
     * Appends and returns a new empty "SignerInfo" element
     */
    ContactType addNewSignerInfo();
    
    /**
     * Gets the "SignatureDate" element
     */
    java.util.Calendar getSignatureDate();
    
    /**
     * Gets (as xml) the "SignatureDate" element
     */
    org.apache.xmlbeans.XmlDateTime xgetSignatureDate();
    
    /**
     * Sets the "SignatureDate" element
     */
    void setSignatureDate(java.util.Calendar signatureDate);
    
    /**
     * Sets (as xml) the "SignatureDate" element
     */
    void xsetSignatureDate(org.apache.xmlbeans.XmlDateTime signatureDate);
    
    /**
     * Gets the "SignatureMeaning" element
     */
    SignatureMeaningType.Enum getSignatureMeaning();
    
    /**
     * Gets (as xml) the "SignatureMeaning" element
     */
    SignatureMeaningType xgetSignatureMeaning();
    
    /**
     * Sets the "SignatureMeaning" element
     */
    void setSignatureMeaning(SignatureMeaningType.Enum signatureMeaning);
    
    /**
     * Sets (as xml) the "SignatureMeaning" element
     */
    void xsetSignatureMeaning(SignatureMeaningType signatureMeaning);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns a new, empty SignatureInfoType with none of SignerInfo, SignatureDate or
         * SignatureMeaning set yet.
         */
        public static SignatureInfoType newInstance() {
          // The type loader is looked up on each call from the calling thread's context class
          // loader and is not cached here.
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SignatureInfoType.type, null );
        }
        
        /**
         * Same as newInstance() except that the options are passed through; the no-argument form
         * is this call with null options.
         */
        public static SignatureInfoType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SignatureInfoType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SignatureInfoType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The parse overloads differ only in their input source and in whether options are
          // passed. All of them ask the loader for SignatureInfoType.type, and a result of any
          // other class would fail the cast with ClassCastException. Malformed XML surfaces as
          // XmlException.
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SignatureInfoType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SignatureInfoType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Passing null options gives the same result as the single-argument form above.
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SignatureInfoType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static SignatureInfoType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File, URL, stream and reader sources can also throw IOException while the input is
          // read, in addition to XmlException for bad content.
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SignatureInfoType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static SignatureInfoType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SignatureInfoType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static SignatureInfoType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SignatureInfoType.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static SignatureInfoType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SignatureInfoType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static SignatureInfoType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SignatureInfoType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static SignatureInfoType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SignatureInfoType.type, options );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static SignatureInfoType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SignatureInfoType.type, null );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static SignatureInfoType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SignatureInfoType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static SignatureInfoType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // This overload and the Node overloads take already-parsed input, so they declare only
          // XmlException and no IOException.
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SignatureInfoType.type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static SignatureInfoType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SignatureInfoType.type, options );
        }
        
        /** @param node a Node from which to load an xml document */
        public static SignatureInfoType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SignatureInfoType.type, null );
        }
        
        /** @param node a Node from which to load an xml document */
        public static SignatureInfoType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SignatureInfoType.type, options );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static SignatureInfoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload and the one below are kept only for the deprecated XMLInputStream API.
          // The XMLStreamReader overloads above fill the same role.
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SignatureInfoType.type, null );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static SignatureInfoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SignatureInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SignatureInfoType.type, options );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This does not build a SignatureInfoType. It wraps xis in a stream that checks its
          // content against SignatureInfoType.type while it is read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SignatureInfoType.type, null );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SignatureInfoType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
