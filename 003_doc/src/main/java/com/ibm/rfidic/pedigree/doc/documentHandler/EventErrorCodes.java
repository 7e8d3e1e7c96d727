package com.ibm.rfidic.pedigree.doc.documentHandler;

/**
 * Collects the status bits of a document (1 envelope not XSD-valid, 2 pedigree not XSD-valid,
 * 512 structural, 1024 master data, 2048 non-serialized, 4096 event publishing, 8192 outbound
 * send failed, 16384 unreadable, 32768 quantity, 65536 event flag, and the signature bits). Codes
 * are OR-ed, so adding a bit that is already set leaves the code unchanged.
 */
public class EventErrorCodes {

	private long errorCode = 0;

	public EventErrorCodes() {
	}

	public EventErrorCodes(long errorCode) {
		this.errorCode = errorCode;
	}

	public void addErrorCode(long code) {
		errorCode |= code;
	}

	public long getAggrgatedErrorCode() {
		return errorCode;
	}
}
