package com.ibm.rfidic.pharma.epedigree.ws.client.jms;

import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.pedigree.ws.skel.PedigreeService_PortType;
import com.ibm.rfidic.pharma.pedigree.ws.types.skel.ServiceException;

import java.rmi.RemoteException;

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
 * The pedigree service reached over JMS: a request is a text message on the service's queue
 * (JNDI {@link #JNDI_QUEUE}, connection factory {@link #JNDI_CONNECTION_FACTORY}) naming the
 * operation in the property {@link #PROPERTY_OPERATION}, its flags in boolean properties and the
 * EPCs in the text, one a line. The service answers nothing on the queue.
 */
public class JmsPedigreeService implements PedigreeService_PortType
{
	private static final Logger logger = Logger.getLogger(JmsPedigreeService.class);

	public static final String JNDI_CONNECTION_FACTORY = "jms/ibm/rfidic/pedigree/PedigreeServiceFact";
	public static final String JNDI_QUEUE = "jms/ibm/rfidic/pedigree/PedigreeService";

	public static final String PROPERTY_OPERATION = "operation";
	public static final String OPERATION_GENERATE_SHIP_PEDIGREE = "generateShipPedigree";
	public static final String PROPERTY_SIGN = "sign";
	public static final String PROPERTY_SEND = "send";

	/**
	 * @throws ServiceException (1007232) if there are no EPCs
	 * @throws RemoteException if the request cannot be put on the queue
	 */
	public void generateShipPedigree(String[] epcs, boolean sign, boolean send) throws RemoteException, ServiceException
	{
		if (epcs == null || epcs.length == 0) {
			throw new ServiceException(Messages.getIdAndMessage(1007232, OPERATION_GENERATE_SHIP_PEDIGREE));
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < epcs.length; i++) {
			text.append(epcs[i]).append('\n');
		}
		try {
			ConnectionFactory factory;
			Queue queue;
			InitialContext ctx = new InitialContext();
			try {
				factory = (ConnectionFactory) ctx.lookup(JNDI_CONNECTION_FACTORY);
				queue = (Queue) ctx.lookup(JNDI_QUEUE);
			}
			finally {
				ctx.close();
			}
			Connection connection = factory.createConnection();
			try {
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				TextMessage request = session.createTextMessage(text.toString());
				request.setStringProperty(PROPERTY_OPERATION, OPERATION_GENERATE_SHIP_PEDIGREE);
				request.setBooleanProperty(PROPERTY_SIGN, sign);
				request.setBooleanProperty(PROPERTY_SEND, send);
				session.createProducer(queue).send(request);
			}
			finally {
				connection.close();
			}
		}
		catch (NamingException e) {
			throw new RemoteException(Messages.getIdAndMessage(1007233, JNDI_QUEUE), e);
		}
		catch (JMSException e) {
			throw new RemoteException(Messages.getIdAndMessage(1007233, JNDI_QUEUE), e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(OPERATION_GENERATE_SHIP_PEDIGREE + " requested for " + epcs.length + " EPCs");
		}
	}
}
