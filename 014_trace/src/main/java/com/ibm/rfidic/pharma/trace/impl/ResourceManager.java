/*
 * Stores trace events and looks up EPC traces through an IEntityManager that is read from the
 * application context under a configured property name. insertEvent files an event under each of
 * its EPCs and its parent EPC, then saves the event itself. Lookups go from EPC to trace id to a
 * loaded EpcTrace, and every returned trace is given the manager's local context. Error reporting
 * counts or collects traces whose fragment, transfer or initial event has an error in a given
 * message category after a start time. setPersistenceContextName must have been given a non-null
 * name for validateProperties to pass.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.persistence.IEntityManager;
import com.ibm.rfidic.pharma.persistence.NamedSQLQuery;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.trace.IEpcTrace;
import com.ibm.rfidic.pharma.trace.ITraceEvent;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class ResourceManager extends BaseResourceManager {
	public static final String copyright = "(c) Copyright IBM Corporation 2008."; //$NON-NLS-1$

	private String persistenceContextName;
	
	/**
	 * Uses the named parameter ${epc}, which only the named-query path in queryTrace fills.
	 */
	private static final String GET_BY_EPC = "" +
		"SELECT /**/ /*HINT-traceByEPC*/ t.id_trace " +
		"FROM Trace.Trace t " +
		"WHERE t.epc = ${epc}";

	/**
	 * The three COUNT queries differ only in the table that links an event to a trace; each takes
	 * the category as parameter 1 and the exclusive lower time bound as parameter 2.
	 */
	private static final String COUNT_FRAGMENT = "" +
		"SELECT /**/ /*HINT-countFragment*/ COUNT(*) " +
		"FROM Trace.Trace_Fragment tfrag, Trace.Event ev, Trace.Error te, Trace.Message m " +
		"WHERE tfrag.id_Event = ev.id_Event AND ev.id_Event = te.id_Event AND te.code = m.code AND m.category = ? AND ev.eventTime > ?";
	
	private static final String COUNT_TRANSFER = "" +
		"SELECT /**/ /*HINT-countTransfer*/ COUNT(*) " +
		"FROM Trace.Trace_Transfer ttran, Trace.Event ev, Trace.Error te, Trace.Message m " +
		"WHERE ttran.id_Event = ev.id_Event AND ev.id_Event = te.id_Event AND te.code = m.code AND m.category = ? AND ev.eventTime > ?";

	private static final String COUNT_INITIAL = "" + 
		"SELECT /**/ /*HINT-countInitial*/ COUNT(*) " +
		"FROM Trace.Trace t, Trace.Event ev, Trace.Error te, Trace.Message m " +
		"WHERE t.id_initialEvent = ev.id_Event AND ev.id_Event = te.id_Event AND te.code = m.code AND m.category = ? AND ev.eventTime > ?";
	
	/**
	 * Rebuilt on every getTracesWithErrors call from the current manager's SQL flavor, so their
	 * values depend on the most recent call.
	 */
	private static String GET_FRAGMENT;
	private static String GET_TRANSFER;
	private static String GET_INITIAL;

	private static String GET_FRAGMENT_STATEMENT = "tfrag.id_Trace FROM Trace.Trace_Fragment tfrag, Trace.Event ev, Trace.Error te, Trace.Message m WHERE tfrag.id_Event = ev.id_Event AND ev.id_Event = te.id_Event AND te.code = m.code AND m.category = ? AND ev.eventTime > ?";
	private static String GET_TRANSFER_STATEMENT = "ttran.id_Trace FROM Trace.Trace_Transfer ttran, Trace.Event ev, Trace.Error te, Trace.Message m WHERE ttran.id_Event = ev.id_Event AND ev.id_Event = te.id_Event AND te.code = m.code AND m.category = ? AND ev.eventTime > ?";
	private static String GET_INITIAL_STATEMENT = "t.id_Trace FROM Trace.Trace t, Trace.Event ev, Trace.Error te, Trace.Message m WHERE t.id_initialEvent = ev.id_Event AND ev.id_Event = te.id_Event AND te.code = m.code AND m.category = ? AND ev.eventTime > ?";

	/**
	 * A null event is ignored, but any other ITraceEvent must be a TraceEvent or an
	 * IllegalArgumentException naming its class is thrown.
	 */
	public void insertEvent(ITraceEvent event, IApplicationContext localContext) {
		if (event == null) {
			return;
		}

		if (!(event instanceof TraceEvent)) {
			throw new IllegalArgumentException(event.getClass().getName());
		}
		
		TraceEvent traceEvent = (TraceEvent)event;
		String[] epcs = traceEvent.getEpcList();
		String parentEpc = event.getParentEpc();
		IEntityManager emgr = getEntityManager(localContext);
		
		for(int i = 0; i < epcs.length; i++) {
			insertEventIntoTrace(epcs[i], traceEvent, emgr);
		}
		
		// The parent EPC, when present, gets the same event in its trace as the child EPCs do.
		if (parentEpc != null) { 
			insertEventIntoTrace(parentEpc, traceEvent, emgr);
		}

		//save event
		emgr.save(traceEvent);

	}
	
	public IEpcTrace getTrace(String epc, IApplicationContext localContext) {
		
		IEntityManager emgr = getEntityManager(localContext);
		
		EpcTrace trace = queryTrace(epc, emgr);
		if (trace != null) {
			// The local context is attached here because trace status logic in the event classes
			// reads it from the trace.
			trace.setLocalContext(getLocalContext());
		}
		return trace;
	}
	
	/**
	 * startTime must not be null, and only events strictly after it count. The result is the plain
	 * sum of the three per-table counts.
	 */
	public int countTracesWithErrors(String errorCategory, Calendar startTime, IApplicationContext localContext) {
		java.sql.Timestamp sTime = new java.sql.Timestamp(startTime.getTimeInMillis());
		
		IEntityManager emgr = getEntityManager(localContext);
		
		SQLQuery countFragmentQuery = emgr.createQuery(COUNT_FRAGMENT);
        countFragmentQuery.setParameter(1, errorCategory)
		                  .setParameter(2, sTime);
        
        int countFragment = countFragmentQuery.getCount();

        SQLQuery countTransferQuery = emgr.createQuery(COUNT_TRANSFER);
        countTransferQuery.setParameter(1, errorCategory)
		                  .setParameter(2, sTime);
        
        int countTransfer = countTransferQuery.getCount();
        
        SQLQuery countInitialQuery = emgr.createQuery(COUNT_INITIAL);
        countInitialQuery.setParameter(1, errorCategory)
		                 .setParameter(2, sTime);
        
        int countInitial = countInitialQuery.getCount();
        
        return countFragment + countTransfer + countInitial;
	}
	
	public IEpcTrace[] getTracesWithErrors(String errorCategory, Calendar startTime, IApplicationContext localContext) {
		java.sql.Timestamp sTime = new java.sql.Timestamp(startTime.getTimeInMillis());
		IEntityManager emgr = getEntityManager(localContext);
		List traceIds = new ArrayList(1000);
        
        // The cast requires the persistence context to be the EntityManager implementation, since
        // only that type exposes getSqlFlavor.
        EntityManager emgrImpl = (EntityManager)emgr;
        
        GET_FRAGMENT = emgrImpl.getSqlFlavor().constructSelectsql(GET_FRAGMENT_STATEMENT,1000,true);
        GET_TRANSFER = emgrImpl.getSqlFlavor().constructSelectsql(GET_TRANSFER_STATEMENT,1000,true);
        GET_INITIAL = emgrImpl.getSqlFlavor().constructSelectsql(GET_INITIAL_STATEMENT,1000,true);
        
        SQLQuery fetchFragmentTraceIdsQuery = emgr.createQuery(GET_FRAGMENT);
		fetchFragmentTraceIdsQuery.setParameter(1, errorCategory)
						  	  .setParameter(2, sTime);
        
		// Ids are appended in the order fragment, transfer, initial, and they are not
		// deduplicated, so one trace can be loaded and returned more than once.
		traceIds.addAll(fetchFragmentTraceIdsQuery.list());
		
		fetchFragmentTraceIdsQuery = emgr.createQuery(GET_TRANSFER);
		fetchFragmentTraceIdsQuery.setParameter(1, errorCategory)
						  .setParameter(2, sTime);
		
		traceIds.addAll(fetchFragmentTraceIdsQuery.list());
		
		fetchFragmentTraceIdsQuery = emgr.createQuery(GET_INITIAL);
		fetchFragmentTraceIdsQuery.setParameter(1, errorCategory)
						  .setParameter(2, sTime);
        
		traceIds.addAll(fetchFragmentTraceIdsQuery.list());
		
        List traces = new ArrayList(traceIds.size());
        for(Iterator traceIdIt = traceIds.iterator(); traceIdIt.hasNext(); ) {
        	// Each row is an Object array whose first column holds the trace id, which is
        	// normalised to an Integer before loading.
        	Serializable traceId = GetSafeTypes.getInteger(((Object[]) traceIdIt.next())[0]);
        	IEpcTrace trace = (IEpcTrace) emgr.load(EpcTrace.class, traceId);
        	traces.add(trace);
        }
        
        return (IEpcTrace[])traces.toArray(new IEpcTrace[0]);
        
	}
	
	//protected methods
	protected Object getPersistenceContext(IApplicationContext localContext) {
		return localContext.getProperty(persistenceContextName);
	}

	private IEntityManager getEntityManager(IApplicationContext localContext) {
		Object obj = getPersistenceContext(localContext);
		if (obj == null) {
			// A missing persistence context is a configuration error, so it fails fast instead of
			// returning null.
			throw new IllegalStateException(Messages.getIdAndMessage(1013));
		} 
		return (IEntityManager)obj;
	}
	
	//public methods
	public void setPersistenceContextName(String name) {
		// The name is trimmed so stray whitespace in configuration still matches the context
		// property.
		persistenceContextName = name != null ? name.trim() : null;
	}

	//overridden functions
	protected void validateProperties() {
		super.validateProperties();
		if (persistenceContextName == null) {
			signalInvalidProperty("persistenceContextName", null);
		}
	}
	
	public void release() {
		//nothing to release
	}
	
	/**
	 * Looks up the trace for the EPC and, when none exists, creates one, sets its EPC and saves
	 * it. Either way the local context is attached before the trace is returned.
	 */
	protected EpcTrace getOrCreateTrace(String epc, Object persistenceContext) {
		assert epc != null;
		
		//first, try to get trace
		//then try to create one with this id
		IEntityManager emgr = (IEntityManager) persistenceContext;
		
		EpcTrace trace = queryTrace(epc, emgr);
		if (trace == null) {
			trace = new EpcTrace();
			trace.setEpc(epc);
			emgr.save(trace);
		}
		
		trace.setLocalContext(getLocalContext());
		return trace;
	}
	
	protected EpcTrace queryTrace(String epc, IEntityManager emgr) {
		//first, query existing trace
		NamedSQLQuery queryTraceId = emgr.createNamedQuery(GET_BY_EPC);
		queryTraceId.setParameter("epc", epc);

		List queryResult = queryTraceId.list();
		EpcTrace trace = null;
		// Only the first matching row is used; when no row matches, the method returns null.
		if (queryResult.size() > 0) {
			Serializable traceId = GetSafeTypes.getInteger(((Object[]) queryResult.get(0))[0]);
			trace = (EpcTrace) emgr.load(EpcTrace.class, traceId);
		}

		return trace;
	}
}
