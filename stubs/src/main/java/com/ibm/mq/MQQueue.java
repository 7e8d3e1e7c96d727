package com.ibm.mq;

import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * Stand-in for a queue of IBM WebSphere MQ opened for output: each put sends the message text as
 * a JMS text message to the broker queue of the same name.
 */
public class MQQueue {

	public String name;

	private final Session session;

	private final MessageProducer producer;

	public MQQueue(MQQueueManager queueManager, String queueName, int openOptions,
			String queueManagerName, String dynamicQueueName, String alternateUserId) throws MQException {
		this.name = queueName;
		try {
			session = queueManager.getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
			producer = session.createProducer(session.createQueue(queueName));
		} catch (JMSException e) {
			throw new MQException(MQException.MQRC_CONNECTION_BROKEN, e);
		}
	}

	public void put(MQMessage message) throws MQException {
		try {
			producer.send(session.createTextMessage(message.getText()));
		} catch (JMSException e) {
			throw new MQException(MQException.MQRC_CONNECTION_BROKEN, e);
		}
	}
}
