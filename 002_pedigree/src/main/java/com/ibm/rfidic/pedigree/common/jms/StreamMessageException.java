package com.ibm.rfidic.pedigree.common.jms;

/**
 * The payload of a stream message cannot be read or carried by its JMS message.
 */
public class StreamMessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public StreamMessageException(Throwable cause) {
		super(cause);
	}
}
