package com.ibm.rfidic.pharma.partner;

/**
 * Master data of a partner cannot be read or is inconsistent. Unchecked, since constructors and
 * bean setters that declare nothing throw it.
 */
public class PartnerException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PartnerException(String message) {
		super(message);
	}

	public PartnerException(String message, Throwable cause) {
		super(message, cause);
	}

	public PartnerException(Throwable cause) {
		super(cause);
	}
}
