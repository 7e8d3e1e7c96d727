package elroTra;

/**
 * An XML type of the schema type system s970578563609B899734F7FF94015AF74.
 *
 * This is an atomic type that is a restriction of xs:string.
 */
public interface SignatureMeaningType extends org.apache.xmlbeans.XmlString
{
    /**
     * Resolved once, when this interface is first initialized, through SignatureMeaningType's own
     * class loader. newValue, newInstance and every parse in Factory build their results against
     * this type.
     */
    public static final org.apache.xmlbeans.SchemaType type =
        (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                SignatureMeaningType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
                .resolveHandle("signaturemeaningtypecbcbtype");
                
    /**
     * Returns the stored value as the library's enum base class. For this type, compare it against
     * the Enum constants below.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * Pass one of the four Enum constants below so that the stored text is one of the listed
     * strings.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    
    /**
     * These come from Enum.forString, so they are the same objects held in Enum.table and can be
     * compared with ==. forString returns null for text not in the table, so a misspelled name
     * here would silently leave the constant null.
     */
    static final Enum CERTIFIED = Enum.forString("Certified");
    static final Enum RECEIVED = Enum.forString("Received");
    static final Enum AUTHENTICATED = Enum.forString("Authenticated");
    static final Enum RECEIVED_AND_AUTHENTICATED = Enum.forString("ReceivedAndAuthenticated");
    
    /**
     * These copy Enum's codes so that a switch can use SignatureMeaningType.INT_* directly. Enum's
     * fields are constant expressions, so these are compile-time constants and valid case labels.
     */
    static final int INT_CERTIFIED = Enum.INT_CERTIFIED;
    static final int INT_RECEIVED = Enum.INT_RECEIVED;
    static final int INT_AUTHENTICATED = Enum.INT_AUTHENTICATED;
    static final int INT_RECEIVED_AND_AUTHENTICATED = Enum.INT_RECEIVED_AND_AUTHENTICATED;
    
    /**
     * Enumeration value class for elroTra.SignatureMeaningType.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_CERTIFIED
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constant declarations
     * within this class for their values.
     */
    public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
    {
        /**
         * Returns the enum corresponding to the given int, or null if it doesn't exist.
         */
        public static Enum forInt(int i) { return (Enum) table.forInt(i); }
        
        /**
         * Returns the enum corresponding to the given string, or null if it doesn't exist.
         */
        public static Enum forString(java.lang.String s) { return (Enum) table.forString(s); }
        
        /**
         * Private so that the four objects built in table are the only instances. Both ==
         * comparison and the shared results of forInt and forString depend on this.
         */
        private Enum(java.lang.String s, int i) { super(s, i); }
        
        /**
         * Codes run from 1 to 4. forInt(0) or any value outside 1..4 returns null. Renumbering
         * changes what forInt returns and breaks any switch compiled against the old values.
         */
        static final int INT_CERTIFIED = 1;
        static final int INT_RECEIVED = 2;
        static final int INT_AUTHENTICATED = 3;
        static final int INT_RECEIVED_AND_AUTHENTICATED = 4;
        
        /**
         * Maps each name to its code and back, so each string and each int must appear only once.
         * For example, forString("Received") and forInt(2) return the same object. String lookup
         * matches the exact text, so "received" gives null.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("Certified", INT_CERTIFIED),
                new Enum("Received", INT_RECEIVED),
                new Enum("Authenticated", INT_AUTHENTICATED),
                new Enum("ReceivedAndAuthenticated", INT_RECEIVED_AND_AUTHENTICATED),
            }
        );
        /**
         * Kept fixed so that serialized Enum values stay readable while the class stays
         * compatible.
         */
        private static final long serialVersionUID = 1L;
        /**
         * After deserialization this swaps the new copy for the table instance with the same int
         * code, so == comparison still holds. A code missing from the table resolves to null.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts obj to a value of SignatureMeaningType.type, for example the string
         * "Certified". Unlike newInstance, this goes through the type itself rather than the
         * thread's context type loader.
         */
        public static SignatureMeaningType newValue(java.lang.Object obj) {
          return (SignatureMeaningType) type.newValue( obj ); }
        
        public static SignatureMeaningType newInstance() {
          // Creates an empty value with no enumeration text set, so enumValue has nothing to
          // return until set is called.
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SignatureMeaningType.type, null );
        }
        
        public static SignatureMeaningType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SignatureMeaningType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SignatureMeaningType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The parse overloads differ only in input source and options. All of them request
          // SignatureMeaningType.type, so any other result class would fail the cast with
          // ClassCastException. Malformed XML surfaces as XmlException, and file, URL, stream and
          // reader input can also throw IOException.
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SignatureMeaningType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SignatureMeaningType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SignatureMeaningType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static SignatureMeaningType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SignatureMeaningType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static SignatureMeaningType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SignatureMeaningType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static SignatureMeaningType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SignatureMeaningType.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static SignatureMeaningType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SignatureMeaningType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static SignatureMeaningType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SignatureMeaningType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static SignatureMeaningType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SignatureMeaningType.type, options );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static SignatureMeaningType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SignatureMeaningType.type, null );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static SignatureMeaningType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SignatureMeaningType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static SignatureMeaningType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SignatureMeaningType.type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static SignatureMeaningType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SignatureMeaningType.type, options );
        }
        
        /** @param node a Node from which to load an xml document */
        public static SignatureMeaningType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SignatureMeaningType.type, null );
        }
        
        /** @param node a Node from which to load an xml document */
        public static SignatureMeaningType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SignatureMeaningType.type, options );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static SignatureMeaningType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload and the validating-stream methods below are kept only for the deprecated
          // XMLInputStream API.
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SignatureMeaningType.type, null );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static SignatureMeaningType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SignatureMeaningType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SignatureMeaningType.type, options );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This does not build a SignatureMeaningType. It wraps xis in a stream that checks its
          // content against SignatureMeaningType.type while it is read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SignatureMeaningType.type, null );
        }
        
        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SignatureMeaningType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
