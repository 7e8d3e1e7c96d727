package com.ibm.rfidic.pharma.partner;

import com.ibm.rfidic.pharma.util.StringUtil;

/**
 * Tells whether locations are the local partner's. A location is local when the partner that
 * owns it (directly, or through the root of its location hierarchy) is the local partner.
 */
public class LocalContext {

	private final PartnerManager partnerManager;
	private final String localPartnerId;

	LocalContext(PartnerManager partnerManager, String localPartnerId) {
		this.partnerManager = partnerManager;
		this.localPartnerId = localPartnerId;
	}

	/**
	 * @return true if both ids name the same location (two nulls included).
	 */
	public boolean equivalentLocations(String locationId1, String locationId2) {
		return StringUtil.isEqual(locationId1, locationId2);
	}

	/**
	 * @return true if the location belongs to the local partner; false for null, for a location
	 *         that no partner owns and for one of another partner.
	 */
	public boolean equivalentToLocalLocation(String locationId) {
		if (locationId == null || localPartnerId == null) {
			return false;
		}
		try {
			IPartner owner = partnerManager.findPartnerByLocationId(locationId);
			return owner != null && localPartnerId.equals(owner.getId());
		} catch (ElementNotFoundException e) {
			return false;
		}
	}
}
