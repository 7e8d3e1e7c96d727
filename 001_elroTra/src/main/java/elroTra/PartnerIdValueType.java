/*
 * Defines an XmlBeans simple value whose content may be of any simple schema type, plus a static
 * Factory for making and reading its instances. The interface holds one shared schema handle in
 * the field named type. Every Factory method uses that handle, so every value it makes or reads is
 * tied to the same schema type. Parsing works from strings, files, URLs, byte and character
 * streams, StAX readers, DOM nodes and the XmlBeans XMLInputStream, each with or without caller
 * options.
 */
package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * BusinessPartnerId IdValue Type Identifies the data type for the BusinessPartnerId IdValue.
 */
public interface PartnerIdValueType extends XmlAnySimpleType
{
    /**
     * Resolved once, when the interface is initialized. The code finds a compiled type system
     * through this interface's class loader, then looks up a handle by name inside it. Every
     * Factory method below reuses this one value.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PartnerIdValueType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("partneridvaluetype25a2type");

    /**
     * The value is typed as Object on both get and set, so callers must check or cast what they
     * read. Nothing in these signatures narrows what may be passed in.
     */
    public Object getObjectValue();

    public void setObjectValue(Object obj);

    /**
     * This pair also takes and returns Object, with the same lack of compile-time narrowing as the
     * accessors above.
     */
    public Object objectValue();

    public void objectSet(Object obj);

    /**
     * Returns a SchemaType for this instance, which can be compared with the static type field.
     */
    public SchemaType instanceType();

    /**
     * Each method follows the same two steps. It calls the context type loader, or the type handle
     * itself, with the static type, then casts the result to this interface. Overloads without an
     * options argument pass null.
     */
    public static final class Factory
    {
        public static elroTra.PartnerIdValueType newValue(Object obj)
        {
            // Builds the value straight from the schema handle rather than through the context
            // loader. If the returned object does not implement this interface, the cast throws
            // ClassCastException.
            return (elroTra.PartnerIdValueType) type.newValue(obj);
        }

        public static elroTra.PartnerIdValueType newInstance()
        {
            // A null options argument leaves the loader to apply its default settings.
            return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static elroTra.PartnerIdValueType newInstance(XmlOptions options)
        {
            return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

    /** @param xmlAsString the string value to parse */
        public static elroTra.PartnerIdValueType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
    {
        // Parses the string as an XML document against the static type. Malformed or non-matching
        // input is reported as XmlException.
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
    }

    public static elroTra.PartnerIdValueType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
    }

    /** @param file the file from which to load an xml document */
        public static elroTra.PartnerIdValueType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        // The file, URL, stream and reader overloads also declare IOException, because reading the
        // source can fail before any XML is parsed.
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(file, type, null);
    }

    public static elroTra.PartnerIdValueType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(file, type, options);
    }

    /** @param u the URL pointing to the xml document */
        public static elroTra.PartnerIdValueType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(u, type, null);
    }

    public static elroTra.PartnerIdValueType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(u, type, options);
    }

    /** @param is the inputstream to parse */
        public static elroTra.PartnerIdValueType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(is, type, null);
    }

    public static elroTra.PartnerIdValueType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(is, type, options);
    }

    /** @param r a reader to parse */
        public static elroTra.PartnerIdValueType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(r, type, null);
    }

    public static elroTra.PartnerIdValueType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(r, type, options);
    }

    /** @param sr an xmlstream to parse */
        public static elroTra.PartnerIdValueType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
    {
        // Reads from a javax StAX reader, so only XmlException is declared here, unlike the file
        // and stream forms.
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
    }

    public static elroTra.PartnerIdValueType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
    }

    /** @param node the node to parse */
        public static elroTra.PartnerIdValueType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
    {
        // Parses an existing DOM node as an instance of the static type, without reading any
        // external source.
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(node, type, null);
    }

    public static elroTra.PartnerIdValueType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(node, type, options);
    }

    public static elroTra.PartnerIdValueType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        // These overloads take the XmlBeans XMLInputStream from org.apache.xmlbeans.xml.stream,
        // not a java.io stream. For that reason they may throw that package's XMLStreamException.
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
    }

    public static elroTra.PartnerIdValueType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return (elroTra.PartnerIdValueType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        // Wraps xis in a stream that validates against the static type. No cast is needed, because
        // the loader already returns an XMLInputStream.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
    }

    /**
     * Private and empty, so Factory serves only as a holder for static methods.
     */
    private Factory()
    {
    }
}
}
