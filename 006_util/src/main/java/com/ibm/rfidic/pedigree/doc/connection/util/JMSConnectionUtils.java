package com.ibm.rfidic.pedigree.doc.connection.util;

import com.ibm.rfidic.pedigree.common.jms.StreamMessage;
import com.ibm.rfidic.pedigree.common.jms.StreamMessageException;
import com.ibm.rfidic.pedigree.common.jms.StreamMessageFactory;
import com.ibm.rfidic.pedigree.doc.common.exceptions.connection.JMSInQueueException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.connection.QueueNotAccessibleException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.utils.messages.IMessage;

import java.util.HashMap;
import java.util.Iterator;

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
 * This class contains utilities for managing the Java Message Service (JMS)
 * connections.
 * 
 * The class allows to manage the JMS artifacts and to store a message (String
 * or StreamMessage) to a given queue.
 * 
 */
public class JMSConnectionUtils {

	public static final String copyright = "(c) Copyright IBM Corporation 2007.";
	private static final Logger logger = Logger
			.getLogger(com.ibm.rfidic.pedigree.doc.connection.util.JMSConnectionUtils.class);

	private ConnectionFactory queueConFactory = null;
	private Queue queue = null;
	private Connection connection;
	private Session session;

	/*
	 * Resource reference names, looked up under "java:comp/env/".
	 */
	private String JMS_RESOURCE_QUEUE_REF_NAME = "epedigree/inQueue";
	private String JMS_RESOURCE_FACTORY_REF_NAME = "epedigree/inCF";

	/**
	 * Empty constructor, will set the queue name and queue connection factory
	 * name to default.
	 */
	public JMSConnectionUtils() {
	}

	/**
	 * Class constructor.
	 * 
	 * @param qcf
	 *            The queue connection factory name
	 * @param queue
	 *            The queue name
	 */
	public JMSConnectionUtils(String qcf, String queue) {
		// Pass resource reference names such as "epedigree/inQueue", not full JNDI names. The
		// "java:comp/env/" prefix is added at lookup.
		this.JMS_RESOURCE_FACTORY_REF_NAME = qcf;
		this.JMS_RESOURCE_QUEUE_REF_NAME = queue;
	}

	/**
	 * Initialize the context by using the (queue) connection factory set in
	 * this class (default values or values passed as constructor parameters).
	 * 
	 * @throws QueueNotAccessibleException
	 *             if can't find the queue in the context
	 */
	public void initContext() throws QueueNotAccessibleException {
		// Names are relative to java:comp/env/. For example, "epedigree/inCF" is looked up as
		// "java:comp/env/epedigree/inCF".
		try {
			InitialContext initCtx = getInitialContext();
			queueConFactory = (ConnectionFactory) initCtx
					.lookup("java:comp/env/" + JMS_RESOURCE_FACTORY_REF_NAME);
			queue = (Queue) initCtx.lookup("java:comp/env/"
					+ JMS_RESOURCE_QUEUE_REF_NAME);
		} catch (NamingException e) {
			logger.error(e.getMessage(), e);
			throw new QueueNotAccessibleException();
		}

	}

	/**
	 * Store a given String into the JMS Queue, previously initialized
	 * 
	 * @param request
	 *            The String to store
	 * @throws JMSInQueueException
	 *             JMS Exception catched
	 * @throws QueueNotAccessibleException
	 *             if can't find the Queue
	 */
	public void addToQueue(String request) throws JMSInQueueException,
			QueueNotAccessibleException {
		// A null property map means no message properties are set.
		addToQueue(request, null);
	}

	/**
	 * Store a given String into the JMS Queue, previously initialized
	 * 
	 * @param request
	 *            The String to store
	 * @throws JMSInQueueException
	 *             JMS Exception catched
	 * @throws QueueNotAccessibleException
	 *             if can't find the Queue
	 */
	@SuppressWarnings("unchecked")
	public void addToQueue(String request, HashMap props)
			throws JMSInQueueException, QueueNotAccessibleException {

		IMessage msg = null;

		try {
			// Both must be set by initContext first. If the queue lookup failed after the factory
			// lookup succeeded, queue is still null, so this check also catches a partial
			// initialisation.
			if (queueConFactory == null || queue == null) {
				msg = Messages.getMessage(1006662);
				logger.error(msg.getIdAndMessage());
				throw new QueueNotAccessibleException();
			}
			createConnection();

			TextMessage outMessage = session.createTextMessage();
			outMessage.setText(request.toString());
			if (props != null && !props.isEmpty()) {
				Iterator<String> iterator = props.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// Every map value must be a String. Any other type throws ClassCastException,
					// which the RuntimeException handler below turns into a JMSInQueueException.
					outMessage.setStringProperty(key, (String)props.get(key));
				}
			}
			session.createProducer(queue).send(outMessage);
			session.close();
			connection.close();
			// The provider assigns the JMS message ID during send, so it can only be read after
			// send returns.
			msg = Messages.getMessage(1106663, outMessage
					.getJMSMessageID(), queue);
			logger.info(msg.getIdAndMessage());
		} catch (JMSException e) {
			msg = Messages.getMessage(1006669);
			logger.error(msg.getIdAndMessage());
			throw new JMSInQueueException(msg.getIdAndMessage(), e);
		} catch (RuntimeException e) {
			// This also covers a null request, which fails at request.toString().
			throw new JMSInQueueException("", e);
		} finally {
			closeConnection();
		}
	}

	/**
	 * Store a given StreamMessage into the JMS Queue, previously initialized
	 * 
	 * @param strMessage
	 *            The StreamMessage to store
	 * @throws JMSInQueueException
	 *             JMS Exception catched
	 * @throws QueueNotAccessibleException
	 *             if can't find the Queue
	 */
	@SuppressWarnings("unchecked")
	public void addToQueue(StreamMessage strMessage, HashMap props)
			throws JMSInQueueException, QueueNotAccessibleException {

		IMessage msg = null;

		try {
			if (queueConFactory == null || queue == null) {
				msg = Messages.getMessage(1006662);
				logger.error(msg.getIdAndMessage());
				throw new QueueNotAccessibleException();
			}
			createConnection();

			TextMessage outMessage = session.createTextMessage();
			try {
				// The stream message is carried inside a TextMessage, like the String variant.
				StreamMessageFactory.setLocation(outMessage, strMessage);
			} catch (StreamMessageException sme) {
				throw new JMSInQueueException(sme); // Propagate the cause only
			}

			if (props != null && !props.isEmpty()) {
				Iterator<String> iterator = props.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					outMessage.setStringProperty(key, (String)props.get(key));
				}
			}

			session.createProducer(queue).send(outMessage);
			session.close();
			connection.close();
			msg = Messages.getMessage(1106663, outMessage
					.getJMSMessageID(), queue);
			logger.info(msg.getIdAndMessage());
		} catch (JMSException e) {
			msg = Messages.getMessage(1006669);
			logger.error(msg.getIdAndMessage());
			throw new JMSInQueueException(msg.getIdAndMessage(), e);
		} catch (RuntimeException e) {
			throw new JMSInQueueException("", e);
		} finally {
			closeConnection();
		}
	}

	/**
	 * Creates a connection, a session, and starts the connection.
	 * 
	 * @throws JMSException
	 */
	private void createConnection() throws JMSException {

		// The connection and session are kept in instance fields, so concurrent sends on one
		// instance overwrite each other's connection and session.
		connection = getConnection();
		connection.start();
		// The session is non-transacted, so each message is committed to the queue as soon as send
		// returns.
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	/**
	 * Closes the current connection, which also closes its session.
	 */
	private void closeConnection() {
		if (connection != null) {
			try {
				connection.close();
			} catch (JMSException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Returns a new JNDI initial context.
	 */
	protected InitialContext getInitialContext() throws NamingException {
		// Subclasses can override this to supply a different naming context.
		return new InitialContext();
	}

	/**
	 * Creates a new connection from the looked-up connection factory.
	 */
	public Connection getConnection() throws JMSException {
		// Requires initContext to have run. Otherwise queueConFactory is null.
		return queueConFactory.createConnection();
	}

}
