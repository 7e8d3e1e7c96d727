package standin.pedigree;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.fs.config.RepositoryLoadable;
import com.ibm.rfidic.pedigree.event.EpcisEventHelper;
import com.ibm.rfidic.pedigree.event.PedigreeEventExt;
import com.ibm.rfidic.pedigree.handler.CompositePedigreeProvider;
import com.ibm.rfidic.pedigree.handler.CompositionResult;
import com.ibm.rfidic.pedigree.handler.PedigreeHelper;
import com.ibm.rfidic.pedigree.handler.ShippingHandler;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.epedigree.ws.client.jms.JmsPedigreeService;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.util.Util;

import java.util.List;

import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

import standin.epcis.EpcisRepository;
import standin.jms.QueueListener;

/**
 * Stand-in for the pedigree service that JmsPedigreeService reaches over JMS: it takes the
 * generateShipPedigree requests of the service's queue and answers them through the program's
 * CompositePedigreeProvider. The shipment is the last shipping event of the first EPC that the
 * EPCIS repository (stand-in) keeps: its ship-to business location names the recipient, its time
 * the date. The ship pedigrees, from the local partner to the recipient, are handed on with
 * PedigreeHelper.sendDownStream to the recipient's pedigree submit address (post mode
 * continueOnErrorButDoNotPost; postNever when the request does not ask to send).
 */
public class PedigreeService extends QueueListener
{
	private static final Logger logger = Logger.getLogger(PedigreeService.class);

	/**
	 * A request that fails is logged and dropped.
	 */
	public void onMessage(Message message)
	{
		try {
			TextMessage request = (TextMessage) message;
			String operation = request.getStringProperty(JmsPedigreeService.PROPERTY_OPERATION);
			if (!JmsPedigreeService.OPERATION_GENERATE_SHIP_PEDIGREE.equals(operation)) {
				logger.error("Pedigree service: unknown operation " + operation);
				return;
			}
			generateShipPedigree(request.getText().trim().split("\\s+"),
				request.getBooleanProperty(JmsPedigreeService.PROPERTY_SIGN),
				request.getBooleanProperty(JmsPedigreeService.PROPERTY_SEND));
		}
		catch (Exception e) {
			logger.error("Pedigree service request failed", e);
		}
	}

	void generateShipPedigree(String[] epcs, boolean sign, boolean send) throws Exception
	{
		IEpcisEvent shipping = null;
		List events = EpcisRepository.getRepository().findEvents(epcs[0]);
		for (int i = events.size() - 1; i >= 0 && shipping == null; i--) {
			if (EpcisEventHelper.isShippingEvent((IEpcisEvent) events.get(i))) {
				shipping = (IEpcisEvent) events.get(i);
			}
		}
		String shipTo = shipping != null ? new PedigreeEventExt(shipping).getShipToBusinessLocationId() : null;
		if (shipTo == null) {
			logger.error("Pedigree service: no shipping event with a ship-to location for " + epcs[0]);
			return;
		}
		LoadableFactory factory = PedigreeApplicationContext.getApplicationContext().getLoadableFactory();
		PartnerManager pm = (PartnerManager) factory.getLoadable(PedigreeApplicationContext.LOADABLEID_PARTNERS);
		IPartner recipient = pm.findPartnerByAddressId(shipTo);
		FileRepository repository = ((RepositoryLoadable) factory.getLoadable(PedigreeApplicationContext.LOADABLEID_MQ_REPO))
			.getRepository("rw", true);
		int postMode = send ? ShippingHandler.POST_SKIP : ShippingHandler.POST_DISABLED;
		CompositionResult[] results = new CompositePedigreeProvider(repository, postMode).composeShippedPedigrees(epcs,
			recipient, Util.calendarValueOf(shipping.getEventTime()), sign);
		for (int i = 0; i < results.length; i++) {
			PedigreeHelper.sendDownStream(repository, recipient, results[i], postMode);
			logger.info("Ship pedigree " + results[i].getSerialNumber() + " for " + recipient.getId()
				+ (results[i].hasErrors() ? " has errors" : ""));
		}
	}
}
