package com.ibm.rfidic.pedigree.event;

import com.ibm.rfidic.pharma.event.Constants;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;

/**
 * What kind of event an EPCIS event is, by its type and business step.
 */
public class EpcisEventHelper
{
	private EpcisEventHelper()
	{
	}

	/** An object event with the business step commissioning. */
	public static boolean isCommissioningEvent(IEpcisEvent event)
	{
		return isObjectEvent(event, Constants.BusinessStep_commissioning);
	}

	/** An object event with the business step shipping. */
	public static boolean isShippingEvent(IEpcisEvent event)
	{
		return isObjectEvent(event, Constants.BusinessStep_shipping);
	}

	/** An object event with the business step receiving. */
	public static boolean isReceivingEvent(IEpcisEvent event)
	{
		return isObjectEvent(event, Constants.BusinessStep_receiving);
	}

	private static boolean isObjectEvent(IEpcisEvent event, String bizStep)
	{
		return event.getEventType() == EventFactory.OBJECT_EVENT && bizStep.equals(event.getBizStep());
	}
}
