package com.ibm.rfidic.pedigree.doc.common.exceptions.signature;

/**
 * Raised when a keystore, key pair or certificate cannot be read for an XML signature.
 */
public class XMLDSUtilException extends Exception {

	public XMLDSUtilException(String message, Throwable cause) {
		super(message, cause);
	}
}
