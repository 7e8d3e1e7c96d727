/*
 * Represents one tracked event (event id, time, source location, EPC list and attached errors) and
 * stores it in the Trace.Event table. Concrete subclasses supply the event type and decide whether
 * events precede or follow each other and how an event enters an EpcTrace. The shared helpers here
 * compare times and sources through a LocalContext and look up EPCs. Adding an error marks the
 * event dirty. The nested Persister writes the type, the time (shifted to GMT) and the source as
 * one row, then stores the error list as a child collection under the generated key.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.common.Constants;
import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.persistence.AbstractEntityPersister;
import com.ibm.rfidic.pharma.persistence.ICollectionPersister;
import com.ibm.rfidic.pharma.persistence.Persistable;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.PersisterHelper;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.trace.ITraceEvent;
import com.ibm.rfidic.pharma.trace.ITraceEventMessages;
import com.ibm.rfidic.pharma.trace.TraceError;
import com.ibm.rfidic.pharma.util.Util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TraceEvent  implements Persistable, ITraceEvent, ITraceEventMessages
{
	
	static final public String  copyright = "(c) Copyright Acme Widgets 2008."; //$NON-NLS-1$

	/**
	 * While false, isOk skips the bothContainEpc check, so it rejects only a null event.
	 */
	private static final boolean VERIFY_EVENT_HAS_EPC = false;

	protected String epcisEventId;
	protected Calendar eventTime;
	protected String locationId;
	/**
	 * Starts as the shared empty array, so getEpcList and indexOfEpc never see null even when no
	 * EPC list was supplied.
	 */
	protected String[] epcList = Constants.EMPTY_STRING_ARRAY;
	/**
	 * Starts as the shared empty list; addError swaps in a private ArrayList on first use, so the
	 * shared instance is never written to.
	 */
	protected List     errors  = Constants.EMPTY_LIST;;
	
	private static final TraceError[] emptyTraceMessageArray = new TraceError[0];
	
	public abstract int getEventType();
	
	public String getEventId() 
	{
		return epcisEventId;
	}
	
	public String getEventSource()
	{
		return locationId;
	}
	
	public Calendar getEventTime() 
	{
		// Returns a copy, so callers cannot shift the stored time; compareTo and the persister
		// also read it through this copy.
		return (Calendar)eventTime.clone();
	}

	public String[] getEpcList() 
	{
		return epcList;
	}
	
	public String	getParentEpc() { return null; }
	public String	getProductId() { return null; }
	public String	getBizDestination() { return null; }
	public String	getBizSource() { return null; }
	public String   getPhysicalDestination() { return null; }
	
	public String   getPhysicalSource() { return null; }
	public String   getContactId() { return null; }
	
	
		
	/**
	 * Called by the persistence code only.  Do not use this method in 
	 * application code.
	 */
	public TraceError[] getTraceEventMessages()
	{
		return (TraceError[])errors.toArray(emptyTraceMessageArray);
	}
	
	//----------------------------------------------------------------------------
	// *-structors
	//----------------------------------------------------------------------------

	protected TraceEvent() {
	}
	
	/**
	 * @param epcisEventId  This is the EPCIS "eventID".
	 * @param epcList may be null
	 * @param eventTime  The time of the event.
	 * @param locationId   Already canonicalized.
	 */
	protected TraceEvent(String epcisEventId, String[] epcList, Calendar eventTime, String locationId) 
	{
		// With assertions disabled, a null epcList is let through and handled by the check below.
		assert(epcisEventId != null && epcList != null && eventTime != null && locationId != null );
		
		this.epcisEventId = epcisEventId;

		// It's perfectly okay, if extremely unusual, for an event to not have any EPCs. 
		if( epcList != null ) {
			this.epcList = epcList;
		}
		
		this.eventTime = eventTime;		
		this.locationId = locationId;
	}

	
	/**
	 * Synchronized so that two threads adding the first error do not each replace the empty list.
	 * The check compares identity with the shared list, not emptiness. Every call marks the event
	 * dirty so the persister rewrites the error collection.
	 */
	synchronized public void addError(TraceError error)
	{
		if (errors == Constants.EMPTY_LIST) {
			errors = new ArrayList();
		}		
		errors.add(error);
		setDirty();
	}
	
	// Do not override these methods.
	
	boolean isBefore(TraceEvent otherEvent) {
		// Strict comparison, so two events with equal times are neither before nor after each
		// other.
		return eventTime.before(otherEvent.eventTime);
	}
	
	boolean isAfter(TraceEvent otherEvent) {
		return eventTime.after(otherEvent.eventTime);
	}

	boolean containsEpc(String epc) 
	{
		// Delegates to indexOfEpc, so a null epc is never contained.
		if( indexOfEpc(epc) != -1 ) {
			return true;
		}
		return false;
	}

	abstract boolean isPredecessor(TraceEvent nextEvent, String epcTarget, LocalContext localContext);

	abstract boolean isSuccessor(TraceEvent prevEvent, String epcTarget, LocalContext localContext);

	/* Compares against another TraceEvent.
	 * 
	 * - returns zero if 'other' is not acceptable or not from the same source.
	 * - returns +1 if 'this' occurs at the same time as or after 'other'
	 * - returns -1 if 'this' occurs before 'other'
	 */
	int compareTo(TraceEvent other, String epcTarget, LocalContext localContext) 
	{
		int result;

		// Any null or unacceptable event, or one at a non-equivalent location, yields 0 whatever
		// the times are.
		if( isOk(other,epcTarget) && isSameSource(other,localContext)) 
		{
			long diff;
			diff = getEventTime().getTimeInMillis() - other.getEventTime().getTimeInMillis();
			// Equal times count as after: with both at 1000 ms the diff is 0 and the result is +1,
			// while this at 999 ms and other at 1000 ms gives -1. An acceptable same-source pair
			// therefore never returns 0.
			if( diff >= 0 ) {
				result = 1;
			}
			else {
				result = -1;
			}
		}
		else {
			result = 0;
		}
		return result;
	} 

	boolean isSameSource(TraceEvent otherEvent, LocalContext localContext)
	{
		// Location equivalence is decided entirely by the LocalContext, not by string equality of
		// the two ids.
		return localContext.equivalentLocations(getEventSource(),otherEvent.getEventSource());
	}

	/* Returns the index for a given canonical epc.  If not found in this event, returns -1.
	 * If 'epc' is null, returns -1.
	 */
	int indexOfEpc(String epc) 
	{
		if( epc == null ) {
			return -1;
		}
		// Linear scan in list order; if an EPC appears twice, the first index is returned.
		for( int i = 0; i < epcList.length; i++ ) 
		{
			if( epc.equals(epcList[i]) ) {
				return i;
			}
		}
		return -1;
	}

	abstract boolean insertIntoTrace(EpcTrace trace);
	
	//----------------------------------------------------------------------------
	// Override these methods.
	//----------------------------------------------------------------------------
	
	void setTraceStatus(EpcTrace trace)
	{
		// Do nothing by default.
	}

	/**
	 * Sets or clears the same bit depending on where this event happened, so whichever event last
	 * calls this determines the flag.
	 */
	void setTraceStatusFlags(EpcTrace trace)
	{
		// 1073741824 (0x40000000): flag marking the last event as local
		if( isLocalEvent(trace)) {
			trace.status().setTraceStatusFlags(1073741824);
		}
		else {
			trace.status().resetTraceStatusFlags(1073741824);
		}
	}
	
	/*
	 * Returns true if this event's location is equivalent to the local location.
	 */
	protected boolean isLocalEvent(EpcTrace trace)
	{
		return trace.getLocalContext().equivalentToLocalLocation(locationId);
	}
	
	protected boolean isOk(TraceEvent otherEvent, String epcTarget)
	{
		if( otherEvent == null ) {
			return false;
		}
		if( VERIFY_EVENT_HAS_EPC && !bothContainEpc(otherEvent,epcTarget)) {
			return false;
		}
		return true;
	}
	
	protected boolean bothContainEpc(TraceEvent otherEvent, String epcTarget) 
	{
		// Both events must hold the exact EPC string; with a null target this is false because
		// indexOfEpc returns -1.
		if( containsEpc(epcTarget) && otherEvent.containsEpc(epcTarget) ) {
			return true;
		}
		return false;
	}
		
	//----------------------------------------------------------------------------
	// Object methods
	//----------------------------------------------------------------------------

	public String toString() 
	{
		StringBuffer sb = new StringBuffer();

		sb.append("eventTime=").append(Util.stringValueOf(eventTime));
		sb.append(",locationId=").append(locationId);

		return sb.toString();
	}

	//----------------------------------------------------------------------------
	// Persistent Support
	//----------------------------------------------------------------------------
	
    private Integer persistable_id;
    /**
     * Set by addError and setDirty and cleared only by clearDirty; nothing in this class clears it
     * after a save.
     */
    private boolean persistable_dirty;
    
    public void setId(Serializable id) {
		// Accepts only Integer ids; any other Serializable fails the cast.
		persistable_id = (Integer)id;
	}
	public Serializable getId() {
		return persistable_id;
	}
	public void setDirty() {
		persistable_dirty = true;
	}
	public void clearDirty() {
		persistable_dirty = false;
	}
	public boolean isDirty() {
		return persistable_dirty;
	}

	/* Cached classes used to look up the error collection persister.
	 */
	static Class cachedEventClass;
	static Class cachedErrorClass;

	public abstract static class Persister extends AbstractEntityPersister 
	{

		private static final String  KEY_COLUMN_NAME = "id_Event";
		/**
		 * Holds one generated INSERT statement per SQL flavor type, shared by all Persister
		 * instances.
		 */
		private static final Map     SQL_INSERT_BASE_GENKEY = new HashMap();
		private static final String  SQL_UPDATE_BASE =
			"UPDATE /**/ /*HINT-updateEvent*/ Trace.Event SET eventType = ?, eventTime = ?, eventSource = ? WHERE id_Event = ?";

		private static final String SQL_EXISTS  =
			"SELECT /**/ /*HINT-eventExists*/ COUNT(*) FROM Trace.Event WHERE id_Event = ?";

		/**
		 * Builds the INSERT for the three base columns the first time a flavor is seen, then
		 * serves the cached string. The lock covers both the lookup and the put so concurrent
		 * flavors do not corrupt the HashMap.
		 */
		private String getSqlInsert(GetSafeTypes sqlFlavor) {
			String sql = null;
			// Must synchronize because the different SqlFlavor types may be accessed in parallel in the same storage application.
			synchronized(SQL_INSERT_BASE_GENKEY) {
				sql = (String) SQL_INSERT_BASE_GENKEY.get(sqlFlavor.flavorType());
				if (sql == null) {
					String[] baseAttrs = new String[]{
						"eventType",
						"eventTime",
						"eventSource"
						};
					sql = sqlFlavor.constructInsertSql("Trace", "Event", baseAttrs, false);
					SQL_INSERT_BASE_GENKEY.put(sqlFlavor.flavorType(), sql);
				}
			}
			return sql;
		}

		private String collectionPersisterName;
		
		protected Persister()
		{
			super();
			// Resolves the event and error classes by name once and keeps them in TraceEvent's
			// static fields. A missing class is rethrown as NoClassDefFoundError because the
			// constructor declares no checked exceptions. The two classes together select the
			// parent-child collection persister for the error list.
			Class eventClass = TraceEvent.cachedEventClass;
			if( eventClass == null ) {
				try {
					eventClass = Class.forName("com.ibm.rfidic.pharma.trace.impl.TraceEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				TraceEvent.cachedEventClass = eventClass;
			}

			Class errorClass = TraceEvent.cachedErrorClass; 
			if( errorClass == null ) {
				try {
					errorClass = Class.forName("com.ibm.rfidic.pharma.trace.TraceError");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				TraceEvent.cachedErrorClass = errorClass;
			}
			collectionPersisterName = PersisterHelper.getParentChildCollectionPersisterName(eventClass,errorClass);
		}

		public boolean isPersisted(Object object, EntityManager emgr)
		{
			Serializable id = ((TraceEvent)object).getId();
			// An event that was never given an id is reported as unsaved without querying;
			// otherwise the COUNT query on id_Event decides.
			if( id == null ) {
				return false;
			}
			return isPersisted(id, SQL_EXISTS, emgr);
		}

		public Serializable insert(Object object, EntityManager emgr) throws PersistenceException 
		{
			TraceEvent event = (TraceEvent) object;

			// The parameter order must match the column order eventType, eventTime, eventSource
			// used to build the INSERT. The time is converted from the default time zone to GMT,
			// and loadBaseAttributes reverses this.
			Object[] paramsBase = new Object[]{
					new Integer(event.getEventType()),
					new Timestamp(Util.fromDefaultTZToGMTMillis(event.getEventTime().getTimeInMillis())),
					event.getEventSource(),
			};
			// The event row must be inserted first, because its generated key becomes the parent
			// key of the error rows inserted next.
			Serializable id = doInsertAndReturnGenKey(getSqlInsert(emgr.getSqlFlavor()), paramsBase, KEY_COLUMN_NAME, emgr);
			
			ICollectionPersister c = emgr.getCollectionPersister(collectionPersisterName);
			c.insertCollection(id, event.getTraceEventMessages(), emgr);
			// The id is assigned only after both inserts succeed, so a failure part-way leaves the
			// object without an id.
			setId(event, id);
			return id;
		}

		public void update(Object object, EntityManager emgr)
			throws PersistenceException 
		{
			TraceEvent event = (TraceEvent) object;

			Object[] paramsBase = new Object[]{
				new Integer(event.getEventType()),
				new Timestamp(Util.fromDefaultTZToGMTMillis(event.getEventTime().getTimeInMillis())),
				event.getEventSource(),
			};
			PersisterHelper.doUpdate(event.getId(), SQL_UPDATE_BASE, paramsBase, emgr);
			
			// Brute force approach to updating collection of errors...
			ICollectionPersister c = emgr.getCollectionPersister(collectionPersisterName);
			// All stored errors are deleted and the current list is reinserted, so the table
			// mirrors the in-memory list after each update.
			c.deleteCollection(getId(object), emgr);
			c.insertCollection(getId(object), event.getTraceEventMessages(), emgr);
			
		}

		protected void loadBaseAttributes(Serializable id, TraceEvent event, Object[] attrs, EntityManager emgr) 
		{
			setId(event,id);

			// attrs[0] holds the event type.
			int i = 1;

			// Only used as a Calendar holder; its current value is overwritten by the stored time
			// below.
			Calendar loadedTime = Util.currentTime();

			// attrs[1] is the GMT Timestamp and attrs[2] the source, in the same order the INSERT
			// writes them.
			long ms = ((Timestamp)attrs[i++]).getTime();
			loadedTime.setTimeInMillis(Util.fromGMTToDefaultTZMillis(ms));
			event.eventTime = loadedTime;

			// Has to be restored as canonical if it has been made canonical... no 
			// translations are allowed).
			event.locationId = (String) attrs[i++];

			/*  --- Load per-event Errors data ----------------------------------------------------------
			*/
			ICollectionPersister c = emgr.getCollectionPersister(collectionPersisterName);
			// Errors are re-added through addError, which also marks the loaded event dirty when
			// at least one error is loaded.
			List errors = c.loadCollection(id, emgr);
			for (Iterator j = errors.iterator(); j.hasNext();) {
				TraceError error = (TraceError) j.next();
				event.addError(error);
			}
		}

	}


}
