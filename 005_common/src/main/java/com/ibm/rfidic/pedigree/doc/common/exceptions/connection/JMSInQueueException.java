package com.ibm.rfidic.pedigree.doc.common.exceptions.connection;

/**
 * Thrown when a message cannot be put on the JMS queue.
 */
public class JMSInQueueException extends Exception {

	private static final long serialVersionUID = 1L;

	public JMSInQueueException(String message, Throwable cause) {
		super(message, cause);
	}

	public JMSInQueueException(Throwable cause) {
		super(cause);
	}
}
