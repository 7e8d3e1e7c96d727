/*
 * For locally captured shipping events, asks a JMS-backed pedigree service to generate the ship
 * pedigree for the event's EPCs. It does so only when the ship-to location maps to no partner, or
 * to a partner whose data-receive strategy value is 0. Configuration arrives through bean setters,
 * and validateProperties checks the required ones. init takes a partner manager from the EPCIS
 * resolver when none is set, and builds a CompositePedigreeProvider. sendDownStream hands a
 * composed document to PedigreeHelper with this handler's repository and post mode.
 */
package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.fs.FileRepositoryException;
import com.ibm.rfidic.pedigree.common.fs.config.RepositoryLoadable;
import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;
import com.ibm.rfidic.pedigree.epcis.EpcisResolver;
import com.ibm.rfidic.pedigree.event.IPedigreeEventExt;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.epedigree.InvalidPedigreeException;
import com.ibm.rfidic.pharma.epedigree.ws.client.jms.JmsPedigreeService;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.AbstractHandler;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerException;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.pharma.pedigree.ws.skel.PedigreeService_PortType;
import com.ibm.rfidic.pharma.pedigree.ws.types.skel.ServiceException;
import com.ibm.rfidic.pharma.util.StringUtil;

import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class ShippingHandler extends AbstractHandler
{
	public static final String	copyright						= "(c) Copyright Sample Vendor Inc. 2008, 2009.";
	
	public static final String PROPERTY_NAME_JMS_DESTINATION_URI = "jmsDestinationUri";
	public static final String PROPERTY_NAME_PEDIGREE_ERROR_MESSAGES = "pedigreeErrors";

	public static final String PARTNER_ID_SUFFIX					= ".PP";

	private static final Logger logger = Logger.getLogger( ShippingHandler.class );

	private String						pedigreeEventExtension			= null;
	private boolean 					signPedigree					= true;
	private EpcisResolver				epcisResolver					= null;
	private boolean 					requireOwnPartnerManager		= false;
	private PartnerManager				partnerManager					= null;

	// Value of the pedigreeErrors property; it is only logged.
	private String propertyValuePedigreeErrors = null;

	/**
	 * setDocumentPostMode maps PostSettings index i to mode i + 1, so these values and that list
	 * must stay in the same order.
	 */
	public static final int POST_ENABLED = 1;
	public static final int POST_DISABLED = 2;
	public static final int POST_FORCED = 3;
	public static final int POST_SKIP = 4;
	/**
	 * Example: "postAlways" sits at index 2 and selects mode 3, POST_FORCED.
	 * "continueOnErrorButDoNotPost" selects mode 4, POST_SKIP, which is the default.
	 */
	static final String[] PostSettings = {
		"stopOnErrorAndDoNotPost",
		"postNever",
		"postAlways",
		"continueOnErrorButDoNotPost",
	};
	public static final IPartner NoPartner = null;
	private int				documentPostMode	= POST_SKIP;
	
	RepositoryLoadable pedigreeRepository;
	FileRepository repository;
	CompositePedigreeProvider compProvider;
	
	/**
	 * compProvider captures repository and documentPostMode only here, so those setters must run
	 * first. Without requireOwnPartnerManager and with no manager set, the manager is taken from
	 * epcisResolver.
	 */
	public void init( LoadableDescription description )
	{
		if (logger.isDebugEnabled())
			logger.debug(new StringBuffer("ENTER init() handler id: ").append(loadableId()).toString());

		if( ! requireOwnPartnerManager )
		{
			if( partnerManager == null)
			{
				partnerManager = epcisResolver.getPartnerManager();
			}
		}
		compProvider = new CompositePedigreeProvider( repository, documentPostMode);

		if (logger.isDebugEnabled())
			logger.debug(new StringBuffer("EXIT init() handler id: ").append(loadableId()).toString());
	}

	/**
	 * The result of updatePedigree is ignored, so this returns true whenever nothing throws.
	 * HandlerChainException passes through unchanged; any other exception is wrapped in one.
	 */
	public boolean invoke(MessageContext messageContext) throws HandlerChainException {

		if (logger.isDebugEnabled())
			logger.debug(new StringBuffer("ENTER invoke() handler id: ").append(loadableId()).toString());

		try {

			// Generate the ship pedigree for local shipping events
			updatePedigree(messageContext);

		// HandlerChainExceptions are passed through

		} catch( HandlerChainException e)
		{
			throw e;
		} catch (Exception e) {

			throw new HandlerChainException(e);
		}
		
		if (logger.isDebugEnabled())
			logger.debug(new StringBuffer("EXIT invoke() handler id: ").append(loadableId()).toString());

		return true;
	}

	private boolean updatePedigree(MessageContext messageContext) throws InvalidPedigreeException, PartnerException, ElementNotFoundException, NamingException, JMSException, RepositoryException, FileRepositoryException, CompositeProviderException
	{
		IEpcisEvent epcisEvent = (IEpcisEvent) messageContext.getMessage();
		IPedigreeEventExt eventExtension = HandlerUtil.getPedigreeEventExtension(messageContext, pedigreeEventExtension, epcisEvent);
        String elementValue = eventExtension.getShipToBusinessLocationId();

        IPartner destPartner = null;

        // A null event stops the check here before HandlerUtil sees it.
        boolean isLocalShip = epcisEvent != null &&
							HandlerUtil.isShippingEvent(epcisEvent) &&
			  				HandlerUtil.isGeneratedByLocalCaptureApplication(epcisEvent, eventExtension, partnerManager);


		// destPartner is assigned inside the condition, so the lookup by ship-to location id runs
		// only for local shipping events. A null partner or a strategy value of 0 both lead to
		// generating the pedigree.
		if( isLocalShip && ((destPartner = partnerManager.findPartnerByAddressId(elementValue)) == null ||
			destPartner.getDataReceiveStrategy().value() == 0))
		{
	        String[] epc = epcisEvent.getEpcList();
	    	try
			{
				// Both flags are passed as true. Remote and service failures are wrapped in
				// HandlerChainException.
				getJmsService().generateShipPedigree( epc, true, true);
			} catch( RemoteException e)
			{
				throw new HandlerChainException( e);
			} catch( ServiceException e)
			{
				throw new HandlerChainException( e);
			}

			return true;
		}

		String msg = "The shipping handler " + loadableId() + " is not processing event " + epcisEvent + " because it is either not a shipping event, not generated by the local capture or the target partner's DES strategy is \"DATA_EXCHANGE_PUSH_DOCUMENT\"";
		if (logger.isDebugEnabled())
			logger.debug(msg);
		return false;
	}
    
    /**
     * Creates a new JmsPedigreeService on every call; nothing is cached.
     */
    PedigreeService_PortType getJmsService()
    {
    	PedigreeService_PortType jmssvc = new JmsPedigreeService();
    	return jmssvc;
    }

	void sendDownStream(IPartner destPartner, CompositionResult compResult) throws ElementNotFoundException,
	NamingException, JMSException
{
	PedigreeHelper.sendDownStream(repository, destPartner, compResult, documentPostMode);
}

	/**
	 * The copy shares the same partnerManager, epcisResolver and repository objects.
	 * pedigreeRepository, compProvider and the pedigreeErrors value are not copied, and
	 * compProvider is set only by init.
	 */
	public Object clone() {

		ShippingHandler clone = (ShippingHandler) super.cloneTo(new ShippingHandler());

		clone.partnerManager = this.partnerManager;
		clone.epcisResolver = this.epcisResolver;
		clone.requireOwnPartnerManager = this.requireOwnPartnerManager;
		clone.signPedigree = this.signPedigree;
		clone.pedigreeEventExtension = this.pedigreeEventExtension;
		clone.documentPostMode = this.documentPostMode;
		clone.repository = this.repository;

		return clone;
	}

	/**
	 * Checks epcisResolver first, then pedigreeEventExt, then partnerManager, the last only with
	 * requireOwnPartnerManager. The first missing property is reported as message 1071 and thrown
	 * as IllegalStateException; any later missing ones go unreported.
	 */
	protected void validateProperties() {
		super.validateProperties();

		String propertyName = null;

		if( epcisResolver == null)
			propertyName = "epcisResolver";
		else
		if (pedigreeEventExtension == null)
			propertyName = "pedigreeEventExt";
		else
		if( requireOwnPartnerManager && partnerManager == null)
			propertyName = "partnerManager";

		if( propertyName != null)
		{
			String message = Messages.getIdAndMessage(1071, loadableId(), propertyName);
			logger.error(message);
			throw new IllegalStateException(message);
		}

		if( propertyValuePedigreeErrors != null)
			logger.debug("Handler " + loadableId() + ": Ignoring property " +
				PROPERTY_NAME_PEDIGREE_ERROR_MESSAGES + "='" + 
				propertyValuePedigreeErrors + "'");
	}
	
	// Handler bean properties
	public void setPedigreeEventExt(String name)
	{
		pedigreeEventExtension = name;
	}

	public void setSignPedigree(Boolean value)
	{
		signPedigree = value;
	}
	
	public void setEpcisResolver(LoadableReference ref)
	{
		epcisResolver = (EpcisResolver) factory().getLoadable( ref);
	}

	public void setPartnerManager(LoadableReference ref)
	{
		partnerManager = (PartnerManager) factory().getLoadable( ref);
	}

	public void setPedigreeErrors( String name)
	{
		propertyValuePedigreeErrors = name;
	}
	
	/**
	 * The "> 0" test holds for every index, because i + 1 is at least 1, so any match sets the
	 * mode and returns. A value matching no name, null included, is reported with the allowed
	 * names.
	 */
	public void setDocumentPostMode( String value)
	{
		for( int i=0; i < PostSettings.length; i++)
			if( PostSettings[i].equals( value))
				if( (documentPostMode = i + 1) > 0)
					return;
		signalInvalidProperty( "documentPostMode", value, "Not one of " + StringUtil.join( PostSettings, ","));
	}
	
    /**
     * Opens the referenced repository with "rw" and true. A FileRepositoryException is wrapped in
     * HandlerChainException.
     */
    public void setPedigreeRepository(LoadableReference ref) {
        pedigreeRepository = (RepositoryLoadable)factory().getLoadable(ref);
        try {
        	repository = pedigreeRepository.getRepository("rw", true);
		} catch (FileRepositoryException e) {
			throw new HandlerChainException( e);
		}
    }

}
