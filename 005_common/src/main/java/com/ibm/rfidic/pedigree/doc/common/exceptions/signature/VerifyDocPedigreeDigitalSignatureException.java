package com.ibm.rfidic.pedigree.doc.common.exceptions.signature;

/**
 * Raised when verifying the signature of a pedigree fails.
 */
public class VerifyDocPedigreeDigitalSignatureException extends Exception {

	public VerifyDocPedigreeDigitalSignatureException(String message) {
		super(message);
	}

	public VerifyDocPedigreeDigitalSignatureException(String message, Throwable cause) {
		super(message, cause);
	}
}
