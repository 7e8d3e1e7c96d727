/*
 * Each postEvent call looks up the factory and queue again under the current JNDI names, opens a
 * connection, sends one message and closes the connection. setCaptureAddress can therefore
 * redirect later captures while running. validateProperties demands both names. Naming and JMS
 * failures surface as the unchecked EpcisException.
 */
package com.ibm.rfidic.pharma.epcis.client;

import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.util.Util;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Captures events in an EPCIS through its JMS capture queue: each event goes as an EPCIS document
 * of its own in a text message. The connection factory and the queue are looked up in JNDI under
 * the names of the properties captureConnectionFactory and captureQueue.
 */
public class JmsEpcisClient extends AbstractLoadable implements IEPCIS
{
	private static final Logger logger = Logger.getLogger(JmsEpcisClient.class);

	private String connectionFactoryName;
	private String queueName;

	public void setCaptureConnectionFactory(String jndiName)
	{
		connectionFactoryName = jndiName;
	}

	public void setCaptureQueue(String jndiName)
	{
		queueName = jndiName;
	}

	protected void validateProperties()
	{
		super.validateProperties();
		if (connectionFactoryName == null) {
			signalInvalidProperty("captureConnectionFactory", null);
		}
		if (queueName == null) {
			signalInvalidProperty("captureQueue", null);
		}
	}

	/**
	 * Synchronized so both names change together as seen by the lookup block in postEvent, which
	 * holds the same lock.
	 */
	public synchronized void setCaptureAddress(String connectionFactoryJndiName, String queueJndiName)
	{
		connectionFactoryName = connectionFactoryJndiName;
		queueName = queueJndiName;
	}

	public void postEvent(String event) throws EpcisException
	{
		// The event XML goes between the EventList tags unchanged, so it must be one well-formed
		// event element.
		String document = "<epcis:EPCISDocument xmlns:epcis=\"urn:epcglobal:epcis:xsd:1\" schemaVersion=\"1.0\""
			+ " creationDate=\"" + Util.stringValueOf(Util.currentTime())
			+ "\"><EPCISBody><EventList>" + event + "</EventList></EPCISBody></epcis:EPCISDocument>";
		try {
			ConnectionFactory factory;
			Queue queue;
			// Looking up under the lock keeps the factory and queue from one pair of names. The
			// finally block closes the naming context even when a lookup fails.
			synchronized (this) {
				InitialContext ctx = new InitialContext();
				try {
					factory = (ConnectionFactory) ctx.lookup(connectionFactoryName);
					queue = (Queue) ctx.lookup(queueName);
				}
				finally {
					ctx.close();
				}
			}
			// Closing the connection in finally also closes its session and producer, so nothing
			// stays open after a failed send.
			Connection connection = factory.createConnection();
			try {
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				TextMessage message = session.createTextMessage(document);
				session.createProducer(queue).send(message);
			}
			finally {
				connection.close();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Event captured through " + queueName + ": " + event);
			}
		}
		catch (NamingException e) {
			throw new EpcisException(e);
		}
		catch (JMSException e) {
			throw new EpcisException(e);
		}
	}
}
