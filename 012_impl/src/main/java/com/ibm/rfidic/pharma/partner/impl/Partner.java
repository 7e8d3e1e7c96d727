/*
 * Represents a trading partner built from a list of named attributes. The constructor routes each
 * attribute by name into a scalar field or into one of six URL, user and password triples, then
 * wraps each triple in a ServiceAddress once the whole list is read. Licenses, contacts and
 * physical addresses start as the shared Constants.EMPTY_SET and get their own HashSet on the
 * first add through the package-private adders. The business address object is attached later
 * through setBusinessAddress, because the constructor records only its id. A malformed service URL
 * ends construction with a PartnerException.
 */
package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pedigree.utils.SecUtils;
import com.ibm.rfidic.pharma.common.Constants;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.IAddress;
import com.ibm.rfidic.pharma.partner.IDataExchangeStrategy;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.IServiceAddress;
import com.ibm.rfidic.pharma.partner.PartnerException;
import com.ibm.rfidic.pharma.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class Partner implements IPartner {
    public static final String copyright = "(c) Copyright Example Corp 2007.";

    private String id;
    /**
     * Starts at this value, and nothing in this class changes it.
     */
    private String idType = "GLN";
    private String eventSourceId;
    private boolean enabled = false;
    private boolean trusted = false;
    private String name;
    /**
     * The add methods compare this by identity with Constants.EMPTY_SET to decide when a private
     * HashSet is needed; physicalAddresses and contacts follow the same pattern.
     */
    private Set licenses = Constants.EMPTY_SET;
    private Address businessAddress;
    private String businessAddressId;
    private Set physicalAddresses = Constants.EMPTY_SET;
    private Set contacts = Constants.EMPTY_SET;
    /**
     * Stays null when the attribute list has no matching entry, since the constructor supplies no
     * default.
     */
    private DataExchangeStrategy dataSendStrategy;
    private DataExchangeStrategy dataReceiveStrategy;
    private ServiceAddress epcisEventQueryAddress;
    private ServiceAddress epcisMasterDataQueryAddress;
    private ServiceAddress epcisEventSubmitAddress;
    private ServiceAddress localEpcisAddress;
    private ServiceAddress pedigreeDocumentQueryAddress;
    private ServiceAddress pedigreeDocumentSubmitAddress;

    /**
     * Holds one endpoint's URL and credentials; the fields are set once in the constructor and
     * only read afterwards.
     */
    private static class ServiceAddress implements IServiceAddress {
        private URL url;
        private String user;
        private String password;

        ServiceAddress(String url, String user, String password)
                throws MalformedURLException {
            if (user != null) {
                user = user.trim();
            }
            this.user = user != null ? user : "";

            if (password != null) {
                password = password.trim();
            }
            this.password = password != null ? password : "";

            if (url != null) {
                url = url.trim();
            }

            this.url = (url != null && url.length() > 0) ? new URL(url)
                    : new URL("http://localhost/");
        }

        public URL getUrl() {
            return url;
        }

        public String getUser() {
            return user;
        }

        /**
         * The stored password is treated as encrypted and is passed to SecUtils.decrypt with a
         * fixed second argument on every call. An empty password is returned as it is, without
         * calling decrypt.
         */
        public String getPassword() {
            // decrypt the password
            if (password == null || password.length() == 0) {
                return password;
            }
            return SecUtils.decrypt(password, "b5");
        }
    }

    private static final Logger logger = Logger.getLogger(Partner.class);

    /**
     * Leaves every field at its declared default: strings, strategies and service addresses are
     * null, the sets are the shared empty set, and turnNullsToEmptyStrings is not run.
     */
    Partner() {
        // for instantiation via this API only
    }

    Partner(String id, List attributeList) {
        String epcisEventQueryAddressUrl = null;
        String epcisEventQueryAddressUser = null;
        String epcisEventQueryAddressPassword = null;

        String epcisMasterDataQueryAddressUrl = null;
        String epcisMasterDataQueryAddressUser = null;
        String epcisMasterDataQueryAddressPassword = null;

        String epcisEventSubmitAddressUrl = null;
        String epcisEventSubmitAddressUser = null;
        String epcisEventSubmitAddressPassword = null;

        String localEpcisAddressUrl = null;
        String localEpcisAddressUser = null;
        String localEpcisAddressPassword = null;

        String pedigreeDocumentQueryAddressUrl = null;
        String pedigreeDocumentQueryAddressUser = null;
        String pedigreeDocumentQueryAddressPassword = null;

        String pedigreeDocumentSubmitAddressUrl = null;
        String pedigreeDocumentSubmitAddressUser = null;
        String pedigreeDocumentSubmitAddressPassword = null;

        this.id = id;
        // A null list throws NullPointerException here. Each element must be an IAttribute, and
        // its value is turned into a string, so a null value throws. Unmatched names are ignored,
        // and a repeated name keeps its last value.
        for (Iterator it = attributeList.iterator(); it.hasNext();) {
            IAttribute at = (IAttribute) it.next();
            String name = at.getName();
            String value = at.getAttributeValue().toString();
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_name
                    .equals(name)) {
                this.name = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_enabled
                    .equals(name)) {
                enabled = Util.booleanValueOf(value);
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_trusted
                    .equals(name)) {
                trusted = Util.booleanValueOf(value);
                continue;
            }
            // One attribute sets two fields to the same string: the business address id and the
            // event source id.
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_businessAddress
                    .equals(name)) {
                businessAddressId = value;
                eventSourceId = value;
                continue;
            }
            // Each strategy is built from the raw string every time the name appears, so a
            // repeated name replaces the earlier object.
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_dataSendStrategy
                    .equals(name)) {
                dataSendStrategy = new DataExchangeStrategy(value);
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_dataReceiveStrategy
                    .equals(name)) {
                dataReceiveStrategy = new DataExchangeStrategy(value);
                continue;
            }
            // The remaining branches only collect each endpoint's URL, user and password strings
            // into locals; nothing is checked until the loop ends.
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisEventQueryAddressUrl
                    .equals(name)) {
                epcisEventQueryAddressUrl = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisEventQueryAddressUser
                    .equals(name)) {
                epcisEventQueryAddressUser = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisEventQueryAddressPassword
                    .equals(name)) {
                epcisEventQueryAddressPassword = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisMasterDataQueryAddressUrl
                    .equals(name)) {
                epcisMasterDataQueryAddressUrl = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisMasterDataQueryAddressUser
                    .equals(name)) {
                epcisMasterDataQueryAddressUser = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisMasterDataQueryAddressPassword
                    .equals(name)) {
                epcisMasterDataQueryAddressPassword = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisEventSubmitAddressUrl
                    .equals(name)) {
                epcisEventSubmitAddressUrl = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisEventSubmitAddressUser
                    .equals(name)) {
                epcisEventSubmitAddressUser = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_epcisEventSubmitAddressPassword
                    .equals(name)) {
                epcisEventSubmitAddressPassword = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_localEpcisAddressUrl
                    .equals(name)) {
                localEpcisAddressUrl = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_localEpcisAddressUser
                    .equals(name)) {
                localEpcisAddressUser = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_localEpcisAddressPassword
                    .equals(name)) {
                localEpcisAddressPassword = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_pedigreeDocumentQueryAddressUrl
                    .equals(name)) {
                pedigreeDocumentQueryAddressUrl = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_pedigreeDocumentQueryAddressUser
                    .equals(name)) {
                pedigreeDocumentQueryAddressUser = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_pedigreeDocumentQueryAddressPassword
                    .equals(name)) {
                pedigreeDocumentQueryAddressPassword = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_pedigreeDocumentSubmitAddressUrl
                    .equals(name)) {
                pedigreeDocumentSubmitAddressUrl = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_pedigreeDocumentSubmitAddressUser
                    .equals(name)) {
                pedigreeDocumentSubmitAddressUser = value;
                continue;
            }
            if (com.ibm.rfidic.pharma.partner.Constants.Partner_pedigreeDocumentSubmitAddressPassword
                    .equals(name)) {
                pedigreeDocumentSubmitAddressPassword = value;
                continue;
            }
        }
        try {
            epcisEventQueryAddress = new ServiceAddress(epcisEventQueryAddressUrl,
                    epcisEventQueryAddressUser, epcisEventQueryAddressPassword);
            epcisMasterDataQueryAddress = new ServiceAddress(epcisMasterDataQueryAddressUrl,
                    epcisMasterDataQueryAddressUser,
                    epcisMasterDataQueryAddressPassword);
            epcisEventSubmitAddress = new ServiceAddress(epcisEventSubmitAddressUrl,
                    epcisEventSubmitAddressUser, epcisEventSubmitAddressPassword);
            localEpcisAddress = new ServiceAddress(localEpcisAddressUrl, localEpcisAddressUser,
                    localEpcisAddressPassword);
            pedigreeDocumentQueryAddress = new ServiceAddress( pedigreeDocumentQueryAddressUrl,
                    pedigreeDocumentQueryAddressUser, pedigreeDocumentQueryAddressPassword);
            pedigreeDocumentSubmitAddress = new ServiceAddress( pedigreeDocumentSubmitAddressUrl,
                    pedigreeDocumentSubmitAddressUser, pedigreeDocumentSubmitAddressPassword);
        } catch (MalformedURLException e) {
            String msg = Messages.getIdAndMessage(1403, id);
            logger.error(msg);
            throw new PartnerException(msg, e);
        }
        // Runs only if every address was built. It fills id, eventSourceId, name and
        // businessAddressId, and leaves the strategies as they are.
        turnNullsToEmptyStrings();

    }

    /**
     * Non-null after the list constructor and null after the no-argument constructor; the same
     * holds for the other five address getters.
     */
    public IServiceAddress getEpcisEventQueryAddress() {
        return epcisEventQueryAddress;
    }

    public IServiceAddress getEpcisMasterDataQueryAddress() {
        return epcisMasterDataQueryAddress;
    }

    public IServiceAddress getEpcisEventSubmitAddress() {
        return epcisEventSubmitAddress;
    }

    public IServiceAddress getLocalEpcisAddress() {
        return localEpcisAddress;
    }

    public IServiceAddress getPedigreeDocumentQueryAddress() {
        return pedigreeDocumentQueryAddress;
    }

    public IServiceAddress getPedigreeDocumentSubmitAddress() {
        return pedigreeDocumentSubmitAddress;
    }

    public String getId() {
        return id;
    }

    public String getIdType() {
        return idType;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTrusted() {
        return trusted;
    }

    /**
     * Returns the field itself, which is the shared EMPTY_SET until a contact is added and this
     * partner's own HashSet after that.
     */
    public Collection getContacts() {
        return contacts;
    }

    public String getEventSourceId() {
        return eventSourceId;
    }

    public Collection getLicenses() {
        return licenses;
    }

    public IAddress getBusinessAddress() {
        return businessAddress;
    }

    public Collection getPhysicalAddresses() {
        return physicalAddresses;
    }

    /**
     * Null unless the matching attribute was in the list.
     */
    public IDataExchangeStrategy getDataReceiveStrategy() {
        return dataReceiveStrategy;
    }

    public IDataExchangeStrategy getDataSendStrategy() {
        return dataSendStrategy;
    }

    /**
     * String.valueOf guards the first element because new StringBuffer(null) throws, while append
     * writes "null" for a null argument on its own.
     */
    public String toString() {
        return new StringBuffer(String.valueOf(getId())).append(" - ").append(getName()).append(", ").append(
                getBusinessAddressId()).append(", ").append(getEventSourceId()).toString();
    }

    /**
     * The shared EMPTY_SET is replaced by a new HashSet before the first add, so it is never
     * written to. Elements that are equal by equals are stored once.
     */
    void addPhysicalAddress(Address value) {
        if (physicalAddresses == Constants.EMPTY_SET) {
            physicalAddresses = new HashSet();
        }
        physicalAddresses.add(value);
    }

    void addAllPhysicalAddresses(Collection values) {
        if (physicalAddresses == Constants.EMPTY_SET) {
            physicalAddresses = new HashSet();
        }
        physicalAddresses.addAll(values);
    }

    /**
     * Licenses are held in a HashSet, so two License objects that are equal by their equals and
     * hashCode count only once.
     */
    void addLicense(License value) {
        if (licenses == Constants.EMPTY_SET) {
            licenses = new HashSet();
        }
        licenses.add(value);
    }

    void addAllLicenses(Collection values) {
        if (licenses == Constants.EMPTY_SET) {
            licenses = new HashSet();
        }
        licenses.addAll(values);
    }

    void addContact(Contact value) {
        if (contacts == Constants.EMPTY_SET) {
            contacts = new HashSet();
        }
        contacts.add(value);
    }

    void addAllContacts(Collection values) {
        if (contacts == Constants.EMPTY_SET) {
            contacts = new HashSet();
        }
        contacts.addAll(values);
    }

    /**
     * Holds the raw id from the business address attribute. It is empty after the list constructor
     * when no such attribute was given, and null after the no-argument constructor.
     */
    String getBusinessAddressId() {
        return businessAddressId;
    }

    /**
     * Replaces the current business address with whatever is passed, null included.
     */
    void setBusinessAddress(Address addr) {
        this.businessAddress = addr;
    }

    /**
     * Covers only these four strings. The service addresses already default their own parts, and
     * the strategies, idType and the sets are not touched.
     */
    private void turnNullsToEmptyStrings() {
        if (id == null) {
            id = "";
        }
        if (eventSourceId == null) {
            eventSourceId = "";
        }
        if (name == null) {
            name = "";
        }
        if (businessAddressId == null) {
            businessAddressId = "";
        }
    }

}
