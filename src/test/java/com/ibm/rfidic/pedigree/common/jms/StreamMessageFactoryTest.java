/*
 * Tests how pedigree payloads travel in JMS text messages, either embedded or as a pointer to
 * their file in the temp message repository. prepare writes the example pedigree, padded to a
 * given size, into that repository. It then lets StreamMessageFactory choose between embedding the
 * payload and pointing at the file, and checks that the text reads back unchanged. The first test
 * passes a by-file message to the capture bean and checks the stored document row. The second
 * checks that a small payload is embedded. The third sends a message whose payload file is missing
 * and waits for it on the dead letter queue.
 */
package com.ibm.rfidic.pedigree.common.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.fs.config.RepositoryLoadable;
import com.ibm.rfidic.pedigree.doc.capture.mdb.PedigreeMDBBean;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.ws.server.PedigreeServer;
import com.ibm.ws.server.TestServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.After;
import org.junit.Test;

/** Payloads carried in JMS text messages, embedded or by their file in the temp message repository. */
public class StreamMessageFactoryTest {

	/**
	 * The payload file of the current test. The After method deletes it, so every test must set
	 * it.
	 */
	private File file;

	@After
	public void deleteFile() {
		file.delete();
	}

	/** A message holding the example pedigree with serial number DOC-serial, padded to size bytes (minFile 32768). */
	private TextMessage prepare(String serial, int size, boolean embedded) throws Exception {
		FileRepository repo = ((RepositoryLoadable) PedigreeApplicationContext.getApplicationContext().getLoadableFactory()
				.getLoadable(PedigreeApplicationContext.LOADABLEID_MQ_REPO)).getRepository("rw", false);
		// Every occurrence of the example serial is replaced, which also changes the document
		// handler that the capture test queries for.
		StringBuffer text = new StringBuffer(new String(Files.readAllBytes(new File("examples/shipped-pedigree.xml").toPath()),
				StandardCharsets.UTF_8).replace("000000001001", serial)).append("<!--");
		while (text.length() < size) {
			// Pads inside an XML comment. size counts characters, and é takes two bytes in UTF-8,
			// so the file is larger in bytes than size.
			text.append(" \u00e9");
		}
		text.append(" -->");
		file = new File(repo.getPath(), serial + ".xml");
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));

		TextMessage msg = new ActiveMQTextMessage();
		msg.setJMSMessageID("ID:" + serial);
		// prepareMessage returns whether the payload was embedded. With minFile 32768, 40000
		// characters go by file and 1000 are embedded.
		assertEquals(embedded, StreamMessageFactory.prepareMessage(msg, repo, file));
		// Whichever way was chosen, getStreamMessage must give back exactly the written text.
		assertEquals(text.toString(), StreamMessageFactory.getStreamMessage(msg).getTextString());
		return msg;
	}

	@Test
	public void captureReadsAPayloadFromItsLocationInTheRepository() throws Exception {
		PedigreeServer server = TestServer.start();
		TextMessage msg = prepare("000000005001", 40000, false);
		// A by-file message carries no text, only the location property holding the absolute path
		// of the file.
		assertNull(msg.getText());
		assertEquals(file.getAbsolutePath(), msg.getStringProperty(StreamMessageFactory.PAYLOAD_LOCATION));

		// Runs capture directly on the bean, without going through the broker. Afterwards a row
		// for the document handler must exist with TYPE 12 and STATUS 0.
		new PedigreeMDBBean().onMessage(msg);
		Connection con = server.getDataSource().getConnection();
		try {
			PreparedStatement ps = con.prepareStatement("SELECT TYPE, STATUS FROM DOCPEDIGREE.DOCUMENTTABLE WHERE DOCUMENTHANDLER = ?");
			ps.setString(1, "urn:uuid:7d5e3a10-0001-4c1e-9a6e-000000005001");
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			// Joining both columns into one string lets a single assertion show both values when
			// it fails.
			assertEquals("12 0", rs.getInt(1) + " " + rs.getLong(2));
		} finally {
			con.close();
		}
	}

	@Test
	public void payloadSmallerThanTheMinimumFileIsEmbedded() throws Exception {
		TestServer.start();
		assertFalse(prepare("000000005002", 1000, true).propertyExists(StreamMessageFactory.PAYLOAD_LOCATION));
	}

	@Test
	public void aMessageWhoseHandlingFailsIsDeliveredAgainAndThenDeadLettered() throws Exception {
		PedigreeServer server = TestServer.start();
		// This path is never written, so reading the payload fails. The After method's delete of
		// it does nothing.
		file = new File("target/no-such-payload.xml");
		javax.jms.Connection con = new ActiveMQConnectionFactory(server.getBrokerUrl()).createConnection();
		try {
			con.start();
			Session session = con.createSession(false, Session.AUTO_ACKNOWLEDGE);
			TextMessage msg = session.createTextMessage();
			msg.setStringProperty(StreamMessageFactory.PAYLOAD_LOCATION, file.getAbsolutePath());
			// The message carries only the location property and no text. The consumer then waits
			// up to 30000 ms for it on ActiveMQ.DLQ, the broker's default dead letter queue.
			session.createProducer(session.createQueue("epedigree.inQueue")).send(msg);
			// the capture bean rolls the message back each time; after its redeliveries the broker keeps it
			assertNotNull(session.createConsumer(session.createQueue("ActiveMQ.DLQ")).receive(30000));
		} finally {
			con.close();
		}
	}
}
