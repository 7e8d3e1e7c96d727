/*
 * Gives typed access to the children of a partner-information XML element held in an XmlBeans
 * store. The children are a businessAddress, an optional shippingAddress and contactInfo, and
 * repeatable partnerId and licenseNumber sequences. Every accessor takes the lock returned by
 * monitor(), calls check_orphaned(), and then reads or edits the store with find, add, insert,
 * count or remove calls keyed by one of the QName constants. Single-valued getters and setters
 * work on the element at index 0, so an element added by an addNew method after one already exists
 * is not seen by them. Indexed array accessors throw IndexOutOfBoundsException when the store has
 * no element at the requested position.
 */
package elroTra.impl;

import elroTra.AddressType;
import elroTra.ContactType;
import elroTra.LicenseNumberDocument;
import elroTra.PartnerIdType;
import elroTra.PartnerInfoType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;

/**
 * Store access, locking and arraySetterHelper are not defined here, so they come from
 * BaseExtensibleTypeImpl; the constructor only forwards the schema type to it.
 */
public class PartnerInfoTypeImpl extends BaseExtensibleTypeImpl implements PartnerInfoType
{
    public PartnerInfoTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Each lookup below passes one of these QNames, and a QName compares equal only when both the
     * namespace URI and the local name match.
     */
    private static final QName BUSINESSADDRESS$0 = new QName("urn:epcGlobal:Pedigree:xsd:1", "businessAddress");
    private static final QName SHIPPINGADDRESS$2 = new QName("urn:epcGlobal:Pedigree:xsd:1", "shippingAddress");
    private static final QName PARTNERID$4 = new QName("urn:epcGlobal:Pedigree:xsd:1", "partnerId");
    private static final QName LICENSENUMBER$6 = new QName("urn:epcGlobal:Pedigree:xsd:1", "licenseNumber");
    private static final QName CONTACTINFO$8 = new QName("urn:epcGlobal:Pedigree:xsd:1", "contactInfo");
    
    /**
     * Gets the "businessAddress" element
     */
    @Override
    public AddressType getBusinessAddress()
    {
        // Every read and write of the store in this class happens while holding this same lock.
        synchronized (monitor())
        {
            // Throws before the store is touched if this object is no longer attached to a live
            // document.
            check_orphaned();
            
            AddressType target = null;
            // Looks up only the first businessAddress child; when there is none the store yields
            // null and the getter returns null rather than creating one.
            target = (AddressType)get_store().find_element_user(BUSINESSADDRESS$0, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Sets the "businessAddress" element
     */
    @Override
    public void setBusinessAddress(AddressType businessAddress)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AddressType target = null;
            // Reuses the existing first businessAddress when present, so repeated calls overwrite
            // one element instead of appending; a new one is appended only when none exists.
            target = (AddressType)get_store().find_element_user(BUSINESSADDRESS$0, 0);
            if (target == null)
            {
                target = (AddressType)get_store().add_element_user(BUSINESSADDRESS$0);
            }
            
            // Replaces the found or new element's content with the value of the argument.
            target.set(businessAddress);
        }
    }
    
    /**
     * Appends and returns a new empty "businessAddress" element
     */
    @Override
    public AddressType addNewBusinessAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AddressType target = null;
            
            // Always appends, even when a businessAddress already exists; in that case
            // getBusinessAddress and setBusinessAddress keep using the first one, not the new
            // element.
            target = (AddressType)get_store().add_element_user(BUSINESSADDRESS$0);
            return target;
        }
    }
    
    /**
     * Gets the "shippingAddress" element
     */
    @Override
    public AddressType getShippingAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AddressType target = null;
            target = (AddressType)get_store().find_element_user(SHIPPINGADDRESS$2, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Tells whether the "shippingAddress" element is set
     */
    @Override
    public boolean isSetShippingAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Counts instead of fetching, so it answers true for one or more shippingAddress
            // children and false for zero.
            return get_store().count_elements(SHIPPINGADDRESS$2) != 0;
        }
    }
    
    /**
     * Sets the "shippingAddress" element
     */
    @Override
    public void setShippingAddress(AddressType shippingAddress)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AddressType target = null;
            // Same find-or-append rule as setBusinessAddress, which keeps a single managed
            // shippingAddress at index 0.
            target = (AddressType)get_store().find_element_user(SHIPPINGADDRESS$2, 0);
            if (target == null)
            {
                target = (AddressType)get_store().add_element_user(SHIPPINGADDRESS$2);
            }
            
            target.set(shippingAddress);
        }
    }
    
    /**
     * Appends and returns a new empty "shippingAddress" element
     */
    @Override
    public AddressType addNewShippingAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AddressType target = null;
            
            // Appends unconditionally; check isSetShippingAddress first to avoid a second element
            // that the getter would not return.
            target = (AddressType)get_store().add_element_user(SHIPPINGADDRESS$2);
            return target;
        }
    }
    
    /**
     * Unsets the "shippingAddress" element
     */
    @Override
    public void unsetShippingAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Removes the first shippingAddress child.
            get_store().remove_element(SHIPPINGADDRESS$2, 0);
        }
    }
    
    /**
     * Gets array of all "partnerId" elements
     */
    @Override
    public PartnerIdType[] getPartnerIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Collects every partnerId child in document order into a list, then copies it into a
            // typed array of exactly that size; with no partnerId children the result is a
            // zero-length array, never null.
            List targetList = new ArrayList();
            get_store().find_all_element_users(PARTNERID$4, targetList);
            PartnerIdType[] result = new PartnerIdType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "partnerId" element
     */
    @Override
    public PartnerIdType getPartnerIdArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PartnerIdType target = null;
            
            // The store returns null for an index with no element, e.g. i = 2 when only two
            // partnerIds exist (indexes 0 and 1), and that case becomes IndexOutOfBoundsException.
            target = (PartnerIdType)get_store().find_element_user(PARTNERID$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }
    
    /**
     * Returns number of "partnerId" element
     */
    @Override
    public int sizeOfPartnerIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Gives the bound for the indexed methods: valid indexes run from 0 to this count
            // minus one.
            return get_store().count_elements(PARTNERID$4);
        }
    }
    
    /**
     * Sets array of all "partnerId" element
     */
    @Override
    public void setPartnerIdArray(PartnerIdType[] partnerIdArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole partnerId sequence with the given array in one call, instead of
            // editing elements one at a time.
            arraySetterHelper(partnerIdArray, PARTNERID$4);
        }
    }
    
    /**
     * Sets ith "partnerId" element
     */
    @Override
    public void setPartnerIdArray(int i, PartnerIdType partnerId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PartnerIdType target = null;
            
            // Unlike the single-valued setters, this never appends: the ith element must already
            // exist or the method throws before changing anything.
            target = (PartnerIdType)get_store().find_element_user(PARTNERID$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            target.set(partnerId);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "partnerId" element
     */
    @Override
    public PartnerIdType insertNewPartnerId(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PartnerIdType target = null;
            
            // Inserts before the element currently at index i, shifting later ones up; e.g. with
            // partnerIds A and B, i = 1 gives A, new, B, and the new empty element is returned for
            // the caller to fill.
            target = (PartnerIdType)get_store().insert_element_user(PARTNERID$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "partnerId" element
     */
    @Override
    public PartnerIdType addNewPartnerId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PartnerIdType target = null;
            
            // Appends after the last partnerId, so the new element's index equals the
            // sizeOfPartnerIdArray value from before the call.
            target = (PartnerIdType)get_store().add_element_user(PARTNERID$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "partnerId" element
     */
    @Override
    public void removePartnerId(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later partnerIds shift down one index, so indexes taken before this call no longer
            // point at the same elements.
            get_store().remove_element(PARTNERID$4, i);
        }
    }
    
    /**
     * Gets array of all "licenseNumber" elements
     */
    @Override
    public LicenseNumberDocument.LicenseNumber[] getLicenseNumberArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same collection pattern as getPartnerIdArray, typed as the nested LicenseNumber
            // type; zero children give an empty array.
            List targetList = new ArrayList();
            get_store().find_all_element_users(LICENSENUMBER$6, targetList);
            LicenseNumberDocument.LicenseNumber[] result = new LicenseNumberDocument.LicenseNumber[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "licenseNumber" element
     */
    @Override
    public LicenseNumberDocument.LicenseNumber getLicenseNumberArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            
            // Null from the store means there is no licenseNumber at index i, which is reported as
            // IndexOutOfBoundsException.
            target = (LicenseNumberDocument.LicenseNumber)get_store().find_element_user(LICENSENUMBER$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }
    
    /**
     * Returns number of "licenseNumber" element
     */
    @Override
    public int sizeOfLicenseNumberArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(LICENSENUMBER$6);
        }
    }
    
    /**
     * Sets array of all "licenseNumber" element
     */
    @Override
    public void setLicenseNumberArray(LicenseNumberDocument.LicenseNumber[] licenseNumberArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole licenseNumber sequence with the given array.
            arraySetterHelper(licenseNumberArray, LICENSENUMBER$6);
        }
    }
    
    /**
     * Sets ith "licenseNumber" element
     */
    @Override
    public void setLicenseNumberArray(int i, LicenseNumberDocument.LicenseNumber licenseNumber)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            
            // Requires an existing element at i; nothing is appended here.
            target = (LicenseNumberDocument.LicenseNumber)get_store().find_element_user(LICENSENUMBER$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            target.set(licenseNumber);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "licenseNumber" element
     */
    @Override
    public LicenseNumberDocument.LicenseNumber insertNewLicenseNumber(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            
            // The new empty licenseNumber takes index i, ahead of the element that was there.
            target = (LicenseNumberDocument.LicenseNumber)get_store().insert_element_user(LICENSENUMBER$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "licenseNumber" element
     */
    @Override
    public LicenseNumberDocument.LicenseNumber addNewLicenseNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            
            // Appends after the last licenseNumber.
            target = (LicenseNumberDocument.LicenseNumber)get_store().add_element_user(LICENSENUMBER$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "licenseNumber" element
     */
    @Override
    public void removeLicenseNumber(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the ith licenseNumber; later ones move down one index.
            get_store().remove_element(LICENSENUMBER$6, i);
        }
    }
    
    /**
     * Gets the "contactInfo" element
     */
    @Override
    public ContactType getContactInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            ContactType target = null;
            // Reads only the first contactInfo; null means the optional element is absent, which
            // isSetContactInfo reports as false.
            target = (ContactType)get_store().find_element_user(CONTACTINFO$8, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Tells whether the "contactInfo" element is set
     */
    @Override
    public boolean isSetContactInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            return get_store().count_elements(CONTACTINFO$8) != 0;
        }
    }
    
    /**
     * Sets the "contactInfo" element
     */
    @Override
    public void setContactInfo(ContactType contactInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            ContactType target = null;
            // Find-or-append keeps the one contactInfo this setter manages instead of adding a new
            // one each call.
            target = (ContactType)get_store().find_element_user(CONTACTINFO$8, 0);
            if (target == null)
            {
                target = (ContactType)get_store().add_element_user(CONTACTINFO$8);
            }
            
            target.set(contactInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "contactInfo" element
     */
    @Override
    public ContactType addNewContactInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            ContactType target = null;
            
            // Appends unconditionally; call isSetContactInfo first to avoid a second contactInfo
            // that the getter would not return.
            target = (ContactType)get_store().add_element_user(CONTACTINFO$8);
            return target;
        }
    }
    
    /**
     * Unsets the "contactInfo" element
     */
    @Override
    public void unsetContactInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Removes the first contactInfo; if another contactInfo follows, it becomes index 0
            // and is what getContactInfo then returns.
            get_store().remove_element(CONTACTINFO$8, 0);
        }
    }
}
