/*
 * Checks how HandlerUtil classifies EPCIS events for the handlers of pedigree.xml, using master
 * data from the test's partners.xml. setUp builds an application context from the pedigree.xml
 * configuration, points its mdmManager at that file, reloads it, and keeps the partnerManager.
 * event, objectEvent and aggregation assemble one-event EPCIS documents and parse them into
 * IEpcisEvent objects. The tests then feed these events, with the partner manager where needed, to
 * HandlerUtil's predicates.
 */
package com.ibm.rfidic.pedigree.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.event.PedigreeEventExt;
import com.ibm.rfidic.pharma.configuration.FileConfigurationLoader;
import com.ibm.rfidic.pharma.context.ApplicationContextFactory;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerManager;

import org.junit.Before;
import org.junit.Test;

import standin.mdm.FileMasterDataManager;

/**
 * The rules by which the handlers of pedigree.xml choose their events, over test master data.
 */
public class HandlerUtilTest
{
	/**
	 * Business-step URIs that the tests put into events to tell receiving from shipping.
	 */
	private static final String RECEIVING = "urn:epcglobal:cbv:bizstep:receiving";
	private static final String SHIPPING = "urn:epcglobal:cbv:bizstep:shipping";

	private PartnerManager pm;

	@Before
	public void setUp()
	{
		// A new context is built before every test, so each test starts from freshly loaded master
		// data.
		LoadableFactory factory = ApplicationContextFactory.createContext("handler test",
			new FileConfigurationLoader(null, "features/pedigree/pedigree.xml")).getLoadableFactory();
		FileMasterDataManager mdm = (FileMasterDataManager) factory.getLoadable("mdmManager");
		// The data file has to be set before reload, or the manager would not read the test
		// partners.
		mdm.setDataFile(getClass().getResource("partners.xml"));
		mdm.reload();
		pm = (PartnerManager) factory.getLoadable("partnerManager");
	}

	/** The one event of an EPCIS document holding the element. */
	private static IEpcisEvent event(String element) throws Exception
	{
		// The core prefix serves the ship-from element and the f prefix the flags element that
		// objectEvent's extra text may hold.
		String xml = "<epcis:EPCISDocument xmlns:epcis='urn:epcglobal:epcis:xsd:1' xmlns:core='urn:epcglobal:hls:1'"
			+ " xmlns:f='urn:ibm:rfidic:pedigree:1' schemaVersion='1.0' creationDate='2008-06-01T00:00:00Z'>"
			+ "<EPCISBody><EventList>" + element + "</EventList></EPCISBody></epcis:EPCISDocument>";
		// The document holds exactly one event, and get(0) returns it.
		return (IEpcisEvent) EventFactory.newEvents(EventFactory.parseDocument(xml), true, true).get(0);
	}

	private static IEpcisEvent objectEvent(String bizStep, String location, String more) throws Exception
	{
		// more is placed inside the ObjectEvent after bizLocation, so callers can add flags or a
		// ship-from location.
		return event("<ObjectEvent><eventTime>2008-06-01T08:00:00Z</eventTime><eventTimeZoneOffset>+00:00</eventTimeZoneOffset>"
			+ "<epcList><epc>urn:epc:id:sgtin:1.2.3</epc></epcList><action>OBSERVE</action><bizStep>" + bizStep
			+ "</bizStep><bizLocation><id>" + location + "</id></bizLocation>" + more + "</ObjectEvent>");
	}

	private static IEpcisEvent aggregation(String bizStep) throws Exception
	{
		// No bizLocation is written, so only the event type and the business step set it apart.
		return event("<AggregationEvent><eventTime>2008-06-01T08:00:00Z</eventTime><eventTimeZoneOffset>+00:00</eventTimeZoneOffset>"
			+ "<parentID>urn:epc:id:sscc:1.1</parentID><childEPCs><epc>urn:epc:id:sgtin:1.2.3</epc></childEPCs>"
			+ "<action>ADD</action><bizStep>" + bizStep + "</bizStep></AggregationEvent>");
	}

	@Test
	public void receivingAndShippingAreObjectEventsOfTheirBusinessStep() throws Exception
	{
		assertTrue(HandlerUtil.isReceivingEvent(objectEvent(RECEIVING, "loc:local", "")));
		assertFalse(HandlerUtil.isShippingEvent(objectEvent(RECEIVING, "loc:local", "")));
		assertTrue(HandlerUtil.isShippingEvent(objectEvent(SHIPPING, "loc:local", "")));
		// A shipping step on an aggregation is not a shipping event, so the event type counts as
		// well as the business step.
		assertFalse(HandlerUtil.isShippingEvent(aggregation(SHIPPING)));
	}

	@Test
	public void traceUpdatingEventsAreCommissioningShippingReceivingAndAggregation() throws Exception
	{
		assertTrue(HandlerUtil.isTraceUpdatingEvent(objectEvent("urn:epcglobal:cbv:bizstep:commissioning", "loc:local", "")));
		assertTrue(HandlerUtil.isTraceUpdatingEvent(aggregation("urn:epcglobal:cbv:bizstep:packing")));
		// Storing is not among the trace-updating steps, unlike commissioning and packing.
		assertFalse(HandlerUtil.isTraceUpdatingEvent(objectEvent("urn:epcglobal:cbv:bizstep:storing", "loc:local", "")));
	}

	@Test
	public void localCaptureEventsHappenHereAndCarryNeitherDocumentNorExchangeFlag() throws Exception
	{
		// The same receiving event counts as local capture at loc:local but not at loc:events, so
		// the location decides.
		assertTrue(HandlerUtil.isGeneratedByLocalCaptureApplication(objectEvent(RECEIVING, "loc:local", ""), null, pm));
		assertFalse(HandlerUtil.isGeneratedByLocalCaptureApplication(objectEvent(RECEIVING, "loc:events", ""), null, pm));
		// Either flag value alone, 65536 or 131072, stops the event from counting as local
		// capture.
		assertFalse(HandlerUtil.isGeneratedByLocalCaptureApplication(
			objectEvent(RECEIVING, "loc:local", "<f:flags>65536</f:flags>"), null, pm));
		assertFalse(HandlerUtil.isGeneratedByLocalCaptureApplication(
			objectEvent(RECEIVING, "loc:local", "<f:flags>131072</f:flags>"), null, pm));
	}

	@Test
	public void dataExchangeIsNeededForLocalReceiptsFromPartnersThatSendNoDocuments() throws Exception
	{
		IEpcisEvent fromEvents = objectEvent(RECEIVING, "loc:local",
			"<core:shipFromBusinessLocationCode>loc:events</core:shipFromBusinessLocationCode>");
		// A one-element array used as an out parameter that isDataExchangeNeeded fills with the
		// partner it found.
		IPartner[] partner = new IPartner[1];
		assertTrue(HandlerUtil.isDataExchangeNeeded(fromEvents, new PedigreeEventExt(fromEvents), partner, pm));
		// The partner behind loc:events is identified by 0712345000002.
		assertEquals("0712345000002", partner[0].getId());

		IEpcisEvent fromDocuments = objectEvent(RECEIVING, "loc:local",
			"<core:shipFromBusinessLocationCode>loc:documents</core:shipFromBusinessLocationCode>");
		// Cleared so the closing assertNull shows that neither later call sets it.
		partner[0] = null;
		assertFalse(HandlerUtil.isDataExchangeNeeded(fromDocuments, new PedigreeEventExt(fromDocuments), partner, pm));
		IEpcisEvent shipped = objectEvent(SHIPPING, "loc:local",
			"<core:shipFromBusinessLocationCode>loc:events</core:shipFromBusinessLocationCode>");
		// A shipping event needs no data exchange even with a ship-from of loc:events.
		assertFalse(HandlerUtil.isDataExchangeNeeded(shipped, new PedigreeEventExt(shipped), partner, pm));
		assertNull(partner[0]);
	}
}
