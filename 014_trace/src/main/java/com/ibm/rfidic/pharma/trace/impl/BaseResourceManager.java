package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.pharma.trace.IEpcTrace;
import com.ibm.rfidic.pharma.trace.ITraceEvent;
import com.ibm.rfidic.pharma.trace.TraceManager;

import java.util.Calendar;

/**
 * Shared base for trace stores. Subclasses supply trace lookup and the persistence context; this
 * class resolves the partner manager.
 */
public abstract class BaseResourceManager extends AbstractLoadable implements TraceManager {
	
	public static final String copyright = "(c) Copyright Example Vendor 2008.";
    
	// @PROPERTY
	private LoadableReference partnerManagerRef;
	
	// holds resolved reference to the partnerManager
	private PartnerManager pm;
	
	/**
	 * It will create a new trace entry with the event provided or
	 * appends the event to an existing trace.
	 * 
	 * @param traceEvent the trace event
	 * 
	 * @param context operation context
	 */
	public abstract void insertEvent(ITraceEvent traceEvent, IApplicationContext context);

	/**
	 * Retrieves an existing trace.
	 * 
	 * @param epc the epc code to get trace for
	 * 
	 * @return an IEpcTrace instance or null if trace was not found
	 */
	public abstract IEpcTrace getTrace(String epc, IApplicationContext context);

	/**
	 * Counts traces with errors.
	 *  
	 * @param category category of error
	 * @param since starting date from which to take traces
	 * @param context operation context
	 * @return the number of traces with errors
	 */
	public abstract int countTracesWithErrors(String category, Calendar since, IApplicationContext context);
	
	/**
	 * 
	 * @param category
	 * @param since
	 * @param context
	 * @return an IEpcTrace[] array with the traces with errors
	 */
	public abstract IEpcTrace[] getTracesWithErrors(String category, Calendar since, IApplicationContext context); 
	
	/**
	 * It releases all resources associated with this logical connection.
	 */
	public abstract void release();

	
	/**
	 * Must return the existing trace for epc, or a new one registered under it.
	 * insertEventIntoTrace uses the result without a null check.
	 */
	protected abstract EpcTrace getOrCreateTrace(String epc,
			Object persistenceContext);

	/**
	 * Implements inserting single event into the trace; It
	 * creates a new trace entry if requested epc does not have
	 * one, else modifies the trace by it's functionality.
	 * 
	 * @param epc code for the trace
	 * 
	 * @param event the event to insert into the trace
	 * 
	 * @param persistenceContext persistence context
	 */
	protected void insertEventIntoTrace(String epc,
			TraceEvent event,
			Object persistenceContext) {
		
		// The event decides how it joins the trace, since insertEvent runs on whatever trace is
		// returned here.
		EpcTrace trace = getOrCreateTrace(epc, persistenceContext);
		trace.insertEvent(event);
	}

	protected abstract Object getPersistenceContext(IApplicationContext context); 
	
	protected LocalContext getLocalContext() {
		// pm is assigned only in validateProperties, so calling this earlier throws a
		// NullPointerException.
		return pm.getLocalContext();
	}
	
	protected BaseResourceManager() {}
	
	public void setPartnerManager(LoadableReference partnerManagerRef) {
		this.partnerManagerRef = partnerManagerRef;
	}
	
	/**
	 * partnerManager is mandatory. It is resolved once here so that later calls read pm directly.
	 */
	protected void validateProperties(){
		// "mandatory" property
		if (partnerManagerRef == null) {
			signalInvalidProperty("partnerManager", null);
		}
		// resolve managed references
		pm = loadPartnerManager();		
	}
	
	synchronized private PartnerManager loadPartnerManager() {
		return (PartnerManager)factory().getLoadable(partnerManagerRef);
	}

	/**
	 * Returns null until validateProperties has run.
	 */
	public PartnerManager partnerManager() {
		return pm;
	}
	
}
