package com.ibm.rfidic.pedigree.doc.documentHandler;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;

import elroTra.PedigreeDocument;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;

/**
 * Generates EPCIS document from the pedigree.
 */
public interface IEventGenerator {
	/**
	 * Internal use, copyright string.
	 */
	public static final String copyright =
		"(c) Copyright IBM Corporation 2007.";
	/**
	 * generates EPCIS document from the pedigree
	 * @param pedigree pedigree to be processed
	 * @param errorCodes errorCodes to be used while generating EPCIS document
	 * @return Array of documents
	 * @throws EpedigreeEventGenerationException
	 */
	public String[] generateEPCISEvents(
		PedigreeDocument.Pedigree pedigree,
		EventErrorCodes errorCodes)
		throws EpedigreeEventGenerationException;

	/**
	 * Generates EPCIS event documents from the Pedigree Envelopes
	 * @param pedigreeEnvelope envelope to be processed
	 * @param errorCodes errorCodes to be used while generating EPCIS document
	 * @return Array of documents
	 * @throws EpedigreeEventGenerationException
	 */
	public String[] generateEPCISEvents(
			PedigreeEnvelopeDocument.PedigreeEnvelope pedigreeEnvelope,
			EventErrorCodes errorCodes)
			throws EpedigreeEventGenerationException;
}
