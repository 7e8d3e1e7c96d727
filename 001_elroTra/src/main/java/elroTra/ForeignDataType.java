/*
 * Gives typed access to a foreign-data record bound to an XML schema type through Apache XMLBeans.
 * The record holds an optional SerialNumber plus three repeating values: MimeType strings,
 * Encoding enumeration values and Data strings. Each repeating value is handled as a zero-based
 * list, in both Java and XMLBeans typed form. Each list has whole-array and per-index getters and
 * setters, a size count, insertion at an index, appending and removal. Each list has its own count
 * and index methods, and the interface offers no call that changes more than one list at once. The
 * nested Factory creates or parses instances by passing the static type to the XMLBeans context
 * type loader.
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
 * Extends BaseExtensibleType like the other record types here; the members below add the serial
 * number and the three lists.
 */
public interface ForeignDataType extends BaseExtensibleType
{
    /**
     * Resolved once, at interface initialisation, from the same type system name used by
     * ContactType and DocumentInfoType, under this type's own handle. Every Factory method passes
     * it.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ForeignDataType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("foreigndatatype22e4type");
    
    java.lang.String getSerialNumber();
    
    org.apache.xmlbeans.XmlString xgetSerialNumber();
    
    /**
     * Unlike on DocumentInfoType, SerialNumber here is optional: isSetSerialNumber reports whether
     * it is present and unsetSerialNumber removes the element.
     */
    boolean isSetSerialNumber();
    
    void setSerialNumber(java.lang.String serialNumber);
    
    void xsetSerialNumber(org.apache.xmlbeans.XmlString serialNumber);
    
    void unsetSerialNumber();
    
    /**
     * Returns all MimeType entries in document order as a Java array. The indexed overload below
     * returns only entry i, which must lie between 0 and sizeOfMimeTypeArray() minus one.
     */
    java.lang.String[] getMimeTypeArray();
    
    java.lang.String getMimeTypeArray(int i);
    
    org.apache.xmlbeans.XmlString[] xgetMimeTypeArray();
    
    org.apache.xmlbeans.XmlString xgetMimeTypeArray(int i);
    
    int sizeOfMimeTypeArray();
    
    /**
     * Replaces the whole list with the given array, so the array length becomes the new count. The
     * indexed overload only overwrites an existing entry and does not grow the list.
     */
    void setMimeTypeArray(java.lang.String[] mimeTypeArray);
    
    void setMimeTypeArray(int i, java.lang.String mimeType);
    
    void xsetMimeTypeArray(org.apache.xmlbeans.XmlString[] mimeTypeArray);
    
    void xsetMimeTypeArray(int i, org.apache.xmlbeans.XmlString mimeType);
    
    /**
     * Inserts before the current entry i and shifts later entries up by one. With entries A, B, C,
     * insertMimeType(1, X) gives A, X, B, C, and sizeOfMimeTypeArray() goes from 3 to 4.
     */
    void insertMimeType(int i, java.lang.String mimeType);
    
    void addMimeType(java.lang.String mimeType);
    
    /**
     * insertNewMimeType and addNewMimeType return a fresh empty XmlString already placed in the
     * list for the caller to fill in. addNewMimeType and addMimeType place the entry after the
     * last one.
     */
    org.apache.xmlbeans.XmlString insertNewMimeType(int i);
    
    org.apache.xmlbeans.XmlString addNewMimeType();
    
    /**
     * Removes entry i and shifts later entries down, so with A, X, B, C, removing index 1 gives
     * back A, B, C.
     */
    void removeMimeType(int i);
    
    /**
     * The Encoding list uses EncodingType.Enum for plain values and EncodingType for the typed
     * view. Otherwise it offers the same index, size, insert, add and remove calls as MimeType.
     */
    elroTra.EncodingType.Enum[] getEncodingArray();
    
    elroTra.EncodingType.Enum getEncodingArray(int i);
    
    elroTra.EncodingType[] xgetEncodingArray();
    
    elroTra.EncodingType xgetEncodingArray(int i);
    
    int sizeOfEncodingArray();
    
    void setEncodingArray(elroTra.EncodingType.Enum[] encodingArray);
    
    void setEncodingArray(int i, elroTra.EncodingType.Enum encoding);
    
    void xsetEncodingArray(elroTra.EncodingType[] encodingArray);
    
    void xsetEncodingArray(int i, elroTra.EncodingType encoding);
    
    void insertEncoding(int i, elroTra.EncodingType.Enum encoding);
    
    void addEncoding(elroTra.EncodingType.Enum encoding);
    
    elroTra.EncodingType insertNewEncoding(int i);
    
    elroTra.EncodingType addNewEncoding();
    
    void removeEncoding(int i);
    
    /**
     * The Data list stores strings and offers the same index, size, insert, add and remove calls
     * as MimeType.
     */
    java.lang.String[] getDataArray();
    
    java.lang.String getDataArray(int i);
    
    org.apache.xmlbeans.XmlString[] xgetDataArray();
    
    org.apache.xmlbeans.XmlString xgetDataArray(int i);
    
    int sizeOfDataArray();
    
    void setDataArray(java.lang.String[] dataArray);
    
    void setDataArray(int i, java.lang.String data);
    
    void xsetDataArray(org.apache.xmlbeans.XmlString[] dataArray);
    
    void xsetDataArray(int i, org.apache.xmlbeans.XmlString data);
    
    void insertData(int i, java.lang.String data);
    
    void addData(java.lang.String data);
    
    org.apache.xmlbeans.XmlString insertNewData(int i);
    
    org.apache.xmlbeans.XmlString addNewData();
    
    void removeData(int i);
    
    /**
     * Each static method delegates to XmlBeans.getContextTypeLoader() with ForeignDataType.type;
     * the overloads without options pass null, meaning default XMLBeans options.
     */
    public static final class Factory
    {
        /**
         * A new instance starts with no MimeType, Encoding or Data entries, so each sizeOf method
         * returns 0 until entries are added.
         */
        public static elroTra.ForeignDataType newInstance()
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().newInstance( elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType newInstance(XmlOptions options)
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().newInstance( elroTra.ForeignDataType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static elroTra.ForeignDataType parse(java.lang.String xmlAsString) throws XmlException
        {
          // Parse failures surface as XmlException; the File, URL, InputStream and Reader
          // overloads also declare IOException for read failures.
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( xmlAsString, elroTra.ForeignDataType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static elroTra.ForeignDataType parse(File file) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( file, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(File file, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( file, elroTra.ForeignDataType.type, options );
        }
        
        public static elroTra.ForeignDataType parse(URL u) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( u, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(URL u, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( u, elroTra.ForeignDataType.type, options );
        }
        
        public static elroTra.ForeignDataType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( is, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( is, elroTra.ForeignDataType.type, options );
        }
        
        public static elroTra.ForeignDataType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( r, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( r, elroTra.ForeignDataType.type, options );
        }
        
        public static elroTra.ForeignDataType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( sr, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( sr, elroTra.ForeignDataType.type, options );
        }
        
        /**
         * Parses from an existing DOM node and declares only XmlException.
         */
        public static elroTra.ForeignDataType parse(Node node) throws XmlException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( node, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(Node node, XmlOptions options) throws XmlException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( node, elroTra.ForeignDataType.type, options );
        }
        
        /**
         * The XMLInputStream overloads may also throw XMLStreamException from the stream.
         */
        public static elroTra.ForeignDataType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( xis, elroTra.ForeignDataType.type, null );
        }
        
        public static elroTra.ForeignDataType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return (elroTra.ForeignDataType) XmlBeans.getContextTypeLoader().parse( xis, elroTra.ForeignDataType.type, options );
        }
        
        /**
         * Returns a wrapping stream that checks events against ForeignDataType.type as they are
         * read, rather than building an instance.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.ForeignDataType.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, elroTra.ForeignDataType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
