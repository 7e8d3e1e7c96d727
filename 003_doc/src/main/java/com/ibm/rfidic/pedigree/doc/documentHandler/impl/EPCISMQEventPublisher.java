/*
 * Sends EPCIS documents to a configured MQ queue as string messages and reports each outcome as a
 * status code: 0 for success, 10 for failure. The queue manager and queue are opened lazily on
 * first use and kept for later calls. After an MQ error the queue is dropped, so the next publish
 * reconnects.
 */
package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.documentHandler.IEventPublisher;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * 
 * Publishes EPCIS document to MQ
 */
public class EPCISMQEventPublisher implements IEventPublisher {
	public static final String copyright =
		"(c) Copyright IBM Corporation 2007.";
	private static final Logger logger =
	 Logger.getLogger(EPCISMQEventPublisher.class);

	private MQQueueManager mqQueueManager = null;
	private MQQueue mqQueue = null;
	/**
	 * Overwritten on each publish call and read only to log the full document when publishing
	 * fails.
	 */
	private String epcisEvents = null;

	/**
	 * Publishes an EPCIS document to MQ
	 */
	public int publishEvents(String epcisDocument) {
		// Stays 0 unless an IOException or MQException is caught, in which case it becomes 10.
		int pub_status = 0;

		epcisEvents = epcisDocument;

		try {
			// True on the first call, or after an MQException cleared mqQueue, so a fresh
			// connection is opened before the put.
			if (mqQueueManager == null || mqQueue == null) {
				connect();
			}

			MQMessage message = new MQMessage();
			message.format = "MQSTR   ";
			MQPutMessageOptions options = new MQPutMessageOptions();
			options.options = 4;

			message.writeString(epcisDocument);

			mqQueue.put(message);
			
			logger.info(Messages.getMessage(1106720,(mqQueue.name+"@"+ mqQueueManager)).getIdAndMessage());

		} catch (IOException e) {
			logger.error(e.getLocalizedMessage());
			logger.error(Messages.getMessage(1006721).getIdAndMessage() + e.getLocalizedMessage());
			logger.error(epcisEvents);
			pub_status = 10;
		} catch (MQException e) {
			logger.error(Messages.getMessage(1006722).getIdAndMessage() + e.getLocalizedMessage() + e.reasonCode);
			logger.error(epcisEvents);
			// Nulling the queue forces connect on the next call, and connect also disconnects the
			// old manager.
			mqQueue = null;
			pub_status = 10;
		}

		return pub_status;
	}

	/**
	 * Publishes an array of EPCIS document to MQ
	 */
	public int publishEvents(String[] epcisDocument) {
		int status = 0;

		// Every document is attempted even after a failure. The result is 10 if any of them
		// failed, and an empty array returns 0.
		for (int i = 0; i < epcisDocument.length; i++) {
			if (publishEvents(epcisDocument[i]) == 10) {
				status = 10;
			}
		}

		return status;
	}

	/**
	 * Connects to the appropriate MQ channel
	 * @throws MQException
	 */
	private void connect() throws MQException {
		//set connection properties for MQ
		String qManager = ConfigurationConstants.QUEUE_MANAGER_NAME;
		String qName = ConfigurationConstants.QUEUE_NAME;
		// These MQEnvironment fields are static, so the settings apply to every MQ client
		// connection made in the JVM.
		MQEnvironment.hostname = ConfigurationConstants.HOST_NAME;
		MQEnvironment.port = ConfigurationConstants.MQ_LISTENER_PORT;
		MQEnvironment.channel = ConfigurationConstants.MQ_CHANNEL;
		MQEnvironment.properties.put(
			"transport",
			"MQSeries Client");

		if (mqQueueManager != null) {
			try {
				mqQueueManager.disconnect();
			} catch (MQException e) {
				// A failed disconnect is only logged so that the reconnect still goes ahead.
				logger.warn(e.getLocalizedMessage());
			}
			mqQueueManager = null;
		}
		// If this throws, mqQueueManager stays null and the MQException reaches publishEvents,
		// which returns 10.
		mqQueueManager = new MQQueueManager(qManager);

		int openOptions = 16;
		mqQueue = new MQQueue(mqQueueManager, qName, openOptions,"","","");
	}
}
