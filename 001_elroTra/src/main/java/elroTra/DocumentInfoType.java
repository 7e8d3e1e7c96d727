/*
 * Gives typed access to a document-information record bound to an XML schema type through Apache
 * XMLBeans, holding two string values, SerialNumber and Version. Each value is offered both as a
 * Java string and as an XmlString. Neither value has an isSet or unset method, unlike the optional
 * values on ContactType and ForeignDataType. The nested Factory creates or parses instances by
 * passing the static type to the XMLBeans context type loader. It can read from a string, file,
 * URL, stream, reader, StAX reader, DOM node or XMLInputStream.
 */
package elroTra;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Like ContactType, extends BaseExtensibleType; the members here add only the two string values.
 */
public interface DocumentInfoType extends BaseExtensibleType
{
    /**
     * Looked up once, at interface initialisation, from the type system visible to this
     * interface's class loader. It uses the same type system name as ContactType and
     * ForeignDataType but a different handle, and every Factory method below passes this object.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DocumentInfoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("documentinfotyped587type");
    
    /**
     * There is no isSetSerialNumber or unsetSerialNumber, so this interface offers no presence
     * test or removal for the element. setSerialNumber writes the text, and xsetSerialNumber
     * copies in an XmlString value.
     */
    java.lang.String getSerialNumber();
    
    /**
     * Returns the schema-typed XmlString view of the element, which can be validated or inspected
     * as XML where the plain getter yields only text.
     */
    org.apache.xmlbeans.XmlString xgetSerialNumber();
    
    void setSerialNumber(java.lang.String serialNumber);
    
    void xsetSerialNumber(org.apache.xmlbeans.XmlString serialNumber);
    
    /**
     * Version has the same four accessors as SerialNumber and, likewise, no presence test or
     * removal.
     */
    java.lang.String getVersion();
    
    org.apache.xmlbeans.XmlString xgetVersion();
    
    void setVersion(java.lang.String version);
    
    void xsetVersion(org.apache.xmlbeans.XmlString version);
    
    /**
     * Holds only static methods, each delegating to XmlBeans.getContextTypeLoader() with
     * DocumentInfoType.type. The overloads without options differ from those with options only by
     * passing null, meaning default options.
     */
    public static final class Factory
    {
        public static elroTra.DocumentInfoType newInstance()
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().newInstance( elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType newInstance(XmlOptions options)
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().newInstance( elroTra.DocumentInfoType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.DocumentInfoType parse(java.lang.String xmlAsString) throws XmlException
        {
          // Parse failures surface as XmlException; the File, URL, InputStream and Reader
          // overloads add IOException for failures while reading the source.
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.DocumentInfoType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.DocumentInfoType parse(File file) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( file, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(File file, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( file, elroTra.DocumentInfoType.type, options );
        }
        
        public static elroTra.DocumentInfoType parse(URL u) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( u, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(URL u, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( u, elroTra.DocumentInfoType.type, options );
        }
        
        public static elroTra.DocumentInfoType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( is, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( is, elroTra.DocumentInfoType.type, options );
        }
        
        public static elroTra.DocumentInfoType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( r, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( r, elroTra.DocumentInfoType.type, options );
        }
        
        /**
         * Reads from a StAX reader supplied by the caller and declares only XmlException.
         */
        public static elroTra.DocumentInfoType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( sr, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( sr, elroTra.DocumentInfoType.type, options );
        }
        
        public static elroTra.DocumentInfoType parse(Node node) throws XmlException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( node, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(Node node, XmlOptions options) throws XmlException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( node, elroTra.DocumentInfoType.type, options );
        }
        
        /**
         * The XMLInputStream overloads may also raise XMLStreamException from the stream.
         */
        public static elroTra.DocumentInfoType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( xis, elroTra.DocumentInfoType.type, null );
        }
        
        public static elroTra.DocumentInfoType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return (elroTra.DocumentInfoType) XmlBeans.getContextTypeLoader().parse( xis, elroTra.DocumentInfoType.type, options );
        }
        
        /**
         * Returns a wrapping stream whose events are checked against DocumentInfoType.type as they
         * are read, instead of building an instance.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.DocumentInfoType.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.DocumentInfoType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
