/*
 * Typed view of a complex XML type that can hold a pedigree element, an initial pedigree element
 * and an alt pedigree element. Each of the three has a getter, a setter, an addNew method, an
 * isSet test and an unset call, so callers can check whether an element is present before reading
 * it and can remove it outright. The pedigree child uses the same Pedigree type that
 * PedigreeDocument wraps as its root, so both share LayerType's accessors. Instances come from the
 * nested Factory, which hands type to the context type loader and casts the result. The type field
 * itself is resolved through the class cached in PreviousPedigreeTypeClasses.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML PreviousPedigreeType.
 * 
 * This is a complex type.
 */
public interface PreviousPedigreeType extends XmlObject
{
    /**
     * On first use, loads this interface through PreviousPedigreeTypeClasses unless that class
     * already holds it. It then uses the interface's class loader to open the named type system
     * and resolves this complex type's handle from it. Every Factory overload depends on this
     * field, so a loading failure here stops the interface from initializing.
     */
    public static final org.apache.xmlbeans.SchemaType type =
        (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                (PreviousPedigreeTypeClasses.previousPedigreeTypeClass == null ?
                  PreviousPedigreeTypeClasses.previousPedigreeTypeClass = PreviousPedigreeTypeClasses.loadClass( "elroTra.PreviousPedigreeType" )
                :
                PreviousPedigreeTypeClasses.previousPedigreeTypeClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                .resolveHandle("previouspedigreetypef1b4type");
    
    /**
     * Gets the pedigree element
     */
    PedigreeDocument.Pedigree getPedigree();
    
    /**
     * True if has the pedigree element
     */
    boolean isSetPedigree();
    
    /**
     * Sets the pedigree element
     */
    void setPedigree(PedigreeDocument.Pedigree pedigree);
    
    /**
     * Appends and returns a new empty pedigree element
     */
    PedigreeDocument.Pedigree addNewPedigree();
    
    /**
     * Unsets the pedigree element
     */
    void unsetPedigree();
    
    /**
     * Gets the initial pedigree element
     */
    InitialPedigreeType getInitialPedigree();
    
    /**
     * True if has the initial pedigree element
     */
    boolean isSetInitialPedigree();
    
    /**
     * Sets the initial pedigree element
     */
    void setInitialPedigree(InitialPedigreeType initialPedigree);
    
    /**
     * Appends and returns a new empty initial pedigree element
     */
    InitialPedigreeType addNewInitialPedigree();
    
    /**
     * Unsets the initial pedigree element
     */
    void unsetInitialPedigree();
    
    /**
     * Gets the alt pedigree element
     */
    AltPedigreeDocument.AltPedigree getAltPedigree();
    
    /**
     * True if has the alt pedigree element
     */
    boolean isSetAltPedigree();
    
    /**
     * Sets the alt pedigree element
     */
    void setAltPedigree(AltPedigreeDocument.AltPedigree altPedigree);
    
    /**
     * Appends and returns a new empty alt pedigree element
     */
    AltPedigreeDocument.AltPedigree addNewAltPedigree();
    
    /**
     * Unsets the alt pedigree element
     */
    void unsetAltPedigree();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance with none of the three children present; add them afterwards
         * with the addNew or set methods.
         */
        public static PreviousPedigreeType newInstance() {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PreviousPedigreeType.type, null ); }
        
        /**
         * Hands the caller's XmlOptions to the loader; the no-options form passes null instead.
         */
        public static PreviousPedigreeType newInstance( XmlOptions options) {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PreviousPedigreeType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static PreviousPedigreeType parse( String xmlAsString) throws XmlException {
          // Parses text as XML with PreviousPedigreeType.type as the expected type; bad input
          // surfaces as XmlException.
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( String xmlAsString, XmlOptions options) throws XmlException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, PreviousPedigreeType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static PreviousPedigreeType parse( File file) throws XmlException, IOException {
          // The file-based forms can also fail on I/O, so they declare IOException as well.
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( File file, XmlOptions options) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, PreviousPedigreeType.type, options ); }
        
        /**
         * The URL is opened and read by the loader, and errors doing so reach the caller as
         * IOException.
         */
        public static PreviousPedigreeType parse( URL u) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( URL u, XmlOptions options) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, PreviousPedigreeType.type, options ); }
        
        /**
         * Byte input is decoded by the loader, while the Reader overloads take characters already
         * decoded.
         */
        public static PreviousPedigreeType parse( InputStream is) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( InputStream is, XmlOptions options) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, PreviousPedigreeType.type, options ); }
        
        public static PreviousPedigreeType parse( Reader r) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( Reader r, XmlOptions options) throws XmlException, IOException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, PreviousPedigreeType.type, options ); }
        
        /**
         * Takes a StAX XMLStreamReader; like the DOM forms below, it declares only XmlException.
         */
        public static PreviousPedigreeType parse( XMLStreamReader sr) throws XmlException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, PreviousPedigreeType.type, options ); }
        
        /**
         * Turns an existing DOM node into this typed view instead of parsing text.
         */
        public static PreviousPedigreeType parse( Node node) throws XmlException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( Node node, XmlOptions options) throws XmlException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, PreviousPedigreeType.type, options ); }
        
        /**
         * XMLBeans' own input-stream type, whose XMLStreamException is declared and passed through
         * alongside XmlException.
         */
        public static PreviousPedigreeType parse( XMLInputStream xis) throws XmlException, XMLStreamException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, PreviousPedigreeType.type, null ); }
        
        public static PreviousPedigreeType parse( XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (PreviousPedigreeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, PreviousPedigreeType.type, options ); }
        
        /**
         * Returns a stream that checks events against PreviousPedigreeType.type as they are read,
         * rather than a parsed object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis ) throws XmlException, XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PreviousPedigreeType.type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PreviousPedigreeType.type, options ); }
        
        /**
         * Final class with a private constructor, so this Factory exists only for its static
         * methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
