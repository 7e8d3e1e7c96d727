/*
 * Handles receiving events in a handler chain. For an event captured by the local application, it
 * fetches the pedigree for the event's single EPC from the pedigreeProvider loadable. It then
 * posts the pedigree text to the outbound queue through PedigreeHelper, or only debug-logs it.
 * validateProperties fixes the post destination and requires the event-extension name. clone
 * carries the configured fields over to each copy.
 */
package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.event.IPedigreeEventExt;
import com.ibm.rfidic.pharma.epcis.client.EpcisException;
import com.ibm.rfidic.pharma.epedigree.IPedigree;
import com.ibm.rfidic.pharma.epedigree.IPedigreeProvider;
import com.ibm.rfidic.pharma.epedigree.InvalidPedigreeException;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.AbstractHandler;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.PartnerManager;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class ReceivingHandler extends AbstractHandler {

	public static final String copyright = "(c) Copyright Sample Vendor Inc. 2007.";

	private static final Logger logger = Logger.getLogger(ReceivingHandler.class);

	/**
	 * Passed to the pedigree provider as its signing flag on each lookup.
	 */
	private boolean signPedigree = true;
	
	private boolean buildEnvelope = false;

	private String postDestination;
	
	/**
	 * When true, documents are queued and validateProperties requires a post destination. When
	 * false, they are only debug-logged.
	 */
	private boolean savePedigree = true;

	private String pedigreeEventExtension = null;
	
	/**
	 * Returns false, without error, for a null event, a non-receiving event or one not generated
	 * by the local capture application. Any other failure comes out wrapped in a new
	 * HandlerChainException. That includes the HandlerChainException raised by the EPC and
	 * pedigree checks.
	 */
	public boolean invoke(MessageContext messageContext) throws HandlerChainException {
		logger.debug(new StringBuffer("ENTER invoke() handler id: ").append(loadableId()).toString());
		
		try {
			
			IEpcisEvent epcisEvent = getEventFromMessageContext(messageContext);
			IPedigreeEventExt eventExtension = HandlerUtil.getPedigreeEventExtension(messageContext, pedigreeEventExtension, epcisEvent);
			PartnerManager pm = (PartnerManager) factory().getLoadable("partnerManager");
			
			if (isValidEvent(epcisEvent, eventExtension, pm) == false) {
				logger.debug(new StringBuffer("EXIT invoke() handler id: ").append(loadableId()).toString());
				return false;
			}

			// areValidEPCs throws for any count other than one, so from here on epcs holds exactly
			// one EPC.
			String[] epcs = getEPCsFromEvent(epcisEvent);
			if (areValidEPCs(epcs) == false) {
				logger.debug(new StringBuffer("EXIT invoke() handler id: ").append(loadableId()).toString());
				return false;
			}
			
			IPedigree[] pedigrees = getPedigreesFromEPCs( messageContext, epcs );
			for (int i = 0; i < pedigrees.length; i++) {
				IPedigree pedigree = pedigrees[i];

				String document = getTextFromPedigree(pedigree);
				
				saveDocumentToRepository(document);				
			}
			
		} catch (Exception e) {
			throw new HandlerChainException(e);
		}

		logger.debug(new StringBuffer("EXIT invoke() handler id: ").append(loadableId()).toString());

		return true;
	}

	public void setSignPedigree(Boolean value) {
		this.signPedigree = value;
	}
	
	public void setPedigreeEventExt(String name)
	{
		pedigreeEventExtension = name;
	}
	
	public void setSavePedigree(Boolean value)
	{
		this.savePedigree = value;
	}
	
	private String getTextFromPedigree(IPedigree pedigree) {
		String document = pedigree.getText();
		
		return document;
	}

	/**
	 * An InvalidPedigreeException becomes message 1155 with its cause. More than one pedigree
	 * becomes message 1156, naming the first EPC. Null or empty results are returned as they are.
	 */
	private IPedigree[] getPedigreesFromEPCs(MessageContext messageContext, String[] epcs) {
		IPedigree[] pedigrees = (IPedigree[])null;
		IPedigreeProvider provider = (IPedigreeProvider) factory().getLoadable("pedigreeProvider");
		try {
			pedigrees = provider.getPedigree( messageContext, epcs, buildEnvelope, signPedigree);
		} catch (InvalidPedigreeException e) {
			int messageId = 1155;
			throwException(messageId, e);
		}

		if (pedigrees != null && pedigrees.length > 0) {
			if (pedigrees.length > 1) {
				int messageId = 1156;
				throwException(messageId, epcs[0]);
			}			
		}
		return pedigrees;
	}

	private boolean areValidEPCs(String[] epcs) {
		if (epcs.length != 1) {
			int messageId = 1154;
			throwException(messageId);
		}

		return true;
	}

	private String[] getEPCsFromEvent(IEpcisEvent epcisEvent) {
		String[] epcs = epcisEvent.getEpcList();
		return epcs;
	}

	private boolean isValidEvent(IEpcisEvent epcisEvent, IPedigreeEventExt eventExt, PartnerManager pm) {
		if (epcisEvent == null) {
			return false;
		}

		if (HandlerUtil.isReceivingEvent(epcisEvent) == false) {
			return false;
		}

		if (HandlerUtil.isGeneratedByLocalCaptureApplication(epcisEvent, eventExt, pm) == false) {
			return false;
		}
		return true;
	}

	private IEpcisEvent getEventFromMessageContext(MessageContext messageContext) {
		IEpcisEvent epcisEvent = (IEpcisEvent) messageContext.getMessage();
		return epcisEvent;
	}

	/**
	 * When savePedigree is on, the destination comes from ConfigurationConstants.POST_DESTINATION,
	 * and a null value is reported as invalid. A missing pedigreeEventExt raises message 1069
	 * whatever savePedigree is.
	 */
	protected void validateProperties() {
		super.validateProperties();
		if( savePedigree)
		{
			postDestination = ConfigurationConstants.POST_DESTINATION;
			if (postDestination == null)
				signalInvalidProperty("POST_DESTINATION", "null" );
		}
		if( pedigreeEventExtension == null)
		{
			int errorId = 1069;
			throwException(errorId, loadableId(), "pedigreeEventExt");

		}
	}

	/**
	 * cloneTo copies the base handler state onto the new instance, then each field of this class
	 * is copied.
	 */
	public Object clone()
	{
		ReceivingHandler clone = (ReceivingHandler)super.cloneTo( new ReceivingHandler());
		clone.signPedigree = signPedigree;
		clone.buildEnvelope = buildEnvelope;
		clone.postDestination = postDestination;
		clone.savePedigree = savePedigree;
		clone.pedigreeEventExtension = pedigreeEventExtension;
		return clone;
	}

	/**
	 * A null document is skipped. Queue and JNDI failures become EpcisException, which must be
	 * unchecked since this method doesn't declare it; invoke then wraps it again.
	 */
	private void saveDocumentToRepository(String document)
	{
		if( document == null)
			return;

		try	{
			if (savePedigree) {
				assert postDestination != null;
				PedigreeHelper.postMessageToQueue(postDestination, document);
			} else {
				logger.debug(document);
			}	
		} catch (JMSException je) {
			throw new EpcisException(je);
		} catch (NamingException ne) {
			throw new EpcisException(ne);
		}
	}

	/**
	 * Each overload formats the id and arguments through Messages and always throws, so a call
	 * never returns normally. The Throwable overload keeps the cause.
	 */
	private void throwException(int messageId) throws HandlerChainException{
		String message = Messages.getIdAndMessage(messageId);
		throw new HandlerChainException(message);
	}
	
	private void throwException(int messageId, Object parameter) throws HandlerChainException{
		String message = Messages.getIdAndMessage(messageId, parameter);
		throw new HandlerChainException(message);		
	}
	
	private void throwException(int messageId, Object parameter1, Object parameter2) throws HandlerChainException{
		String message = Messages.getIdAndMessage(messageId, parameter1, parameter2);
		throw new HandlerChainException(message);		
	}
	
	private void throwException(int messageId, Throwable cause) throws HandlerChainException{
		String message = Messages.getIdAndMessage(messageId);
		throw new HandlerChainException(message, cause);
	}
}
