/*
 * Holds the EPCIS core business vocabulary URNs as plain string constants, grouped as business
 * steps, dispositions and business transaction types; the class has no state or behaviour.
 */
package com.ibm.rfidic.pharma.event;

/**
 * EPCIS core business vocabulary values written into and read from events: business steps,
 * dispositions and business transaction types.
 */
public class Constants {

	/**
	 * Business steps, in the form EpcisEvent.getBizStep returns them as read from the XML, so
	 * comparing with equals is exact and case-sensitive.
	 */
	public static final String BusinessStep_commissioning = "urn:epcglobal:cbv:bizstep:commissioning";
	public static final String BusinessStep_packing = "urn:epcglobal:cbv:bizstep:packing";
	public static final String BusinessStep_picking = "urn:epcglobal:cbv:bizstep:picking";
	public static final String BusinessStep_receiving = "urn:epcglobal:cbv:bizstep:receiving";
	public static final String BusinessStep_shipping = "urn:epcglobal:cbv:bizstep:shipping";

	public static final String Disposition_active = "urn:epcglobal:cbv:disp:active";
	public static final String Disposition_in_progress = "urn:epcglobal:cbv:disp:in_progress";
	public static final String Disposition_in_transit = "urn:epcglobal:cbv:disp:in_transit";
	public static final String Disposition_returned = "urn:epcglobal:cbv:disp:returned";
	public static final String Disposition_transferred = "urn:epcglobal:cbv:disp:transferred";
	public static final String Disposition_unknown = "urn:epcglobal:cbv:disp:unknown";

	/**
	 * Business transaction types all share the prefix urn:epcglobal:cbv:btt: and differ only in
	 * the final code.
	 */
	public static final String BTT_inv = "urn:epcglobal:cbv:btt:inv";
	public static final String BTT_po = "urn:epcglobal:cbv:btt:po";
	public static final String BTT_rma = "urn:epcglobal:cbv:btt:rma";
	public static final String BTT_sn = "urn:epcglobal:cbv:btt:sn";
}
