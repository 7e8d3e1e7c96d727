/*
 * Holds the source, destination and contact data shared by shipping and receiving events, persists
 * them as event types 3 and 4 through one extension table, and decides how these events chain in a
 * trace. Subclasses only state their direction through isLinkOut and isLinkIn. A shipment matches
 * its receipt when all four locations agree, and a receipt matches a later shipment from the same
 * source. Against other event kinds a link may follow a commissioning or a kit creation and may
 * precede an aggregation that packs the EPC into a kit, each at the same source.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.PersisterHelper;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.util.StringUtil;

import java.io.Serializable;
import java.util.Calendar;

/**
 * LinkEvent is a base class that contains the 
 * common information for shipping and receiving events.
 *
 */

public abstract class LinkEvent extends TraceEvent
{
	
	public static final String copyright = "(c) Copyright Example Vendor 2008.";
    	
	
	public static class Persister extends TraceEvent.Persister {
    	
        //----------------------------------------------
        // DML statements

        public static final String GET_BY_ID = "SELECT /**/ /*HINT-linkEventById*/" +
        		"e.eventType, e.eventTime, e.eventSource, " +
        		"le.physicalSource, le.bizSource, le.physicalDestination, le.bizDestination, le.contactId " +
        		"FROM Trace.LinkEvent le, Trace.Event e WHERE le.id_Event = e.id_Event AND e.id_Event = ?";
        
        /**
         * Columns follow the order of paramsExt in insert: id first, then the four locations and
         * the contact id.
         */
        public static final String SQL_INSERT_EXT = 
        	"INSERT /**/ /*HINT-insertLinkEvent*/ INTO Trace.LinkEvent " +
                "(id_Event, physicalSource, bizSource, physicalDestination, bizDestination, contactId) " +
                "VALUES (?,?,?,?,?,?)";
        
        public static final String SQL_UPDATE_EXT = 
        	"UPDATE /**/ /*HINT-updateLinkEvent*/ Trace.LinkEvent " + 
                "SET physicalSource = ?, bizSource = ?, physicalDestination = ?, bizDestination = ?, " +
                "contactId = ?" +
                "WHERE id_Event = ?";
        
        public String getEntityName() {
            
    		return LinkEvent.class.getName();
        		
        }
        
        public Object load(Serializable id, Object optionalObject, EntityManager emgr) throws PersistenceException {

        	// issue query
            SQLQuery q = emgr.createQuery(GET_BY_ID).setParameter(1,id);
            Object[] row = q.listFirst();
            // return result
            if(row == null) return null;
            
            // The concrete subclass comes from the type column, so one loader serves both link
            // kinds.
            LinkEvent event = null;
            
            // check subtype (3 = shipping, 4 = receiving)
            int type = GetSafeTypes.getInteger(row[0]);
            
            // 3 builds a ShippingEvent and 4 a ReceivingEvent; a supplied object must already be
            // of the matching subclass or the cast fails.
            if(3 == type) {
            	event = (optionalObject != null) ? (ShippingEvent)optionalObject : new ShippingEvent();
            }
            else if(4 == type) {
            	event = (optionalObject != null) ? (ReceivingEvent)optionalObject : new ReceivingEvent();
            }
            else {
            	// Any other type fails with a catalogued message carrying the id and the actual
            	// type.
            	String[] args = new String[] {id.toString(), Integer.toString(type)};
            	String msg = Messages.getIdAndMessage(1463, args);
            	throw new PersistenceException(msg);	            	
            }
            
            // Base columns come first; the link columns follow from the fourth column on, in
            // SELECT order.
            loadBaseAttributes(id, event, row, emgr);
            // customization of base attributes
            event.physicalSource = (String)row[3];
            event.bizSource = (String)row[4];
            event.physicalDestination = (String)row[5];
            event.bizDestination = (String)row[6];
            event.contactId = (String)row[7];
            
            return event;
        }
        
        public Serializable insert(Object object, EntityManager emgr) throws PersistenceException {
        	
        	// insert "Event" table
        	Serializable id = super.insert(object, emgr);

        	// insert extensions
        	LinkEvent event = (LinkEvent)object;
        	Object[] paramsExt = new Object[] {
                                    id,
        							event.getPhysicalSource(),
        							event.getBizSource(),
        							event.getPhysicalDestination(),
        							event.getBizDestination(),
        							event.getContactId()
                                  };
            // The extension row shares the id returned by the base insert, so the base row must
            // exist first.
            PersisterHelper.doInsert(SQL_INSERT_EXT, paramsExt, emgr);
        	
            return id;
            
        }
        
        public void update(Object object, EntityManager emgr) throws PersistenceException {
            // Base row first, then the five link columns.
            super.update(object, emgr);

            LinkEvent event = (LinkEvent)object;
            Object[] paramsExt = { 
        			event.getPhysicalSource(),
        			event.getBizSource(),
        			event.getPhysicalDestination(),
        			event.getBizDestination(),
        			event.getContactId()
            };
            // The event id is passed apart from paramsExt, for the WHERE id_Event placeholder.
            PersisterHelper.doUpdate(event.getId(), SQL_UPDATE_EXT, paramsExt, emgr);
        }

    }
	
	
	// @PROPERTY
	protected String physicalSource;
    // @PROPERTY
	protected String bizSource;
    // @PROPERTY
	protected String physicalDestination;
    // @PROPERTY
	protected String bizDestination;
    // @PROPERTY
	protected String contactId;
    
	
	protected LinkEvent() {
		super();
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// contactId is left out of the text.
		sb.append(super.toString());
		sb.append(",fromBizLocationId=").append(bizSource);
		sb.append(",fromPhysicalLocationId=").append(physicalSource);
		
		sb.append(",toBizLocationId=").append(bizDestination);
		sb.append(",toPhysicalLocationId=").append(physicalDestination);
		
		return sb.toString();
	}
	
	
	public String getBizDestination()
	{
		return bizDestination;
	}
	
	
	
	public String getBizSource()
	{
		return bizSource;
	}
	
	public String getPhysicalDestination()
	{
		return physicalDestination;
	}
	
	public String getPhysicalSource()
	{
		return physicalSource;
	}
	
	/**
	 * Gets the external trading partner contact id.
	 * 
	 * @return the contact id
	 */
	public String getContactId() {
		return contactId;
	}
	
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	
	protected LinkEvent(
	    String epcisEventId, 
        String[] epcList,
		Calendar eventTime, 
		String locationId,         
	    String shipFromPhysLocationId,
		String shipFromBizLocationId,
		String shipToPhysLocationId,
		String shipToBizLocationId
		)
	{
		// The base keeps id, EPC list, time and location; ship-from values go to the source fields
		// and ship-to values to the destination fields.
		super(epcisEventId, epcList, eventTime, locationId);
		
		physicalSource = shipFromPhysLocationId;
		bizSource = shipFromBizLocationId;
		
		physicalDestination = shipToPhysLocationId;
		bizDestination = shipToBizLocationId;
	}
	
	/**
	 * Check if two link events relate to the same logical trajectory.
	 * Lifetime (timestamp) not checked here!
	 * 
	 * @param other event to compare the trajectory with
	 * @return true if are on the same logical trajectory
	 * 
	 * <p>trajectory is physicalSource -> bizSource -> physicalDest -> bizDest
	 */
	boolean isSameTrajectory(LinkEvent other) {
		// All four locations must match pairwise via StringUtil.isEqual; event time and contact id
		// play no part, so two shipments on the same route match whenever they happened.
		if(StringUtil.isEqual(physicalSource, other.physicalSource)
		   && StringUtil.isEqual(bizSource, other.bizSource)
		   && StringUtil.isEqual(physicalDestination, other.physicalDestination)
		   && StringUtil.isEqual(bizDestination, other.bizDestination))
			return true;
		else
			return false;
	}
	
    /*
     * (non-Javadoc)
     * @see #isPredecessor(com.ibm.rfidic.pharma.trace.impl.TraceEvent)
     */
   @Override
    boolean isPredecessor(TraceEvent other, String epc, LocalContext context) {
	    assert bothContainEpc(other, epc);

	    // When the other event is a link, only the link-to-link rule is applied.
	    if (!isOk(other, epc)) {
	    	return false;
        } else if (other instanceof LinkEvent) {
        	return isPredecessor((LinkEvent)other, context);
        } else if (isSameSource(other, context)) {
    		// A link precedes an aggregation at the same source only when the EPC is a contained
    		// item, not the kit; for example, item C received at site B and then packed into kit P
    		// at B.
    		if ((other instanceof CompositeEvent)
    			&& !((CompositeEvent)other).startsRepackTrace(epc)) {
    			// the aggregation event does not start a repackage (kit) trace
                return true;
            }
	    }
	    return false;
	}
    
    @Override
    boolean isSuccessor(TraceEvent other, String epc, LocalContext context) {
    	if (!isOk(other, epc)) {
            return false;
        }
    	else if (other instanceof LinkEvent) {
            assert bothContainEpc(other, epc);
            return isSuccessor((LinkEvent)other, context);
        } else {
        	// A link follows a non-link event only at the same source: after the aggregation that
        	// created the kit when the EPC is the kit itself, or after the EPC's commissioning.
        	if (isSameSource(other, context)) {
                if ((other instanceof CompositeEvent)
	                && ((CompositeEvent)other).startsRepackTrace(epc)) {
                    // the aggregation event starts a repackage (kit) trace
	            	return true;
                }
                else if (other instanceof InitialEvent) {
                	assert bothContainEpc(other, epc);
                    return true;
                }
            }
        }
    	return false;
    }
    
    
    /*
     * Ordering of two link events by direction and trajectory / source.
     */
	boolean isPredecessor(LinkEvent other, LocalContext context) {
		
		// Since && binds tighter than ||, there are two cases: this shipment precedes a receipt on
		// the identical route, or this receipt precedes a shipment from the same source; for
		// example, ship A to B precedes receive A to B, and that receipt at B precedes the next
		// shipment from B.
		if (isLinkOut() && other.isLinkIn() && isSameTrajectory(other)
		    || 
		    isLinkIn() && other.isLinkOut() && isSameSource(other, context)) {
			return true;
		}
		
    	return false;

	}
	

	boolean isSuccessor(LinkEvent other, LocalContext context) {
        // Mirror of isPredecessor(LinkEvent): this receipt follows a shipment on the identical
        // route, or this shipment follows a receipt at the same source.
        if (isLinkIn() && other.isLinkOut() && isSameTrajectory(other)
        	|| 
        	isLinkOut() && other.isLinkIn() && isSameSource(other, context))
        {
        	return true;
        }
        return false;
	}
	
	/**
	 * Each subclass states its direction; both ordering rules pair an outgoing link with an
	 * incoming one.
	 */
	abstract boolean isLinkOut();
	
	abstract boolean isLinkIn();
	
    /*
     * (non-Javadoc)
     * @see com.ibm.rfidic.pharma.trace.impl.TraceEvent#insertIntoTrace(com.ibm.rfidic.pharma.trace.impl.EpcTrace)
     */
    @Override
	boolean insertIntoTrace(EpcTrace trace)
    {
    	// Placement is handed to the trace's link-specific insert, whose result is returned.
    	return trace.insertLinkEvent(this);
    }
}
