/*
 * Defines a typed view of an XML complex type that holds an optional ShippedPedigree, an optional
 * ReceivedPedigree and a Signature from the XML digital signature namespace. It also provides a
 * nested Factory that creates and parses instances. Every Factory method hands the static type
 * field to the XmlBeans context type loader and casts the result back to LayerType, so the schema
 * type must resolve before any of them can run. The pedigree elements come with get, isSet, set,
 * addNew and unset accessors, while Signature has only get, set and addNew.
 */
package elroTra;

/**
 * An XML LayerType.
 *
 * This is a complex type.
 */
public interface LayerType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized: the named type system is loaded through
     * this interface's own class loader and the handle is looked up in it. Every Factory method
     * reads this field, so if the lookup fails, nothing of this type can be created or parsed. The
     * handle string must stay matched to the type system it is resolved in.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LayerType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("layertypec551type");
    
    /**
     * Gets the "ShippedPedigree" element
     */
    elroTra.ShippedPedigreeType getShippedPedigree();
    
    /**
     * True if has "ShippedPedigree" element
     */
    boolean isSetShippedPedigree();
    
    /**
     * Sets the "ShippedPedigree" element
     */
    void setShippedPedigree(elroTra.ShippedPedigreeType shippedPedigree);
    
    /**
     * Appends and returns a new empty "ShippedPedigree" element
     */
    elroTra.ShippedPedigreeType addNewShippedPedigree();
    
    /**
     * Unsets the "ShippedPedigree" element
     */
    void unsetShippedPedigree();
    
    /**
     * Gets the "ReceivedPedigree" element
     */
    elroTra.ReceivedPedigreeType getReceivedPedigree();
    
    /**
     * True if has "ReceivedPedigree" element
     */
    boolean isSetReceivedPedigree();
    
    /**
     * Sets the "ReceivedPedigree" element
     */
    void setReceivedPedigree(elroTra.ReceivedPedigreeType receivedPedigree);
    
    /**
     * Appends and returns a new empty "ReceivedPedigree" element
     */
    elroTra.ReceivedPedigreeType addNewReceivedPedigree();
    
    /**
     * Unsets the "ReceivedPedigree" element
     */
    void unsetReceivedPedigree();
    
    /**
     * Gets the "Signature" element
     */
    org.w3.x2000.x09.xmldsig.SignatureType getSignature();
    
    /**
     * Sets the "Signature" element
     */
    void setSignature(org.w3.x2000.x09.xmldsig.SignatureType signature);
    
    /**
     * Appends and returns a new empty "Signature" element
     */
    org.w3.x2000.x09.xmldsig.SignatureType addNewSignature();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Returns an empty LayerType with none of its child elements present, to be filled through
         * the set or addNew accessors; isSetShippedPedigree and isSetReceivedPedigree report false
         * until then.
         */
        public static elroTra.LayerType newInstance() {
          // The loader here is tied to the current thread's context class loader, which may differ
          // from the class loader that resolved type above, so both must be able to see the same
          // type system.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.LayerType.type, null );
        }
        
        /**
         * Passes the caller's options through unchanged; passing null gives exactly the same call
         * as the no-argument form.
         */
        public static elroTra.LayerType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.LayerType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.LayerType parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string against LayerType's schema type; text that is not well-formed
          // XML is reported as XmlException, and the cast relies on the loader returning an object
          // of the requested type.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          // The options travel to the loader as given, so the same string can be parsed under
          // different settings without touching the caller's other parse calls.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.LayerType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.LayerType parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader reads the file itself, so an unreadable or missing file surfaces as
          // IOException, kept apart from the XmlException raised for content that cannot be
          // parsed.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.LayerType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static elroTra.LayerType parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader opens and reads the URL, so network or resource failures come back as
          // IOException rather than XmlException.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.LayerType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static elroTra.LayerType parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Works on raw bytes, so the parser decides the character encoding from the XML content
          // itself rather than from anything the caller supplies.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.LayerType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static elroTra.LayerType parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Works on characters that are already decoded, so the encoding is fixed by how the
          // caller built the Reader, not by any declaration inside the XML.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.LayerType.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static elroTra.LayerType parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException
        {
          // Only XmlException is declared here, unlike the file, URL and stream forms, so failures
          // while pulling events from the StAX reader reach the caller as XmlException.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.LayerType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static elroTra.LayerType parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException
        {
          // Builds a LayerType from a DOM node that is already in memory, which is why no
          // IOException is declared.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.LayerType.type, options );
        }
        
        public static elroTra.LayerType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Uses the library's own XMLInputStream, so failures in that stream surface as its
          // XMLStreamException alongside XmlException.
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.LayerType.type, null );
        }
        
        public static elroTra.LayerType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (elroTra.LayerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.LayerType.type, options );
        }
        
        /**
         * Rather than building an object, returns a wrapper stream that checks the events of the
         * given stream against LayerType's schema type as they are read, so invalid content is
         * reported while the stream is consumed.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.LayerType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same wrapping as above, with the caller's options forwarded to the validating stream.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.LayerType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
