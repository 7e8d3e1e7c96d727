/*
 * Drives the document handler end to end on a server that TestServer starts once for the class.
 * Documents go in either through PedigreeServer.send onto the capture queue or by calling
 * DocumentHandler.handleDocument directly. Each test then reads STATUS, TYPE, item and failure
 * rows back over JDBC and drains the events queue. Most tests swap the example's document serial,
 * so their rows are keyed by a handler id of their own and tests can share one database in any
 * order. Static ConfigurationConstants settings changed for a test are restored in finally, so
 * later tests see the defaults again.
 */
package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.ws.server.PedigreeServer;
import com.ibm.ws.server.TestServer;

import java.io.File;
import java.nio.file.Files;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The capture jobs on the server stand-in: documents handed to the document handler (the first
 * through the start's send mode and the capture queue), read back from the database, and the
 * EPCIS events they put on the events queue. The documents are the README's examples and
 * variants of them.
 */
public class DocumentHandlerTest {

	/**
	 * Handler id of the unchanged example; its last twelve digits are the serial that pedigree and
	 * id replace.
	 */
	private static final String ID = "urn:uuid:7d5e3a10-0001-4c1e-9a6e-000000001001";

	private static PedigreeServer server;
	private static String example;
	private static javax.jms.Connection events;
	private static MessageConsumer eventConsumer;

	@BeforeClass
	public static void startServer() throws Exception {
		server = TestServer.start();
		example = new String(Files.readAllBytes(new File("examples/shipped-pedigree.xml").toPath()), "UTF-8");
		// The events go to a queue of this test, not to the one the EPCIS capture stand-in takes.
		ConfigurationConstants.QUEUE_NAME = "epcis.events.captureTest";
		// The consumer connects to the server's broker once, before any test runs, so events
		// published by each test wait in the queue until that test drains them.
		events = new ActiveMQConnectionFactory(server.getBrokerUrl()).createConnection();
		events.start();
		Session session = events.createSession(false, Session.AUTO_ACKNOWLEDGE);
		eventConsumer = session.createConsumer(session.createQueue(ConfigurationConstants.QUEUE_NAME));
	}

	@AfterClass
	public static void closeEvents() throws Exception {
		// Closing the JMS connection also closes the session and consumer made on it.
		events.close();
	}

	/** The example with another document serial number, so that each test has its own rows. */
	private static String pedigree(String serial) {
		// replace changes every occurrence of the twelve digits in the example, and id applies the
		// same swap to ID, so id(serial) names the rows that pedigree(serial) produces.
		return example.replace("000000001001", serial);
	}

	private static String id(String serial) {
		return ID.replace("000000001001", serial);
	}

	/**
	 * Returns the first row of a one-parameter query as an array of column values, or null when
	 * nothing matches; the connection is closed in finally whether the query succeeds or throws.
	 */
	private static Object[] row(String sql, Object param) throws Exception {
		Connection con = server.getDataSource().getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setObject(1, param);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			Object[] row = new Object[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = rs.getObject(i + 1);
				if (row[i] instanceof Clob) {
					// Clob values are copied into Strings while the connection is still open,
					// since a Clob need not stay readable after it closes; getSubString counts
					// from 1, and the length is cast to int.
					row[i] = ((Clob) row[i]).getSubString(1, (int) ((Clob) row[i]).length());
				}
			}
			return row;
		} finally {
			con.close();
		}
	}

	/** STATUS and TYPE of a stored document. */
	private static Object[] stored(String handler) throws Exception {
		return row("SELECT STATUS, TYPE FROM DOCPEDIGREE.DOCUMENTTABLE WHERE DOCUMENTHANDLER = ?", handler);
	}

	private static long count(String sql, String param) throws Exception {
		// COUNT(*) always yields one row, so row never returns null here; the value goes through
		// Number because the driver picks the boxed type.
		return ((Number) row(sql, param)[0]).longValue();
	}

	/** The text of the event documents published: the first waited for, then those that follow. */
	private static String receiveEvents(long wait) throws Exception {
		StringBuffer sb = new StringBuffer();
		// The first receive waits up to the given time; every later one waits 300 ms, and the
		// first timeout ends the loop, so an empty string means no event came at all.
		Message m = eventConsumer.receive(wait);
		for (; m != null; m = eventConsumer.receive(300)) {
			sb.append(((TextMessage) m).getText());
		}
		return sb.toString();
	}

	@Test
	public void validInboundPedigreeIsStoredAndItsEventsPublished() throws Exception {
		// a send process of its own has no broker port setting from the server's start
		System.clearProperty(PedigreeServer.SETTING_BROKER_PORT);
		// Here the document travels through the capture queue, so its handling finishes after send
		// has returned.
		PedigreeServer.send(new String[] {"send", "epedigree/inQueue", "examples/shipped-pedigree.xml"},
				TestServer.settings);
		String items = "SELECT COUNT(*) FROM DOCPEDIGREE.EPEDIGREEDOC WHERE DOCUMENTHANDLER = ?";
		// Polls every 100 ms for at most 100 rounds, about 10 seconds, until all three item rows
		// appear.
		for (int i = 0; i < 100 && count(items, ID) < 3; i++) {
			Thread.sleep(100);
		}
		assertEquals(3, count(items, ID));
		// 0L boxes to a Long and 12 boxes to an Integer, so these asserts also check that STATUS
		// reads back as a Long and TYPE as an Integer.
		assertEquals(0L, stored(ID)[0]);
		assertEquals(12, stored(ID)[1]);

		// Waits up to 10 seconds for the first event document, since publishing comes after the
		// rows are stored.
		String epcis = receiveEvents(10000);
		assertTrue(epcis, epcis.contains("urn:epcglobal:cbv:bizstep:commissioning"));
		assertTrue(epcis, epcis.contains("urn:epcglobal:cbv:bizstep:shipping"));
		assertTrue(epcis, epcis.contains("urn:epc:id:sgtin:0712345.012345.1003"));
		assertTrue(epcis, epcis.contains("<core:productCode>12345-678-90</core:productCode>"));
		assertTrue(epcis, epcis.contains("<core:expirationDate>2028-06-30</core:expirationDate>"));
		assertTrue(epcis, epcis.contains("shipToBusinessLocationCode>urn:epc:id:sgln:0614141.00000.0<"));
		assertTrue(epcis, epcis.contains("licenseInfo state=\"NJ\" agency=\"State Board of Pharmacy\">NJ-1001<"));
		assertTrue(epcis, epcis.contains("pedigreeCertifier name=\"Jane Doe\" title=\"Compliance Officer\""));
		assertTrue(epcis, epcis.contains("flags>65536<"));
	}

	@Test
	public void quantityOtherThanTheSerialCountIsStoredWithItsFailureAndNoEvents() throws Exception {
		// Drains events left by earlier tests, so the empty-string check at the end sees only this
		// document's output.
		receiveEvents(200);
		DocumentHandler.getInstance().handleDocument(
				pedigree("000000001101").replace("<ped:quantity>3<", "<ped:quantity>4<"), "inbound", true);

		// Quantity 4 against three serial numbers gives STATUS 32768 and a FAILEDDOC row
		// mentioning consistencyFailure; the direct call has finished storing by the time it
		// returns, so no polling is needed.
		assertEquals(32768L, stored(id("000000001101"))[0]);
		String failure = (String) row("SELECT FAILURE FROM DOCPEDIGREE.FAILEDDOC WHERE DOCHANDLER = ?", id("000000001101"))[0];
		assertTrue(failure, failure.contains("consistencyFailure"));
		// An empty string after a one-second wait means that no event document was published.
		assertEquals("", receiveEvents(1000));
	}

	@Test
	public void quantityIsNotCheckedWhileVerifyItemQuantityIsFalse() throws Exception {
		boolean verify = ConfigurationConstants.VERIFY_ITEM_QUANTITY;
		ConfigurationConstants.VERIFY_ITEM_QUANTITY = false;
		try {
			DocumentHandler.getInstance().handleDocument(
					pedigree("000000001103").replace("<ped:quantity>3<", "<ped:quantity>5<"), "inbound", true);
		} finally {
			ConfigurationConstants.VERIFY_ITEM_QUANTITY = verify;
		}
		// With the check switched off, quantity 5 against three serial numbers is stored with
		// STATUS 0.
		assertEquals(0L, stored(id("000000001103"))[0]);
	}

	@Test
	public void pedigreeFailingMasterDataIsStoredWithItsFailureAndNoEvents() throws Exception {
		receiveEvents(200);
		String mode = ConfigurationConstants.MASTERDATA_VALIDATION_MODE;
		// The mode is switched to LAST_LAYER_VALIDATION for this one document; with the changed
		// address it gives STATUS 1024 and a masterdataFailure row.
		ConfigurationConstants.MASTERDATA_VALIDATION_MODE = "LAST_LAYER_VALIDATION";
		try {
			DocumentHandler.getInstance().handleDocument(
					pedigree("000000001102").replace("100 Main Street", "7 Nowhere Lane"), "inbound", true);
		} finally {
			ConfigurationConstants.MASTERDATA_VALIDATION_MODE = mode;
		}
		assertEquals(1024L, stored(id("000000001102"))[0]);
		String failure = (String) row("SELECT FAILURE FROM DOCPEDIGREE.FAILEDDOC WHERE DOCHANDLER = ?", id("000000001102"))[0];
		assertTrue(failure, failure.contains("masterdataFailure"));
		assertEquals("", receiveEvents(1000));
	}

	@Test
	public void envelopeIsStoredWithItsPedigreesItemsAndMap() throws Exception {
		String envelope = new String(Files.readAllBytes(new File("examples/envelope.xml").toPath()), "UTF-8");
		String envId = "urn:uuid:7d5e3a10-0002-4c1e-9a6e-000000002000";
		// The envelope example holds two pedigrees; the envelope row, each pedigree's row, and the
		// map rows linking them are all checked.
		DocumentHandler.getInstance().handleDocument(envelope, "inbound", true);

		assertEquals(0L, row("SELECT STATUS FROM DOCPEDIGREE.ENVELOPETABLE WHERE ENVHANDLER = ?", envId)[0]);
		assertEquals(0L, stored(id("000000002001"))[0]);
		assertEquals(0L, stored(id("000000002003"))[0]);
		// The second pedigree has two item rows, and DOCENVMAP has two rows, one for each pedigree
		// in the envelope.
		assertEquals(2, count("SELECT COUNT(*) FROM DOCPEDIGREE.EPEDIGREEDOC WHERE DOCUMENTHANDLER = ?", id("000000002003")));
		assertEquals(2, count("SELECT COUNT(*) FROM DOCPEDIGREE.DOCENVMAP WHERE ENVHANDLER = ?", envId));
	}

	@Test
	public void nonSerializedPedigreeIsStoredWithItsLotQuantity() throws Exception {
		// The pattern also removes the whitespace before each serial element, so the items keep
		// only their lot.
		DocumentHandler.getInstance().handleDocument(
				pedigree("000000001201").replaceAll("\\s*<ped:itemSerialNumber>[^<]*</ped:itemSerialNumber>", ""),
				"inbound", true);

		// 2048 non-serialized; 32768 because the consistency check finds no serial number for the quantity
		assertEquals(2048L | 32768L, stored(id("000000001201"))[0]);
		// Three item rows with lot LOT-2026-01 are expected even without serial numbers.
		assertEquals(3, count("SELECT COUNT(*) FROM DOCPEDIGREE.EPEDIGREEDOC WHERE LOT = 'LOT-2026-01' AND DOCUMENTHANDLER = ?", id("000000001201")));
	}

	@Test
	public void outboundPedigreeWhoseSendingFailedGets8192() throws Exception {
		// Direction "outbound" with false gives TYPE 13, and since the sending fails, STATUS 8192.
		DocumentHandler.getInstance().handleDocument(pedigree("000000001301"), "outbound", false);

		assertEquals(8192L, stored(id("000000001301"))[0]);
		assertEquals(13, stored(id("000000001301"))[1]);
	}

	@Test
	public void internalPedigreeGetsType14() throws Exception {
		// Direction "internal" gives TYPE 14, where inbound documents get 12.
		DocumentHandler.getInstance().handleDocument(pedigree("000000001401"), "internal", false);

		assertEquals(0L, stored(id("000000001401"))[0]);
		assertEquals(14, stored(id("000000001401"))[1]);
	}

	@Test
	public void textThatIsNoPedigreeIsStoredRawWith16384() throws Exception {
		// Text that is not a pedigree still gets a row, found by LIKE on the raw text, with STATUS
		// 16384 and TYPE 12.
		DocumentHandler.getInstance().handleDocument("no pedigree at all", "inbound", true);

		Object[] raw = row("SELECT STATUS, TYPE FROM DOCPEDIGREE.DOCUMENTTABLE WHERE DOCUMENT LIKE ?", "no pedigree at all");
		assertEquals(16384L, raw[0]);
		assertEquals(12, raw[1]);
	}

	@Test
	public void emptyMessageIsOnlyLogged() throws Exception {
		// Counts every row with TYPE above 0, before and after the call; an empty message must
		// leave the count unchanged.
		String countAll = "SELECT COUNT(*) FROM DOCPEDIGREE.DOCUMENTTABLE WHERE TYPE > ?";
		long before = count(countAll, "0");
		DocumentHandler.getInstance().handleDocument("", "inbound", true);

		assertEquals(before, count(countAll, "0"));
	}
}
