package com.ibm.rfidic.pharma.partner;

import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.messages.Messages;

import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The trading partners and their master data (loadable <code>partnerManager</code>). The finders
 * that take attribute examples return element ids; the comparators of
 * {@link com.ibm.rfidic.pharma.partner.impl.ElementFinder} decide what matches, a null comparator
 * selects the case-sensitive one.
 */
public abstract class PartnerManager extends AbstractLoadable {

	private static final Logger logger = Logger.getLogger(PartnerManager.class);

	/** Id of the partner this server runs for; its locations are the local ones. */
	private String localPartnerId;

	public abstract IPartner findPartner(String partnerId)
	throws PartnerException, ElementNotFoundException;

	public abstract IPartner findPartnerByAddressId(String addressId)
	throws PartnerException, ElementNotFoundException;

	/** Like findPartnerByAddressId, retried once with the root of the location hierarchy. */
	public abstract IPartner findPartnerByLocationId(String locationId)
	throws ElementNotFoundException;

	public abstract IPartner findPartnerByBusinessAddressGLN(String gln)
	throws ElementNotFoundException;

	public abstract IAddress findAddress(String addressId)
	throws PartnerException, ElementNotFoundException;

	public abstract IContact findContact(String contactId)
	throws PartnerException, ElementNotFoundException;

	public abstract ILicense findLicense(String licenseId)
	throws PartnerException, ElementNotFoundException;

	public abstract IProduct findProduct(String productId)
	throws ElementNotFoundException;

	public abstract ILocation findLocation(String locationId)
	throws ElementNotFoundException;

	/** @return ids of the partner locations whose named attribute matches the value */
	public abstract String[] findAddressIdByAttribute(String attributeName, String attributeValue, Comparator comparator);

	/** @return ids of the partners' addresses that match the example attributes */
	public abstract String[] findAddressIdByAttributes(List attributes, Comparator comparator);

	public abstract String[] findContactIdByAttributes(List attributes, Comparator comparator);

	public abstract String[] findLicenseIdByAttributes(List attributes, Comparator comparator);

	/** @return the primary product codes of the matching products */
	public abstract String[] findProductIdByAttributes(List attributes, Comparator comparator);

	/**
	 * @return the locations of the local partner, named by the property localPartnerId.
	 */
	public LocalContext getLocalContext() {
		return new LocalContext(this, localPartnerId);
	}

	/** @return the id of the partner this server runs for, or null. */
	public String getLocalPartnerId() {
		return localPartnerId;
	}

	public void setLocalPartnerId(String localPartnerId) {
		this.localPartnerId = localPartnerId;
	}

	/**
	 * Always throws: the element is not in the vocabulary.
	 */
	public static void signalElementNotFound(String elementId, String vocabularyId)
	throws ElementNotFoundException {
		String msg = Messages.getIdAndMessage(1407, String.valueOf(elementId), vocabularyId);
		// the caller decides how loud a missing element is
		logger.debug(msg);
		throw new ElementNotFoundException(msg);
	}

	/**
	 * Always throws: the master data has no such vocabulary.
	 */
	public static void signalVocabularyNotFound(String vocabularyId)
	throws ElementNotFoundException {
		String msg = Messages.getIdAndMessage(1405, vocabularyId);
		logger.error(msg);
		throw new ElementNotFoundException(msg);
	}

	/** Element ids from a finder's list. */
	protected static String[] toStringArray(List ids) {
		return (String[])ids.toArray(new String[ids.size()]);
	}
}
