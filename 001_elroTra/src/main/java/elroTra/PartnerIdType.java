/*
 * Models a string-valued XML element that also carries a type attribute whose allowed values are
 * described by PartnerIdValueType. The attribute can be read and written as a plain string or
 * through the typed PartnerIdValueType view. It has no isSet or unset method, so this interface
 * offers no way to test for the attribute or remove it. A nested Factory creates empty instances,
 * parses them from the usual XML sources and wraps input streams for validation, always by passing
 * the static type field to the XmlBeans context type loader.
 */
package elroTra;

/**
 * An XML PartnerIdType.
 *
 * This is a complex type.
 */
public interface PartnerIdType extends org.apache.xmlbeans.XmlString
{
    /**
     * Not to be confused with the type attribute reached through getType and setType: this field
     * is the SchemaType that every Factory method hands to the loader. It is resolved once, from
     * this interface's own class loader, when the interface is initialized.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PartnerIdType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("partneridtyped85ftype");
    
    /**
     * Gets the "type" attribute
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    elroTra.PartnerIdValueType xgetType();
    
    /**
     * Sets the "type" attribute
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(elroTra.PartnerIdValueType type);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an instance with empty text and no type attribute value; because there is no
         * isSet method, callers cannot ask afterwards whether setType or xsetType has been called.
         */
        public static elroTra.PartnerIdType newInstance() {
          // The loader comes from the thread's context class loader, so it must see the same type
          // system that resolved type above.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          // Options are forwarded unchanged; null yields the same call as the no-argument form.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.PartnerIdType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.PartnerIdType parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the string against this schema type; XML that is not well-formed is reported as
          // XmlException, and the cast relies on the loader returning the requested type.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.PartnerIdType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.PartnerIdType parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader reads the file, so file-system failures arrive as IOException, separate
          // from the XmlException raised for content.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.PartnerIdType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static elroTra.PartnerIdType parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opening the URL happens inside the loader, so network or resource errors surface as
          // IOException.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.PartnerIdType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static elroTra.PartnerIdType parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads bytes, so the character encoding is determined by the parser from the XML
          // itself.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.PartnerIdType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static elroTra.PartnerIdType parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The caller's Reader has already fixed the decoding, so an encoding named in the XML
          // does not change how the text was read.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.PartnerIdType.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static elroTra.PartnerIdType parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException
        {
          // Only XmlException is declared for StAX input, so read failures come back wrapped in
          // it.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.PartnerIdType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static elroTra.PartnerIdType parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException
        {
          // Works on an in-memory DOM node, hence no IOException in the signature.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.PartnerIdType.type, options );
        }
        
        public static elroTra.PartnerIdType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // The library's XMLInputStream adds XMLStreamException to the declared failures.
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.PartnerIdType.type, null );
        }
        
        public static elroTra.PartnerIdType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (elroTra.PartnerIdType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.PartnerIdType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper that checks the events of the given stream against PartnerIdType's
          // schema type while they are read, instead of building an object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.PartnerIdType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same validating wrapper, passing the caller's options along.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.PartnerIdType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
