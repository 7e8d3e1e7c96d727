package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.common.TraceEventFactory;
import com.ibm.rfidic.pedigree.event.IPedigreeEventExt;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.epedigree.IContainmentManager;
import com.ibm.rfidic.pharma.epedigree.PerformanceLog;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.AbstractHandler;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.trace.TraceManager;
import com.ibm.rfidic.pharma.trace.impl.TraceEvent;
import com.ibm.rfidic.pharma.util.Util;
import com.ibm.rfidic.utils.messages.IMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Handler that expects an EPCIS event as its input. It generates a TraceEvent based on that
 * and inserts it through the trace manager.
 * 
 * CONTEXT INPUT:
 * pedigreeEventExt: name of the property name in the message context. It contains Pedigree Extension data
 *                   associated with the epcisEvent.
 * validationErrors: name of the property name in the message context holding the validation errors.
 * <p/>
 * CONTEXT OUTPUT:
 * No output.
 */
public class StateUpdateHandler extends AbstractHandler 
{
	public static final String copyright = "(c) Copyright IBM Corporation 2008.";
	
	private static final Logger logger = Logger.getLogger(StateUpdateHandler.class);
	private String pedigreeEventExt; 
	private String validationErrors;
	private IContainmentManager containmentManager;

	/**
	 * @see com.ibm.rfidic.pharma.handlerchain.Handler#init(com.ibm.rfidic.pharma.configuration.LoadableDescription)
	 */
	public void init(LoadableDescription description) 
	{
		logger.debug("ENTER init() handler id: " + loadableId()); //$NON-NLS-1$
		String nullProperty = null;

		// Only pedigreeEventExt must be configured before the handler can start.
		if (pedigreeEventExt == null) nullProperty = "pedigreeEventExt"; //$NON-NLS-1$
		
		if (nullProperty != null)
		{
			String errorMsg =  Messages.getIdAndMessage(1069, loadableId(), nullProperty);
			logger.error(errorMsg);
			throw new IllegalStateException(errorMsg);
		}

		logger.debug("EXIT init() handler id: " + loadableId()); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.rfidic.pharma.handlerchain.Handler#invoke(com.ibm.rfidic.pharma.handlerchain.MessageContext)
	 */
	public boolean invoke(MessageContext msgContext) throws HandlerChainException 
	{
		logger.debug("ENTER invoke() handler id: " + loadableId()); //$NON-NLS-1$

		try {
			IEpcisEvent epcisEvent = (IEpcisEvent)msgContext.getMessage();
			
			// Ignored input returns true, the same value as a completed update, without touching
			// the trace or the performance log.
			if (ignoreInput(epcisEvent))
				return true;

			PerformanceLog.Log(PerformanceLog.startingTraceUpdate);

			IPedigreeEventExt pedigreeEventExtObj = HandlerUtil.getPedigreeEventExtension(msgContext, pedigreeEventExt, epcisEvent);
			IMessage[] errors = (IMessage[])msgContext.getProperty(validationErrors);
			
			TraceManager tmgr = (TraceManager)msgContext.getLoadableFactory().getLoadable("traceManager"); //$NON-NLS-1$

			//
			// If this is a shipping or receiving event and an EPC has leaf children
			// at the event time, update the traces for its leaf children instead of it.
			//
			
			String[] epcIds = (String[])null;
			
			// Only shipping and receiving events are expanded to leaf children; every other
			// trace-updating event keeps the event's own EPC list.
			if (HandlerUtil.isShippingEvent(epcisEvent) || HandlerUtil.isReceivingEvent(epcisEvent))
			{
				String[] parentEpcs = epcisEvent.getEpcList();
				String timestamp = epcisEvent.getEventTime();
				// A timestamp that cannot be parsed fails here, before any trace is inserted.
				Calendar cal = Util.calendarValueOf(timestamp);
				Date time = cal.getTime();
				
				// The capacity is only a starting size; the list grows when a parent expands. For
				// example, two EPCs where the first has three leaf children and the second has
				// none give four ids.
				List epcList = new ArrayList(parentEpcs.length);
				IContainmentManager cmgr = getContainmentManager();
				
				for (int i = 0; i < parentEpcs.length; ++i)
				{
					String parentEpcString = parentEpcs[i];
					// Leaf children are looked up as of the event time, not the current time, so
					// later containment changes do not alter which EPCs an older event's trace
					// update covers.
					String[] leafChildEpcs = cmgr.getLeafChildren(parentEpcString, time);
					
					if (leafChildEpcs == null || leafChildEpcs.length == 0)
					{
						//
						// No leaf children: process the EPC as it is.
						//

						epcList.add(parentEpcString);
					}
					else
					{
						//
						// This EPC is a parent.  Add its leaf children 
						// to our list of EPC ids and let the parent get dropped.
						//
						
						for (int j = 0; j < leafChildEpcs.length; ++j)
						{
							epcList.add(leafChildEpcs[j]);
						}
						
						if (logger.isDebugEnabled())
						{
							logger.debug("EPC " + parentEpcString + " is a parent.  Updating trace for its " + leafChildEpcs.length + " children");	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						}
					}
				}
				
				epcIds = (String[])epcList.toArray(new String[epcList.size()]);
			}
			
			// epcIds is still null here only when the event was neither shipping nor receiving.
			if (epcIds == null)
			{
				epcIds = epcisEvent.getEpcList();
			}
			
			TraceEvent te = TraceEventFactory.newTraceEvent(epcisEvent, pedigreeEventExtObj, errors, epcIds);

			tmgr.insertEvent(te, msgContext);
			
			PerformanceLog.Log(PerformanceLog.endingTraceUpdate);
		}
		catch (Exception ex)
		{
			// Every failure, including a message that is not an IEpcisEvent or an unparsable event
			// time, is rethrown as a HandlerChainException. The ending performance entry is then
			// not logged.
			throw new HandlerChainException(ex.getMessage(), ex);
		}

		logger.debug("EXIT invoke() handler id: " + loadableId()); //$NON-NLS-1$
		return true;
	}

	/**
	 * @see com.ibm.rfidic.pharma.handlerchain.Handler#clone()
	 */
	public Object clone() {
		StateUpdateHandler clone = (StateUpdateHandler)super.cloneTo(new StateUpdateHandler());

		return clone;
	}
	
	/**
	 * @param pedigreeEventExt the pedigreeEventExt to set
	 */
	public void setPedigreeEventExt(String pedigreeEventExt) 
	{
		this.pedigreeEventExt = pedigreeEventExt;
	}

	/**
	 * @param validationErrors the validationErrors to set
	 */
	public void setValidationErrors(String validationErrors) 
	{
		this.validationErrors = validationErrors;
	}

	/**
	 * Determine if the message context's input can be ignored.
	 * 
	 * The event is ignored if it is null or does not update the trace.
	 */
	private boolean ignoreInput(IEpcisEvent epcisEvent) 
	{
		if (epcisEvent == null) 
		{
			logger.debug("EXIT: ignore null event.");	//$NON-NLS-1$
			return true;
		}

		if (!HandlerUtil.isTraceUpdatingEvent(epcisEvent)) 
		{			
			logger.debug("EXIT: ignore event with eventTime: " + epcisEvent.getEventTime());	//$NON-NLS-1$
			return true;
		}
		
		return false;
	}

	public void setContainmentManager(LoadableReference containmentManagerRef) 
	{
		IContainmentManager mgr = (IContainmentManager)factory().getLoadable(containmentManagerRef);
		
		containmentManager = mgr;
	}
	
	/**
	 * The containment manager is looked up by the fixed name "containmentManager" only when
	 * setContainmentManager has not supplied one. The result is cached for later calls.
	 */
	private IContainmentManager getContainmentManager()
	{
		if (containmentManager == null)
		{
			IContainmentManager mgr = (IContainmentManager)factory().getLoadable("containmentManager");
			
			containmentManager = mgr;
		}
		
		return containmentManager;
	}
}
