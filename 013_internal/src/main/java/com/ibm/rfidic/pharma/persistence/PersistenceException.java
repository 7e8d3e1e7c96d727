package com.ibm.rfidic.pharma.persistence;

/**
 * Unchecked failure of the persistence layer (entity manager, persisters, queries).
 */
public class PersistenceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PersistenceException(String message) {
		super(message);
	}

	public PersistenceException(String message, Throwable cause) {
		super(message, cause);
	}

	public PersistenceException(Throwable cause) {
		super(cause);
	}
}
