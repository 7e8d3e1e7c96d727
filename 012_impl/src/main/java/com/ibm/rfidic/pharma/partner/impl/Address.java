/*
 * Holds one partner location address built from a collection of named attributes, where each
 * attribute name is matched against the Constants names and its text is copied into the matching
 * field. The package-private constructor turns every unset string field into an empty string. The
 * newSearchFilter factories leave unset fields null. Equality and the hash cover the id, gln,
 * address lines and enabled flag but not partnerId. The hash is computed on first use and then
 * cached.
 */
package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.IAddress;
import com.ibm.rfidic.pharma.util.StringUtil;
import com.ibm.rfidic.pharma.util.Util;

import java.util.Collection;
import java.util.Iterator;

public class Address implements IAddress
{

    private String partnerId;
    /**
     * Stays false unless an enabled attribute is present; null normalization does not touch it.
     */
    private boolean enabled = false;
    private String name;
    private String street1;
    private String street2;
    private String city;
    private String stateOrRegion;
    private String postalCode;
    private String country;
    private String addressId;
    private String gln;
    /**
     * Cache for hashCode, where 0 means not yet computed; a hash that really is 0 is therefore
     * recomputed on every call.
     */
    private int hashcode = 0;
    
    private Address(){}

    /**
     * Normal construction path: after this, every string getter returns a non-null value.
     */
    Address(String addrId, Collection inAttributes) 
    {
        this(addrId, inAttributes, true);
    }
    
    /**
     * Filter without an id, so addressId and every attribute that is not supplied stay null.
     */
    static Address newSearchFilter(Collection inAttributes)
    {
        return new Address(null, inAttributes, false);
    }
    
    static Address newSearchFilter(String addrId, Collection inAttributes)
    {
        return new Address(addrId, inAttributes, false);
    }
    
    
    /**
     * Attributes whose name matches no constant are ignored; a name given twice keeps the later
     * value, because each match overwrites the field.
     */
    private Address (String addrId, Collection inAttributes, boolean turnNullsToEmptyStrings)
    {
        this.addressId = addrId;
        if (inAttributes != null)
        {
            Iterator iter = inAttributes.iterator();
            while (iter.hasNext())
            {
                IAttribute attr = (IAttribute)iter.next();
                String name = attr.getName();
                // Every value is taken as text through toString, so an attribute whose value is
                // null throws NullPointerException here.
                String value = attr.getAttributeValue().toString();
                
                if (Constants.PartnerLocation_partnerId.equals(name))
                {
                    partnerId = value;
                }
                else if (Constants.Location_gln.equals(name))
                {
                    gln = value;
                }
                else if (Constants.PartnerLocation_enabled.equals(name))
                {
                    enabled = Util.booleanValueOf(value);
                }
                else if (Constants.PartnerLocation_name.equals(name))
                {
                    this.name = value;
                }
                else if (Constants.PartnerLocation_street1.equals(name))
                {
		    street1 = value;
                }
                else if (Constants.PartnerLocation_street2.equals(name))
                {
		    street2 = value;
                }
                else if (Constants.PartnerLocation_city.equals(name))
                {
		    city = value;
                }
                else if (Constants.PartnerLocation_stateOrRegion.equals(name))
                {
		    stateOrRegion = value;
                }
                else if (Constants.PartnerLocation_postalCode.equals(name))
                {
		    postalCode = value;
                }
                else if (Constants.PartnerLocation_country.equals(name))
                {
                    country = value;
                }
            }
        }
        // Runs after the loop so that only fields still unset once all attributes are read become
        // empty strings.
        if (turnNullsToEmptyStrings)
        {
            turnNullsToEmptyStrings();
        }
    }
    
    public String getId()
    {
        return addressId;
    }

    public String getGln()
    {
        return gln;
    }
    
    public String getPartnerId()
    {
        return partnerId;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
    
    public String getName()
    {
	return name;
    }
    
    public String getStreet1()
    {
	return street1;
    }
    
    public String getStreet2()
    {
	return street2;
    }
    
    public String getCity()
    {
	return city;
    }
    
    public String getStateOrRegion()
    {
	return stateOrRegion;
    }
    
    public String getPostalCode()
    {
	return postalCode;
    }
    
    public String getCountry()
    {
        return country;
    }
    
    public String toString()
    {
	// State or region and postal code are joined by a space, not a comma, and partnerId and
	// enabled are not printed; a null field appends the text "null", as StringBuffer does.
	return new StringBuffer("id=").append(getId())
	    .append(",").append(getGln())
	    .append(",").append(getName())
	    .append(",").append(getStreet1())
	    .append(",").append(getStreet2())
	    .append(",").append(getCity())
	    .append(",").append(getStateOrRegion())
            .append(" ").append(getPostalCode())
	    .append(",").append(getCountry())
	    .toString();
    }
    
    public int hashCode()
    {
        int hashCode = this.hashcode;
        if (hashCode == 0)
        {
            // XOR of per-field terms; equal terms cancel, so when street1 and street2 hold the
            // same string both terms drop out of the result. partnerId is left out, matching
            // equals, so equal objects hash alike.
            hashCode = Util.hashCode(name) ^
                    Util.hashCode(street1) ^
                    Util.hashCode(street2) ^
                    Util.hashCode(city) ^
                    Util.hashCode(stateOrRegion) ^
                    Util.hashCode(postalCode) ^
                    Util.hashCode(country) ^
                    Util.hashCode(addressId) ^
                    Util.hashCode(gln) ^
                    Util.booleanHashCode(enabled);
            
            this.hashcode = hashCode;
        }
        
        return hashCode;
    }
    
    public boolean equals(Object obj)
    {
        // Any IAddress implementation is accepted, not only Address, and its values are read
        // through its getters.
        if (!(obj instanceof IAddress))
        {
            return false;
        }
        
        IAddress addr = (IAddress)obj;
        
        // partnerId is not compared, so two addresses that differ only in partner are equal.
        if (StringUtil.isEqual(this.addressId, addr.getId()) &&
                StringUtil.isEqual(this.name, addr.getName()) &&
                StringUtil.isEqual(this.street1, addr.getStreet1()) &&
                StringUtil.isEqual(this.street2, addr.getStreet2()) &&
                StringUtil.isEqual(this.city, addr.getCity()) &&
                StringUtil.isEqual(this.stateOrRegion, addr.getStateOrRegion()) &&
                StringUtil.isEqual(this.postalCode, addr.getPostalCode()) &&
                StringUtil.isEqual(this.country, addr.getCountry()) &&
                StringUtil.isEqual(this.gln, addr.getGln()) &&
                this.enabled == addr.isEnabled())
        {
            return true;
        }
        return false;
    }
    
    /**
     * Covers every String field, including partnerId, which equals and hashCode ignore.
     */
    private void turnNullsToEmptyStrings()
    {
        if (addressId == null)
        {
            addressId = "";
        }
        if (gln == null)
        {
            gln = "";
        }
        if (partnerId == null)
        {
            partnerId = "";
        }
        if (name == null)
        {
            name = "";
        }
        if (street1 == null)
        {
            street1 = "";
        }
        if (street2 == null)
        {
            street2 = "";
        }
        if (city == null)
        {
            city = "";
        }
        if (stateOrRegion == null)
        {
            stateOrRegion = "";
        }
        if (postalCode == null)
        {
            postalCode = "";
        }
        if (country == null)
        {
            country = "";
        }
    }

}
