package com.ibm.rfidic.pedigree.doc.common.exceptions;

/**
 * Raised by the master data helper when a pedigree's data cannot be matched to master data.
 */
public class EPedigreeException extends Exception {

	public EPedigreeException(String message) {
		super(message);
	}

	public EPedigreeException(Throwable cause) {
		super(cause);
	}
}
