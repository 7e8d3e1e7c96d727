/*
 * Holds one partner contact built from named attributes, where each attribute name is matched
 * against the Constants names and its text is stored in a field. The contact id also serves as the
 * email address, since no attribute branch sets email. The package-private constructor turns unset
 * string fields into empty strings, while the newSearchFilter factories leave them null. Equality
 * and the cached hash cover id, names, title, telephone, email, url and enabled, but not partnerId
 * or the certificate fields.
 */
package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.IContact;
import com.ibm.rfidic.pharma.util.StringUtil;
import com.ibm.rfidic.pharma.util.Util;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class Contact implements IContact
{
    private String id;
    private String partnerId;
    private boolean enabled = false;
    private String firstName;
    private String lastName;
    private String title;
    private String telephone;
    private String email;
    private String url;
    /**
     * Declared as Object, but the constructor only ever stores the attribute's text in it.
     */
    private Object certificate;
    /**
     * Parsed from the attribute text by Util.dateValueOf and returned by
     * getCertificateExpirationDate.
     */
    private Date certificateDate;
    /**
     * Cache for hashCode, where 0 means not yet computed, so a real hash of 0 is recomputed on
     * each call.
     */
    private int hashcode = 0;
    
    private Contact()
    {
    }
    
    /**
     * Normal construction path: all string fields end up non-null, but certificate and
     * certificateDate may stay null.
     */
    Contact(String contactId, Collection inAttributes)
    {
        this(contactId, inAttributes, true);
    }
    
    /**
     * With no id, both id and email stay null in the filter.
     */
    static Contact newSearchFilter(Collection inAttributes)
    {
        return new Contact(null, inAttributes, false);
    }
    
    static Contact newSearchFilter(String contactId, Collection inAttributes)
    {
        return new Contact(contactId, inAttributes, false);
    }
    
    /**
     * Unknown attribute names are skipped, and a repeated name keeps its last value because each
     * match overwrites the field.
     */
    private Contact (String contactId, Collection inAttributes, boolean turnNullsToEmptyStrings)
    {
        this.id = contactId;
        // Set before the loop, and no branch overwrites it, so getEmail always returns the same
        // value as getId: with a null id both stay null here and both become "" after
        // normalization.
        this.email = contactId;
        
        if (inAttributes != null)
        {
            Iterator iter = inAttributes.iterator();
            while (iter.hasNext())
            {
                IAttribute attr = (IAttribute)iter.next();
                String name = attr.getName();
                // Values are read through toString, so an attribute whose value is null throws
                // NullPointerException here.
                String value = attr.getAttributeValue().toString();
                
                if (Constants.Contact_enabled.equals(name))
                {
                    this.enabled = Util.booleanValueOf(value);
                }
                else if (Constants.Contact_firstName.equals(name))
                {
                    this.firstName = value;
                }
                else if (Constants.Contact_lastName.equals(name))
                {
                    this.lastName = value;
                }
                else if (Constants.Contact_title.equals(name))
                {
                    this.title = value;
                }
                else if (Constants.Contact_telephone.equals(name))
                {
                    this.telephone = value;
                }
                else if (Constants.Contact_url.equals(name))
                {
                    this.url = value;
                }
                else if (Constants.Contact_partnerId.equals(name))
                {
                    this.partnerId = value;
                }
                else if (Constants.Contact_certificate.equals(name))
                {
                    this.certificate = value;
                }
                else if (Constants.Contact_certificateDate.equals(name))
                {
                    this.certificateDate = Util.dateValueOf(value);
                }
            }
        }
        // Only the String fields are normalized; certificate, certificateDate and enabled keep
        // what the loop set.
        if (turnNullsToEmptyStrings)
        {
            turnNullsToEmptyStrings();
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getTitle()
    {
        return title;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public String getEmail()
    {
        return email;
    }

    public String getUrl()
    {
        return url;
    }

    public String getId()
    {
        return id;
    }

    public String getPartnerId()
    {
        return partnerId;
    }

    public Object getCertificate()
    {
        return certificate;
    }

    public Date getCertificateExpirationDate()
    {
        return certificateDate;
    }
    
    public String toString()
    {
        // First and last name are joined by a space; partnerId and the certificate fields are not
        // printed, and the email repeats the id.
        return new StringBuffer("id=").append(getId())
            .append(",").append(getFirstName()).append(" ").append(getLastName())
            .append(",").append(getTitle())
            .append(",").append(getTelephone())
            .append(",").append(getEmail())
            .append(",").append(getUrl())
            .toString();
    }
    
    public int hashCode()
    {
        int hashCode = this.hashcode;
        if (hashCode == 0)
        {
            // Because id and email always hold the same string, their two terms are equal and
            // cancel under XOR, so neither changes the result; partnerId and the certificate
            // fields are left out, matching equals.
            hashCode =
                Util.hashCode(id) ^
                Util.hashCode(firstName) ^
                Util.hashCode(lastName) ^
                Util.hashCode(title) ^
                Util.hashCode(telephone) ^
                Util.hashCode(email) ^
                Util.hashCode(url) ^
                Util.booleanHashCode(enabled);

            this.hashcode = hashCode;
        }
        return hashCode;
    }
    
    public boolean equals(Object obj)
    {
        // Any IContact implementation is accepted, and its values are read through its getters.
        if (!(obj instanceof IContact))
        {
            return false;
        }
        
        IContact cont = (IContact)obj;
        
        // partnerId, certificate and certificateDate are not compared, so contacts that differ
        // only in those fields are equal.
        if (StringUtil.isEqual(this.id, cont.getId()) &&
                StringUtil.isEqual(this.firstName, cont.getFirstName()) &&
                StringUtil.isEqual(this.lastName, cont.getLastName()) &&
                StringUtil.isEqual(this.title, cont.getTitle()) &&
                StringUtil.isEqual(this.telephone, cont.getTelephone()) &&
                StringUtil.isEqual(this.email, cont.getEmail()) &&
                StringUtil.isEqual(this.url, cont.getUrl()) &&
                this.enabled == cont.isEnabled())
        {
            return true;
        }
        return false;
    }
  
    private void turnNullsToEmptyStrings()
    {
        if (id == null)
        {
            id = "";
        }
        if (firstName == null)
        {
            firstName = "";
        }
        if (lastName == null)
        {
            lastName = "";
        }
        if (title == null)
        {
            title = "";
        }
        if (telephone == null)
        {
            telephone = "";
        }
        if (email == null)
        {
            email = "";
        }
        if (url == null)
        {
            url = "";
        }
        if (partnerId == null)
        {
            partnerId = "";
        }
        
    }

}
