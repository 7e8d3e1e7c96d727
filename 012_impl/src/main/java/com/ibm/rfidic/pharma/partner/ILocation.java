package com.ibm.rfidic.pharma.partner;

/**
 * A business location with its GLN and sub-site location type and attributes.
 */
public interface ILocation {

	String getGln();

	String getSslt();

	String getSslta();

	String getSsltae();
}
