/*
 * Defines an XMLBeans string type whose value is limited to five named identifiers, along with the
 * means to build, parse and validate instances of it. The static type field finds the schema type
 * through the class loader of this interface, which the companion lookup class caches. Every
 * Factory method passes that type to the context type loader. Enum keeps one shared instance per
 * allowed string in a table keyed by int code, so the public Enum constants and the INT_ codes of
 * the interface name the same five values.
 */
package elroTra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface TransactionIdentifierTypeType extends XmlString {
    /**
     * Resolved once, when the interface is initialized. If the cached Class is still null, it is
     * loaded by name and stored. Its class loader then opens the type system named by the second
     * argument, and the handle selects this type within it. A class that cannot be loaded surfaces
     * as NoClassDefFoundError from the lookup class.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((TransactionIdentifierTypeTypeClassLookup.transactionIdentifierTypeTypeClass == null ? (TransactionIdentifierTypeTypeClassLookup.transactionIdentifierTypeTypeClass = TransactionIdentifierTypeTypeClassLookup.classForName("elroTra.TransactionIdentifierTypeType")) : TransactionIdentifierTypeTypeClassLookup.transactionIdentifierTypeTypeClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("transactionidentifiertypetype3c21type");
    /**
     * Each constant is fetched from Enum's table by its exact string, so these are the same
     * instances the table hands out elsewhere, and == comparisons with them hold.
     */
    public static final Enum INVOICE_NUMBER = Enum.forString("InvoiceNumber");
    public static final Enum PURCHASE_ORDER_NUMBER = Enum.forString("PurchaseOrderNumber");
    public static final Enum SHIPPING_NUMBER = Enum.forString("ShippingNumber");
    public static final Enum RETURN_AUTHORIZATION_NUMBER = Enum.forString("ReturnAuthorizationNumber");
    public static final Enum OTHER = Enum.forString("Other");
    /**
     * These mirror Enum's int codes so callers can switch on an Enum's intValue() without reaching
     * into the nested class.
     */
    public static final int INT_INVOICE_NUMBER = Enum.INT_INVOICE_NUMBER;
    public static final int INT_PURCHASE_ORDER_NUMBER = Enum.INT_PURCHASE_ORDER_NUMBER;
    public static final int INT_SHIPPING_NUMBER = Enum.INT_SHIPPING_NUMBER;
    public static final int INT_RETURN_AUTHORIZATION_NUMBER = Enum.INT_RETURN_AUTHORIZATION_NUMBER;
    public static final int INT_OTHER = Enum.INT_OTHER;

    /**
     * Declared as StringEnumAbstractBase, so using the result as an Enum needs a cast.
     */
    StringEnumAbstractBase enumValue();

    void set(StringEnumAbstractBase stringEnumAbstractBase);

    public static final class Enum extends StringEnumAbstractBase {
        /**
         * Each code must equal the int passed to the matching instance in the table below, because
         * forInt finds instances by this code; for example, forInt(3) should yield ShippingNumber.
         */
        static final int INT_INVOICE_NUMBER = 1;
        static final int INT_PURCHASE_ORDER_NUMBER = 2;
        static final int INT_SHIPPING_NUMBER = 3;
        static final int INT_RETURN_AUTHORIZATION_NUMBER = 4;
        static final int INT_OTHER = 5;
        /**
         * This is the only place Enum instances are created; the private constructor keeps any
         * other code from adding values outside these five.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{new Enum("InvoiceNumber", 1), new Enum("PurchaseOrderNumber", 2), new Enum("ShippingNumber", 3), new Enum("ReturnAuthorizationNumber", 4), new Enum("Other", 5)});
        private static final long serialVersionUID = 1;

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Looks up the shared instance by its string; for example, forString("Other") gives the
         * instance with code 5.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        /**
         * Called during Java deserialization. It replaces the freshly read object with the table's
         * instance for the same int code, so a deserialized value is the very object held in the
         * constant and == keeps working.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    /**
     * Static entry points for creating, parsing and validating values of this type; each one
     * passes the type field so the loader builds or checks against this schema type.
     */
    public static final class Factory {
        /**
         * Converts an arbitrary object into a value of this type through the schema type itself
         * rather than through the context loader.
         */
        public static TransactionIdentifierTypeType newValue(Object obj) {
            return (TransactionIdentifierTypeType) TransactionIdentifierTypeType.type.newValue(obj);
        }

        /**
         * Uses the type loader of the current thread's context; a null options argument means
         * default behaviour.
         */
        public static TransactionIdentifierTypeType newInstance() {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().newInstance(TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType newInstance(XmlOptions xmlOptions) {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().newInstance(TransactionIdentifierTypeType.type, xmlOptions);
        }

        /**
         * The parse overloads differ only in their input source. Each hands the input, this type
         * and the options (null for defaults) to the context type loader and casts the result to
         * this interface.
         */
        public static TransactionIdentifierTypeType parse(String str) throws XmlException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(str, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(String str, XmlOptions xmlOptions) throws XmlException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(str, TransactionIdentifierTypeType.type, xmlOptions);
        }

        public static TransactionIdentifierTypeType parse(File file) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(file, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(file, TransactionIdentifierTypeType.type, xmlOptions);
        }

        public static TransactionIdentifierTypeType parse(URL url) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(url, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(url, TransactionIdentifierTypeType.type, xmlOptions);
        }

        public static TransactionIdentifierTypeType parse(InputStream inputStream) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(inputStream, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(inputStream, TransactionIdentifierTypeType.type, xmlOptions);
        }

        public static TransactionIdentifierTypeType parse(Reader reader) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(reader, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(reader, TransactionIdentifierTypeType.type, xmlOptions);
        }

        public static TransactionIdentifierTypeType parse(XMLStreamReader xMLStreamReader) throws XmlException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(XMLStreamReader xMLStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, TransactionIdentifierTypeType.type, xmlOptions);
        }

        public static TransactionIdentifierTypeType parse(Node node) throws XmlException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(node, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(node, TransactionIdentifierTypeType.type, xmlOptions);
        }

        /**
         * The XMLInputStream overloads also declare XMLStreamException, which comes from reading
         * the stream.
         */
        public static TransactionIdentifierTypeType parse(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(xMLInputStream, TransactionIdentifierTypeType.type, null);
        }

        public static TransactionIdentifierTypeType parse(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (TransactionIdentifierTypeType) XmlBeans.getContextTypeLoader().parse(xMLInputStream, TransactionIdentifierTypeType.type, xmlOptions);
        }

        /**
         * Wraps the given stream so its content is validated against this type as it is read,
         * without building an instance.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, TransactionIdentifierTypeType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, TransactionIdentifierTypeType.type, xmlOptions);
        }

        /**
         * Private so Factory serves only as a holder of static methods.
         */
        private Factory() {
        }
    }
}
