/*
 * Models an aggregation event that puts contained EPCs under a parent (kit) EPC, stores and
 * reloads it as event type 2, and decides where it sits in a trace. The same event can sit both in
 * the parent's trace and in a contained EPC's trace, and startsRepackTrace tells the two roles
 * apart by comparing the trace EPC with parentEpc. In the parent's trace it opens a kit: it
 * follows a commissioning at the same source and may precede a shipment. In a contained EPC's
 * trace it closes the item's history: it follows a commissioning or receipt at the same source and
 * precedes nothing.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.trace.IEpcTrace;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A CompositeEvent is an aggregation event that links
 * a parent EPC with the EPCs it contains.
 * 
 * @see IEpcTrace
 */
public final class CompositeEvent extends TraceEvent {

	public static final String copyright = "(c) Copyright Example Vendor 2008.";

	/**
	 * Stores the event as a Trace.Event row of type 2 with its errors. The parent EPC and the EPC
	 * list are not stored, so a loaded event has neither.
	 */
	public static class Persister extends TraceEvent.Persister {

		public static final String GET_BY_ID = "SELECT /**/ /*HINT-compositeEventById*/" +
				"e.eventType, e.eventTime, e.eventSource FROM Trace.Event e WHERE e.id_Event = ?";

		public String getEntityName() {
			return CompositeEvent.class.getName();
		}

		public Object load(Serializable id, Object optionalObject, EntityManager emgr) throws PersistenceException {
			// A missing row makes load return null rather than throw.
			SQLQuery q = emgr.createQuery(GET_BY_ID).setParameter(1, id);
			Object[] row = q.listFirst();
			if (row == null) return null;

			int type = GetSafeTypes.getInteger(row[0]).intValue();
			// Type 2 matches getEventType; any other type means the id belongs to a different
			// event subclass, so load fails instead of returning a mis-typed object.
			if (2 != type) {
				throw new PersistenceException("Event id " + id + " expected type 2, actual type " + type);
			}
			// Fills the caller's object when one is given, otherwise a new one from the package
			// constructor.
			CompositeEvent event = optionalObject != null ? (CompositeEvent) optionalObject : new CompositeEvent();
			loadBaseAttributes(id, event, row, emgr);
			return event;
		}
	}

     
 	// @PROPERTY
    protected String parentEpc;
    
    // whether the contained objects are repackaged
    protected boolean repackage;
    
    
	@Override
	public int getEventType()
	{
		// Type code 2 is the value Persister.load requires in the eventType column.
		return 2;
	}
	
	
	public String getParentEpc()
	{
       return parentEpc;
	}
	
	


	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("Aggregation event: ").append(super.toString());
		sb.append(",parentEpc=").append(parentEpc);
		return sb.toString();
	}
    
    
    /**
     * Used by Persister.load when no object is supplied.
     */
    CompositeEvent() {
    }

    public CompositeEvent(
       String epcisEventId, 
       String[] epcList,
       Calendar eventTime, 
       String locationId,
       String parentEpc,
       boolean repackage
   )
   {
	   super(epcisEventId, epcList, eventTime, locationId);
	   this.parentEpc = parentEpc;
	   this.repackage = repackage;
   }
    
    
    
    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#insertIntoTrace(com.ibm.rfidic.pharma.trace.impl.EpcTrace)
     */
    @Override
	boolean insertIntoTrace(EpcTrace trace)
    {
    	// Hands placement to the trace's aggregation-specific insert and returns its result.
    	return trace.insertCompositeEvent(this);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#setTraceStatus(com.ibm.rfidic.pharma.trace.impl.EpcTrace)
     */
    @Override
    void setTraceStatus(EpcTrace trace) {
    	super.setTraceStatus(trace);
    	
    	// The trace EPC picks the status: for parent P, the trace of P gets STAT_INITIAL_KIT (2)
    	// and the trace of a contained EPC C gets STAT_END_KIT (5); super runs first, so this is
    	// the status left in place.
    	trace.status().setTraceStatus(startsRepackTrace(trace.getEpc()) ? IEpcTrace.STAT_INITIAL_KIT : IEpcTrace.STAT_END_KIT);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#setTraceStatusFlags(com.ibm.rfidic.pharma.trace.impl.EpcTrace)
     */
    @Override
    void setTraceStatusFlags(EpcTrace trace) {

    	// Sets bit 26 in the parent's trace and bit 25 in a contained EPC's trace; unlike
    	// setTraceStatus it does not call super.
    	if (startsRepackTrace(trace.getEpc()))
    	{
    		trace.status().setTraceStatusFlags(IEpcTrace.STAT_F_HAS_INITIAL_KIT);
    	}
    	else
    	{
    		trace.status().setTraceStatusFlags(IEpcTrace.STAT_F_HAS_FINAL_KIT);
    	}
    }
    
    
    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#isSuccessor(com.ibm.rfidic.pharma.trace.impl.TraceEvent, java.lang.String, com.ibm.rfidic.pharma.partner.LocalContext)
     */
    @Override
    boolean isSuccessor(TraceEvent other, String epc, LocalContext context) {
    	if (!isOk(other, epc)) {
    		return false;
    	}
    	assert other.containsEpc(epc);
    	// In the parent's trace this event follows only a commissioning event at the same source
    	// whose EPC list includes the parent EPC; every other case yields false.
    	if (startsRepackTrace(epc)) {
    		if (other instanceof InitialEvent) {
	        	boolean initialScanCond = isSameSource(other, context);
	        	boolean initialSloccContainsComposed = other.containsEpc(getParentEpc());
	        	return initialScanCond && initialSloccContainsComposed;  
    		}
    	} else {
    		// In a contained EPC's trace the item must have been commissioned or received at the
    		// same source before it was packed.
    		if (isSameSource(other, context)) {
    			if (other instanceof InitialEvent || other instanceof ReceivingEvent) {
        			return true;
	            }
    		}
        }
    	return false;
    }


    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#isPredecessor(com.ibm.rfidic.pharma.trace.impl.TraceEvent, java.lang.String, com.ibm.rfidic.pharma.partner.LocalContext)
     */
    @Override
    boolean isPredecessor(TraceEvent other, String epc, LocalContext context) {
    	if (!isOk(other, epc)) {
    		return false;
    	} else {
    		// Only in the parent's trace can the kit lead on, and only to a shipment from a
    		// location the local context treats as equivalent to this event's source.
    		if (startsRepackTrace(epc)) {
    			if (other instanceof ShippingEvent) {
                    if (context.equivalentLocations(getEventSource(), other.getEventSource())) {
                    	return true;
                    }           
    			}
    		}
    	} 
    	return false;
    }
    

    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#compareTo(com.ibm.rfidic.pharma.trace.impl.TraceEvent, java.lang.String, com.ibm.rfidic.pharma.partner.LocalContext)
     */
    // A CompositeEvent is only ordered against another CompositeEvent;
    // any other event compares as equal.
    @Override
    int compareTo(TraceEvent other, String epc, LocalContext context) {
    	if (!(other instanceof CompositeEvent)) {
            return 0;
        } else {
        	return super.compareTo(other, epc, context);
        }
    }
    
    
    boolean startsRepackTrace(String epc) {
   	    // Requires a non-null parentEpc, since equals is called on it; true means the given EPC is
   	    // the kit itself rather than one of its contents.
   	    return parentEpc.equals(epc);
    }
}
