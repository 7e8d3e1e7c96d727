/*
 * Represents an inbound link event: a receipt of EPCs whose business destination decides whether
 * it counts as local. Through the LinkEvent hooks it declares itself link-in and not link-out. It
 * only compares against receiving events on the same trajectory. When applied to an EpcTrace it
 * writes status 4 and adjusts two flags on the trace's status.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.partner.LocalContext;

import java.util.Calendar;

public final class ReceivingEvent extends LinkEvent {
	public static final String copyright = "(c) Copyright IBM Corporation 2008."; //$NON-NLS-1$
		
	ReceivingEvent() {
		super();
	}
	
	/**
	 * Type code 4 is the same value that setTraceStatus writes into the trace status.
	 */
	public int getEventType() {
		return 4;
	}
	
	public String toString() {
		return "Receiving event: " + super.toString(); //$NON-NLS-1$
	}

	public ReceivingEvent(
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
		return true;
	}
	
	boolean isLinkOut() {
		return false;
	}
	
	/**
	 * Only the business destination is checked here, whereas ShippingEvent.isHeadingHere also
	 * accepts the physical destination.
	 */
	protected boolean isLocalEvent(EpcTrace trace) {
		//is local event only if ship to is local
		return trace.getLocalContext().equivalentToLocalLocation(this.bizDestination);
	}
	
	/**
	 * Returns 0 for any event that is not a ReceivingEvent or that lies on a different trajectory;
	 * only after both checks pass does the inherited comparison decide the order.
	 */
	int compareTo(TraceEvent te, String epc, LocalContext localContext) {
		if (!(te instanceof ReceivingEvent)) {
			return 0;
		}
		
		if (!isSameTrajectory((ReceivingEvent)te)) {
			return 0;
		}
		
		int result = super.compareTo(te, epc, localContext);
		return result;
	}
	
	void setTraceStatus(EpcTrace trace) {
		super.setTraceStatus(trace);
		trace.status().setTraceStatus(4);
	}
	
	void setTraceStatusFlags(EpcTrace trace) {
		super.setTraceStatusFlags(trace);
		// Clears the flag that ShippingEvent sets when a shipment's destination is local, so a
		// received trace no longer carries it.
		trace.status().resetTraceStatusFlags(536870912);
		
		// isLinkIn is always true for this class, so the flag follows isLocalEvent alone.
		if (isLinkIn() && isLocalEvent(trace)) {
			trace.status().setTraceStatusFlags(1073741824);
		} else {
			trace.status().resetTraceStatusFlags(1073741824);
		}
	}
}
