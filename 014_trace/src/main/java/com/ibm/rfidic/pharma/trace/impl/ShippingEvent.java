/*
 * Represents an outbound link event: a shipment of EPCs that is local when its business source
 * matches the local context. It declares itself link-out and not link-in, and it compares only
 * against shipping events on the same trajectory. When applied to an EpcTrace it writes status 3
 * and sets flags from two separate tests. One test checks whether the shipment is heading here by
 * business or physical destination, and the other checks whether it left from here by business or
 * physical source.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.partner.LocalContext;

import java.util.Calendar;

public final class ShippingEvent extends LinkEvent {

	public static final String copyright = "(c) Copyright IBM Corporation 2008."; //$NON-NLS-1$

	ShippingEvent() {
		super();
	}

	/**
	 * Type code 3 is the same value that setTraceStatus writes into the trace status.
	 */
	public int getEventType() {
		return 3;
	}
	
	public String toString() {
		return "Shipping event: " + super.toString(); //$NON-NLS-1$
	}
	
	public ShippingEvent(
		String epcisEventId,
		String[] epcList,
		Calendar eventTime,
		String locationId,
		String shipFromPhysLocationId,
		String shipFromBizLocationId,
		String shipToPhysLocationId,
		String shipToBizLocationId) {
		super(
			epcisEventId,
			epcList,
			eventTime,
			locationId,
			shipFromPhysLocationId,
			shipFromBizLocationId,
			shipToPhysLocationId,
			shipToBizLocationId);
	}

	//virtual functions
	boolean isLinkIn() {
		return false;
	}
	
	boolean isLinkOut() {
		return true;
	}
	
	protected boolean isLocalEvent(EpcTrace trace) {
		//is local event only if ship from is local
		return trace.getLocalContext().equivalentToLocalLocation(this.bizSource);
	}
	
	/**
	 * Returns true when either the business or the physical destination matches the local context.
	 * For example, a shipment whose business destination is remote but whose physical destination
	 * is local still counts as heading here.
	 */
	boolean isHeadingHere(EpcTrace trace) {
		LocalContext localContext = trace.getLocalContext();
		if (!localContext.equivalentToLocalLocation(this.bizDestination) &&
			!localContext.equivalentToLocalLocation(this.physicalDestination)) {
			return false;
		} else {
			return true;
		}
	}
	
	void setTraceStatus(EpcTrace trace) {
		super.setTraceStatus(trace);
		trace.status().setTraceStatus(3);
	}
	
	/**
	 * Returns 0 unless the other event is a ShippingEvent on the same trajectory, and otherwise
	 * defers to the inherited comparison.
	 */
	int compareTo(TraceEvent te, String epc, LocalContext localContext) {
		if (!(te instanceof ShippingEvent)) {
			return 0;
		}
		
		if (!isSameTrajectory((ShippingEvent)te)) {
			return 0;
		}
		
		int result = super.compareTo(te, epc, localContext);
		return result;
	}
	
	void setTraceStatusFlags(EpcTrace trace) {
		super.setTraceStatusFlags(trace);
		// Clears the flag that ReceivingEvent sets for a local receipt.
		trace.status().resetTraceStatusFlags(1073741824);

		//Set the flag if this equals the ship destination OR the physical destination		
		LocalContext localContext = trace.getLocalContext();
		if (localContext.equivalentToLocalLocation(this.bizDestination) ||
			localContext.equivalentToLocalLocation(this.physicalDestination)) {
			trace.status().setTraceStatusFlags(536870912);
		} else {
			trace.status().resetTraceStatusFlags(536870912);
		}
		
		// This flag is only ever set here, never reset, so once the trace has been shipped from a
		// local source it keeps the flag through later shipping events.
		if (localContext.equivalentToLocalLocation(this.bizSource) ||
				localContext.equivalentToLocalLocation(this.physicalSource)) {
			trace.status().setTraceStatusFlags(268435456);
				}
		
	}

}
