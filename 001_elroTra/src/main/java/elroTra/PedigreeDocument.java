/*
 * Defines the typed view of an XML document whose root is one pedigree element, plus static
 * factories that create or parse such documents. Each factory call fetches the context type loader
 * and hands it the static type handle, then casts the object it returns to this interface. Once a
 * document exists, getPedigree, setPedigree and addNewPedigree read or replace its root. No isSet
 * or unset accessor is declared for that root. The root's type, Pedigree, takes on whatever
 * LayerType declares and has its own smaller Factory. Both type fields rely on
 * PedigreeDocumentClasses to load and cache the interface classes they resolve.
 */
package elroTra;

/**
 * An XML document type holding a single Pedigree element.
 * 
 * This interface extends the {@link org.apache.xmlbeans.XmlObject}
 * interface.XmlObjects of this type may be created in three ways:
 * <ol>
 *   <li>By parsing an XML document using the <pre>parse</pre> static
 *       methods of the
 *       {@link PedigreeDocument.Factory} class</li>
 *   <li>By creating an instance of the type using the <pre>newInstance</pre>
 *       static methods of the
 *       {@link PedigreeDocument.Factory} class</li>
 *   <li>By using any of the factory methods in this class</li>
 * </ol>
 */
public interface PedigreeDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Computed once, when the interface is initialized. The Class for this interface comes from
     * the cache in PedigreeDocumentClasses, or is loaded by name and stored there while the cache
     * is still null. Its class loader then locates the named schema type system, and resolveHandle
     * picks this document type from it. Every Factory method below passes this value to the
     * loader. If loadClass throws NoClassDefFoundError here, the interface fails to initialize and
     * none of those methods can run.
     */
    public static final org.apache.xmlbeans.SchemaType type =
        (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                (PedigreeDocumentClasses.pedigreeDocumentClass == null ?
                  PedigreeDocumentClasses.pedigreeDocumentClass = PedigreeDocumentClasses.loadClass( "elroTra.PedigreeDocument" )
                :
                PedigreeDocumentClasses.pedigreeDocumentClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                .resolveHandle("pedigree4415doctype");
    
    /**
     * Gets the pedigree element
     */
    PedigreeDocument.Pedigree getPedigree();
    
    /**
     * Sets the pedigree element
     */
    void setPedigree(PedigreeDocument.Pedigree pedigree);
    
    /**
     * Appends and returns a new empty pedigree element
     */
    PedigreeDocument.Pedigree addNewPedigree();
    
    /**
     * The Pedigree element type, based on {@link LayerType}.
     * 
     * XmlObjects of this type may be created using the <pre>newInstance</pre>
     * static methods of the
     * {@link PedigreeDocument.Pedigree.Factory} class.
     */
    public interface Pedigree extends LayerType
    {
        /**
         * Uses the same lookup as the document's type field, but caches in its own
         * pedigreeDocumentPedigreeClass slot. It loads the class by its binary name with a dollar
         * sign, the form Class.forName needs for a member interface, and resolves the element
         * type's handle in the same type system.
         */
        public static final org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                    (PedigreeDocumentClasses.pedigreeDocumentPedigreeClass == null ?
                      PedigreeDocumentClasses.pedigreeDocumentPedigreeClass = PedigreeDocumentClasses.loadClass( "elroTra.PedigreeDocument$Pedigree" )
                    :
                    PedigreeDocumentClasses.pedigreeDocumentPedigreeClass).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                    .resolveHandle("pedigree0eb6elemtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Pedigree.Factory offers only newInstance, so a Pedigree is either built empty here
             * or reached through a document, for example via addNewPedigree. Passing null gives
             * the loader no XmlOptions.
             */
            public static PedigreeDocument.Pedigree newInstance() {
              return (PedigreeDocument.Pedigree)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PedigreeDocument.Pedigree.type, null ); }
            
            /**
             * Passes the caller's XmlOptions to the loader unchanged; otherwise it is identical to
             * the no-argument form.
             */
            public static PedigreeDocument.Pedigree newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (PedigreeDocument.Pedigree)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PedigreeDocument.Pedigree.type, options ); }
            
            /**
             * Factory is final and its only constructor is private, so it only groups static
             * methods and can never be instantiated or subclassed.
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
         * Creates an empty document of this type; fill its root afterwards with addNewPedigree or
         * setPedigree.
         */
        public static PedigreeDocument newInstance() {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PedigreeDocument.type, null ); }
        
        /**
         * Each no-options overload in this Factory delegates with null, so both forms reach the
         * same loader call.
         */
        public static PedigreeDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( PedigreeDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static PedigreeDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML, with PedigreeDocument.type as the expected type. Bad
          // input comes back as XmlException, the only checked exception the string overloads
          // declare.
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, PedigreeDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static PedigreeDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File, URL, InputStream and Reader sources can also fail while reading, which is why
          // they declare IOException alongside XmlException.
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, PedigreeDocument.type, options ); }
        
        /**
         * The loader reads from the URL itself, so errors opening or reading it come back to the
         * caller as IOException.
         */
        public static PedigreeDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, PedigreeDocument.type, options ); }
        
        /**
         * Takes raw bytes and leaves character decoding to the loader, whereas the Reader
         * overloads below receive characters already decoded.
         */
        public static PedigreeDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, PedigreeDocument.type, options ); }
        
        public static PedigreeDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, PedigreeDocument.type, options ); }
        
        /**
         * The StAX reader and DOM node overloads declare only XmlException, unlike the file and
         * stream forms.
         */
        public static PedigreeDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, PedigreeDocument.type, options ); }
        
        /**
         * Builds the typed object from an existing DOM node rather than from text.
         */
        public static PedigreeDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, PedigreeDocument.type, options ); }
        
        /**
         * The XMLBeans XMLInputStream overloads can also raise that package's XMLStreamException,
         * which they pass on to the caller.
         */
        public static PedigreeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, PedigreeDocument.type, null ); }
        
        public static PedigreeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (PedigreeDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, PedigreeDocument.type, options ); }
        
        /**
         * Returns a wrapped stream instead of a parsed object; events read from it are checked
         * against PedigreeDocument.type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PedigreeDocument.type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PedigreeDocument.type, options ); }
        
        /**
         * Uses the same private-constructor pattern as Pedigree.Factory, so this class has no
         * instances either.
         */
        private Factory() { } // No instance of this class allowed
    }
}
