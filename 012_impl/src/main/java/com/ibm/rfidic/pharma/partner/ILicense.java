/*
 * Read-only view of one license: its id, its partner's id, the issuing details, the expiry date
 * and an enabled flag.
 */
package com.ibm.rfidic.pharma.partner;

import java.util.Date;

/**
 * A license of a trading partner.
 */
public interface ILicense {

	String getId();

	String getPartnerId();

	String getLicenseNumber();

	String getStateOrRegion();

	String getAgency();

	String getCountry();

	Date getExpirationDate();

	boolean isEnabled();
}
