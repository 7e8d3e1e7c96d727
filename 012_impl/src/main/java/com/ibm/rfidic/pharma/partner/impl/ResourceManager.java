package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pedigree.mdm.IClientMasterDataManager;
import com.ibm.rfidic.pedigree.mdm.IElement;
import com.ibm.rfidic.pedigree.mdm.IVocabulary;
import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.context.AbstractEvent;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.context.IEventListener;
import com.ibm.rfidic.pharma.context.IEventMulticaster;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IAddress;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerException;
import com.ibm.rfidic.pharma.partner.PartnerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Resolves partners, addresses, contacts, licenses, products and locations from master data.
 */
public class ResourceManager extends PartnerManager implements IEventListener {
	public static final String copyright = "(c) Copyright Example Vendor 2008.";

	private static final Logger logger = Logger.getLogger(ResourceManager.class);

	/** Map of Partner objects.  Cached by an implementation specific technique. */
	private Map partners = new HashMap();
	private IClientMasterDataManager mdm;
	private String defaultProductCodeType;

	/** Flag to indicate whether all partners have been loaded into the partners cache.  This flag should
	* be set to the correct value by all methods that make modifications to the partners cache.  A value of
	* false indicates that partners() should force a full reload from master data by calling loadAllPartners().
	*/
	private boolean allPartnersLoaded = false;

	/**
	 * A string representation of an empty value.
	 */
	static final String EMPTY_STRING = "";

	/** Indicates whether the service is configured to load all partners into memory on startup. */
	private boolean earlyPartnerLoad = false;

	private LoadableReference mdmRef;

	public ResourceManager() {
		if (logger.isDebugEnabled())
			logger.debug(Messages.getIdAndMessage(10190003, ResourceManager.class.getName()));
	}

	/**
	 * Finds the specified partner in master data and returns it.  Partners are inserted
	 * into a private master data vocabulary, and are cached for speed of future lookups.
	 *
	 * @param	elementId		 the partner to look for
	 * @return Partner
	 */
	public Partner findPartner(String elementId)
	throws PartnerException, ElementNotFoundException {

		//bail immediately if a Partner id was not passed in
		if(elementId == null) {
			// signalIllegalId only logs at debug level; the not-found signal decides what the
			// caller sees.
			signalIllegalId(elementId, Constants.Partner_vocabularyId);
			return signalPartnerNotFound(elementId);
		}

		logger.debug("findPartner elementId: " + elementId);
		// partners() may trigger a full reload from master data before this lookup. This method
		// never fetches a single partner on its own.
		Partner p = (Partner)partners().get(elementId);
		if(p == null) signalPartnerNotFound(elementId);
		return p;
	}//findPartner

	/**
	 * Finds the specified partner via lookup of the addressId in master data.  The location
	 * vocabulary is consulted to find the partnerId that corresponds to the addressId, and
	 * then the normal findPartner method is used to look up the partner by partnerId.
	 *
	 * @param	addressId		 id of the address to look up
	 * @return Partner
	 */
	public Partner findPartnerByAddressId(String addressId)
	throws PartnerException, ElementNotFoundException {

		//bail immediately if an addressId was not passed in
		if(addressId == null) {
			signalIllegalId(addressId, Constants.PartnerLocation_vocabularyId);
			return signalPartnerNotFound(addressId);
		}

		logger.debug("findPartnerByAddressid addressId: " + addressId);
		Address address = findAddress(addressId);
		if(address == null) {
			signalAddressNotFound(addressId);
			return(null);
		}
		String partnerId = address.getPartnerId();
		// A missing or blank partnerId is only logged at debug level, and the value is still
		// passed to findPartner. There, null takes the illegal-id path and a blank id is looked up
		// as it is.
		if(partnerId == null || partnerId.trim().length() == 0) {
			signalAttributeNotFound(Constants.PartnerLocation_partnerId, addressId,
				Constants.PartnerLocation_vocabularyId);
		}
		return findPartner(partnerId);
	}//findPartnerByAddressId

	public Partner findPartnerByLocationId(String locationId)
	throws ElementNotFoundException {
		logger.debug("findPartnerByLocationId locationId: " + locationId);
		try {
			return findPartnerByAddressId(locationId);//this will throw an exception if no address is found
                } catch(ElementNotFoundException e) {
			// Reached when either the address or its partner is missing. The lookup is retried
			// once with the root location node, and a second failure propagates to the caller.
			logger.debug("location not found.  Recursing up to the root node.");
                	//the address wasnt found (exact match), so lets travel up the hierarchy looking
                	//for a value that eventually does match
                        HierarchyTraverser traverser = new HierarchyTraverser(masterDataManager());
                        String rootLocationNodeId = traverser.findRootLocationNodeId(locationId);

			//still not found at this point. throws an exception if partner could not be found
               	return findPartnerByAddressId(rootLocationNodeId);
		 }
	}

	/**
	 * Finds the specified address in master data and returns it.
	 *
	 * @param	elementId		 id of address to look up
	 * @return Address
	 */
	public Address findAddress(String elementId)
	throws PartnerException, ElementNotFoundException {

		//bail immediately if an addressId was not passed in
		if(elementId == null) {
			signalIllegalId(elementId, Constants.PartnerLocation_vocabularyId);
			return signalAddressNotFound(elementId);
		}

		logger.debug("findAddress elementId: " + elementId);

		// Addresses come from the PartnerLocation vocabulary, not the Location vocabulary that
		// findLocation uses.
		IVocabulary voc = masterDataManager().getVocabulary(Constants.PartnerLocation_vocabularyId);
		IElement elem = voc.getElement(elementId);
		if(elem == null) return signalAddressNotFound(elementId);
		List allAttributes = elem.getAllAttributes();
		if(logger.isDebugEnabled()) logger.debug("address has " + allAttributes.size() + " attributes");
		return new Address(elementId, allAttributes);
	}//findAddress

	/**
	 * Finds the specified contact in master data and returns it.
	 *
	 * @param	elementId		 id of contact to look up
	 * @return Contact
	 */
	public Contact findContact(String elementId)
	throws PartnerException, ElementNotFoundException {

		//bail immediately if a contactId was not passed in
		if(elementId == null) {
			signalIllegalId(elementId, Constants.Contact_vocabularyId);
			return signalContactNotFound(elementId);
		}

		logger.debug("findContact elementId: " + elementId);

		IVocabulary voc = masterDataManager().getVocabulary(Constants.Contact_vocabularyId);
		IElement elem = voc.getElement(elementId);
		if(elem == null) return signalContactNotFound(elementId);
		List allAttributes = elem.getAllAttributes();
		if(logger.isDebugEnabled()) logger.debug("contact has " + allAttributes.size() + " attributes");
		return new Contact(elementId, allAttributes);
	}//findContact

	/**
	 * Finds the specified license in master data and returns it.
	 *
	 * @param	elementId		 id of license to look up
	 * @return License
	 */
	public License findLicense(String elementId)
	throws PartnerException, ElementNotFoundException {

		//bail immediately if a licenseId was not passed in
		if(elementId == null) {
			signalIllegalId(elementId, Constants.License_vocabularyId);
			return signalLicenseNotFound(elementId);
		}

		logger.debug("findLicense elementId: " + elementId);

		IVocabulary voc = masterDataManager().getVocabulary(Constants.License_vocabularyId);
		IElement elem = voc.getElement(elementId);
		if(elem == null) return signalLicenseNotFound(elementId);
		List allAttributes = elem.getAllAttributes();
		if(logger.isDebugEnabled()) logger.debug("license has " + allAttributes.size() + " attributes");
		return new License(elementId, allAttributes);
	}

	/**
	 * Find a list of all Partner ids that are known to this implmentation.
	 * @return all Partner ids known to this implementation
	 */
	public String[] findAllPartnerIds() {
		logger.debug("findAllPartnerIds");

		//get the full list of partners
		IVocabulary voc = masterDataManager().getVocabulary(Constants.Partner_vocabularyId);
		// Reads the vocabulary directly, so the partner cache is neither used nor filled. The ids
		// keep the order that getAllElements returns.
		List elements = voc.getAllElements();
		if(logger.isDebugEnabled()) logger.debug("partner vocabulary has " + elements.size() + " elements");

		//build a list of partner ids
		String[] ids = new String[elements.size()];
		int i = 0;
		for(Iterator it = elements.iterator(); it.hasNext(); i++) {
			IElement elem = (IElement)it.next();
			ids[i] = elem.getName();
		}
		return ids;
	}//findAllPartnerIds

	public Product findProduct(String elementId)
	throws ElementNotFoundException {

		//bail immediately if a productId was not passed in
		if(elementId == null) {
			signalIllegalId(elementId, Constants.Product_vocabularyId);
			return signalProductNotFound(elementId);
		}

		logger.debug("findProduct elementId: " + elementId);

		IVocabulary voc = masterDataManager().getVocabulary(Constants.Product_vocabularyId);
		IElement elem = voc.getElement(elementId);
		if(elem == null) return signalProductNotFound(elementId);
		List allAttributes = elem.getAllAttributes();
		if(logger.isDebugEnabled()) logger.debug("product has " + allAttributes.size() + " attributes");
		return new Product(elementId, allAttributes);
	}//findProduct

	public Location findLocation(String elementId)
	throws ElementNotFoundException {

		//bail immediately if a locationId was not passed in
		if(elementId == null) {
			signalIllegalId(elementId, Constants.Location_vocabularyId);
			return signalLocationNotFound(elementId);
		}

		logger.debug("findLocation elementId: " + elementId);

		IVocabulary voc = masterDataManager().getVocabulary(Constants.Location_vocabularyId);
		IElement elem = voc.getElement(elementId);
		if(elem == null) return signalLocationNotFound(elementId);
		List allAttributes = elem.getAllAttributes();
		if(logger.isDebugEnabled()) logger.debug("location has " + allAttributes.size() + " attributes");
		return new Location(elementId, allAttributes);
	}//findLocation

	//#######################################################################
	//#  PartnerManager searches, answered by an ElementFinder over this manager
	//#######################################################################

	public IPartner findPartnerByBusinessAddressGLN(String gln) throws ElementNotFoundException {
		return new ElementFinder(this).findPartnerByBusinessAddressGLN(gln);
	}

	public String[] findAddressIdByAttribute(String attributeName, String attributeValue, Comparator comparator) {
		return toStringArray(new ElementFinder(this).findAddressIdByAttribute(attributeName, attributeValue, comparator));
	}

	public String[] findAddressIdByAttributes(List attributes, Comparator comparator) {
		return toStringArray(new ElementFinder(this).findAddressIds(attributes, comparator));
	}

	public String[] findContactIdByAttributes(List attributes, Comparator comparator) {
		return toStringArray(new ElementFinder(this).findContactIds(attributes, comparator));
	}

	public String[] findLicenseIdByAttributes(List attributes, Comparator comparator) {
		return toStringArray(new ElementFinder(this).findLicenseIds(attributes, comparator));
	}

	public String[] findProductIdByAttributes(List attributes, Comparator comparator) {
		return toStringArray(new ElementFinder(this).findProductIds(attributes, comparator));
	}

	//#######################################################################
	//#  IEventListener
	//#  register with our mdm source and clear the partner cache
	//#######################################################################

	public void onEvent(AbstractEvent event) {
		logger.debug("onEvent triggered");
		// Every event clears the cache, whatever its type or content.
		clearAllPartners();
	}

	//#######################################################################
	//#  Helpers
	//#######################################################################

	/**
	 * Find all licenses for a particular partner. The entire license vocabulary will be scanned
	 * and only licenses whose partnerId attribute matches the specified partnerId will be
	 * returned.
	 *
	 * @param partnerId partner id as a string value.
	 * @return zero or more License objects in a List
	 */
	List findLicenseByPartnerId(String partnerId) {
		final boolean isDebugEnabled = logger.isDebugEnabled(); //current enablement for the lifetime of this method

		if (isDebugEnabled) logger.debug("findLicenseByPartnerId partnerId: " + partnerId);

		//get the license vocabulary from the mdm
		IVocabulary voc = masterDataManager().getVocabulary(Constants.License_vocabularyId);
		List items = new ArrayList(16);

		// Every call scans the whole license vocabulary, and a full partner load repeats the scan
		// per partner. For example, 200 partners and 1,000 licenses mean 200,000 element checks
		// for licenses alone.
		for(Iterator it = voc.getAllElements().iterator(); it.hasNext(); ) {
			IElement elem = (IElement)it.next();
			IAttribute attr = elem.getAttribute(Constants.License_partnerId);
			String value = getAttributeStringValue(attr);
			if (isDebugEnabled) logger.debug("Comparing to " + value);
			// partnerId must not be null. Licenses without a partnerId attribute yield null and
			// never match.
			if(partnerId.equals(value)) {
				List allAttributes = elem.getAllAttributes();
				if(isDebugEnabled) logger.debug("license has " + allAttributes.size() + " attributes");
				items.add(new License(elem.getName(), allAttributes));
			}//if
		}//for
		if(isDebugEnabled) logger.debug("" + items.size() + " licenses found");
		return items;
	}//findLicenseByPartnerId

	/**
	 * Find all contacts for a particular partner. The entire contact vocabulary will be scanned
	 * and only contacts whose partnerId attribute matches the specified partnerId will be
	 * returned.
	 *
	 * @param partnerId partner id as a string value.
	 * @return zero or more Contact objects in a List
	 */
	List findContactByPartnerId(String partnerId) {
		final boolean isDebugEnabled = logger.isDebugEnabled(); //current enablement for the lifetime of this method

		if (isDebugEnabled) logger.debug("findContactByPartnerId partnerId: " + partnerId);

		//get the contact vocabulary from the mdm
		IVocabulary voc = masterDataManager().getVocabulary(Constants.Contact_vocabularyId);
		List items = new ArrayList(16);

		for(Iterator it = voc.getAllElements().iterator(); it.hasNext(); ) {
			IElement elem = (IElement)it.next();
			IAttribute attr = elem.getAttribute(Constants.Contact_partnerId);
			String value = getAttributeStringValue(attr);
			if(isDebugEnabled) logger.debug("comparing to " + value);
			// partnerId must not be null. Contacts without a partnerId attribute yield null and
			// never match.
			if(partnerId.equals(value)) {
				List allAttributes = elem.getAllAttributes();
				if(isDebugEnabled) logger.debug("contact has " + allAttributes.size() + " attributes");
				items.add(new Contact(elem.getName(), allAttributes));
			}//if
		}//for
		if(isDebugEnabled) logger.debug("" + items.size() + " contacts found");
		return items;
	}//findContactByPartnerId

	/**
	 * Find all addresses for a particular partner. The entire location vocabulary will be scanned
	 * and only addresses whose partnerId attribute matches the specified partnerId will be
	 * returned.
	 *
	 * @param partnerId partner id as a string value.
	 * @param excludeId if non-null, the address whose id matches this will not be included. This is
	 *                  useful when finding physical addresses and the business address of the partner
	 *                  has already been resolved.
	 * @return zero or more Address objects in a List
	 */
	List findAddressByPartnerId(String partnerId, String excludeId) {
		final boolean isDebugEnabled = logger.isDebugEnabled(); //current enablement for the lifetime of this method

		if (isDebugEnabled) logger.debug("findAddressByPartnerId partnerId: " + partnerId + ", excludeId: " + excludeId);

		//get the partner location vocabulary from the mdm
		IVocabulary voc = masterDataManager().getVocabulary(Constants.PartnerLocation_vocabularyId);
		List items = new ArrayList(16);

		for(Iterator it = voc.getAllElements().iterator(); it.hasNext(); ) {
			IElement elem = (IElement)it.next();
			IAttribute attr = elem.getAttribute(Constants.PartnerLocation_partnerId);
			String value = getAttributeStringValue(attr);
			if (isDebugEnabled) logger.debug("comparing to " + value);
			// partnerId must not be null. Elements lacking the partnerId attribute yield null and
			// never match, and a null excludeId keeps every match.
			if(partnerId.equals(value) && (excludeId == null || !isElementExcluded(elem, excludeId))) {
				List allAttributes = elem.getAllAttributes();
				if(isDebugEnabled) logger.debug("address has " + allAttributes.size() + " attributes");
				items.add(new Address(elem.getName(), allAttributes));
			}//if
		}//for
		return items;
	}//findAddressByPartnerId

	/** Identical to findAddressByPartnerId(String partnerId, String excludeId), but uses excludeId of null.
	*/
	List findAddressByPartnerId(String partnerId) {
		return findAddressByPartnerId(partnerId, null);
	}//findAddressByPartnerId

	/**
	Accessor for partners map.  Note that this method will force a load from master data
	if the partnersloadedflag is false.
	*/
	synchronized Map partners() {
		// This method and loadAllPartners both lock on this instance, so a reload blocks other
		// cache readers until it finishes.
		logger.debug("partners map accessed");
		//load all partners into cache if allPartnersLoaded is false
		if(!allPartnersLoaded) loadAllPartners();
		return partners;
	}//partners

	/**
	Accessor for the master data manager.  Please be careful when editing this code.  This accessor
	cannot trigger a cache repopulation, because that code depends on resolution of the master data
	manager, and we'd end up in circular reference/recursion land.
	*/
	IClientMasterDataManager masterDataManager() {
		logger.debug("master data manager accessed");
		// Returns null until the reference has been resolved. It must never trigger a cache load.
		return mdm;
	}//masterDataManager()

	/** If the object is null or the value is null, a null String will be returned.  If the value
	is non-null, it will be coverted to a String by calling toString() on it. */
	static String getAttributeStringValue(IAttribute attribute) {
		String value = attribute != null && attribute.getAttributeValue() != null
				? attribute.getAttributeValue().toString() : null;
		return value;
	}//getAttributeStringValue

	//#######################################################################
	//#  Private Methods
	//#######################################################################

	/**
	* Returns true if the specified element id matches the element's name.  This is
	* a convenience method to consolidate this logic into one place.
	*/
	private boolean isElementExcluded(IElement elem, String elementId) {
		if(elementId != null && elementId.equals(elem.getName())) return true;
		return false;
	}//isElementExcluded

	/** Retrieve a public partner from master data. The private element associated with
	* the publicly visible partner, if any, is also extracted. A partner object is then constructed, 
	* populated with all properties, and returned.
	*
	* Note that the resulting Partner instance is put into the partners cache.
	*
	* @param elementId the id of the published view of the partner.
	* @return the partner instance or null if not found.
	* @throws PartnerException if retrieval from master data fails catastrophically.
	*/
	private synchronized Partner loadPartner(String elementId)
	throws PartnerException, ElementNotFoundException {
		logger.debug("loadPartner elementId: " + elementId);

		//get the locally cached map of partners.  automatically reloads from master data if
		//the cache has been cleared.
		Map partnersCache = partners();
		// partners() has just ensured a full load, so a miss here means the element is absent or
		// was added since that load. It is then loaded and put straight into the live cache.
		if(!partnersCache.containsKey(elementId)) {
			logger.debug("Not found in cache.  Loading partner from master data");
			//not in cache, load from master data
			IVocabulary partnersVocabulary = masterDataManager().getVocabulary(Constants.Partner_vocabularyId);
			IElement publicElement = partnersVocabulary.getElement(elementId);
			Partner p = loadPartner(elementId, publicElement, partnersCache);
			// A null result means the public element does not exist in the partner vocabulary.
			return p != null ? p : signalPartnerNotFound(elementId);
		} else {
	                logger.debug("returning value from partners map");
			return(Partner)partnersCache.get(elementId);
		}
	}//loadPartner

	/** Loads all partners from master data and populates the cache. */
	private synchronized void loadAllPartners() throws PartnerException {
		if (logger.isDebugEnabled()) logger.debug("loadAllPartners");
		// Checked again here because validateProperties calls this directly, without going through
		// partners().
		if(!allPartnersLoaded) {
			//this loads into the field to protect against calls into canonical access which would recurse into this method
			loadMasterDataManager();
			try {
				// If no master data manager can be resolved, nothing is loaded and the flag stays
				// false. partners() then returns the current map, which is empty on first use, and
				// retries on every access.
				if(masterDataManager() != null) {

	            //build up a new partners map
	            Map buildPartners = new HashMap();
	            // loadPartner and the find*ByPartnerId helpers reach master data only through
	            // masterDataManager(), never partners(). Building the new map therefore cannot
	            // re-enter this load.
	            IVocabulary partnersVoc = masterDataManager().getVocabulary(Constants.Partner_vocabularyId);
	            for(Iterator itr = partnersVoc.getAllElements().iterator(); itr.hasNext(); ) {
	                  IElement partnerElement = (IElement)itr.next();
	                  String partnerId = partnerElement.getName();
	                  loadPartner(partnerId, partnerElement, buildPartners);
	           	}//for

	            //set the local cache to the loaded partner map and set the flag to true
	            partners = buildPartners;
	            // The new map replaces the cache only after every partner has loaded. If any step
	            // throws, the previous map and the false flag remain, and the next partners() call
	            // retries the full load.
	            allPartnersLoaded = true;
	            logger.debug("All partners loaded");
				}
	        } catch(ElementNotFoundException e) {
	            // One partner that cannot be resolved aborts the whole load. The exception is
	            // rewrapped because this method declares only PartnerException.
	            throw new PartnerException(e);
	        }
	        logger.debug("All partners loaded");
		}
	}//loadAllPartners

	/** Used to invalidate the cache.	Currently this is implemented by the following rules:
	*
	* 1. A boolean variable indicates whether all partners have been loaded.
	* 2. Whenever a method accesses the partners cache, a check of this variable should
	* be made.  If the partners have not been loaded in full, then an attempt to initiate
	* a full load should occur.
	* 3. This method clears the flag.  The next time any operation tries to load partners,
	* they will be forced to repopulate from master data.
	*/
	private synchronized void clearAllPartners() {
		// Only the flag is reset. The old map stays in place until the next partners() call
		// replaces it wholesale.
		allPartnersLoaded = false;
		logger.debug("partners cleared");
	}//clearAllPartners

	/** Retrieve a public partner from master data. The private element associated with
	* the publicly visible partner, if any, is also extracted. A partner object is then constructed, 
	* populated with all properties, and returned.
	*
	* Public and private vocabularies must share elements. Attribute values of the private
    * vocabulary are merged with those of the public vocabulary to form a single view. <br/><br/>
	*
	* The private and public elements must have a 1 to 1 relationship, which is enforced via a common
	* naming convention and by an attribute in the private element whose name is given by
	* <code>Constants.Partner_publicId</code>.
	*
	* @param partnerId the id of the published view of the partner.
	* @param publicElement the public partner element.
	* @param partnersCache a map containing the partner cache, or null if none exists.
	* @return the partner instance or null if not found.
	* @throws PartnerException if retrieval from master data fails catastrophically.
	*/
	private Partner loadPartner(String partnerId,	IElement publicElement, Map partnersCache)
		throws PartnerException, ElementNotFoundException {

		final boolean isDebugEnabled = logger.isDebugEnabled(); //current enablement for the lifetime of this method

		if(isDebugEnabled) logger.debug("loadPartner partnerId: " + partnerId + ", publicElement: "
			+ (publicElement == null ? "null" : "not null") + ", partnersCache: " + partnersCache);

		// Returns null for a missing public element without signalling; the caller decides how to
		// report it.
		if(publicElement == null) return null;

		IElement privateElement = null;

		//Retrieve the private partner, if any
		String privateElementId = getPrivatePartnerId(publicElement);

		// getPrivatePartnerId never returns null, so this branch always runs. Every public partner
		// therefore needs a private element in Partner_privateVocabularyId, and a missing one
		// fails that partner with message 1401.
		if(privateElementId != null) {
			IVocabulary privatePartnerVocabulary = masterDataManager().getVocabulary(Constants.Partner_privateVocabularyId);
			privateElement = privatePartnerVocabulary.getElement(privateElementId);

			if(privateElement == null) {
				String[] args = new String[]{privateElementId, Constants.Partner_privateVocabularyId, partnerId, Constants.Partner_vocabularyId};
				String msg = Messages.getIdAndMessage(1401, args);
				logger.error(msg);
				throw new PartnerException(msg);
			}

			//Validate the private public relationship
			IAttribute publicIdAttr = privateElement.getAttribute(Constants.Partner_publicId);
			// A private element without the Partner_publicId attribute only logs a warning and is
			// still merged. An attribute that is present but has a null value, or names a
			// different public element, is an error (1402) and aborts the load.
			if(publicIdAttr == null) {
				String[] args = {Constants.Partner_publicId, privateElement.getName(), Constants.Partner_privateVocabularyId};
				String msg = Messages.getIdAndMessage(201400, args);
				logger.warn(msg);
			} else {
				String attributeValue = publicIdAttr != null && publicIdAttr.getAttributeValue() != null
					? publicIdAttr.getAttributeValue().toString() : null;
				if(attributeValue == null || !attributeValue.equals(publicElement.getName())) {
					String[] args = {Constants.Partner_publicId, attributeValue, privateElement.getName(), Constants.Partner_privateVocabularyId,
						publicElement.getName(), Constants.Partner_vocabularyId};
					String msg = Messages.getIdAndMessage(1402, args);
					logger.error(msg);
					throw new PartnerException(msg);
				}
			}//if
		}//if

                //assemble public and private attributes
                List attrs = publicElement != null ? publicElement.getAllAttributes() : com.ibm.rfidic.pharma.common.Constants.EMPTY_LIST;
                //shouldn't need publicElement null checks with the current code paths since we already short ciruit
                //at the top of the method
                if(privateElement != null) attrs.addAll(privateElement.getAllAttributes());
                // The private attributes now follow the public ones in attrs, and Partner is built
                // from both sets in that order.
                if(isDebugEnabled) logger.debug("partner has " + attrs.size() + " attributes");

                //create partner
                Partner partner = new Partner(partnerId, attrs);

                //set business address
                Address businessAddr = findAddress(partner.getBusinessAddressId());
                // findAddress is called with whatever business address id the partner holds. Any
                // ElementNotFoundException it raises leaves loadPartner. During loadAllPartners,
                // that aborts the whole load.
                partner.setBusinessAddress(businessAddr);

                //load licenses
                Collection licenses = findLicenseByPartnerId(partner.getId());
                partner.addAllLicenses(licenses);

                //load contacts
                Collection contacts = findContactByPartnerId(partner.getId());
                partner.addAllContacts(contacts);

                //load addresses (not including the business address, which we already loaded)
                Collection addrs = findAddressByPartnerId(partner.getId(), partner.getBusinessAddressId());
                // Physical addresses skip the element whose name equals the business address id,
                // so that element is not listed again here.
                partner.addAllPhysicalAddresses(addrs);

                //cache it and return it
                if(partnersCache != null) {
                	if(isDebugEnabled) logger.debug("putting partner in cache with id " + partner.getId());
			// Only the map passed in is written. From loadAllPartners this is the staging map;
			// from loadPartner(String) it is the live cache.
			partnersCache.put(partner.getId(), partner);
		}
                return partner;
	}//loadPartner

	/**
	* Returns the private element id associated with the specified public element.  This is
	* all based on a naming convention between a public and private partner that requires
	* the id of a private partner to be the same and the id of the public partner, but with an
	* additional '.PP' appended to the name.  This saves the complication of putting attributes
	* on the public partner that treat it like a foreign key to the private partner.
	*
	* Public: 00777001
	* Private: 00777001.PP
	*/
	private String getPrivatePartnerId(IElement publicElement) {
		return publicElement.getName() + ".PP";
	}//getPrivatePartnerId

	//#######################################################################
	//#  Bean accessors
	//#######################################################################

	public void setMdManager(LoadableReference ref) throws PartnerException {
		logger.debug("setMdManager");
		mdmRef = ref;
		// Drops any manager resolved from a previous reference. It is resolved again in
		// validateProperties, or lazily by loadAllPartners.
		unresolveMasterDataManagerReference();
	}//setMdManager

	/**
	Bean accessor for 'earlyPartnerLoad' configuration property.  This value, if true, indicates that
	when the implementation is initialized, all partners should be loaded from master data into memory.
	*/
	public void setEarlyPartnerLoad(Boolean load) throws PartnerException {
		logger.debug("setEarlyPartnerLoad load: " + load);
		// load must not be null, because unboxing a null Boolean throws NullPointerException.
		earlyPartnerLoad = load.booleanValue();
	}//setEarlyPartnerLoad

	/**
	Bean Accessor for default product code type property.
	Note that this sets both ResourceManager's internal field for the default product code type
	as well as the default product code type used by Product when it constructs Code instances.
	*/
	public void setDefaultProductCodeType(String value) {
		logger.debug("setDefaultProductCode value: " + value);
		try {
			// checkType runs before either field is assigned, so an invalid value leaves both this
			// instance's field and the static Product default unchanged.
			defaultProductCodeType = Product.Code.checkType(value);
			// Product.defaultProductCodeType is static. This changes the default for every Product
			// constructed afterwards, whichever ResourceManager set it.
			Product.defaultProductCodeType = defaultProductCodeType;
		} catch(IllegalArgumentException e) {
			String msg = Messages.getIdAndMessage(1057, value, "defaultProductCodeType");
			logger.error(msg);
			throw new PartnerException(msg);
		}
	}//setDefaultProductCodeType

	//#######################################################################
	//#  ILoadable
	//#######################################################################

	protected void validateProperties() {
		// Order matters here. The manager reference must be resolved before validateMasterData,
		// which throws message 1406 when it is null. Both steps must come before the early load
		// and the listener registration, which use the manager.
		logger.debug("validateProperties");
		super.validateProperties();

                //if an mdm ref was passed into this bean, go ahead and resolve it
		resolveMasterDataManagerReference();

		//Validate master data
		validateMasterData();

		//check the load() flag to see if all partners should be loaded into memory at this point
		if(earlyPartnerLoad) loadAllPartners();

		//get the mdm and register as a listener to clear the cache when changes are detected
		IEventMulticaster eventSource = masterDataManager().getEventSource();
		// Registered after the optional early load, so only changes reported from this point on
		// invalidate the cache.
		eventSource.addEventListener(this);

		if (logger.isDebugEnabled())
			logger.debug(Messages.getIdAndMessage(10190005,
				ResourceManager.class.getName() + ".validateProperties", EMPTY_STRING));
	}//validateProperties

	//#######################################################################
	//#  Private
	//#######################################################################

	private Partner fullScanPartnerByAddressId(String addressId) {
		//scan thru the complete list of partners and see if one of them has an address that
		//has the passed in id.  potentially expensive, but not so much with caching
		Partner partner = null;
		scan:
		for(Iterator it = partners().entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry)it.next();
			partner = (Partner)entry.getValue();

			//see if this partner has an address that matches the specified id
			//check biz address first
			IAddress bizAddress = partner.getBusinessAddress();
			// Breaking here leaves partner set to the matching entry.
			if(bizAddress != null && bizAddress.getId().equals(addressId)) break;

			//search physical addresses
			Collection physAddresses = partner.getPhysicalAddresses();
			for(Iterator itAddr = physAddresses.iterator(); itAddr.hasNext(); ) {
				IAddress a = (IAddress)itAddr.next();
				// The label exits both loops at once, with partner still set.
				if(a.getId().equals(addressId)) break scan;
			}//for physical addresses

			// Reset so that a partner which did not match is not returned when the loop ends. A
			// null result means no cached partner owns the address.
			partner = null;
		}//for
		return partner;
	}//fullScanPartnerByAddressId

	private void validateMasterData()
	throws PartnerException {
		logger.debug("validateMasterData");

            String msg;

            IClientMasterDataManager mdMgr = masterDataManager();
            if(mdMgr == null) {
            		msg = Messages.getIdAndMessage(1406, "mdManager");
            		logger.error(msg);
            		throw new PartnerException(msg);
            	}

            try {
                // Each missing vocabulary is reported through
                // PartnerManager.signalVocabularyNotFound. An ElementNotFoundException from it
                // becomes a PartnerException, so startup fails with one exception type.
                if(mdMgr.getVocabulary(Constants.PartnerLocation_vocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.PartnerLocation_vocabularyId);
                if(mdMgr.getVocabulary(Constants.Contact_vocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.Contact_vocabularyId);
                if(mdMgr.getVocabulary(Constants.License_vocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.License_vocabularyId);
                if(mdMgr.getVocabulary(Constants.Partner_vocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.Partner_vocabularyId);
                if(mdMgr.getVocabulary(Constants.Partner_privateVocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.Partner_privateVocabularyId);
                if(mdMgr.getVocabulary(Constants.Location_vocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.Location_vocabularyId);
                if(mdMgr.getVocabulary(Constants.Product_vocabularyId) == null)
                    PartnerManager.signalVocabularyNotFound(Constants.Product_vocabularyId);
            } catch(ElementNotFoundException e) {
                throw new PartnerException(e);
            }
	}//validateMasterData

	/** If an ILoadable reference was successfully passed into this implementation on a bean
	accessor, we go ahead and attempt to resolve it. This is done by a factory lookup call */
	private void resolveMasterDataManagerReference() {
		// Clearing first means a null mdmRef leaves mdm null instead of keeping an older manager.
		unresolveMasterDataManagerReference();
		if(mdmRef != null) {
			mdm = (IClientMasterDataManager)factory().getLoadable(mdmRef);
			logger.debug("Resolved master data manager");
		}
	}//resolveMasterDataManagerReference

	/** Invalidates the reference to the master data manager.	Called when the reference is updated on the
	bean accessor and before the reference is resolved. */
	private void unresolveMasterDataManagerReference() {
		logger.debug("Unresolving master data manager");
		mdm = null;
	}//unresolveMasterDataManagerReference()

	/**
	* Resolves the master data manager reference if it has not been resolved yet.
	*/
	private void loadMasterDataManager() {
		if(mdm == null) resolveMasterDataManagerReference();
	}//loadMasterDataManager

	private static void signalIllegalId(String illegalId, String vocabularyName) {
		// Substitutes the text "null" so the message argument is never null.
		if(illegalId == null) illegalId = "null";
		if(logger.isDebugEnabled()) logger.debug(Messages.getIdAndMessage(
			201404, illegalId, vocabularyName));
	}//signalIllegalId

	private static void signalAttributeNotFound(String attrName, String elementId, String vocabularyName) {
		if(elementId == null) elementId = "null";
		if(logger.isDebugEnabled()) {
			String[] args = {attrName, elementId, vocabularyName};
			logger.debug(Messages.getIdAndMessage(201408, args));
		}//if
	}//signalAttributeNotFound

	/*
	* Implementation specific convenience methods.
	*/
	private static Partner signalPartnerNotFound(String elementId) throws ElementNotFoundException {
		// The return value is null in every case; any exception comes from
		// PartnerManager.signalElementNotFound.
		PartnerManager.signalElementNotFound(elementId, Constants.Partner_vocabularyId);
		return null;
	}
	private static Address signalAddressNotFound(String elementId) throws ElementNotFoundException {
		PartnerManager.signalElementNotFound(elementId, Constants.PartnerLocation_vocabularyId);
		return null;
	}
	private static Contact signalContactNotFound(String elementId)	throws ElementNotFoundException {
		PartnerManager.signalElementNotFound(elementId, Constants.Contact_vocabularyId);
		return null;
	}
	private static License signalLicenseNotFound(String elementId) throws ElementNotFoundException {
		PartnerManager.signalElementNotFound(elementId, Constants.License_vocabularyId);
		return null;
	}
	private static Product signalProductNotFound(String elementId) throws ElementNotFoundException {
		PartnerManager.signalElementNotFound(elementId, Constants.Product_vocabularyId);
		return null;
	}
	private static Location signalLocationNotFound(String elementId) throws ElementNotFoundException {
		PartnerManager.signalElementNotFound(elementId, Constants.Location_vocabularyId);
		return null;
	}//signal methods

}//ResourceManager
