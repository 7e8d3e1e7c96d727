/*
 * Turns an EPCIS event and its pedigree extension into a trace event for the trace model. Type 1
 * events are split by EpcisEventHelper into initial, shipping or receiving events, and type 2
 * events become composite events tied to a parent EPC. Any other case logs a warning and returns
 * null. Each non-null error passed in is rebuilt from its id and its arguments as strings, then
 * attached to the result as a TraceError. toBizStep maps trace event type codes back to business
 * step constants.
 */
package com.ibm.rfidic.pedigree.common;

import com.ibm.rfidic.pedigree.event.EpcisEventHelper;
import com.ibm.rfidic.pedigree.event.IContactInfo;
import com.ibm.rfidic.pedigree.event.IPedigreeEventExt;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.event.Constants;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.trace.ITraceEvent;
import com.ibm.rfidic.pharma.trace.TraceError;
import com.ibm.rfidic.pharma.trace.impl.CompositeEvent;
import com.ibm.rfidic.pharma.trace.impl.InitialEvent;
import com.ibm.rfidic.pharma.trace.impl.ReceivingEvent;
import com.ibm.rfidic.pharma.trace.impl.ShippingEvent;
import com.ibm.rfidic.pharma.trace.impl.TraceEvent;
import com.ibm.rfidic.pharma.util.StringUtil;
import com.ibm.rfidic.pharma.util.Util;
import com.ibm.rfidic.utils.messages.IMessage;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class TraceEventFactory {

	public static final String copyright = "(c) Copyright Example Vendor 2008.";
    
    private static final Logger logger = Logger.getLogger(TraceEventFactory.class);

	/**
	 * Uses the event's own EPC list; the other overload lets a caller pass a different set of
	 * EPCs.
	 */
	public static final TraceEvent newTraceEvent(IEpcisEvent event,
			IPedigreeEventExt eventExt, IMessage[] errors) {
		assert event != null;
		return newTraceEvent(event, eventExt, errors, event.getEpcList());
	}

	public static final TraceEvent newTraceEvent(IEpcisEvent event,
			IPedigreeEventExt eventExt, IMessage[] errors, String[] epcs) {

		assert event != null;
		assert eventExt != null;

		TraceEvent te = null;

		// Only EPCIS type codes 1 and 2 are handled; for any other code te stays null and the
		// method returns null.
		switch (event.getEventType()) {
			case 1:

				// The trace event keeps the id of the EPCIS event.
				String epcisEventId = event.getEventId();
				// The trace event gets the EPC list passed in, which need not be the event's own
				// list.
				String[] epcList = StringUtil.stringArrayDeepCopy(epcs);
				Calendar eventTime = Util.calendarValueOf(event.getEventTime());
				String bizLocation = event.getBizLocationId();
				// The business location is checked before the event is classified. A type 1 event
				// without one therefore throws even if it would later match no category.
				if (bizLocation == null) {
					String msg = Messages.getIdAndMessage(1000608, "null", "bizLocation"); //$NON-NLS-1$
                    if (logger.isDebugEnabled()) {
                        logger.debug(msg + " : " + event.getText());
                    }
					throw new PedigreeException(msg);
				}
				String locationId = new String(bizLocation);

				// The helper checks run in order and the first match wins. A type 1 event matching
				// none is only warned about and yields null.
				if (EpcisEventHelper.isCommissioningEvent(event)) {
					InitialEvent initialEvent = new InitialEvent(epcisEventId,
							epcList, eventTime, locationId);
					String productCode = eventExt.getProductCode();
					// The product code is optional; without it the initial event has no product id
					// set.
					if (productCode != null) {
						initialEvent.setProductId(new String(productCode));
					}
					te = initialEvent;
				} else if (EpcisEventHelper.isShippingEvent(event)) {
					// Shipping takes all four ship-from and ship-to ids from the extension and
					// copies each into a new String.
					String shipFromPhysLocationId = new String(eventExt
							.getShipFromPhysicalLocationId());
					String shipFromBizLocationId = new String(eventExt
							.getShipFromBusinessLocationId());
					String shipToPhysLocationId = new String(eventExt
							.getShipToPhysicalLocationId());
					String shipToBizLocationId = new String(eventExt
							.getShipToBusinessLocationId());

					event.getEpcList();
					ShippingEvent shippingEvent = new ShippingEvent(
							epcisEventId, epcList, eventTime, locationId,
							shipFromPhysLocationId, shipFromBizLocationId,
							shipToPhysLocationId, shipToBizLocationId);
					// The primary contact is optional, and only its id is kept on the shipping
					// event.
					IContactInfo ci = eventExt.getPrimaryContact();
					if (ci != null) {
						shippingEvent.setContactId(new String(ci.getId()));
					}
					te = shippingEvent;
				} else if (EpcisEventHelper.isReceivingEvent(event)) {
					String shipFromPhysLocationId = new String(eventExt
							.getShipFromPhysicalLocationId());
					String shipFromBizLocationId = new String(eventExt
							.getShipFromBusinessLocationId());
					String shipToPhysLocationId = new String(eventExt
							.getShipToPhysicalLocationId());
					String shipToBizLocationId = new String(eventExt
							.getShipToBusinessLocationId());

					event.getEpcList();
					te = new ReceivingEvent(epcisEventId, epcList, eventTime,
							locationId, shipFromPhysLocationId,
							shipFromBizLocationId, shipToPhysLocationId,
							shipToBizLocationId);
				} else {
					warnUnknownEvent(event);
				}

				break;

			// A type 2 event with a business location yields a composite event keyed by its parent
			// EPC. The repackaged flag comes from the extension for that parent.
			case 2:
				// These variables reuse the declarations from case 1, since both cases share one
				// switch block scope.
				epcisEventId = event.getEventId();

				epcList = StringUtil.stringArrayDeepCopy(epcs);
				eventTime = Util.calendarValueOf(event.getEventTime());
				bizLocation = event.getBizLocationId();
				// Same location rule as type 1, but nothing is debug-logged before the throw.
				if (bizLocation == null) {
					throw new PedigreeException(Messages.getIdAndMessage(1000608, "null", "bizLocation")); //$NON-NLS-1$
				}
				locationId = new String(bizLocation);
				String parentEpc = new String(event.getParentId());
				// The repackaged flag is looked up in the extension by the parent EPC.
				boolean isRepackage = eventExt.isRepackaged(event.getParentId());
				CompositeEvent compTe = new CompositeEvent(epcisEventId, epcList,
						eventTime, locationId, parentEpc, isRepackage);
				te = compTe;
				break;
			default:
				warnUnknownEvent(event);
				break;
		}

		// Errors are dropped when no trace event was built, as for unknown event types.
		if ((errors != null) && (errors.length > 0) && (te != null)) {
			TraceError[] tes = new TraceError[errors.length];
			for (int i = 0; i < errors.length; i++) {
				IMessage err = errors[i];
				// A null entry is skipped and its slot in tes stays null.
				if (err != null) {
					Object[] srcArgs = err.getArguments();
					String[] destArgs = StringUtil.stringArrayDeepCopy(srcArgs);
					// The message is looked up again by id with the string arguments, so the
					// TraceError holds a fresh message built from them.
					IMessage msg = Messages.getMessage(err.getId(), destArgs);
					tes[i] = new TraceError(msg);
					te.addError(tes[i]);
				}
			}
		}

		return te;
	}

    /**
     * Uses trace event codes, not the EPCIS codes above: 1 commissioning, 2 picking, 3 shipping, 4
     * receiving. Any other code throws IllegalStateException with that number as the message
     * argument.
     */
    public static String toBizStep(ITraceEvent te) {
    	switch (te.getEventType()) {
    		case 1:                return Constants.BusinessStep_commissioning;
    		case 2:                return Constants.BusinessStep_picking;
    		case 3:                return Constants.BusinessStep_shipping;
    		case 4:                return Constants.BusinessStep_receiving;

    		default:  
    		{
    			String[] args = {Integer.toString(te.getEventType())};
    		    throw new IllegalStateException(Messages.getIdAndMessage(1000206, args));
    		}
    	}
    }
    
    /**
     * Logs the event type name, time, business step and first EPC. The EPC is the text "null" when
     * the list is null or empty.
     */
    private static void warnUnknownEvent(IEpcisEvent event) {
        String[] args = new String[] {
                EventFactory.eventTypeValue(event.getEventType()),
                event.getEventTime(),
                event.getBizStep(),
                (event.getEpcList() != null && event.getEpcList().length > 0) ? event.getEpcList()[0] : "null",
        };
        logger.warn(Messages.getIdAndMessage(1200200, args));
    }
}
