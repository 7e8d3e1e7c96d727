/*
 * Gives typed access to a contact record bound to an XML schema type through Apache XMLBeans. The
 * record holds a Name value plus Title, Telephone, Email and Url values. Each value is offered as
 * a plain Java string through get and set, and as an XmlString through xget and xset. The four
 * values other than Name also carry isSet and unset methods. The nested Factory creates or parses
 * instances: each of its methods hands the shared static type to the XMLBeans context type loader,
 * which either builds an empty instance or reads XML from the given source into one.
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
 * Extends BaseExtensibleType, so instances also carry whatever that interface declares; only the
 * members below are specific to contacts.
 */
public interface ContactType extends BaseExtensibleType
{
    /**
     * Resolved once, when the interface is initialised, by loading the schema type system visible
     * to this interface's class loader and looking up a handle in it. Every Factory method and
     * validating stream passes this same object, so a change to this lookup affects all of them.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ContactType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("contacttypefe22type");
    
    /**
     * Name has no isSet or unset method, unlike the other four values. Through this interface it
     * can be read and replaced, but neither tested for presence nor removed.
     */
    java.lang.String getName();
    
    /**
     * The x-prefixed accessors work on the XmlString view of the element rather than its Java
     * string, which keeps the schema-typed value available for validation or for inspecting the
     * XML node itself.
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    void setName(java.lang.String name);
    
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    java.lang.String getTitle();
    
    org.apache.xmlbeans.XmlString xgetTitle();
    
    /**
     * Reports whether a Title element is present; after unsetTitle removes it, this returns false
     * until a setter writes Title again.
     */
    boolean isSetTitle();
    
    /**
     * Writes the text of Title, adding the element when isSetTitle is false, so a call after
     * unsetTitle restores presence.
     */
    void setTitle(java.lang.String title);
    
    void xsetTitle(org.apache.xmlbeans.XmlString title);
    
    void unsetTitle();
    
    /**
     * Telephone, Email and Url follow the same get, xget, isSet, set, xset and unset pattern as
     * Title, so the presence rules for Title apply to each.
     */
    java.lang.String getTelephone();
    
    org.apache.xmlbeans.XmlString xgetTelephone();
    
    boolean isSetTelephone();
    
    void setTelephone(java.lang.String telephone);
    
    void xsetTelephone(org.apache.xmlbeans.XmlString telephone);
    
    void unsetTelephone();
    
    java.lang.String getEmail();
    
    org.apache.xmlbeans.XmlString xgetEmail();
    
    boolean isSetEmail();
    
    void setEmail(java.lang.String email);
    
    void xsetEmail(org.apache.xmlbeans.XmlString email);
    
    void unsetEmail();
    
    java.lang.String getUrl();
    
    org.apache.xmlbeans.XmlString xgetUrl();
    
    boolean isSetUrl();
    
    void setUrl(java.lang.String url);
    
    void xsetUrl(org.apache.xmlbeans.XmlString url);
    
    void unsetUrl();
    
    /**
     * Holds only static methods. Each one delegates to XmlBeans.getContextTypeLoader() with
     * ContactType.type, so every result is typed against the same schema type whatever the input
     * source.
     */
    public static final class Factory
    {
        /**
         * Returns an empty contact with no child elements. The no-argument overloads pass null
         * options, which tells XMLBeans to use its defaults.
         */
        public static elroTra.ContactType newInstance()
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().newInstance( elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType newInstance(XmlOptions options)
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().newInstance( elroTra.ContactType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.ContactType parse(java.lang.String xmlAsString) throws XmlException
        {
          // Malformed XML ends in XmlException; the File, URL, InputStream and Reader overloads
          // can also fail with IOException while reading the source.
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.ContactType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.ContactType parse(File file) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( file, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(File file, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( file, elroTra.ContactType.type, options );
        }
        
        public static elroTra.ContactType parse(URL u) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( u, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(URL u, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( u, elroTra.ContactType.type, options );
        }
        
        public static elroTra.ContactType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( is, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( is, elroTra.ContactType.type, options );
        }
        
        public static elroTra.ContactType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( r, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( r, elroTra.ContactType.type, options );
        }
        
        /**
         * The StAX reader and DOM Node overloads read from a reader the caller already opened or
         * from an existing tree, and declare only XmlException.
         */
        public static elroTra.ContactType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( sr, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( sr, elroTra.ContactType.type, options );
        }
        
        public static elroTra.ContactType parse(Node node) throws XmlException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( node, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(Node node, XmlOptions options) throws XmlException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( node, elroTra.ContactType.type, options );
        }
        
        /**
         * Overloads taking the XMLBeans XMLInputStream may also throw XMLStreamException from the
         * stream itself.
         */
        public static elroTra.ContactType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( xis, elroTra.ContactType.type, null );
        }
        
        public static elroTra.ContactType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return (elroTra.ContactType) XmlBeans.getContextTypeLoader().parse( xis, elroTra.ContactType.type, options );
        }
        
        /**
         * Wraps the given stream so that events read through the returned stream are checked
         * against ContactType.type; no ContactType instance is built here.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.ContactType.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.ContactType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
