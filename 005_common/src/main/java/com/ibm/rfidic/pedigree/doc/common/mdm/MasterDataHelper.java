/*
 * Maps pedigree XML elements (contacts, licenses, addresses, products) onto master data IDs by
 * turning their fields into lists of Attribute name/value pairs and asking a shared PartnerManager
 * for matching records. The same lookups drive outbound routing: the sender's location comes from
 * its shipping or business address, and the recipient's submit URL comes from a partner ID or,
 * failing that, from the business address through location ID, GLN and partner. A raw document
 * string is parsed first as a single pedigree and, if that fails, as an envelope. One instance is
 * cached in a static field until clearCache resets it, and the static envelope helpers walk the
 * envelope's trailing pedigree elements with an XmlCursor.
 */
package com.ibm.rfidic.pedigree.doc.common.mdm;

import com.ibm.rfidic.pedigree.doc.common.exceptions.EPedigreeException;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IContact;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.IServiceAddress;
import com.ibm.rfidic.pharma.partner.PartnerException;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.pharma.partner.impl.ElementFinder;

import elroTra.AddressType;
import elroTra.ContactType;
import elroTra.LicenseNumberDocument;
import elroTra.PartnerInfoType;
import elroTra.PedigreeDocument;
import elroTra.PedigreeDocument.Pedigree;
import elroTra.ProductInfoType;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;
import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument.PedigreeEnvelope;

/**
 * This class has helper methods for looking up Master Data Ids for inbound
 * and outbound pedigrees. It also provides methods for finding the business
 * location of the sender of an outbound pedigree document and the destination
 * URL of its recipient.
 */
public class MasterDataHelper {

    public static final String copyright = "(c) Copyright IBM Corporation 2007.";
    static Logger logger = Logger.getLogger(MasterDataHelper.class);
    /**
     * Namespace prefixes for the master data attribute names below; each name is prefix plus
     * field, so GLN is "urn:epcglobal:fmcg:mda:" + "gln".
     */
    static final String LOCATION_NS = "urn:epcglobal:fmcg:mda:";
    static final String PRODUCT_NS = "urn:epcglobal:product:";
    static final String CONTACT_NS = "urn:epcglobal:contact:";
    static final String LICENSE_NS = "urn:epcglobal:license:";
    static final String GLN =  LOCATION_NS + "gln";
    static final String BUSINESS_NAME =  LOCATION_NS + "name";
    static final String STREET1 =  LOCATION_NS + "street1";
    static final String STREET2 =  LOCATION_NS + "street2";
    static final String CITY =  LOCATION_NS + "city";
    static final String COUNTRY =  LOCATION_NS + "country";
    static final String POSTALCODE =  LOCATION_NS + "postalCode";
    static final String REGION =  LOCATION_NS + "stateOrRegion";
    /**
     * Contact lookups by email use the email as a "mailto:" key; a bare address gets this prefix
     * added first.
     */
    static final String EMAIL_PREFIX =  "mailto:";
    static final String FIRST_NAME =  CONTACT_NS + "firstName";
    static final String LAST_NAME =  CONTACT_NS + "lastName";
    static final String TITLE =  CONTACT_NS + "title";
    static final String TELEPHONE =  CONTACT_NS + "telephone";
    static final String URL =  CONTACT_NS + "url";
    static final String LICENSE_NUMBER =  LICENSE_NS + "number";
    static final String LICENSE_REGION =  LICENSE_NS + "stateOrRegion";
    static final String LICENSE_AGENCY =  LICENSE_NS + "agency";
    static final String DRUGNAME =  PRODUCT_NS + "drugName";
    static final String MANUFACTURER =  PRODUCT_NS + "manufacturer";
    static final String DOSAGE =  PRODUCT_NS + "dosageForm";
    static final String STRENGTH =  PRODUCT_NS + "strength";
    static final String CONTAINER_SIZE =  PRODUCT_NS + "containerSize";
    private static final String EMPTY_STRING = "";
    
    /**
     * Lazily created shared instance returned by both getInstance methods; it is not synchronized,
     * and clearCache sets it back to null.
     */
    private static MasterDataHelper helper = null;
    /**
     * Manager that every lookup in this class goes through; set once per instance by a
     * constructor.
     */
    private PartnerManager pm;
    
    /**
     * Pulls the manager registered under "partnerManager" from the application context's loadable
     * factory, so that context must be loaded before the first getInstance() call.
     */
    private MasterDataHelper() {
        LoadableFactory f =  PedigreeApplicationContext.getApplicationContext().getLoadableFactory();
        pm = (PartnerManager)f.getLoadable("partnerManager");
    }
    
    /**
     * Uses a caller-supplied manager instead of the application context.
     */
    private MasterDataHelper(PartnerManager pm) {
        this.pm = pm;
    }
    
    public static MasterDataHelper getInstance() {
        if (helper == null) {
            helper = new MasterDataHelper();
        }
        return helper;
    }
    
    /**
     * The given manager is used only when no instance exists yet; if one is already cached it is
     * returned unchanged, so call clearCache first to install a different manager.
     */
    public static MasterDataHelper getInstance(PartnerManager pm) {
        if (helper == null) {
            helper = new MasterDataHelper(pm);
        }
        return helper;
    }
    
    /**
     * Drops the cached instance so the next getInstance call builds a new one with a fresh
     * manager.
     */
    public static void clearCache() {
        helper = null;
    }
    
    /**
     * Returns list of contact IDs for the given ContactType element.
     * @param contactInfo - Contact details
     * @return list of contact IDs
     */
    public String[] getContactIdsFromMD(ContactType contactInfo) {
        // A missing or nil contact logs message 1006003 and yields null rather than an empty
        // array.
        if (contactInfo == null || contactInfo.isNil()) {
            logger.error(Messages.getIdAndMessage(1006003, ContactType.type));
            return null;
        }
        // When an email is present, that alone decides the result: the single-element array holds
        // the "mailto:" email, and only when the found contact also passes contactMatches; all
        // other fields are not used for the search.
        if (contactInfo.isSetEmail()) {
            // lookup the contact by email as that is enough.
            String email = contactInfo.getEmail();
            logger.debug("Using the email " + email + " in contactInfo to look up the master data");
            if (!email.startsWith(this.EMAIL_PREFIX))
                email = new StringBuffer(EMAIL_PREFIX).append(email).toString();
            IContact contact;
            try {
                contact = pm.findContact(email);
                if (contact != null && contactMatches(contact, contactInfo))
                    return new String[] {email};
                else return null;
            } catch (PartnerException e) {
                logger.error(e.getMessage(), e);
                return null;
            } catch (ElementNotFoundException e) {
                logger.error(e.getMessage(), e);
                return null;
            }
        }
        // The name is split on single blanks, and the first and last tokens become first and last
        // name; "Mary Ann Lee" gives "Mary" and "Lee", so middle tokens are not searched on.
        String[] names = contactInfo.getName().split("\\p{Blank}");
        ArrayList attributes = new ArrayList();
        String buffer = contactInfo.xmlText();
        // mandatory fields
        checkNil(buffer, FIRST_NAME, names[0]);
        attributes.add(new Attribute(FIRST_NAME, new StringAttributeValue(names[0])));
        checkNil(buffer, LAST_NAME, names[names.length-1]);
        attributes.add(new Attribute(LAST_NAME, 
                new StringAttributeValue(names[names.length-1]))); 
        // optional fields
        if (contactInfo.isSetTelephone()) {
            attributes.add(new Attribute(TELEPHONE, 
                    new StringAttributeValue(contactInfo.getTelephone()))); 
        }
        if (contactInfo.isSetTitle()) {
            attributes.add(new Attribute(TITLE, 
                    new StringAttributeValue(contactInfo.getTitle()))); 
        }
        if (contactInfo.isSetUrl()) {
            attributes.add(new Attribute(URL, 
                    new StringAttributeValue(contactInfo.getUrl()))); 
        }
        // Searches on the mandatory names plus whichever optional telephone, title and URL are
        // set, using the contact comparator from ElementFinder; the manager's result is returned
        // as is.
        String[] ids = pm.findContactIdByAttributes(attributes, ElementFinder.IGNORE_CASE_CONTACT_COMPARATOR);
        
        return ids;
    }
 
    /**
     * Check if the contact matches what was got from the Master Data repository
     * @param contact
     * @param contactInfo
     * @return true if contact details matches, false otherwise
     */
    private boolean contactMatches(IContact contact, ContactType contactInfo) {
        // make sure the first name and/or last name match the contact's name
        boolean ret = true;
        String contactName = null;
        String firstName = contact.getFirstName();
        String lastName = contact.getLastName(); 
        // A stored contact with neither name cannot be matched, so it fails at once.
        if (firstName == null && lastName == null) {
            logger.error(Messages.getIdAndMessage(1006647, contactInfo.getName(), "null"));
            return false;
        }
        // Builds a regular expression, not a literal: with both names it is first name, any run of
        // blanks, last name, so "John" and "Smith" match "John Smith", "John  Smith" and
        // "JohnSmith".
        if (firstName == null)
            contactName = lastName;
        else if (lastName == null)
            contactName = firstName;
        else
            contactName = new StringBuffer(firstName).append("\\p{Blank}*").append(lastName).toString();
            
        // matches() needs the whole incoming name to fit the pattern, and the comparison is case
        // sensitive, unlike the checks below.
        if (!contactInfo.getName().matches(contactName)) {
            logger.error(Messages.getIdAndMessage(1006647, contactInfo.getName(), 
                    new StringBuffer(String.valueOf(contact.getFirstName())).append(" ").append(contact.getLastName()).toString()) );
            ret = false;
        }
        String value = contact.getTelephone();
        // Telephone, title and URL are compared ignoring case, and only when both sides have a
        // value; a field missing on either side never fails the match. Every mismatch is logged
        // before returning false.
        if (value != null && contactInfo.getTelephone() != null && !value.equalsIgnoreCase(contactInfo.getTelephone())) {
            logger.error(Messages.getIdAndMessage(1006647, contactInfo.getTelephone(), value) );
            ret = false;
        }
        value = contact.getTitle();
        if (value != null && contactInfo.getTitle() != null && !value.equalsIgnoreCase(contactInfo.getTitle())) {
            logger.error(Messages.getIdAndMessage(1006647, contactInfo.getTitle(), value) );
            ret = false;
        }
        value = contact.getUrl();
        if (value != null && contactInfo.getUrl() != null && !value.equalsIgnoreCase(contactInfo.getUrl())) {
            logger.error(Messages.getIdAndMessage(1006647, contactInfo.getUrl(), value) );
            ret = false;
        }
        return ret;
    }
    
    /**
     * Tries each license in order and returns the IDs from the first one that finds any; null when
     * the array is empty or no license matches.
     */
    public String[] getLicenceIdsFromMD(LicenseNumberDocument.LicenseNumber[] licenses) {
        if (licenses == null || licenses.length == 0) {
            logger.error(Messages.getIdAndMessage(1006003, LICENSE_NUMBER));
            return null;
        }
        ArrayList attributes = null;
        for (int i = 0; i < licenses.length; i++) {
            // A fresh attribute list per license keeps one license's agency or state out of the
            // next search.
            attributes = new ArrayList();
            checkNil(licenses[i].xmlText(), LICENSE_NUMBER, licenses[i].getStringValue());
            attributes.add(new Attribute(LICENSE_NUMBER, 
                    new StringAttributeValue(licenses[i].getStringValue())));
            // optional
            if (licenses[i].isSetAgency())
                attributes.add(new Attribute(LICENSE_AGENCY, 
                        new StringAttributeValue(licenses[i].getAgency())));
            if (licenses[i].isSetState())
                attributes.add(new Attribute(LICENSE_REGION, 
                        new StringAttributeValue(licenses[i].getState())));
            String[] ids = pm.findLicenseIdByAttributes(attributes, ElementFinder.IGNORE_CASE_LICENSE_COMPARATOR);
            if (ids != null && ids.length != 0)
                return ids;
        }
        return null;
    }

    /**
     * Returns null for a missing or nil address; otherwise the result of either the GLN lookup or
     * the full attribute search.
     */
    public String[] getLocationIdsFromMD(AddressType address) {
        if (address == null || address.isNil()) {
            logger.error(Messages.getIdAndMessage(1006003, AddressType.type));
            return null;
        }
        // With exactly one address ID, that value is tried as a GLN first; zero or several IDs, or
        // a GLN that finds nothing, fall through to the attribute search below.
        if (address.getAddressIdArray() != null && address.getAddressIdArray().length == 1) {
            String[] locationIds = pm.findAddressIdByAttribute(GLN, address.getAddressIdArray(0).getStringValue(), null);
            if (locationIds != null && locationIds.length != 0)  {
                logger.debug(new StringBuffer("Used the following address Id in the address to search for the location ID: ")
                            .append(address.getAddressIdArray(0).getStringValue()).toString());
                return locationIds;
            }
        }
        ArrayList attributes = new ArrayList();
        String buffer = address.xmlText();
        logger.debug("Using all the attributes of following the address to search for the location ID: " + buffer);
        // mandatory fields
        checkNil(buffer, REGION, address.getStateOrRegion());
        attributes.add(new Attribute(REGION, 
                new StringAttributeValue(address.getStateOrRegion()))); 
        checkNil(buffer, CITY, address.getCity());
        attributes.add(new Attribute(CITY, 
                new StringAttributeValue(address.getCity()))); 
        checkNil(buffer, BUSINESS_NAME, address.getBusinessName());
        attributes.add(new Attribute(BUSINESS_NAME, 
                new StringAttributeValue(address.getBusinessName()))); 
        checkNil(buffer, COUNTRY, address.getCountry());
        attributes.add(new Attribute(COUNTRY, 
                new StringAttributeValue(address.getCountry()))); 
        checkNil(buffer, POSTALCODE, address.getPostalCode());
        attributes.add(new Attribute(POSTALCODE, 
                new StringAttributeValue(address.getPostalCode()))); 
        checkNil(buffer, STREET1, address.getStreet1());
        attributes.add(new Attribute(STREET1, 
                new StringAttributeValue(address.getStreet1()))); 
        // Street2 is the one optional address field and is only searched on when set.
        if (address.isSetStreet2())
            attributes.add(new Attribute(STREET2, 
                    new StringAttributeValue(address.getStreet2()))); 
        
        // Uses the address comparator from ElementFinder and returns whatever array the manager
        // gives, which may be null or hold several IDs.
        return pm.findAddressIdByAttributes(attributes, ElementFinder.IGNORE_CASE_ADDRESS_COMPARATOR);
    }

    /**
     * All five product fields are sent to the product search; a missing product or nil element
     * logs 1006003 and yields null.
     */
    public String[] getProductIdsFromMD(ProductInfoType productInfo) {
        if (productInfo == null || productInfo.isNil()) {
            logger.error(Messages.getIdAndMessage(1006003, ProductInfoType.type));
            return null;
        }
        ArrayList attributes = new ArrayList();
        String buffer = productInfo.xmlText();
        checkNil(buffer, CONTAINER_SIZE, productInfo.getContainerSize());
        attributes.add(new Attribute(CONTAINER_SIZE, 
                new StringAttributeValue(productInfo.getContainerSize()))); 
        checkNil(buffer, DOSAGE, productInfo.getDosageForm());
        attributes.add(new Attribute(DOSAGE, 
                new StringAttributeValue(productInfo.getDosageForm()))); 
        checkNil(buffer, DRUGNAME, productInfo.getDrugName());
        attributes.add(new Attribute(DRUGNAME, 
                new StringAttributeValue(productInfo.getDrugName()))); 
        checkNil(buffer, MANUFACTURER, productInfo.getManufacturer());
        attributes.add(new Attribute(MANUFACTURER, 
                new StringAttributeValue(productInfo.getManufacturer()))); 
        checkNil(buffer, STRENGTH, productInfo.getStrength());
        attributes.add(new Attribute(STRENGTH, 
                new StringAttributeValue(productInfo.getStrength()))); 
        return pm.findProductIdByAttributes(attributes, ElementFinder.IGNORE_CASE_PRODUCT_COMPARATOR);
    }
    
    /**
     * Get the business location ID of the sender of the pedigree
     * @param pedigree - Outbound pedigree document
     * @return location ID of the sender
     */
    public String getSenderBizLocation(Pedigree pedigree) throws EPedigreeException {
        // Assumes the pedigree has a shipped pedigree with transaction and sender info.
        PartnerInfoType senderInfo = pedigree.getShippedPedigree().getTransactionInfo().getSenderInfo();
        AddressType address = null;
        // The shipping address is preferred; the business address is used only when no shipping
        // address is set.
        if (senderInfo.isSetShippingAddress())
            address = senderInfo.getShippingAddress();
        else
            address = senderInfo.getBusinessAddress();
        String[] ids = getLocationIdsFromMD(address);
        // The lookup must give exactly one location: null is reported as a count of 0, and two
        // matches give message 1006004 with count 2.
        if (ids == null)
            throw new EPedigreeException(Messages.getIdAndMessage(1006004, 
                    new Integer(0), address.getBusinessName()));
        if (ids.length != 1)
            throw new EPedigreeException(Messages.getIdAndMessage(1006004, 
                    new Integer(ids.length), address.getBusinessName()));
        return ids[0];
    }
    
    /**
     * Returns true and logs message 1006002 with the whole element text when the value is null or
     * ""; otherwise logs the name and value at debug level and returns false.
     */
    private boolean checkNil(String doc, String attributeName, String attribute) {
        if (attribute == null || attribute.equals(EMPTY_STRING)) {
            logger.error(Messages.getIdAndMessage(1006002, attributeName, doc));
            return true;
        }
        logger.debug(new StringBuffer("Attribute name used for master data comparison: ")
                .append(attributeName).append(" Attribute value: ").append(attribute).toString());
        return false;
    }

    public PartnerManager getPartnerManager() {
        return pm;
    }
    
    /**
     * Tries the string as a single pedigree document; if it does not parse as one, the
     * XmlException sends it to the envelope path instead.
     */
    public String getDestinationURL(String doc) throws EPedigreeException {
        try {
            Pedigree ped = PedigreeDocument.Factory.parse(doc).getPedigree();
            return getDestinationFromPedigree(ped);
        } catch (XmlException e) {
            return getDestinationFromEnvelope(doc);
        } 
    }
    
    private String getDestinationFromEnvelope(String doc) throws EPedigreeException {
        try {
            PedigreeEnvelopeDocument envDoc = PedigreeEnvelopeDocument.Factory.parse(doc);
            PedigreeEnvelope env = envDoc.getPedigreeEnvelope();
            String dest = env.getDestinationRoutingCode();
            // Without a non-empty destination routing code, the route comes from peds[0], which
            // getPedigreesForEnvelope takes from the envelope's last pedigree element in document
            // order.
            if (!env.isSetDestinationRoutingCode() || dest == null || dest.equals(EMPTY_STRING)) {
                Pedigree[] peds = getPedigreesForEnvelope(env);
                return getDestinationFromPedigree(peds[0]);
            }
            // With a routing code, that code is used as the partner ID and the partner's document
            // submit address gives the URL.
            IPartner p = pm.findPartner(dest);
            IServiceAddress addr = p.getPedigreeDocumentSubmitAddress();
            return getURL(addr);
        } catch (XmlException e) {
            throw new EPedigreeException(e);
        } catch (PartnerException e) {
            throw new EPedigreeException(e);
        } catch (ElementNotFoundException e) {
            throw new EPedigreeException(e);
        }
    }
    
    /**
     * Only shipped pedigrees can be routed; anything else throws message 1006000.
     */
    private String getDestinationFromPedigree(Pedigree ped) throws EPedigreeException {
        if (!ped.isSetShippedPedigree()) {
            throw new EPedigreeException(Messages.getIdAndMessage(1006000));
        }
        PartnerInfoType rcvrInfo = ped.getShippedPedigree().getTransactionInfo().getRecipientInfo();
        AddressType rcvrAddr = null;
        IPartner partner = null;
        // The partner ID path is taken only when there is exactly one non-empty partner ID.
        if (rcvrInfo.getPartnerIdArray() != null && rcvrInfo.getPartnerIdArray().length == 1) {
            String partnerId = rcvrInfo.getPartnerIdArray(0).getStringValue();
            if (partnerId != null && !partnerId.equals(EMPTY_STRING)) {
                logger.debug(new StringBuffer("Looking up destination URL for outbound pedigree, by partner ID : ")
                        .append(partnerId).toString());
                try {
                    // A failed lookup leaves partner null, which sends control to the business
                    // address path below instead of ending the method.
                    partner = pm.findPartner(partnerId);
                } catch (PartnerException e) {
                    // ignored; the lookup falls back to the business address
                } catch (ElementNotFoundException e) {
                    // ignored; the lookup falls back to the business address
                }
            }
        } 
        // if partner is null, then retrieve using the 
        // receiver address and location GLN. If there is no matching GLN
        // then throw exception.
        try {
            // Fallback chain: business address to exactly one location ID, that location's GLN,
            // then the partner whose business address has that GLN.
            if (partner == null) {
                rcvrAddr = rcvrInfo.getBusinessAddress();
                logger.debug(new StringBuffer("Looking up destination URL for outbound pedigree by business address : ")
                        .append(rcvrAddr.xmlText()).toString());
                String[] ids =  getLocationIdsFromMD(rcvrAddr);
                // Zero matches (null) and several matches both throw message 1006001 with the
                // count and business name.
                if (ids == null)
                    throw new EPedigreeException(Messages.getIdAndMessage(1006001, 
                            new Integer(0), rcvrAddr.getBusinessName()));
                if (ids.length != 1)
                    throw new EPedigreeException(Messages.getIdAndMessage(1006001, 
                            new Integer(ids.length), rcvrAddr.getBusinessName()));
                String id = ids[0];
                String gln = pm.findLocation(id).getGln();
                // A location without a GLN cannot be mapped to a partner, so it is reported as a
                // missing "gln" on BusinessLocation.
                if (gln == null || gln.equals(EMPTY_STRING)) {
                    throw new EPedigreeException(Messages.getIdAndMessage(1006002, "gln", "BusinessLocation"));
                }
                partner = pm.findPartnerByBusinessAddressGLN(gln);
            }
            // Both paths end here; a partner with no document submit address throws message
            // 1006002.
            IServiceAddress addr = partner.getPedigreeDocumentSubmitAddress();
            if (addr == null)
                throw new EPedigreeException(Messages.getIdAndMessage(1006002, "documentSubmitAddress", "PartnerPrivate"));
            return getURL(addr);
        } catch (PartnerException e2) {
            throw new EPedigreeException(e2);
        } catch (ElementNotFoundException e2) {
            throw new EPedigreeException(e2);
        }
    }
    
    /**
     * Builds the endpoint string, folding the user and optional password into the URL's user info
     * when a user is set.
     */
    private String getURL(IServiceAddress addr) throws EPedigreeException {
        String user = addr.getUser();
        String pwd = addr.getPassword();
        URL url = addr.getUrl();
        // Without a user the password is not used and the stored URL is returned as written.
        if (user == null || user.equals(EMPTY_STRING)) {
            return url.toExternalForm();
        } else {
            try {
                URI uri = null;
                if (pwd == null || pwd.equals(EMPTY_STRING)) {
                    uri = new URI(url.getProtocol(), user, 
                            url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                } else {
                    uri = new URI(url.getProtocol(), new StringBuffer(user).append(":").append(pwd).toString(),
                            url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                }
                return uri.toString();
            } catch (URISyntaxException e1) {
                throw new EPedigreeException(e1);
            }
        }
    }
    
    /**
     * Get a list of pedigrees wrapped in a PedigreeEnvelope
     * @param env
     * @return a list of Pedigrees in the envelope
     */
    public static Pedigree[] getPedigreesForEnvelope(PedigreeEnvelopeDocument.PedigreeEnvelope env) {
        // Collects pedigrees from the end of the envelope backwards, so the array is in reverse
        // document order.
        List pedigrees = new ArrayList();
        XmlCursor cursor = env.newCursor();
        // Starts at the last child, which must be a pedigree or the loop adds nothing.
        cursor.toLastChild();
        boolean done = false;
        // Stops at the first non-pedigree sibling: for children A, P1, P2 the result is [P2, P1]
        // and A ends the walk.
        while (cursor.getName().getLocalPart().equals("pedigree") && !done) {
            pedigrees.add((Pedigree)cursor.getObject());
            // toPrevSibling returns false at the first child, which ends the loop after that child
            // is added.
            done = !cursor.toPrevSibling();
        }
        return (Pedigree[]) pedigrees.toArray(new Pedigree[pedigrees.size()]);
    }

    /**
     * Get a map of serial number handles as keys and pedigree object as values.
     * @param env
     * @return map of identifier, pedigree object pairs enclosed in the envelope
     */
    public static Map getPedigreeHandleMapForEnvelope(PedigreeEnvelopeDocument.PedigreeEnvelope env) {
        // Walks the envelope's trailing pedigree elements the same way as getPedigreesForEnvelope,
        // keying each by its document serial number.
        Map pedigreeHandleMap = new HashMap();
        XmlCursor cursor = env.newCursor();
        cursor.toLastChild();
        boolean done = false;
        String serialNumber = null;
        Pedigree ped = null;
        while (cursor.getName().getLocalPart().equals("pedigree") && !done) {
            ped = (Pedigree)cursor.getObject();
            // The serial number comes from the shipped pedigree when set, else from the received
            // one.
            if (ped.isSetShippedPedigree())
                serialNumber = ped.getShippedPedigree().getDocumentInfo().getSerialNumber();
            else if (ped.isSetReceivedPedigree())
                serialNumber = ped.getReceivedPedigree().getDocumentInfo().getSerialNumber();
            // HashMap keeps one pedigree per serial number; since the walk runs backwards, for a
            // shared number the one earlier in the document is put last and stays.
            pedigreeHandleMap.put(serialNumber, ped);
            done = !cursor.toPrevSibling();
        }
        return pedigreeHandleMap;
    }

}
