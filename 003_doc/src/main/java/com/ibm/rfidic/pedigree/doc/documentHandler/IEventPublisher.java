package com.ibm.rfidic.pedigree.doc.documentHandler;

/**
 * Publishes EPCIS documents generated from pedigrees.
 */
public interface IEventPublisher {

	/**
	 * @return 0 when published, 10 (PedigreeDocumentConstants.FAILED_EVENT_PUBLISHING) on failure
	 */
	public int publishEvents(String epcisDocument);

	/**
	 * Publishes every document; the result is that of the last one.
	 */
	public int publishEvents(String[] epcisDocuments);
}
