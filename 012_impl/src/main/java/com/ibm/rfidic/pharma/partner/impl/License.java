/*
 * Holds one partner license as plain fields, filled from a collection of named attributes: each
 * attribute's value is turned into a string and routed by name into a field. Every constructor
 * path goes through the private three-argument constructor. The public constructor turns unset
 * string fields into empty strings, while the newSearchFilter factories keep them null. Equality
 * and hashing use the same seven fields, and the hash is computed on first use and then cached.
 */
package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.ILicense;
import com.ibm.rfidic.pharma.util.StringUtil;
import com.ibm.rfidic.pharma.util.Util;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class License implements ILicense {

    /**
     * Default expiration for a license with no expiration attribute. It is the moment the class
     * loads with only the year moved to 2050, so month, day and time of day come from the load
     * time. Every such license refers to this one Date object.
     */
    private static Date distantFuture;
    static {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 2050);
        distantFuture = cal.getTime();
    }

    private String id;
    private String partnerId;
    private String number;
    private String stateOrRegion;
    private String country;
    private String agency;
    private boolean enabled = false;
    private Date expirationDate = distantFuture;

    /**
     * Cache for hashCode, where 0 means not yet computed.
     */
    private int hashcode = 0;

    /**
     * Creates a License instance based on an id and a list of attributes.
     * 
     * @param id
     *            -- the License ID.
     * @param attributes
     *            -- a list of IAttributes
     */
    public License(String id, Collection attributes) {
        // With the flag set to true, a null id, number, state or region, agency, partner id or
        // country becomes an empty string.
        this(id, attributes, true);
    }

    /**
     * Builds a filter with no id; any field absent from the attributes stays null.
     */
    static License newSearchFilter(Collection attributes) {
        return newSearchFilter(null, attributes);
    }

    /**
     * Unlike the public constructor, this passes false, so the id and every unset string field
     * keep null instead of becoming empty.
     */
    static License newSearchFilter(String id, Collection attributes) {
        return new License(id, attributes, false);
    }

    /**
     * Constructor.
     * 
     * @param id
     *            -- the License ID or null.
     * @param attributes
     *            -- the attributes defining this License, or null.
     * @param nullsToEmptyStrings
     *            -- turns null fields into empty strings if true, otherwise
     *            unset fields stay null.
     */
    private License(String id, Collection attributes, boolean nullsToEmptyStrings) {
        this.id = id;
        if (attributes != null) {
            String name = null;
            // Each element must be an IAttribute, or the cast throws ClassCastException. Names
            // that match no constant are skipped, and when a name repeats, the last value wins.
            for (Iterator it = attributes.iterator(); it.hasNext();) {
                IAttribute at = (IAttribute) it.next();
                name = at.getName();
                // Every value goes through toString first, so a null attribute value throws
                // NullPointerException. The enabled flag and the expiration date are then parsed
                // from that string by Util.
                String value = at.getAttributeValue().toString();
                if (Constants.License_partnerId.equals(name)) {
                    partnerId = value;
                }
                if (Constants.License_enabled.equals(name)) {
                    enabled = Util.booleanValueOf(value);
                    continue;
                }
                if (Constants.License_number.equals(name)) {
                    number = value;
                    continue;
                }
                if (Constants.License_country.equals(name)) {
                    country = value;
                    continue;
                }
                if (Constants.License_state_region.equals(name)) {
                    stateOrRegion = value;
                    continue;
                }
                if (Constants.License_agency.equals(name)) {
                    agency = value;
                    continue;
                }
                if (Constants.License_expDate.equals(name)) {
                    expirationDate = Util.dateValueOf(value);
                    continue;
                }
            }
        }
        // This runs after the loop, so values from the attributes are applied before empty strings
        // fill the gaps; expirationDate and enabled are left as they are.
        if (nullsToEmptyStrings) {
            turnNullsToEmptyStrings();
        }
    }

    public String getId() {
        return id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getCountry() {
        return country;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getStateOrRegion() {
        return stateOrRegion;
    }

    public String getAgency() {
        return agency;
    }

    public String getLicenseNumber() {
        return number;
    }

    public String toString() {
        return new StringBuffer("id=").append(getId()).append(",partnerId=").append(getPartnerId()).append(",").append(
                getLicenseNumber()).append(",").append(getAgency()).append(",").append(getStateOrRegion()).append(
                getCountry()).append(",").append(getExpirationDate()).toString();
    }

    /**
     * If the computed hash is itself 0, the cache never fills and the value is recomputed on each
     * call.
     */
    public int hashCode() {
        int h = hashcode;
        if (h == 0) {
            h = Util.hashCode(id) ^ Util.hashCode(number) ^ Util.hashCode(country) ^ Util.hashCode(stateOrRegion)
                    ^ Util.hashCode(agency) ^ Util.hashCode(expirationDate) ^ Util.booleanHashCode(enabled);
            hashcode = h;
        }
        return h;
    }

    /**
     * Accepts any ILicense, not only License, and compares through its getters; anything else,
     * null included, gives false because instanceof fails.
     */
    public boolean equals(Object obj) {
        boolean rval = false;
        if (obj instanceof ILicense) {
            ILicense other = (ILicense) obj;
            rval = StringUtil.isEqual(id, other.getId()) && StringUtil.isEqual(number, other.getLicenseNumber())
                    && StringUtil.isEqual(stateOrRegion, other.getStateOrRegion())
                    && StringUtil.isEqual(agency, other.getAgency()) && StringUtil.isEqual(country, other.getCountry())
                    && Util.equals(expirationDate, other.getExpirationDate()) && enabled == other.isEnabled();
        }
        return rval;
    }

    private void turnNullsToEmptyStrings() {
        if (id == null) {
            id = "";
        }
        if (number == null) {
            number = "";
        }
        if (stateOrRegion == null) {
            stateOrRegion = "";
        }
        if (agency == null) {
            agency = "";
        }
        if (partnerId == null) {
            partnerId = "";
        }
        if (country == null) {
            country = "";
        }
    }

}
