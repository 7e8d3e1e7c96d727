/*
 * Models a commissioning event that starts an EPC's trace and carries a product id, persisting it
 * across the shared event table and an extension table as event type 1. Its ordering rules keep it
 * at the head of a trace: it never follows another event, but it can precede a shipment or an
 * aggregation built from its EPCs at the same source. Inserting it marks the trace STAT_INITIAL
 * and sets the STAT_F_HAS_INITIAL flag.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.PersisterHelper;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.trace.IEpcTrace;

import java.io.Serializable;
import java.util.Calendar;

/**
 * An InitialEvent (commissioning event) indicates the start of a new
 * trace i.e the start of a new event list for a given RFID.
 * 
 * @see IEpcTrace
 */
public final class InitialEvent extends TraceEvent
{
	
	public static final String copyright = "(c) Copyright Example Vendor 2008.";
	
	public static class Persister extends TraceEvent.Persister {
    	
        //----------------------------------------------
        // DML statements

        public static final String GET_BY_ID = "SELECT /**/ /*HINT-initialEventById*/" +
        		"e.eventType, e.eventTime, e.eventSource, ie.productId " +
        		"FROM Trace.InitialEvent ie, Trace.Event e WHERE ie.id_Event = e.id_Event AND e.id_Event = ?";
        
        /**
         * The extension row reuses the id of the base event row, so insert must write the base row
         * first.
         */
        public static final String SQL_INSERT_EXT = "INSERT /**/ /*HINT-insertInitialEvent*/ INTO Trace.InitialEvent " +
                "(id_Event, productId) VALUES (?,?)";
        
        public static final String SQL_UPDATE_EXT = "UPDATE /**/ /*HINT-updateInitialEvent*/ Trace.InitialEvent " + 
                "SET productId = ? WHERE id_Event = ?";
        
        public String getEntityName() {
            
    		return InitialEvent.class.getName();
        		
        }
        
        public Object load(Serializable id, Object optionalObject, EntityManager emgr) throws PersistenceException {
        	
        	// issue query
            SQLQuery q = emgr.createQuery(GET_BY_ID).setParameter(1,id);
            // No row for the id gives null rather than an exception.
            Object[] row = q.listFirst();
            // return result
            if(row == null) return null;
            
            InitialEvent event = optionalObject != null ? (InitialEvent)optionalObject : new InitialEvent(); 
            
            // check subtype (1 = initial event)
            int type = GetSafeTypes.getInteger(row[0]);
            // Type 1 matches getEventType; a different type means the id belongs to another event
            // subclass.
            if(1 != type) {
            	String msg = new StringBuffer("Event id ").append(id.toString()).
                      append(" expected type ITraceEvent.TYPE_INITIAL, actual type ").
                      append(type).toString();
            	throw new PersistenceException(msg);
            }
            // Base columns (type, time, source) are read first, then productId from the fourth
            // column of the join.
            loadBaseAttributes(id, event, row, emgr);
            // customization of base attributes
            event.productId = (String)row[3];
            
            return event;
        }
        
        public Serializable insert(Object object, EntityManager emgr) throws PersistenceException {
        	
        	// insert "Event" table
        	Serializable id = super.insert(object, emgr);

        	// insert extensions
        	InitialEvent event = (InitialEvent)object;
        	Object[] paramsExt = new Object[] {
                                    id,
        							event.getProductId()
                                  };
            // Writes the extension row keyed by the id the base insert produced; if the base
            // insert throws, this row is never attempted.
            PersisterHelper.doInsert(SQL_INSERT_EXT, paramsExt, emgr);
        	
            return id;
            
        }
        
        public void update(Object object, EntityManager emgr) throws PersistenceException {
            // The base row is updated first; the product id then goes to the extension row, whose
            // key doUpdate receives as the event id apart from paramsExt.
            super.update(object, emgr);

            InitialEvent event = (InitialEvent)object;
            Object[] paramsExt = { event.getProductId() };
            PersisterHelper.doUpdate(event.getId(), SQL_UPDATE_EXT, paramsExt, emgr);
        }

    }
	
	
	// @PROPERTY
	protected String productId;
	
	@Override
	public int getEventType()
	{
		// Type code 1, the value load requires.
		return 1;
	}
	
	public String getProductId()
	{
       return productId;
	}
    
    InitialEvent()
    {
    }
    
    public InitialEvent(
        String epcisEventId,
        String[] epcList,
        Calendar eventTime,
        String locationId 
    ) 
    {
		super(epcisEventId, epcList, eventTime, locationId);
	}
    
    public void setProductId(String productId)
    {
        this.productId = productId;
    }
    
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append("Commissioning event: ").append(super.toString());
        
        sb.append(",productId=").append(productId);
        
        return sb.toString();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#insertIntoTrace(com.ibm.rfidic.pharma.trace.impl.EpcTrace)
     */
    @Override
	boolean insertIntoTrace(EpcTrace trace)
    {
    	return trace.insertInitialEvent(this);
    }

    
    @Override
    void setTraceStatus(EpcTrace trace) {
    	super.setTraceStatus(trace);
    	// Runs after super so the trace ends with STAT_INITIAL (1).
    	trace.status().setTraceStatus(IEpcTrace.STAT_INITIAL);
    }
    
    @Override
    void setTraceStatusFlags(EpcTrace trace) {
        // Sets bit 27 only, without calling super.
        trace.status().setTraceStatusFlags(IEpcTrace.STAT_F_HAS_INITIAL);    
    }

    
    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#compareTo(com.ibm.rfidic.pharma.trace.impl.TraceEvent, java.lang.String, com.ibm.rfidic.pharma.partner.LocalContext)
     */
    @Override
    int compareTo(TraceEvent other, String epc, LocalContext context) {
    	// Commissioning events are ordered only against each other; against any other type the
    	// result is 0.
    	if (!(other instanceof InitialEvent)) {
    		return 0;
    	} else {
    		return super.compareTo(other, epc, context);
    	}
    }
    

    /*
     * (non-Javadoc)
     * @see #isPredecessor(com.ibm.rfidic.pharma.trace.impl.TraceEvent)
     */
    @Override
    boolean isPredecessor(TraceEvent other, String epc, LocalContext context) {
    	// Callers pass an EPC that both events contain; checked only when assertions are enabled.
    	assert bothContainEpc(other, epc);
    	if (!isOk(other, epc)) {
    		return false;
    	} else {
    		// an aggregation event whose parent EPC is part of this event
            if (((other instanceof CompositeEvent) && containsEpc(other.getParentEpc()))) {
               	// The aggregation must also come from the same source; for example, commissioning
               	// EPCs P and A at one site precedes packing A into kit P there.
               	if (isSameSource(other, context)) {
            		return true;
               	}
            }
    		// A shipment from the same source follows commissioning directly.
    		if (other instanceof ShippingEvent) {
       			if (isSameSource(other, context)) {
            		return true;
       			}
            }
    		return false;
    	}
   }
    
    /*
     * (non-Javadoc)
     * @see #isSuccessor(com.ibm.rfidic.pharma.trace.impl.TraceEvent)
     */
    @Override
    boolean isSuccessor(TraceEvent other, String epc, LocalContext context) {
    	// A commissioning event begins the trace, so no event is ever its predecessor.
    	return false;
    }
    
}
