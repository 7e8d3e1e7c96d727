package com.ibm.rfidic.pharma.partner;

/**
 * An address (partner location) of a trading partner.
 */
public interface IAddress {

	String getId();

	String getGln();

	String getName();

	String getStreet1();

	String getStreet2();

	String getCity();

	String getStateOrRegion();

	String getPostalCode();

	String getCountry();

	boolean isEnabled();
}
