package com.ibm.rfidic.pharma.partner;

/**
 * A contact person of a trading partner. The id is the contact's <code>mailto:</code> address.
 */
public interface IContact {

	String getId();

	String getFirstName();

	String getLastName();

	String getTitle();

	String getTelephone();

	String getEmail();

	String getUrl();

	String getPartnerId();

	boolean isEnabled();

	/** @return the contact's certificate as held in master data (Base64 DER X.509 text) */
	Object getCertificate();
}
