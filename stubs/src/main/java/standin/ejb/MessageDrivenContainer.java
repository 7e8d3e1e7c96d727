package standin.ejb;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.log4j.Logger;

/**
 * Stand-in for the application server's container of a message-driven bean with
 * container-managed transactions: it hands the bean its {@link MessageDrivenContext} and the
 * messages of a queue, one at a time, each in a transaction of its own. The transaction commits
 * when the bean's onMessage returns; after the bean called setRollbackOnly it rolls back, and
 * the broker delivers the message again (after its redeliveries, to its dead letter queue).
 * The context answers setRollbackOnly and getRollbackOnly; its other members answer null.
 */
public class MessageDrivenContainer implements MessageListener, InvocationHandler
{
	private static final Logger logger = Logger.getLogger(MessageDrivenContainer.class);

	private final MessageListener bean;

	private Session session;

	private boolean rollbackOnly;

	private MessageDrivenContainer(MessageListener bean)
	{
		this.bean = bean;
	}

	/**
	 * Hands the messages of the queue to the bean from now on, until the connection returned is
	 * closed.
	 */
	public static Connection listen(ConnectionFactory connectionFactory, Queue queue, MessageDrivenBean bean)
		throws JMSException
	{
		MessageDrivenContainer container = new MessageDrivenContainer((MessageListener) bean);
		bean.setMessageDrivenContext((MessageDrivenContext) Proxy.newProxyInstance(
			MessageDrivenContext.class.getClassLoader(), new Class[] { MessageDrivenContext.class }, container));
		Connection connection = connectionFactory.createConnection();
		container.session = connection.createSession(true, Session.SESSION_TRANSACTED);
		container.session.createConsumer(queue).setMessageListener(container);
		connection.start();
		logger.info(bean.getClass().getName() + " listens to " + queue);
		return connection;
	}

	public void onMessage(Message message)
	{
		rollbackOnly = false;
		bean.onMessage(message);
		try {
			if (rollbackOnly) {
				session.rollback();
			} else {
				session.commit();
			}
		} catch (JMSException e) {
			logger.error("Ending the transaction of a message failed", e);
		}
	}

	public Object invoke(Object proxy, Method method, Object[] args)
	{
		if (method.getName().equals("setRollbackOnly")) {
			rollbackOnly = true;
		}
		return method.getName().equals("getRollbackOnly") ? Boolean.valueOf(rollbackOnly) : null;
	}
}
