/*
 * Typed view of a complex XML type with a drug name, a manufacturer and a product code. The two
 * text elements each get paired accessors: get and set work on plain Strings, while xget and xset
 * work on XmlString objects that carry the XML-typed value. Only drug name has isSet and unset, so
 * it is the one child here that callers can test for and remove; manufacturer and product code can
 * only be read or replaced. Product code is a ProductCodeType object, so it can also be appended
 * empty with addNewProductCode. The nested Factory creates or parses instances against type, which
 * is resolved via PreviousProductInfoTypeClasses.
 */
package elroTra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML PreviousProductInfoType.
 * 
 * This is a complex type.
 */
public interface PreviousProductInfoType extends XmlObject
{
    /**
     * The first access loads this interface by name and caches it in
     * PreviousProductInfoTypeClasses; later accesses reuse that cached Class. Its class loader
     * then locates the named type system, and resolveHandle returns this complex type. All Factory
     * overloads pass this handle to the loader.
     */
    public static final org.apache.xmlbeans.SchemaType type =
        (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                (PreviousProductInfoTypeClasses.previousProductInfoTypeClass == null ?
                  PreviousProductInfoTypeClasses.previousProductInfoTypeClass = PreviousProductInfoTypeClasses.loadClass( "elroTra.PreviousProductInfoType" )
                :
                PreviousProductInfoTypeClasses.previousProductInfoTypeClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                .resolveHandle("previousproductinfotype36bctype");
    
    /**
     * Gets the drug name element
     */
    String getDrugName();
    
    /**
     * Gets (as xml) the drug name element
     */
    XmlString xgetDrugName();
    
    /**
     * True if has the drug name element
     */
    boolean isSetDrugName();
    
    /**
     * Sets the drug name element
     */
    void setDrugName(String drugName);
    
    /**
     * Sets (as xml) the drug name element
     */
    void xsetDrugName(XmlString drugName);
    
    /**
     * Unsets the drug name element
     */
    void unsetDrugName();
    
    /**
     * Gets the manufacturer element
     */
    String getManufacturer();
    
    /**
     * Gets (as xml) the manufacturer element
     */
    XmlString xgetManufacturer();
    
    /**
     * Sets the manufacturer element
     */
    void setManufacturer(String manufacturer);
    
    /**
     * Sets (as xml) the manufacturer element
     */
    void xsetManufacturer(XmlString manufacturer);
    
    /**
     * Gets the product code element
     */
    ProductCodeType getProductCode();
    
    /**
     * Sets the product code element
     */
    void setProductCode(ProductCodeType productCode);
    
    /**
     * Appends and returns a new empty product code element
     */
    ProductCodeType addNewProductCode();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance; drug name is unset until setDrugName, xsetDrugName or a parse
         * supplies it.
         */
        public static PreviousProductInfoType newInstance() {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PreviousProductInfoType.type, null ); }
        
        /**
         * Lets XmlOptions reach the loader; the option-free overload passes null.
         */
        public static PreviousProductInfoType newInstance( XmlOptions options) {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PreviousProductInfoType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static PreviousProductInfoType parse( String xmlAsString) throws XmlException {
          // Reads the string as XML with PreviousProductInfoType.type as the expected type;
          // problems in the input come back as XmlException.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( String xmlAsString, XmlOptions options) throws XmlException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, PreviousProductInfoType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static PreviousProductInfoType parse( File file) throws XmlException, IOException {
          // Reading from a file adds IOException to the declared failures, as it does for the URL,
          // stream and reader forms.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( File file, XmlOptions options) throws XmlException, IOException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, PreviousProductInfoType.type, options ); }
        
        public static PreviousProductInfoType parse( URL u) throws XmlException, IOException {
          // The loader fetches the URL's content itself, so errors opening or reading it reach the
          // caller as IOException.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( URL u, XmlOptions options) throws XmlException, IOException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, PreviousProductInfoType.type, options ); }
        
        public static PreviousProductInfoType parse( InputStream is) throws XmlException, IOException {
          // The InputStream form leaves decoding bytes into characters to the loader; the Reader
          // form receives characters directly.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( InputStream is, XmlOptions options) throws XmlException, IOException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, PreviousProductInfoType.type, options ); }
        
        public static PreviousProductInfoType parse( Reader r) throws XmlException, IOException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( Reader r, XmlOptions options) throws XmlException, IOException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, PreviousProductInfoType.type, options ); }
        
        public static PreviousProductInfoType parse( XMLStreamReader sr) throws XmlException {
          // The StAX reader form declares only XmlException, unlike the file and stream forms
          // above.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, PreviousProductInfoType.type, options ); }
        
        public static PreviousProductInfoType parse( Node node) throws XmlException {
          // Builds this typed view from an existing DOM node rather than from serialized text.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( Node node, XmlOptions options) throws XmlException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, PreviousProductInfoType.type, options ); }
        
        public static PreviousProductInfoType parse( XMLInputStream xis) throws XmlException, XMLStreamException {
          // Accepts XMLBeans' own XMLInputStream, whose XMLStreamException is declared as well.
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, PreviousProductInfoType.type, null ); }
        
        public static PreviousProductInfoType parse( XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (PreviousProductInfoType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, PreviousProductInfoType.type, options ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Wraps the given stream so that reading from it checks events against
          // PreviousProductInfoType.type, instead of returning a parsed object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PreviousProductInfoType.type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PreviousProductInfoType.type, options ); }
        
        /**
         * The private constructor and the final modifier keep this Factory a holder of static
         * methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
