package com.ibm.rfidic.pedigree.event;

/**
 * The pedigree extension of an EPCIS event: the values of the pedigree written with the event
 * (the hls elements that the event adapter writes). A value the event lacks is null; a physical
 * location the event lacks is its business location.
 */
public interface IPedigreeEventExt
{
	public String getProductCode();

	public String getShipFromBusinessLocationId();

	public String getShipFromPhysicalLocationId();

	public String getShipToBusinessLocationId();

	public String getShipToPhysicalLocationId();

	public IContactInfo getPrimaryContact();

	/** Whether the event marks the EPC as repackaged. */
	public boolean isRepackaged(String epc);
}
