package com.ibm.rfidic.pedigree.doc.common.exceptions;

/**
 * Raised when a received text cannot be read as a pedigree, envelope or EPCIS document, or when
 * such a document does not comply with its schema. DocumentHandler then stores the raw text with
 * status 16384.
 */
public class NotValidXMLException extends Exception {

	public NotValidXMLException() {
		super();
	}

	public NotValidXMLException(Throwable cause) {
		super(cause);
	}
}
