package com.ibm.rfidic.pedigree.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.common.InvalidMessageChannelLogger;
import com.ibm.rfidic.pedigree.doc.common.beans.LotSerialNumbersBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.rfidic.pedigree.doc.digitalSignature.DigitalSignatureFactory;
import com.ibm.rfidic.pedigree.doc.digitalSignature.Signing;
import com.ibm.rfidic.pedigree.doc.repository.DocumentRepositoryManager;
import com.ibm.rfidic.pedigree.event.EventFlags;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.ws.server.PedigreeServer;
import com.ibm.ws.server.TestServer;

import elroTra.PedigreeDocument;
import elroTra.ReceivedPedigreeType;
import elroTra.ShippedPedigreeType;

import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.epcis.EpcisCapture;
import standin.epcis.EpcisQueryServer;
import standin.epcis.EpcisRepository;
import standin.mdm.FileMasterDataManager;

/**
 * The receiving, shipping and data exchange handlers of the "eventchain", from the start with the
 * example master data: the local partner 0614141000005 receives items of 0712345000002, whose
 * inbound pedigree (docs/shipped-pedigree.xml) is stored, and ships items to it.
 */
public class HandlersTest
{
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/** The context, from pedigree.xml, signs with the example local partner's key. */
	@ClassRule
	public static Signing signing = new Signing();

	private static final String RECEIVED = "urn:epc:id:sgtin:0712345.067890.2017";
	private static final String SHIPPED = "urn:epc:id:sgtin:0712345.067890.2018";
	private static final String EXCHANGED = "urn:epc:id:sgtin:0712345.067890.6001";
	private static final String LOCAL = "urn:epc:id:sgln:0614141.00001.0";
	private static final String PARTNER = "urn:epc:id:sgln:0712345.00000.0";
	private static final String HOME = "urn:epc:id:sgln:0614141.00000.0";

	private static PedigreeServer server;
	private static EpcisCapture capture;
	private static EpcisRepository partnerEvents = new EpcisRepository();
	private static EpcisQueryServer partnerEpcis = new EpcisQueryServer(partnerEvents);
	private static Connection connection;
	private static Session session;

	@BeforeClass
	public static void start() throws Exception
	{
		server = TestServer.start();
		capture = new EpcisCapture(server.getDataSource());
		IApplicationContext context = PedigreeApplicationContext.getApplicationContext();

		// the trading partner's EPCIS answers on a free port; it sends by data exchange (0)
		partnerEpcis.start(0);
		String data = read("/masterdata/masterdata.xml")
			.replace("localhost:8081/epcis/query", "localhost:" + partnerEpcis.getPort() + EpcisQueryServer.PATH)
			.replace("<attribute name=\"urn:epcglobal:partner:publicId\" value=\"0712345000002\"/>\n"
				+ "      <attribute name=\"urn:epcglobal:partner:dataSendStrategy\" value=\"1\"/>",
				"<attribute name=\"urn:epcglobal:partner:publicId\" value=\"0712345000002\"/>\n"
				+ "      <attribute name=\"urn:epcglobal:partner:dataSendStrategy\" value=\"0\"/>");
		File masterData = folder.newFile("masterdata.xml");
		Files.write(masterData.toPath(), data.getBytes(StandardCharsets.UTF_8));
		FileMasterDataManager mdm = (FileMasterDataManager) context.getLoadableFactory().getLoadable("mdmManager");
		mdm.setDataFile(masterData.toURI().toURL());
		mdm.reload();

		List lots = new ArrayList();
		lots.add(new LotSerialNumbersBean("LOT-7", new String[] {RECEIVED, SHIPPED}));
		PedigreeBean inbound = new PedigreeBean("DOC-1001", read("/docs/shipped-pedigree.xml"), "INV-55", lots, 0);
		inbound.setType(12);
		inbound.setInnerUUID(Arrays.asList(new String[] {"SP-1"}));
		new DocumentRepositoryManager().getDocumentRepository().save(inbound);

		connection = new ActiveMQConnectionFactory(server.getBrokerUrl()).createConnection();
		connection.start();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	@AfterClass
	public static void stop() throws Exception
	{
		connection.close();
		partnerEpcis.stop();
	}

	@Test
	public void receivingOfAnItemWithStoredPedigreePostsItsSignedReceivedPedigree() throws Exception
	{
		capture.capture(document(event("receiving", LOCAL, RECEIVED, PARTNER, HOME)));
		TextMessage posted = receive("destination = 'http://localhost:8080/pedigree/documents'", 5000);
		PedigreeDocument.Pedigree pedigree = PedigreeDocument.Factory.parse(posted.getText()).getPedigree();
		ReceivedPedigreeType layer = pedigree.getReceivedPedigree();
		assertEquals("SP-1", layer.getPedigree().getShippedPedigree().getId());
		assertEquals("2026-12-10+00:00", layer.getReceivingInfo().xgetDateReceived().getStringValue());
		assertArrayEquals(new String[] {RECEIVED}, layer.getReceivingInfo().getItemInfoArray(0).getItemSerialNumberArray());
		assertEquals("LOT-7", layer.getReceivingInfo().getItemInfoArray(0).getLot());
		assertEquals("John Smith", layer.getSignatureInfo().getSignerInfo().getName());
		assertEquals(0, DigitalSignatureFactory.getDigitalSignatureHandler().verify(posted.getText(), false));
	}

	@Test
	public void shippingToAPartnerReceivingDocumentsSendsItASignedShipPedigree() throws Exception
	{
		capture.capture(document(event("shipping", LOCAL, SHIPPED, HOME, PARTNER)));
		TextMessage sent = receive("destination LIKE 'http://distributor:%@localhost:8081/pedigree/submit'", 10000);
		PedigreeDocument.Pedigree pedigree = PedigreeDocument.Factory.parse(sent.getText()).getPedigree();
		ShippedPedigreeType layer = pedigree.getShippedPedigree();
		assertEquals("SP-1", layer.getPedigree().getShippedPedigree().getId());
		assertArrayEquals(new String[] {SHIPPED}, layer.getItemInfoArray(0).getItemSerialNumberArray());
		assertEquals("Example Distributor Inc.", layer.getTransactionInfo().getSenderInfo().getBusinessAddress().getBusinessName());
		assertEquals("Example Pharma Manufacturing",
			layer.getTransactionInfo().getRecipientInfo().getBusinessAddress().getBusinessName());
		assertEquals("2026-12-10+00:00", layer.getTransactionInfo().xgetTransactionDate().getStringValue());
		assertEquals(0, DigitalSignatureFactory.getDigitalSignatureHandler().verify(sent.getText(), false));
	}

	@Test
	public void receivingFromAPartnerSendingByDataExchangeCapturesItsEventsFlagged() throws Exception
	{
		partnerEvents.keep(EventFactory.newEvents(EventFactory.parseDocument(document(
			event("commissioning", "urn:epc:id:sgln:0712345.00010.0", EXCHANGED, null, null)
			+ event("shipping", PARTNER, EXCHANGED, PARTNER, HOME))), false, false));
		capture.capture(document(event("receiving", LOCAL, EXCHANGED, PARTNER, HOME)));
		List flagged = new ArrayList();
		for (int i = 0; i < 100 && flagged.size() < 2; i++) {
			Thread.sleep(100);
			flagged.clear();
			for (Iterator it = EpcisRepository.getRepository().findEvents(EXCHANGED).iterator(); it.hasNext();) {
				IEpcisEvent event = (IEpcisEvent) it.next();
				if (new EventFlags(event).hasFlag(EventFlags.DATA_EXCHANGE)) {
					flagged.add(event.getBizStep());
				}
			}
		}
		assertEquals("[urn:epcglobal:cbv:bizstep:commissioning, urn:epcglobal:cbv:bizstep:shipping]", flagged.toString());
	}

	@Test
	public void eventsOfAnotherPartnersCaptureApplicationAndReceivingOfTwoEpcsAreDeclined() throws Exception
	{
		StringWriter invalid = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), invalid);
		Logger.getLogger(InvalidMessageChannelLogger.class).addAppender(appender);
		try {
			capture.capture(document(event("receiving", PARTNER, RECEIVED, HOME, PARTNER)
				+ event("shipping", PARTNER, SHIPPED, PARTNER, PARTNER)
				+ event("receiving", LOCAL, RECEIVED + "</epc><epc>" + SHIPPED, HOME, HOME)));
		}
		finally {
			Logger.getLogger(InvalidMessageChannelLogger.class).removeAppender(appender);
		}
		assertEquals(invalid.toString(), 2, invalid.toString().split("ERROR - ").length);
		assertTrue(invalid.toString(), invalid.toString().contains("1154: "));
		assertNull(receive(null, 2000));
	}

	/** An object event of 2026-12-10 10:00 UTC; a shipment names where from and where to. */
	private static String event(String bizStep, String location, String epc, String shipFrom, String shipTo)
	{
		return "<ObjectEvent><eventTime>2026-12-10T10:00:00Z</eventTime><eventTimeZoneOffset>+00:00</eventTimeZoneOffset>"
			+ "<epcList><epc>" + epc + "</epc></epcList><action>OBSERVE</action>"
			+ "<bizStep>urn:epcglobal:cbv:bizstep:" + bizStep + "</bizStep>"
			+ "<bizLocation><id>" + location + "</id></bizLocation>"
			+ (shipFrom == null ? "" : "<hls:shipFromBusinessLocationCode>" + shipFrom + "</hls:shipFromBusinessLocationCode>"
				+ "<hls:shipToBusinessLocationCode>" + shipTo + "</hls:shipToBusinessLocationCode>")
			+ "</ObjectEvent>";
	}

	private static String document(String events)
	{
		return "<epcis:EPCISDocument xmlns:epcis=\"urn:epcglobal:epcis:xsd:1\" xmlns:hls=\"urn:epcglobal:hls:1\""
			+ " schemaVersion=\"1.0\" creationDate=\"2026-12-10T12:00:00Z\"><EPCISBody><EventList>" + events
			+ "</EventList></EPCISBody></epcis:EPCISDocument>";
	}

	/** The next message of the out queue that the selector takes, or null after the wait. */
	private static TextMessage receive(String selector, long millis) throws Exception
	{
		MessageConsumer consumer = session.createConsumer(session.createQueue(PedigreeServer.QUEUE_OUT), selector);
		try {
			return (TextMessage) consumer.receive(millis);
		}
		finally {
			consumer.close();
		}
	}

	private static String read(String resource) throws Exception
	{
		InputStream in = HandlersTest.class.getResourceAsStream(resource);
		try {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
		finally {
			in.close();
		}
	}
}
