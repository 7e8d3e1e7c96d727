/*
 * Keeps traces in a HashMap keyed by EPC, creating each trace on first use and filing each
 * inserted event under each of its EPCs and, when it has one, its parent EPC. The persistence
 * context is a fixed marker string that getOrCreateTrace asserts it receives. release empties the
 * stored traces and events but keeps configuration, and both error queries return nothing.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.trace.IEpcTrace;
import com.ibm.rfidic.pharma.trace.ITraceEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class InMemoryResourceManager extends BaseResourceManager {

	public static final String copyright = "(c) Copyright Example Vendor 2008.";
	
	private static final Logger logger = Logger.getLogger(InMemoryResourceManager.class);
	
    // non-managed properties go below
	
	
	private Map traces;
	private List traceEvents;
    
    private static final String PERSISTENCE_CTX_MARKER = "InMemoryResourceManager.PERSISTENCE_CTX_MARKER";
    
    public InMemoryResourceManager() {
    	initialize();    	
    }
    
    public void insertEvent(ITraceEvent traceEvent, IApplicationContext context)  {
        if (traceEvent == null) {
        	return;
        }
        
        if (!(traceEvent instanceof TraceEvent)) {
        	throw new IllegalArgumentException(traceEvent.getClass().getName());
        }
        
        TraceEvent event = (TraceEvent)traceEvent;
        
        String[] epcList    = event.getEpcList();
        // For an aggregation event this is the kit EPC, so the event also lands in the kit's own
        // trace below.
        String parentEpc = traceEvent.getParentEpc();
        Object persistenceContext = getPersistenceContext(context);
        
        for(int i = 0; i < epcList.length; i++) {
	    	insertEventIntoTrace(epcList[i], event, persistenceContext);
        }
        
        // the parent EPC gets the event in its own trace as well
        if (parentEpc != null) {
	        insertEventIntoTrace(parentEpc, event, persistenceContext);
        }
        // release replaces this list under the same lock, so the add is guarded by it.
        synchronized (this) {
            traceEvents.add(event);
        }
    }
    
    public synchronized IEpcTrace getTrace(String epc, IApplicationContext context) {
        // A null EPC returns null without touching the map; an unknown EPC also gives null.
        return epc != null ? (EpcTrace)traces.get(epc) : null;    	
    }
    
    public int countTracesWithErrors(String category, Calendar since, IApplicationContext context) {
    	logger.warn("countTraceErrors(String category, Calendar since) mock implementation always returns 0");
    	// Always 0, with a warning logged on each call.
    	return 0;
    }

    public IEpcTrace[] getTracesWithErrors(String category, Calendar since, IApplicationContext context) {
    	logger.warn("getTracesWithErrors(String category, Calendar since) mock implementation always returns 0");
    	
    	return new IEpcTrace[0];
    }
    
    /**
     * Swaps in a new empty map and list under the lock; the partner manager reference set by
     * configuration stays.
     */
    public synchronized void release() {
    	// reset the contents
    	// except configuration information
    	initialize();    	
    }
    
	protected EpcTrace getOrCreateTrace(String epc, Object persistenceContext) {
        // Only the marker from getPersistenceContext is accepted, checked by identity when
        // assertions are on.
        assert persistenceContext == PERSISTENCE_CTX_MARKER;
        assert epc != null;
        
        synchronized (this) {
            EpcTrace trace = (EpcTrace)traces.get(epc);
            // A new trace gets its EPC and the partner manager's local context before it is put in
            // the map, so later lookups find it ready.
            if (trace == null) {
            	trace = new EpcTrace();
            	trace.setEpc(epc);
            	trace.setLocalContext(getLocalContext());
            	traces.put(epc, trace);
            }
            return trace;
        }
    }

	
	
	
	protected Object getPersistenceContext(IApplicationContext ctx) {
		return PERSISTENCE_CTX_MARKER;
	}
	
	
	private void initialize() {
        traces = new HashMap();
        traceEvents = new ArrayList();
	}
	
	protected void validateProperties(){
		super.validateProperties();
	}
	
	
}
