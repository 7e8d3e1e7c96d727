package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.epcis.EpcisAdapter;
import com.ibm.rfidic.pedigree.epcis.EpcisResolver;
import com.ibm.rfidic.pedigree.event.EventFlags;
import com.ibm.rfidic.pedigree.event.IPedigreeEventExt;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.epcis.client.EpcisException;
import com.ibm.rfidic.pharma.epcis.client.IEPCIS;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.AbstractHandler;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.utils.messages.IMessage;

import org.apache.log4j.Logger;

/**
 * Implements the data exchange handler.
 * This handler determines whether data exchange is needed between the RFID-ic and
 * one of its partners for the incoming event.
 * If it is needed, it then queries the partner for data exchange events,
 * based on the set of EPCs specified in the event.
 * The handler then adds the data exchange flag to the retrieved events.
 * Finally, the retrieved events are published to RFID-ic's local EPCIS for persistent storage.
 * The handler assumes that the <code>PedigreeEventExt</code> returned by
 * <code>getPedigreeEventExtension</code> has been fully initialized.
 *
 */
public class DataExchangeHandler extends AbstractHandler {

	public static final String copyright = "(c) Copyright Example Corporation 2008.";
	
    private static final Logger logger = Logger.getLogger(DataExchangeHandler.class);
 
    private EpcisResolver epcisResolver; // local reference to the EPCIS resolver object
    private boolean requireOwnPartnerManager = false;
    private String parsedDocument = null;
    private String pedigreeEventExt = null;
    private PartnerManager partnerManager = null;

    /**
     * Checks run in this order and only the first missing property is reported; the handler fails
     * to load rather than failing later on a null.
     */
    public void init(LoadableDescription description) {
    	String mf = null;
    	if (parsedDocument == null) {
    		mf = "parsedDocument";
    	} else if (epcisResolver == null) {
    		mf = "epcisResolver";
    	} else if (pedigreeEventExt == null) {
    		mf = "pedigreeEventExt";
    	} else if (requireOwnPartnerManager && partnerManager == null) {
        	mf = "partnerManager";
        }
        if (mf != null) {
        	String msg = Messages.getIdAndMessage(1069, loadableId(), mf);
        	logger.error(msg);
        	throw new IllegalStateException(msg);
        }
        // Without its own partner manager the handler shares the resolver's; this needs
        // epcisResolver, which the checks above have just ensured is set.
        if (!requireOwnPartnerManager && partnerManager == null) {
        	partnerManager = epcisResolver.getPartnerManager();
        }
    }

    /**
     * Default empty constructor.
     */
    public DataExchangeHandler() {
    }
    
    /* (non-Javadoc)
     * @see com.ibm.rfidic.pharma.handlerchain.IHandler#invoke(com.ibm.rfidic.pharma.handlerchain.MessageContext)
     */
	
    public boolean invoke(MessageContext inMessageContext) throws HandlerChainException {
        IEpcisEvent epcisEvent = null;
        IEpcisEvent[] queryResult = null;
        IEpcisEvent tmp;
        String dlog;
        
        // A HandlerChainException thrown in this block, including the one wrapping
        // ElementNotFoundException, is caught again here, logged, and wrapped a second time.
        try {
            epcisEvent = (IEpcisEvent) inMessageContext.getMessage();
            
            // Get the existing PedigreeEventExt extension.
            IPedigreeEventExt pedigreeEventExt =
                HandlerUtil.getPedigreeEventExtension(inMessageContext,
                		this.pedigreeEventExt, 
                                                      epcisEvent);
            
            // The guard keeps the banner and string building out of the path when debug logging is
            // off.
            if (logger.isDebugEnabled()) {
            	dlog = "";
            	dlog += "\n";
                dlog += EpcisEventUtils.makeBanner("Handler invoked with an event:");
            	dlog += "\n";
            	dlog += "Business step: "
            		+ epcisEvent.getBizStep() + "\n";
            	dlog += "Event time:    "
            		+ epcisEvent.getEventTime() + "\n";
            	dlog += "\n";
            	logger.debug(dlog);
            }
            
            // The called method fills out[0] with the partner to query, which the debug output
            // allows to be null.
            try {
                // One-element array that receives the partner from the call.
                IPartner[] out = new IPartner[1];
                
                // Is Data Exchange needed?
                if (HandlerUtil.isDataExchangeNeeded(epcisEvent, pedigreeEventExt, out, partnerManager)) {
                    // returns the partner with which the data exchange should take place.
                    IPartner solicitedPartner = out[0];
                	
                    if (logger.isDebugEnabled()) {
                        logger.debug("\n"
                        		+ "Data exchange is needed.\n"
                        		+ ((solicitedPartner != null) ?
                        			("Partner ID:           " + solicitedPartner.getId() + "\n") :
                        			""));
                    }
					
                    // Query the partner for data exchange events using a set of EPCs.
                    queryResult = queryPartner(solicitedPartner, 
                                               epcisEvent.getEpcList());
                    
                    // Add the data exchange flag to the events.
                    flagQueryResult(queryResult);
					
                    if (logger.isDebugEnabled()) {
                    	dlog = "";
                    	dlog += "\n";
                        dlog += EpcisEventUtils.makeBanner("Events retrieved by query after adding flags:");
                    	dlog += "\n";
                        if (queryResult!= null) {
      		              dlog += "#Events: ";
      		              dlog += queryResult.length;
      		              dlog += "\n";
                          for (int i = 0; i < queryResult.length; i++) {
                        	  dlog += "Event ";
                        	  dlog += i + 1;
                        	  dlog += ":\n";
    		              	  tmp = queryResult[i];
    		              	  dlog += tmp.getText();
    		              	  dlog += "\n";
                          }
                        }
                        logger.debug(dlog);
                    }
                    
                	if (logger.isDebugEnabled()) {
                		dlog = "";
                		dlog += "\n";
                		dlog += EpcisEventUtils.makeBanner("Publishing flagged events to local EPCIS:");
                		logger.debug(dlog);
                    }
                           
                    // Publish flagged events to the local epcis.
	                 boolean useJmsCapture = false;
	                 publishToLocalEpcis(queryResult, useJmsCapture);
                }
                else {
                    if (logger.isDebugEnabled()) {
                    	logger.debug("\n" +
        				    "No data exchange is needed.\n\n");
                    }
                }
            }
            catch (ElementNotFoundException ex) {
            	throw new HandlerChainException(ex.getMessage(), ex);
            }
        }
        catch (Exception ex) {
        	logger.error(ex.getMessage(), ex);
        	throw new HandlerChainException(ex.getMessage(), ex);
        }
    
        // Returned whether or not data exchange took place; failures leave only by exception.
        return true;
    }
    /**
     * Queries a partner for data exchange events about a set of EPCs.
     * @param partner Partner to get events from.
     * @param epcList EPCs of interest.
     * @return The events returned by the partner.
     * @throws ElementNotFoundException
     * @throws EpcisException
     */
    private IEpcisEvent[] queryPartner(IPartner partner, String[] epcList)
                        throws ElementNotFoundException, EpcisException {
        IEpcisEvent[] result = null;
        EpcisAdapter epcisAdapter = null;
        
        // Each partner may need its own adapter, so it is resolved per call instead of being
        // cached in a field.
        epcisAdapter = epcisResolver.resolveEpcisAdapterForPartner(partner);
        result = epcisAdapter.queryDataExchangeEvents(epcList);
        return result;
    }
    
    /**
     * Sets the data exchange flag in a list of events.
     * @param qrEvents The events we wish to update.
     */
    private void flagQueryResult(IEpcisEvent[] qrEvents) {
        IEpcisEvent event;
        EventFlags eventFlags = null;
        String dlog;
        
        // Every event gets the same flag value, so calling this twice on one array adds the flag
        // twice.
        for (int i = 0; i < qrEvents.length; i++) {
            event = qrEvents[i];
            eventFlags = new EventFlags(event);
            
            // Apply the flags.
            if (this.logger.isDebugEnabled()) {
            	dlog = "";
            	dlog += "\n";
            	dlog += "#Flags before flag is added: ";
            	// Counts only the vendor extensions in the pedigree namespace, so the before and
            	// after counts show whether addFlag added an entry there.
            	dlog += event.getVendorExtension(null, "urn:ibm:rfidic:pedigree:1").size();
            	dlog += "\n";
            	logger.debug(dlog);
            }
            eventFlags.addFlag(event, EventFlags.DATA_EXCHANGE, true);
            if (this.logger.isDebugEnabled()) {
            	dlog = "";
            	dlog += "\n";
            	dlog += "#Flags after flag is added:  ";
            	dlog += event.getVendorExtension(null, "urn:ibm:rfidic:pedigree:1").size();
            	dlog += "\n";
            	logger.debug(dlog);
            }
        }
    }

    /**
     * Publishes the events to the local EPCIS for persistent storage.
     * @param epcisEventList The events that we wish to publish to the local EPCIS
     * @param changeToJmsCapture Whether to switch the capture address to the local JMS queue
     */
    private void publishToLocalEpcis(IEpcisEvent[] epcisEventList, boolean changeToJmsCapture){
        // Any failure, including a missing local EPCIS, is rethrown unchecked, so events
        // posted before it stay posted and invoke fails with a HandlerChainException.
        try{
        
	        IEPCIS epi = getLocalEpcis();
	        if (changeToJmsCapture) 
	        {
	            epi.setCaptureAddress("jms/ped/localCF", "jms/ped/localqueue"); 	            
	        }
	        
	        String eventData = null;
	        // Events are posted one at a time in array order, each as its XML text.
	        for (int i = 0; i < epcisEventList.length; i++) {
	            eventData = epcisEventList[i].getText();
	            epi.postEvent(eventData);
	        }
        }
        catch (Exception e)
        {
           throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    
    /**
     * Set the EPCIS resolver object to use locally.
     * @param resolver EpcisResolver to use locally.
     */
    private void setEpcisResolver(EpcisResolver resolver) {
    		this.epcisResolver = resolver;
    }

    /**
     * Set the partner manager object to use locally.
     * @param partnerManager PartnerManager to use locally.
     */
    private void setPartnerManager(PartnerManager partnerManager) {
    	this.partnerManager = partnerManager;
    }
    
    public void setPedigreeEventExt(String pedigreeEventExt) {
    	this.pedigreeEventExt = pedigreeEventExt;
    }
    
    public void setParsedDocument(String parsedDocument) {
    	this.parsedDocument = parsedDocument;
    }
    
    /**
     * The reference is resolved through the loadable factory when the property is set, not when
     * init runs.
     */
    public void setEpcisResolver(LoadableReference epcisResolver) {
    	setEpcisResolver((EpcisResolver) factory().getLoadable(epcisResolver));
    }
    
    public void setPartnerManager(LoadableReference partnerManager) {
    	setPartnerManager((PartnerManager) factory().getLoadable(partnerManager));
    }
    
    /**
     * The clone shares the same resolver and partner manager instances, so both handlers use one
     * partner manager.
     */
    public Object clone() {
    	DataExchangeHandler dx = ((DataExchangeHandler) super.cloneTo(new DataExchangeHandler()));
    	dx.setPartnerManager(partnerManager);
    	dx.setEpcisResolver(epcisResolver);
    	dx.requireOwnPartnerManager = requireOwnPartnerManager;
    	return dx;
    }
    
    private IEPCIS getLocalEpcis()
    throws ElementNotFoundException, Exception {
    	IEPCIS localEpcisAdapter = null;
    	
    	//
    	// Extract the application context from the P2 plugin.
    	//
    	IApplicationContext appctx = PedigreeApplicationContext.getApplicationContext();
    	// Without an application context there is no factory from which to get the local EPCIS.
    	if (appctx == null) {
    		throw new Exception(com.ibm.rfidic.pharma.epedigree.messages.Messages.getIdAndMessage(1007222));
    	}
    	// The local EPCIS is looked up by the fixed name "epcis.local" on every publish.
    	localEpcisAdapter = (IEPCIS) appctx.getLoadableFactory().getLoadable("epcis.local");
    	if (localEpcisAdapter == null) {
    		IMessage msg = com.ibm.rfidic.pharma.epedigree.messages.Messages.getMessage(1007223, new String[] {"epcis.local"});
    		throw new Exception(msg.getIdAndMessage());
    	}
    	return localEpcisAdapter;
    }
      
}
