package com.ibm.mq;

/**
 * Stand-in for the MQ client's exception of IBM WebSphere MQ: a failed connect, open or put, with
 * the reason code of the failure.
 */
public class MQException extends Exception {

	/** No queue manager at the given host and port. */
	public static final int MQRC_Q_MGR_NOT_AVAILABLE = 2059;

	/** The connection to the queue manager was lost. */
	public static final int MQRC_CONNECTION_BROKEN = 2009;

	public int reasonCode;

	public MQException(int reasonCode, Throwable cause) {
		super(cause.getMessage(), cause);
		this.reasonCode = reasonCode;
	}
}
