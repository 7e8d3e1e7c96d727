package com.ibm.mq;

import javax.jms.Connection;
import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Stand-in for a queue manager connection of IBM WebSphere MQ. It opens a JMS connection to the
 * ActiveMQ broker at tcp://{@link MQEnvironment#hostname}:{@link MQEnvironment#port}.
 */
public class MQQueueManager {

	private final String name;

	private final String address;

	private final Connection connection;

	public MQQueueManager(String name) throws MQException {
		this.name = name;
		this.address = "tcp://" + MQEnvironment.hostname + ":" + MQEnvironment.port;
		try {
			connection = new ActiveMQConnectionFactory(address).createConnection();
			connection.start();
		} catch (JMSException e) {
			throw new MQException(MQException.MQRC_Q_MGR_NOT_AVAILABLE, e);
		}
	}

	Connection getConnection() {
		return connection;
	}

	public void disconnect() throws MQException {
		try {
			connection.close();
		} catch (JMSException e) {
			throw new MQException(MQException.MQRC_CONNECTION_BROKEN, e);
		}
	}

	public String toString() {
		return name + "(" + address + ", channel " + MQEnvironment.channel + ")";
	}
}
