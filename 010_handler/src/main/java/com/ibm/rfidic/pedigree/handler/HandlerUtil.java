package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.event.EpcisEventHelper;
import com.ibm.rfidic.pedigree.event.EventFlags;
import com.ibm.rfidic.pedigree.event.IPedigreeEventExt;
import com.ibm.rfidic.pedigree.event.PedigreeEventExt;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerManager;

/**
 * The rules by which the handlers choose the events they act on.
 */
public class HandlerUtil
{
	private HandlerUtil()
	{
	}

	/**
	 * The pedigree extension of the event that the context holds under the key; without one, it
	 * is read from the event and put in the context under the key, so the next handlers of the
	 * event share it.
	 * @return null for a null event without an extension in the context
	 */
	public static IPedigreeEventExt getPedigreeEventExtension(MessageContext msgContext, String key, IEpcisEvent event)
	{
		IPedigreeEventExt ext = (IPedigreeEventExt) msgContext.getProperty(key);
		if (ext == null && event != null) {
			ext = new PedigreeEventExt(event);
			msgContext.putProperty(key, ext);
		}
		return ext;
	}

	/** An object event with the business step receiving. */
	public static boolean isReceivingEvent(IEpcisEvent event)
	{
		return EpcisEventHelper.isReceivingEvent(event);
	}

	/** An object event with the business step shipping. */
	public static boolean isShippingEvent(IEpcisEvent event)
	{
		return EpcisEventHelper.isShippingEvent(event);
	}

	/**
	 * Whether the event comes from the capture application of this site: it was neither
	 * generated from a pedigree document nor fetched from a partner (its flags have neither
	 * bit) and its business location is one of the local partner's.
	 */
	public static boolean isGeneratedByLocalCaptureApplication(IEpcisEvent event, IPedigreeEventExt ext, PartnerManager pm)
	{
		EventFlags flags = new EventFlags(event);
		if (flags.hasFlag(EventFlags.PEDIGREE_DOCUMENT) || flags.hasFlag(EventFlags.DATA_EXCHANGE)) {
			return false;
		}
		return pm.getLocalContext().equivalentToLocalLocation(event.getBizLocationId());
	}

	/**
	 * Whether the events of the received items must be fetched from the partner that shipped
	 * them: a receiving event of the local capture application whose ship-from business location
	 * belongs to a partner other than the local one with the data send strategy 0 (the partner
	 * sends no pedigree document). That partner is put in partner[0].
	 * @throws ElementNotFoundException if no partner has the ship-from location
	 */
	public static boolean isDataExchangeNeeded(IEpcisEvent event, IPedigreeEventExt ext, IPartner[] partner,
		PartnerManager pm) throws ElementNotFoundException
	{
		if (!isReceivingEvent(event) || !isGeneratedByLocalCaptureApplication(event, ext, pm)) {
			return false;
		}
		String shipFrom = ext != null ? ext.getShipFromBusinessLocationId() : null;
		if (shipFrom == null || pm.getLocalContext().equivalentToLocalLocation(shipFrom)) {
			return false;
		}
		IPartner shipper = pm.findPartnerByAddressId(shipFrom);
		if (shipper == null || shipper.getDataSendStrategy().value() != 0) {
			return false;
		}
		partner[0] = shipper;
		return true;
	}

	/**
	 * Whether the event changes item traces: a commissioning, shipping or receiving object event,
	 * or an aggregation event.
	 */
	public static boolean isTraceUpdatingEvent(IEpcisEvent event)
	{
		return EpcisEventHelper.isCommissioningEvent(event) || isShippingEvent(event) || isReceivingEvent(event)
			|| event.getEventType() == EventFactory.AGGREGATION_EVENT;
	}
}
