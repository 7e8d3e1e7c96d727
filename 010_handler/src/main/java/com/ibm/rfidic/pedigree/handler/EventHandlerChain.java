package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.common.IMessageChannel;
import com.ibm.rfidic.pedigree.common.InvalidMessageChannelFactory;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.AbstractHandlerChain;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.handlerchain.IHandler;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * EventHandlerChain is the base class of all event handler chains.  It provides the base implementation.
 * Subclasses should override the following method to provide specific processing of the document: 
 * {@link #composeDocument(MessageContext, List)} and {@link #receiveEvents(MessageContext)}
 */
public abstract class EventHandlerChain extends AbstractHandlerChain { 

	public static final String copyright = "(c) Copyright Example Corporation 2008.";
	
    private static final Logger logger = 
    			Logger.getLogger(EventHandlerChain.class); 
	protected String parsedDocument;
	protected boolean validateSchema = EventFactory.SCHEMA_VALIDATION;
	protected boolean lazyParsing = EventFactory.LAZY_PARSING;

    public EventHandlerChain(){
	}
	/**
	 * Process the single event in msgContext. 
	 * @param msgContext The MessageConext used for processing this event.
	 * @param event  The event to be processed.
	 */
	private void processEvent(MessageContext msgContext, IEpcisEvent event) {
		// Each event runs in its own child context, so one failing event is sent to the invalid
		// channel while the rest of the document is still processed.
		IMessageChannel imc = null;
		MessageContext eventContext = null;
		
		try {
	    	eventContext = new MessageContext("eventContext", msgContext);
	    	eventContext.setMessage(event);
            eventReceive(eventContext);
		} catch (Exception ex){
			// eventReceive advances the index only after a handler returns, so it still points at
			// the handler that threw.
			LoadableDescription ld = (LoadableDescription) 
				description().getHandlerDescriptions().get(eventContext.getCurrentExecutionIndex());
            
			logger.error(Messages.getIdAndMessage(1152, ld.getId()), ex);
	    	
			// The failed event is composed into a document on its own, so the invalid message
			// holds only that event.
			List tmpList = new ArrayList();
	    	tmpList.add(event);
            
	    	String xml = composeDocument(eventContext, tmpList);
	    	imc = InvalidMessageChannelFactory.newInvalidMessageChannel(msgContext);
                
	    	StringBuffer errXml = new StringBuffer(xml);
	    	// The cause is appended as an XML comment, which keeps the document well formed.
	    	String eMessageXmlComment = ExceptionUtil.formatSummaryMessageWithCauseXmlComment(ex);
	    	errXml.append(eMessageXmlComment);
                
	    	imc.send(errXml.toString());

		}
	}

	public void receive(MessageContext msgContext) throws HandlerChainException {
		List eventList;
		
		// Checked only when assertions are enabled.
		assert msgContext != null : "MessageContext must not be null";

        // Checked before any events are received, so a misconfigured chain consumes no message.
        if (parsedDocument == null) {
        	String msg = Messages.getIdAndMessage(1069, this.loadableId(), "parsedDocument");
        	throw new HandlerChainException(msg);
        }
    	
        try {
            eventList = receiveEvents(msgContext);
            if (eventList != null) {
            	// One xml document may contain multiple events.  All events are stored in a single list.
        	    // The following code process them one at a time.
            	for (Iterator it = eventList.iterator(); it.hasNext(); ) {
            		IEpcisEvent event = (IEpcisEvent) it.next();
                	processEvent(msgContext, event);
            	}
            }
        }catch (Exception ex){
            LoadableDescription ld2 = (LoadableDescription) 
                                                             description().getHandlerDescriptions().get(msgContext.getCurrentExecutionIndex());
            String msg = Messages.getIdAndMessage(1152, ld2.getId());
            
            throw new HandlerChainException(msg, ex);
        }        
	}
	
	
	/**
	 * Receives 1 or more events in a document.  The originating service is different
	 * depending on the kind of handler chain.
	 * @param msgContext The message context to process
	 * @return A list of 1 or more events received by this handler chain.
	 */
	protected abstract List receiveEvents(MessageContext msgContext);

	
	/**
	 * Formulates a document in the format of the message.
	 * @param msgContext The message context of the document
	 * @param eventList A list of events in the document.
	 * @return A composed string.
	 */
	protected abstract String composeDocument(MessageContext msgContext, List eventList);

	
	private void eventReceive(MessageContext msgContext){
		List l = handlers();
		// The index is reset so every event passes through the full chain starting at the first
		// handler.
		msgContext.resetExecutionIndex();
		while (msgContext.getCurrentExecutionIndex() < l.size()){
			IHandler handler = (IHandler) l.get(msgContext.getCurrentExecutionIndex());
			handler.invoke(msgContext);
			msgContext.nextExecutionIndex();
		}
	}
	/**
     * This property specifies the name which will be used to access the parsed document in the contextual Processing Metadata.
     * @param parsedDocument
     */
	public void setParsedDocument(String parsedDocument) {
		this.parsedDocument = parsedDocument;
	}
    
    /**
     * A null argument throws NullPointerException on unboxing.
     */
    public void setValidateSchema(Boolean validateSchema) {
        this.validateSchema = validateSchema.booleanValue();
    }

    
    public void setLazyParsing(Boolean lazyParsing) {
        this.lazyParsing = lazyParsing.booleanValue();
    }
	
	
	
}
