package com.ibm.rfidic.pedigree.doc.repository.ws;

/**
 * exception thrown when searching on repository
 * 
 */
public class RepositoryException extends java.lang.Exception {
	/**
	 * Kept here rather than passed to super; getMessage is overridden to return it.
	 */
	private java.lang.String message;

	/**
	 * Constructor for RepositoryException
	 */
	public RepositoryException(java.lang.String message) {
		this.message = message;
	}

	/**
	 * Get Message
	 */
	public java.lang.String getMessage() {
		return message;
	}
}
