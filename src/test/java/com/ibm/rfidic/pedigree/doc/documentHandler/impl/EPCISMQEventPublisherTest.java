/*
 * Publishes through EPCISMQEventPublisher to an ActiveMQ broker created inside the test, and reads
 * the message back from ConfigurationConstants.QUEUE_NAME. It then stops the broker and expects
 * the next publish to return 10 instead of throwing. The host and port the publisher uses are set
 * in ConfigurationConstants before the publisher is created.
 */
package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.rfidic.pedigree.doc.LoaderContext;
import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;

import java.net.ServerSocket;

import javax.jms.Connection;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.ClassRule;
import org.junit.Test;

/** Publishing EPCIS documents to the events queue (the MQ stand-in hands them to a broker here). */
public class EPCISMQEventPublisherTest {

	@ClassRule
	public static LoaderContext context = new LoaderContext();

	@Test
	public void documentReachesTheEventsQueueAndALostBrokerGivesTen() throws Exception {
		// Binding port 0 picks a free port, and the socket is closed so the broker can bind that
		// port.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + port);
		broker.start();
		ConfigurationConstants.HOST_NAME = "127.0.0.1";
		ConfigurationConstants.MQ_LISTENER_PORT = port;
		try {
			EPCISMQEventPublisher publisher = new EPCISMQEventPublisher();
			// publishEvents accepts an array here and a single document later; 0 is the success
			// result.
			assertEquals(0, publisher.publishEvents(new String[] { "<epcis:EPCISDocument/>" }));

			Connection connection = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + port).createConnection();
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			TextMessage message = (TextMessage) session.createConsumer(session.createQueue(ConfigurationConstants.QUEUE_NAME)).receive(10000);
			assertEquals("<epcis:EPCISDocument/>", message.getText());
			connection.close();

			// waitUntilStopped makes sure the broker is down before the next publish, so that
			// publish meets no broker.
			broker.stop();
			broker.waitUntilStopped();
			assertEquals(10, publisher.publishEvents("<epcis:EPCISDocument/>"));
		} finally {
			// Stopping the broker in finally still runs when an assert fails earlier.
			broker.stop();
		}
	}
}
