/*
 * Exposes the signerInfo, signatureDate and signatureMeaning children of a pedigree signatureInfo
 * element as typed Java accessors over the XmlBeans store reached through BaseExtensibleTypeImpl.
 * Each method locks on monitor(), calls check_orphaned(), then finds the child at index 0 or
 * appends one, keyed by one of three QName constants. The date and meaning children come in two
 * forms: plain Java values (Calendar, enum constant) converted by the store's simple-value
 * methods, and the raw XML types (XmlDateTime, SignatureMeaningType) through the x-prefixed
 * methods.
 */
package elroTra.impl;

/**
 * An XML signatureInfo(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class SignatureInfoTypeImpl extends elroTra.impl.BaseExtensibleTypeImpl implements elroTra.SignatureInfoType
{
    
    /**
     * The schema type is passed up through BaseExtensibleTypeImpl. This class adds only static
     * QName keys and no instance fields.
     */
    public SignatureInfoTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Keys for the three child elements, all in the pedigree namespace. They must match the schema
     * names exactly for lookups to find parsed content.
     */
    private static final javax.xml.namespace.QName SIGNERINFO$0 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "signerInfo");
    private static final javax.xml.namespace.QName SIGNATUREDATE$2 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "signatureDate");
    private static final javax.xml.namespace.QName SIGNATUREMEANING$4 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "signatureMeaning");
    
    
    /**
     * Gets the "signerInfo" element
     */
    public elroTra.ContactType getSignerInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ContactType target = null;
            // Only the first signerInfo is read, and a missing one gives null.
            target = (elroTra.ContactType)get_store().find_element_user(SIGNERINFO$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "signerInfo" element
     */
    public void setSignerInfo(elroTra.ContactType signerInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ContactType target = null;
            target = (elroTra.ContactType)get_store().find_element_user(SIGNERINFO$0, 0);
            if (target == null)
            {
                target = (elroTra.ContactType)get_store().add_element_user(SIGNERINFO$0);
            }
            // set copies the ContactType content into the stored element, which is appended first
            // if none exists.
            target.set(signerInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "signerInfo" element
     */
    public elroTra.ContactType addNewSignerInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ContactType target = null;
            // Always appends, so calling it while a signerInfo exists leaves two, and the getter
            // still sees the first.
            target = (elroTra.ContactType)get_store().add_element_user(SIGNERINFO$0);
            return target;
        }
    }
    
    /**
     * Gets the "signatureDate" element
     */
    public java.util.Calendar getSignatureDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SIGNATUREDATE$2, 0);
            if (target == null)
            {
                return null;
            }
            // getCalendarValue converts the element's dateTime text into a Calendar. Absence is
            // reported as null before any conversion is tried.
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "signatureDate" element
     */
    public org.apache.xmlbeans.XmlDateTime xgetSignatureDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            // Raw form: the XmlDateTime object itself, or null when absent, so callers can read or
            // check the value without a Calendar conversion.
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(SIGNATUREDATE$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "signatureDate" element
     */
    public void setSignatureDate(java.util.Calendar signatureDate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SIGNATUREDATE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SIGNATUREDATE$2);
            }
            // setCalendarValue writes the Calendar as the element's dateTime text, reusing the
            // existing element or appending one first.
            target.setCalendarValue(signatureDate);
        }
    }
    
    /**
     * Sets (as xml) the "signatureDate" element
     */
    public void xsetSignatureDate(org.apache.xmlbeans.XmlDateTime signatureDate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(SIGNATUREDATE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDateTime)get_store().add_element_user(SIGNATUREDATE$2);
            }
            // Copies the given XmlDateTime's value into the stored element. This method and
            // setSignatureDate write the same child.
            target.set(signatureDate);
        }
    }
    
    /**
     * Gets the "signatureMeaning" element
     */
    public elroTra.SignatureMeaningType.Enum getSignatureMeaning()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SIGNATUREMEANING$4, 0);
            if (target == null)
            {
                return null;
            }
            // getEnumValue maps the element text to a constant of its enumeration, and the cast
            // narrows that constant to SignatureMeaningType.Enum.
            return (elroTra.SignatureMeaningType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "signatureMeaning" element
     */
    public elroTra.SignatureMeaningType xgetSignatureMeaning()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.SignatureMeaningType target = null;
            // The typed XML view of signatureMeaning, or null when the element is absent.
            target = (elroTra.SignatureMeaningType)get_store().find_element_user(SIGNATUREMEANING$4, 0);
            return target;
        }
    }
    
    /**
     * Sets the "signatureMeaning" element
     */
    public void setSignatureMeaning(elroTra.SignatureMeaningType.Enum signatureMeaning)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SIGNATUREMEANING$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SIGNATUREMEANING$4);
            }
            // setEnumValue writes the text of the given enum constant, creating the element first
            // when it is missing.
            target.setEnumValue(signatureMeaning);
        }
    }
    
    /**
     * Sets (as xml) the "signatureMeaning" element
     */
    public void xsetSignatureMeaning(elroTra.SignatureMeaningType signatureMeaning)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.SignatureMeaningType target = null;
            target = (elroTra.SignatureMeaningType)get_store().find_element_user(SIGNATUREMEANING$4, 0);
            if (target == null)
            {
                target = (elroTra.SignatureMeaningType)get_store().add_element_user(SIGNATUREMEANING$4);
            }
            // Copies another SignatureMeaningType's value into this element, using the same
            // find-or-add step as setSignatureMeaning.
            target.set(signatureMeaning);
        }
    }
}
