package com.ibm.rfidic.pedigree.doc.common.exceptions;

/**
 * Raised when a document cannot be validated. It carries the status bits (see EventErrorCodes)
 * that the document is to be stored with.
 */
public class ValidationException extends Exception {

	private long validationStatus = 0;

	public ValidationException(String message) {
		super(message);
	}

	public void setValidationStatus(long validationStatus) {
		this.validationStatus = validationStatus;
	}

	public long getValidationStatus() {
		return validationStatus;
	}
}
