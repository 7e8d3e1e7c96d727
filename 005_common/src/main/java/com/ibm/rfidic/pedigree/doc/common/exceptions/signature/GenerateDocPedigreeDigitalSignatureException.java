/*
 * A checked exception; one constructor takes only a message, the other also keeps the cause for
 * getCause.
 */
package com.ibm.rfidic.pedigree.doc.common.exceptions.signature;

/**
 * Raised when signing a pedigree fails.
 */
public class GenerateDocPedigreeDigitalSignatureException extends Exception {

	public GenerateDocPedigreeDigitalSignatureException(String message) {
		super(message);
	}

	public GenerateDocPedigreeDigitalSignatureException(String message, Throwable cause) {
		super(message, cause);
	}
}
