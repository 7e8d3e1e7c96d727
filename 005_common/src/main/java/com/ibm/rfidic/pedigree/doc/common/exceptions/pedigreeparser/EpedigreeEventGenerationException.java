package com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser;

/**
 * Raised when EPCIS events cannot be generated from a pedigree. The error code is 1024 when the
 * cause is missing master data, else 0.
 */
public class EpedigreeEventGenerationException extends Exception {

	private long errorCode = 0;

	public EpedigreeEventGenerationException(String message) {
		super(message);
	}

	public EpedigreeEventGenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	public EpedigreeEventGenerationException(Throwable cause) {
		super(cause);
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public long getErrorCode() {
		return errorCode;
	}
}
