/*
 * Defines an XmlBeans string type limited to a fixed set of enumerated values, of which only "GLN"
 * is listed, plus a static Factory for creating and parsing instances. The allowed values live in
 * a lookup table built once inside the nested Enum class. The outer GLN constant is fetched from
 * that table by its string, and the outer INT_GLN copies its integer code. Callers read or write
 * the enumerated value through enumValue and set. Every instance the Factory creates or parses is
 * bound to the static type handle.
 */
package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * BusinessPartnerId IdValueType Identifies the data type for the BusinessPartnerId IdValueType.
 */
public interface PartnerIdValueTypeType extends XmlString
{
    /**
     * Resolved once, at interface initialization, from the type system found through this
     * interface's class loader. All Factory methods below share this handle.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PartnerIdValueTypeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("partneridvaluetypetyped908type");

    /**
     * Returns the general StringEnumAbstractBase type. To compare with GLN, a caller casts to Enum
     * or checks intValue against INT_GLN.
     */
    public StringEnumAbstractBase enumValue();

    /**
     * Accepts any StringEnumAbstractBase, so the compiler does not restrict the argument to this
     * type's Enum.
     */
    public void set(StringEnumAbstractBase e);

    /**
     * Calling Enum.forString forces the nested Enum class to initialize first, so its table exists
     * before the lookup runs. The result is the very object stored in the table, not a new one. If
     * the table lacked "GLN", this field would be null.
     */
    public static final Enum GLN = Enum.forString("GLN");

    /** Integer constant representing the enumeration value: {@link #GLN} */
    public static final int INT_GLN = Enum.INT_GLN;

    public static final class Factory
    {
        public static elroTra.PartnerIdValueTypeType newValue(Object obj)
        {
            // Builds the value from the schema handle. If the result does not implement this
            // interface, the cast throws ClassCastException.
            return (elroTra.PartnerIdValueTypeType) type.newValue(obj);
        }

        public static elroTra.PartnerIdValueTypeType newInstance()
        {
            // Null options leave the loader on its defaults.
            return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static elroTra.PartnerIdValueTypeType newInstance(XmlOptions options)
        {
            return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

    /** @param xmlAsString the string value to parse */
        public static elroTra.PartnerIdValueTypeType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
    {
        // Parses the string against the static type. Malformed or non-matching input is reported
        // as XmlException.
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
    }

    /** @param file the file from which to load an xml document */
        public static elroTra.PartnerIdValueTypeType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        // The file, URL, stream and reader forms also declare IOException, because reading the
        // source can fail.
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(file, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(file, type, options);
    }

    /** @param u the URL pointing to the xml document */
        public static elroTra.PartnerIdValueTypeType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(u, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(u, type, options);
    }

    /** @param is the inputstream to parse */
        public static elroTra.PartnerIdValueTypeType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(is, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(is, type, options);
    }

    /** @param r a reader to parse */
        public static elroTra.PartnerIdValueTypeType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(r, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(r, type, options);
    }

    /** @param sr an xmlstream to parse */
        public static elroTra.PartnerIdValueTypeType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
    {
        // The StAX reader form declares only XmlException.
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
    }

    /** @param node the node to parse */
        public static elroTra.PartnerIdValueTypeType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(node, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(node, type, options);
    }

    /**
     * Uses the XmlBeans XMLInputStream rather than a java.io stream, so it can also throw that
     * package's XMLStreamException.
     */
    public static elroTra.PartnerIdValueTypeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
    }

    public static elroTra.PartnerIdValueTypeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return (elroTra.PartnerIdValueTypeType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        // Returns a stream that validates xis against the static type. The loader already returns
        // XMLInputStream, so no cast is needed.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
    }

    /**
     * Private and empty, so Factory only holds static methods.
     */
    private Factory()
    {
    }
}

    /**
     * Enumeration of the allowed PartnerIdValueTypeType values.
     */
    public static final class Enum extends StringEnumAbstractBase
    {
        /**
         * Returns the enum constant with the specified enum value string, or null if no constant with this value is defined.
         */
        public static Enum forString(String s)
        {
            // Looks the string up in the shared table. For example, forString("GLN") yields the
            // same instance as the outer GLN field, and its intValue is 1.
            return (Enum) table.forString(s);
        }

        /**
         * Returns the enum constant with the specified enum int value, or null if no constant with this value is defined.
         */
        public static Enum forInt(int i)
        {
            // forInt(1) returns GLN. Since 1 is the only code in the table, any other int,
            // including 0, finds no match.
            return (Enum) table.forInt(i);
        }

        /**
         * Private, so constants can only come from the table below. Each one pairs a string with
         * an int code.
         */
        private Enum(String s, int i)
        {
            super(s, i);
        }

        /**
         * The code for GLN is 1. The outer INT_GLN copies this field, so the two values always
         * agree.
         */
        static final int INT_GLN = 1;

        /**
         * Built once during Enum's static initialization from a one-element array. Both forString
         * and forInt read from it, and the outer GLN field depends on it having been built first.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
              new Enum("GLN", INT_GLN),
            }
        );
        /**
         * Fixes the serialization version at 1, so reading serialized data does not rely on a
         * computed class hash.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Java serialization calls this after an Enum is read back. It swaps the fresh copy for
         * the table constant with the same int code, so identity checks such as value == GLN still
         * hold. For example, a stream holding code 1 resolves to GLN.
         */
        private java.lang.Object readResolve()
        {
            return forInt(intValue());
        }
    }
}
