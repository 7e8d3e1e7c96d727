package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/** Partner Information Type container for identifying information related to partners associated with the PEDIGREE being documented. */
public interface PartnerInfoType extends BaseExtensibleType
{
    /**
     * Resolved once, when this interface is first initialized, from the same type system as the
     * other types in this package. All Factory methods depend on it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PartnerInfoType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle("partnerinfotype2aectype");

    /** Gets the "businessAddress" element */
    public AddressType getBusinessAddress();

    /** Sets the "businessAddress" element */
    public void setBusinessAddress(AddressType businessAddress);

    /** Appends and returns a new empty "businessAddress" element */
    public AddressType addNewBusinessAddress();

    /**
     * Gets the "shipping-Address" element
     */
    public AddressType getShippingAddress();

    /**
     * True if has "shipping-Address" element
     */
    public boolean isSetShippingAddress();

    /**
     * Sets the "shipping-Address" element
     */
    public void setShippingAddress(AddressType shipping_Address);

    /**
     * Appends and returns a new empty "shipping-Address" element
     */
    public AddressType addNewShippingAddress();

    /**
     * Unsets the "shipping-Address" element
     */
    public void unsetShippingAddress();

    /** Gets array of all "partnerId" elements */
    public PartnerIdType[] getPartnerIdArray();

    /** Gets ith "partnerId" element */
    public PartnerIdType getPartnerIdArray(int i);

    /** Returns number of "partnerId" element */
    public int sizeOfPartnerIdArray();

    /** Sets array of all "partnerId" element */
    public void setPartnerIdArray(PartnerIdType[] partnerIdArray);

    /** Sets ith "partnerId" element */
    public void setPartnerIdArray(int i, PartnerIdType partnerId);

    /** Inserts and returns a new empty value (as xml) as the ith "partnerId" element */
    public PartnerIdType insertNewPartnerId(int i);

    /** Appends and returns a new empty value (as xml) as the last "partnerId" element */
    public PartnerIdType addNewPartnerId();

    /** Removes the ith "partnerId" element */
    public void removePartnerId(int i);

    /** Gets array of all "licenseNumber" elements */
    public LicenseNumberDocument.LicenseNumber[] getLicenseNumberArray();

    /** Gets ith "licenseNumber" element */
    public LicenseNumberDocument.LicenseNumber getLicenseNumberArray(int i);

    /** Returns number of "licenseNumber" element */
    public int sizeOfLicenseNumberArray();

    /** Sets array of all "licenseNumber" element */
    public void setLicenseNumberArray(LicenseNumberDocument.LicenseNumber[] licenseNumberArray);

    /** Sets ith "licenseNumber" element */
    public void setLicenseNumberArray(int i, LicenseNumberDocument.LicenseNumber licenseNumber);

    /** Inserts and returns a new empty value (as xml) as the ith "licenseNumber" element */
    public LicenseNumberDocument.LicenseNumber insertNewLicenseNumber(int i);

    /** Appends and returns a new empty value (as xml) as the last "licenseNumber" element */
    public LicenseNumberDocument.LicenseNumber addNewLicenseNumber();

    /** Removes the ith "licenseNumber" element */
    public void removeLicenseNumber(int i);

    /** Gets the "contactInfo" element */
    public ContactType getContactInfo();

    /** True if has "contactInfo" element */
    public boolean isSetContactInfo();

    /** Sets the "contactInfo" element */
    public void setContactInfo(ContactType contactInfo);

    /** Appends and returns a new empty "contactInfo" element */
    public ContactType addNewContactInfo();

    /** Unsets the "contactInfo" element */
    public void unsetContactInfo();

    /**
     * This Factory has no newValue, unlike the simple types above. Instances come only from
     * newInstance or from parsing.
     */
    public static final class Factory
    {
        public static elroTra.PartnerInfoType newInstance()
        {
            // Builds an empty instance through the context type loader with default options. Child
            // elements are then added through the addNew and insertNew accessors.
            return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static elroTra.PartnerInfoType newInstance(XmlOptions options)
        {
            // Same as the no-argument form, but with caller options. A null options argument
            // behaves like the no-argument form.
            return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

    /** @param xmlAsString the string value to parse */
        public static elroTra.PartnerInfoType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
    {
        // Every parse overload passes the same type, so content is read as this type. Overloads
        // without options pass null, which gives library defaults.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
    }

    public static elroTra.PartnerInfoType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
    }

    /** @param file the file from which to load an xml document */
        public static elroTra.PartnerInfoType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        // A failure to read the file surfaces as IOException. Content that cannot be read as XML
        // surfaces as XmlException.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(file, type, null);
    }

    public static elroTra.PartnerInfoType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(file, type, options);
    }

    /** @param u the URL pointing to the xml document */
        public static elroTra.PartnerInfoType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        // Opens and reads the URL during the call, so network or access failures surface here as
        // IOException.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(u, type, null);
    }

    public static elroTra.PartnerInfoType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(u, type, options);
    }

    /** @param is the inputstream to parse */
        public static elroTra.PartnerInfoType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        // Reads from the stream given by the caller. Closing the stream stays with the caller.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(is, type, null);
    }

    public static elroTra.PartnerInfoType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(is, type, options);
    }

    /** @param r a reader to parse */
        public static elroTra.PartnerInfoType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(r, type, null);
    }

    public static elroTra.PartnerInfoType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(r, type, options);
    }

    /** @param sr an xmlstream to parse */
        public static elroTra.PartnerInfoType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
    {
        // Parses starting from the reader's current position. Parsing advances the reader as it
        // goes.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
    }

    public static elroTra.PartnerInfoType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
    }

    /** @param node the node to parse */
        public static elroTra.PartnerInfoType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
    {
        // Works from an existing DOM node rather than from text, so no IOException can arise.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(node, type, null);
    }

    public static elroTra.PartnerInfoType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(node, type, options);
    }

    public static elroTra.PartnerInfoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        // Uses the library's own XMLInputStream, which is distinct from the javax.xml.stream
        // reader above and throws its own XMLStreamException.
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
    }

    public static elroTra.PartnerInfoType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return (elroTra.PartnerInfoType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        // Returns a wrapper around xis that checks events against this type as they are read.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
    }

    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
    {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
    }

    /**
     * Private, so the Factory only ever exposes its static methods.
     */
    private Factory()
    {
    }
}
}
