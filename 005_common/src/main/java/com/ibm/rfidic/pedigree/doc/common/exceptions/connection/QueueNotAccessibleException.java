package com.ibm.rfidic.pedigree.doc.common.exceptions.connection;

/**
 * Thrown when the JMS queue or its connection factory cannot be found, or is used
 * before it was looked up.
 */
public class QueueNotAccessibleException extends Exception {

	private static final long serialVersionUID = 1L;

	public QueueNotAccessibleException() {
		super();
	}
}
