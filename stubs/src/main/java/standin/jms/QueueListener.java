package standin.jms;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.log4j.Logger;

/**
 * What the application server's queue listeners (the stand-ins EpcisCapture and PedigreeService)
 * share: they take the messages of a queue, in a
 * connection of their own with one session, so one message at a time, until closed.
 */
public abstract class QueueListener implements MessageListener
{
	private static final Logger logger = Logger.getLogger(QueueListener.class);

	private Connection connection;

	/**
	 * Takes the messages of the queue from now on, until close.
	 */
	public void listen(ConnectionFactory connectionFactory, Queue queue) throws JMSException
	{
		connection = listen(connectionFactory, queue, this);
	}

	/**
	 * Hands the messages of the queue to the listener from now on, until the connection returned
	 * is closed.
	 */
	public static Connection listen(ConnectionFactory connectionFactory, Queue queue, MessageListener listener)
		throws JMSException
	{
		Connection connection = connectionFactory.createConnection();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		session.createConsumer(queue).setMessageListener(listener);
		connection.start();
		logger.info(listener.getClass().getName() + " listens to " + queue);
		return connection;
	}

	public void close() throws JMSException
	{
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}
}
