/*
 * Wraps a single LicenseNumber element in a document type, and describes that element as a string
 * value that carries optional State and Agency attributes. The outer Factory is the entry point
 * for XML text, files, URLs, streams and DOM nodes: it parses a whole document, after which
 * getLicenseNumber reaches the element. The inner LicenseNumber.Factory only makes new empty
 * elements and has no parse methods, so reading an element from XML goes through the document.
 * Each Factory passes its own static type to the XmlBeans context type loader and casts the result
 * back.
 */
package elroTra;

/**
 * A document containing one LicenseNumber element.
 *
 * This is a complex type.
 */
public interface LicenseNumberDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Identifies the document form, which is distinct from the element type declared below; every
     * outer Factory method asks the loader for this type. The LicenseNumber element has get, set
     * and addNew accessors but no isSet or unset, so this interface offers no way to test for the
     * element or remove it once present.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LicenseNumberDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("licensenumber0462doctype");
    
    /**
     * Gets the "LicenseNumber" element
     */
    elroTra.LicenseNumberDocument.LicenseNumber getLicenseNumber();
    
    /**
     * Sets the "LicenseNumber" element
     */
    void setLicenseNumber(elroTra.LicenseNumberDocument.LicenseNumber licenseNumber);
    
    /**
     * Appends and returns a new empty "LicenseNumber" element
     */
    elroTra.LicenseNumberDocument.LicenseNumber addNewLicenseNumber();
    
    /**
     * An XML LicenseNumber.
     *
     * This is a complex type.
     */
    public interface LicenseNumber extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved separately from the document type above, and used only by the nested Factory,
         * so the objects that Factory creates are bare elements rather than documents. The text
         * content comes from XmlString. State is exposed both as a plain string and as an
         * XmlNMTOKEN, Agency as a plain string or an XmlString, and both attributes can be tested
         * with isSet and removed with unset.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LicenseNumber.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("licensenumberb2ccelemtype");
        
        /**
         * Gets the "State" attribute
         */
        java.lang.String getState();
        
        /**
         * Gets (as xml) the "State" attribute
         */
        org.apache.xmlbeans.XmlNMTOKEN xgetState();
        
        /**
         * True if has "State" attribute
         */
        boolean isSetState();
        
        /**
         * Sets the "State" attribute
         */
        void setState(java.lang.String state);
        
        /**
         * Sets (as xml) the "State" attribute
         */
        void xsetState(org.apache.xmlbeans.XmlNMTOKEN state);
        
        /**
         * Unsets the "State" attribute
         */
        void unsetState();
        
        /**
         * Gets the "Agency" attribute
         */
        java.lang.String getAgency();
        
        /**
         * Gets (as xml) the "Agency" attribute
         */
        org.apache.xmlbeans.XmlString xgetAgency();
        
        /**
         * True if has "Agency" attribute
         */
        boolean isSetAgency();
        
        /**
         * Sets the "Agency" attribute
         */
        void setAgency(java.lang.String agency);
        
        /**
         * Sets (as xml) the "Agency" attribute
         */
        void xsetAgency(org.apache.xmlbeans.XmlString agency);
        
        /**
         * Unsets the "Agency" attribute
         */
        void unsetAgency();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Creates a LicenseNumber with empty text and neither attribute present, so isSetState
             * and isSetAgency both report false until a setter runs.
             */
            public static elroTra.LicenseNumberDocument.LicenseNumber newInstance() {
              // The cast holds because the loader is asked for the element's own schema type, not
              // the document type.
              return (elroTra.LicenseNumberDocument.LicenseNumber) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.LicenseNumberDocument.LicenseNumber.type, null );
            }
            
            public static elroTra.LicenseNumberDocument.LicenseNumber newInstance( org.apache.xmlbeans.XmlOptions options ) {
              // Forwards the caller's options unchanged; null gives the same call as the
              // no-argument form.
              return (elroTra.LicenseNumberDocument.LicenseNumber) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.LicenseNumberDocument.LicenseNumber.type, options );
            }
            
            /**
             * This factory deliberately stops at newInstance; to read a LicenseNumber from XML,
             * parse a LicenseNumberDocument and call getLicenseNumber on it.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates a document that holds no LicenseNumber element yet; call addNewLicenseNumber or
         * setLicenseNumber before reading, since getLicenseNumber has nothing to return until one
         * of them runs.
         */
        public static elroTra.LicenseNumberDocument newInstance() {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.LicenseNumberDocument parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the string as a complete document whose root must be the LicenseNumber element;
          // input with another root element, or input that is not well-formed, is rejected with
          // XmlException.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          // Options reach the loader as given, so parse settings apply to this call alone.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.LicenseNumberDocument parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The file is read by the loader, so a missing or unreadable file raises IOException,
          // while bad content raises XmlException.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static elroTra.LicenseNumberDocument parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader opens the URL itself; connection or resource errors surface as IOException.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static elroTra.LicenseNumberDocument parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads raw bytes, so the encoding comes from the XML declaration or the parser's
          // default rather than from the caller.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static elroTra.LicenseNumberDocument parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Takes characters the caller has already decoded, so any encoding named inside the XML
          // no longer decides how the bytes were read.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static elroTra.LicenseNumberDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException
        {
          // Only XmlException is declared for StAX input, so problems reading the stream arrive
          // wrapped in it.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, elroTra.LicenseNumberDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static elroTra.LicenseNumberDocument parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException
        {
          // The DOM node is already in memory, which is why no IOException appears here.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, elroTra.LicenseNumberDocument.type, options );
        }
        
        public static elroTra.LicenseNumberDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Uses the library's own XMLInputStream, which adds XMLStreamException to the declared
          // failures.
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static elroTra.LicenseNumberDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (elroTra.LicenseNumberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, elroTra.LicenseNumberDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a stream that checks events against the document type as they pass, so a wrong
          // root element or invalid content is reported during reading instead of after a full
          // parse.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.LicenseNumberDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same validating wrapper, with the caller's options forwarded.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.LicenseNumberDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
