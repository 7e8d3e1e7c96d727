/*
 * Posts pedigree documents and pedigree-event files as JMS text messages onto one outbound queue.
 * Each message carries a "destination" string property. The connection factory and queue are
 * static fields shared by every caller. They are injected through the setters or looked up once
 * through JNDI on first use. Every send opens a fresh connection and session and closes the
 * connection in a finally block.
 */
package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.jms.StreamMessageException;
import com.ibm.rfidic.pedigree.common.jms.StreamMessageFactory;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.IServiceAddress;
import com.ibm.rfidic.pharma.util.Util;
import com.ibm.rfidic.utils.messages.IMessage;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class PedigreeHelper {

	public static final String copyright = "(c) Copyright Sample Vendor Inc. 2007, 2009.";
	
	/**
	 * Stays null until setConnectionFactory is called or the first send looks it up under
	 * JMS_RESOURCE_FACTORY_JNDI_NAME; after that the same instance is reused by all senders.
	 */
	private static ConnectionFactory queueConFactory = null;
	/**
	 * Target of every producer created here. It is filled the same way as queueConFactory, but
	 * under JMS_RESOURCE_QUEUE_JNDI_NAME.
	 */
	private static Queue queue = null;
	
	private static final String JMS_RESOURCE_QUEUE_JNDI_NAME = "jms/ibm/rfidic/docpedigree/OutQueue";
	private static final String JMS_RESOURCE_FACTORY_JNDI_NAME = "jms/ibm/rfidic/docpedigree/OutQueueFact";

	private static final Logger logger =
		Logger.getLogger(PedigreeHelper.class);

	public static void setQueue(Queue queue)
	{
		PedigreeHelper.queue = queue;
	}

	public static void setConnectionFactory(ConnectionFactory queueConFactory)
	{
		PedigreeHelper.queueConFactory = queueConFactory;
	}
	
	/**
	 * Sends msg as the text body and copies destination into the "destination" property. Each
	 * lookup runs only for the value still missing, so an injected factory is kept while the queue
	 * is fetched from JNDI. Naming and JMS failures are logged, then rethrown unchanged.
	 */
	static void postMessageToQueue(String destination, String msg)
		throws NamingException, JMSException {
		try {
			if (queueConFactory == null || queue == null) {
				InitialContext initialContext = null;
				initialContext = new InitialContext();
				if (queueConFactory == null) {
					queueConFactory =
						(ConnectionFactory) initialContext.lookup(
							JMS_RESOURCE_FACTORY_JNDI_NAME);
				}
				if (queue == null) {
					queue = (Queue) initialContext.lookup(JMS_RESOURCE_QUEUE_JNDI_NAME);
				}
			}

			Connection connection = queueConFactory.createConnection();
			try {
			connection.start();
			Session session =
				connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			TextMessage outMessage = session.createTextMessage();
			outMessage.setText(msg);
			outMessage.setStringProperty("destination", destination);
			MessageProducer messageProducer =
				session.createProducer(PedigreeHelper.queue);
			messageProducer.send(outMessage);
			// The session is closed only on success. Closing the connection in the finally block
			// also closes any session it still owns, as JMS specifies.
			session.close();
			} finally {
				connection.close();
			}
		} catch (NamingException ne) {
			logger.error("", ne);
			throw ne;
		} catch (JMSException je) {
			logger.error("", je);
			throw je;
		}

	}
	
	/**
	 * Only POST_ENABLED and POST_FORCED actually queue the file. POST_DISABLED, and POST_SKIP with
	 * errors, just log when debug is on.
	 */
	public static void sendDownStream(FileRepository repository,
			IPartner destPartner, CompositionResult compResult, int postMode)
			throws NamingException, JMSException,
			ElementNotFoundException
	{
		String partUri;
		// NoPartner is null, so this is a null check. partUri then stays null, and in a posting
		// mode null is passed on as the destination.
		if (destPartner == ShippingHandler.NoPartner)
			// Skip the partner lookup
			partUri = null;
		else
			partUri = makeDestinationUri( destPartner.getPedigreeDocumentSubmitAddress() );
		// Example: mode 4 (POST_SKIP) with an error-free result becomes 1 (POST_ENABLED) and is
		// sent. With errors it stays 4 and nothing is queued.
		if ((ShippingHandler.POST_SKIP == postMode) && !compResult.hasErrors())
			postMode = ShippingHandler.POST_ENABLED;
		if (logger.isDebugEnabled()) // generate the debug message
		{
			// The note is appended only in the two modes that do not send, so this text never
			// reaches a queued message.
			if (ShippingHandler.POST_DISABLED == postMode)
				partUri = partUri + " " + postMode + " (not sent, postMode is disabled)";
			if (ShippingHandler.POST_SKIP == postMode)
				partUri = partUri + " " + postMode + " (not sent, skipping due to pedigree errors)";
			
			String log = "";
			log = log + "\n" + EpcisEventUtils.makeBanner("Sending document to repository: ") + "\n";
			log = log + "  URI:      " + partUri+"\n";
			log = log + "  Document source: " + compResult.getCppFile() +"\n\n";
			
			logger.debug( log );
		}
		if ((ShippingHandler.POST_ENABLED == postMode)
				|| (ShippingHandler.POST_FORCED == postMode)) {
			// Post it (queue it)
			if (logger.isDebugEnabled())
				logger.debug("Sending to partner " + destPartner);
			try {
				PedigreeHelper.postStreamMessageToQueue(partUri, repository, compResult);
			} catch (NamingException ne) {
				throw ne;
			} catch (JMSException je) {
				throw je;
			}
		}
	}

	/**
	 * Adds user and password for every protocol except file and mailto, where both stay null.
	 * Returns null if Util.addURLUserInfo rejects the URL. That failure is logged as message
	 * 1000063 with the password shown as "****".
	 */
	public static String makeDestinationUri(IServiceAddress serviceAddress)
	{
		String user = null;
		String pass = null;
		
		// Credentials are added to the URL except for 'file' and 'mailto'.
		URL partUrl = serviceAddress.getUrl();
		if( ! partUrl.getProtocol().equalsIgnoreCase("file")
			&& ! partUrl.getProtocol().equalsIgnoreCase("mailto"))
		{
			user = serviceAddress.getUser();
			pass = serviceAddress.getPassword();
		}
		String destUri = null;
		try	{
			destUri = Util.addURLUserInfo( partUrl, user, pass).toString();
		} catch (MalformedURLException mex) {
			String[] args = {partUrl.toString(),
								user!=null?user:"null",
								pass!=null?"****":"null"};
			IMessage msg = Messages.getMessage(1000063, args);
			logger.error(msg.getIdAndMessage());
		}
		return destUri;
	}
	
	/**
	 * The embedded flag from createOutMessage is passed to compResult.setFileDelete. When debug is
	 * on, the serial number is added as "debug_msg_id", and the payload_location property is
	 * logged after the send.
	 */
	private static void postStreamMessageToQueue(String destination,
										FileRepository repo, CompositionResult compResult)
	throws NamingException, JMSException
	{
		Connection connection = createQueueConnection();
		try {
		connection.start();
		Session session =
			connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		TextMessage outMessage = session.createTextMessage();
		File cppFile = compResult.getCppFile();
		boolean isEmbedded = createOutMessage(outMessage, repo, cppFile, destination);
		compResult.setFileDelete(isEmbedded);
		if( logger.isDebugEnabled())
			outMessage.setStringProperty( "debug_msg_id", compResult.getSerialNumber());
		MessageProducer messageProducer =
			session.createProducer(PedigreeHelper.queue);
		messageProducer.send(outMessage);
		session.close();
		if( logger.isDebugEnabled())
			logger.debug( "Sent " + cppFile.getName() + " with payload location = " + outMessage.getStringProperty("payload_location"));
		} finally {
			connection.close();
		}
	}

	/**
	 * Resolves the factory and queue the same way postMessageToQueue does. It returns a new
	 * connection that is not started; the caller must start it and close it.
	 */
	private static Connection createQueueConnection( )
	throws NamingException, JMSException
	{
		if (queueConFactory == null || queue == null) {
			InitialContext initialContext = null;
			initialContext = new InitialContext();
			if (queueConFactory == null) {
				queueConFactory = (ConnectionFactory) initialContext.lookup(
						JMS_RESOURCE_FACTORY_JNDI_NAME);
			}
			if (queue == null) {
				queue = (Queue) initialContext.lookup(JMS_RESOURCE_QUEUE_JNDI_NAME);
			}
		}
		return queueConFactory.createConnection();
	}

	/**
	 * StreamMessageFactory fills outMessage first, and "destination" is set afterwards. JMS and
	 * stream failures become HandlerChainException; callers don't declare it, so it must be
	 * unchecked.
	 */
	private static boolean createOutMessage(TextMessage outMessage, FileRepository repo,
										File file, String destination) throws HandlerChainException
	{
		boolean isEmbedded = false;
		try {
			isEmbedded = StreamMessageFactory.prepareMessage(outMessage, repo, file);
			outMessage.setStringProperty("destination", destination);
		} catch (JMSException e) {
			throw new HandlerChainException(e);
		} catch (StreamMessageException e) {
			throw new HandlerChainException(e);
		}
		return isEmbedded;
	}

	/**
	 * Uses the same send path as postStreamMessageToQueue, but drops the embedded flag and tags
	 * the message with "pedigreetype" = "PedigreeEvents".
	 */
	static void pushPedigreeEvents(String destinationURI, FileRepository repo, File pedigreeEventsFile)
	throws NamingException, JMSException
	{
		Connection connection = createQueueConnection();
		try {
		connection.start();
		Session session =
			connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		TextMessage outMessage = session.createTextMessage();
		createOutMessage(outMessage, repo, pedigreeEventsFile, destinationURI);
		outMessage.setStringProperty("pedigreetype", "PedigreeEvents");
		MessageProducer messageProducer =
			session.createProducer(PedigreeHelper.queue);
		messageProducer.send(outMessage);
		session.close();
		} finally {
			connection.close();
		}
	}
}
