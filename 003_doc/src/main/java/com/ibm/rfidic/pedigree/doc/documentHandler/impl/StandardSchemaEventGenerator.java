package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.rfidic.pedigree.doc.adapters.impl.EpedigreeInitial;
import com.ibm.rfidic.pedigree.doc.adapters.impl.EpedigreeReceiving;
import com.ibm.rfidic.pedigree.doc.adapters.impl.EpedigreeRepackaged;
import com.ibm.rfidic.pedigree.doc.adapters.impl.EpedigreeShipping;
import com.ibm.rfidic.pedigree.doc.adapters.impl.EpedigreeUnsignedReceiving;
import com.ibm.rfidic.pedigree.doc.adapters.impl.EventAdapter;
import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.documentHandler.IEventGenerator;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.PedigreeDocument;
import elroTra.ReceivedPedigreeType;
import elroTra.ShippedPedigreeType;
import elroTra.UnsignedReceivedPedigreeType;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;

/**
 * Implementation is a wrapper for creating pedigree envelope and  pedigree. 
 * Delegates working to <code>EventAdapter</code> class for building events.
 */
public class StandardSchemaEventGenerator implements IEventGenerator{
		public static final String copyright =
		"(c) Copyright IBM Corporation 2007.";
		private static final Logger logger =
		 Logger.getLogger(StandardSchemaEventGenerator.class);

		
	/**
	 * Generates EPCIS document in pedigre from the pedigree type
	 * @param pedigree pedigre to be used for generating EPCIS document
	 * @param errorCodes errorcode to be used while generating EPCIS EVENTS 
	 * @return Array of type of the document to be created 
	 * @throws EpedigreeEventGenerationException
	 */
	public String[] generateEPCISEvents( PedigreeDocument.Pedigree pedigree,EventErrorCodes errorCodes)
			throws  EpedigreeEventGenerationException {
			// Set to false once an initial or repackaged pedigree ends the chain. Set back to true
			// when a nested pedigree is found at the same level, so the nested one is still
			// followed.
			boolean iterate = true;
			List epcisDocumentList = new ArrayList();
			String[] epcisDocuments = (String[]) null;
			
			// pedgree serial number to be used as transaction id
			String pedigreeId = "";
			// The serial number is used only in log messages. It stays empty if neither a received
			// nor a shipped pedigree is set.
			if (pedigree.isSetReceivedPedigree()) {
				pedigreeId = pedigree.getReceivedPedigree().getDocumentInfo()
						.getSerialNumber();
			} else if (pedigree.isSetShippedPedigree()) {
				pedigreeId = pedigree.getShippedPedigree().getDocumentInfo()
						.getSerialNumber();
			}
			logger.info(Messages.getIdAndMessage(1106753,pedigreeId));
			
			//Pedigree variable is used for traversing fromm cur pedigree to 
			//the chained pedigrees. 
	   		PedigreeDocument.Pedigree currentPedigree = pedigree;
			
		
			// One adapter serves every level of the chain, so getDocument at the end reads the
			// same instance that handled each getEvents call.
			EventAdapter adapter = new EventAdapter();
	
			try
			{
				// Walks the chain from the outermost pedigree inward. Each level adds a shipping
				// or receiving event set, plus one for each initial, repackaged or unsigned
				// received pedigree it contains.
				do{
					// first check for shipping pedigree, since one of those will get 
					// called in start of every iteration
					if (currentPedigree.isSetShippedPedigree()) {
						ShippedPedigreeType shippedPedigree = currentPedigree
								.getShippedPedigree();
						//create shipping events document
						epcisDocumentList.add(adapter.getEvents(new EpedigreeShipping(currentPedigree,
														shippedPedigree),errorCodes).toString());
						// check in the shipping pedigree, if the pedigree belongs to any of Initial
						// repackaged or unsignied received pedigree
						if (shippedPedigree.isSetInitialPedigree()){
							epcisDocumentList.add(adapter.getEvents(
								 new EpedigreeInitial(currentPedigree,
										shippedPedigree.getInitialPedigree()),errorCodes).toString());
							iterate = false;
						}
						if (shippedPedigree.isSetRepackagedPedigree()){
							epcisDocumentList.add(adapter.getEvents(new EpedigreeRepackaged(
								currentPedigree,
										shippedPedigree.getRepackagedPedigree()),errorCodes).toString());
							iterate = false;
						}
						if (shippedPedigree.isSetUnsignedReceivedPedigree()) {
							UnsignedReceivedPedigreeType unsignedReceivedPedigree = shippedPedigree
									.getUnsignedReceivedPedigree();
							epcisDocumentList.add(adapter.getEvents(new EpedigreeUnsignedReceiving(
							 	currentPedigree,
										unsignedReceivedPedigree),errorCodes).toString());
							if (unsignedReceivedPedigree.isSetInitialPedigree()) {
								epcisDocumentList.add(adapter.getEvents(new EpedigreeInitial(
								currentPedigree,
												unsignedReceivedPedigree.getInitialPedigree()),errorCodes).toString());
									iterate = false;
							}
							if (unsignedReceivedPedigree.isSetRepackagedPedigree()) {
								epcisDocumentList
										.add(adapter
												.getEvents(
														new EpedigreeRepackaged(
																currentPedigree,
																unsignedReceivedPedigree
																		.getRepackagedPedigree()),errorCodes).toString());
								iterate = false;
							}
							if (unsignedReceivedPedigree.isSetPedigree()) {
								currentPedigree = unsignedReceivedPedigree.getPedigree();
								iterate = true;
							}
						}
						// Checked after the unsigned received pedigree, so when both hold a nested
						// pedigree, this one becomes the next level.
						if (shippedPedigree.isSetPedigree()) {
							currentPedigree = shippedPedigree.getPedigree();
							iterate = true;
						}
					} else // in case of RecevingEvents first get a receiving event added for this pedigree
					{
						ReceivedPedigreeType receivedPedigree = 
						 currentPedigree.getReceivedPedigree();
						 epcisDocumentList.add(adapter.getEvents(new EpedigreeReceiving(
						 	currentPedigree, receivedPedigree),errorCodes).toString());
									 
						//check in the received pedigree, if the pedigree belongs to an Initial pedigree
						if (receivedPedigree.isSetInitialPedigree()) {
							epcisDocumentList.add(adapter.getEvents(new EpedigreeInitial(
										currentPedigree,
											receivedPedigree.getInitialPedigree()),errorCodes).toString());
							iterate = false;
						}  else {// in case of multiple nesting off pedigrees
							// A received pedigree that is not initial continues with its nested
							// pedigree. The loop condition then stops if that pedigree is neither
							// received nor shipped.
							currentPedigree = receivedPedigree.getPedigree();
						}
					}
				} while (
					(currentPedigree.isSetReceivedPedigree() || currentPedigree.isSetShippedPedigree()) &&
				 	iterate);
				 epcisDocuments = new String[epcisDocumentList.size()];
				 for(int i = 0; i<epcisDocumentList.size();i++){
					epcisDocuments[i] = (String) epcisDocumentList.get(i);
				}
			}
			catch(EpedigreeEventGenerationException e)
			{
			    // Logged here and rethrown unchanged, so the caller still sees the failure.
			    logger.error(e.getMessage(), e);
				throw e;
			}
			
			// The result always has exactly one element: the adapter's document as XML text after
			// all the getEvents calls above.
			String[] epcisDocument = new String[1];
			epcisDocument[0] = adapter.getDocument().xmlText();
			logger.debug(Messages.getIdAndMessage(1106754,pedigreeId));
			logger.debug(epcisDocument[0]);
			return epcisDocument;
		}
		
	/**
	 * Calls an event adapter to generate EPCIS document
	 * from the passed in pedigre envelope. Delegates all the 
	 * processing to <code>EventAdapter</code> class
	 */
	public String[] generateEPCISEvents(PedigreeEnvelopeDocument.PedigreeEnvelope pedigreeEnvelope, EventErrorCodes errorCodes)
			throws EpedigreeEventGenerationException {
			
		// Used only in log messages.
		String envelopeId = pedigreeEnvelope.getSerialNumber();
		logger.info(Messages.getIdAndMessage(1106755,envelopeId));
		List epcisDocumentList = new ArrayList();
		String[] epcisDocuments = (String[]) null;
			
    	EventAdapter adapter = new EventAdapter();

		try
		{
			// The whole envelope goes through a single getEvents call. On success the list holds
			// exactly one element, so index 0 below exists.
			epcisDocumentList.add(adapter.getEvents(pedigreeEnvelope,errorCodes).toString());
		}
		catch(EpedigreeEventGenerationException e)
		{
			 logger.error(Messages.getIdAndMessage(1006709,pedigreeEnvelope.getSerialNumber()));
			logger.error(e.getMessage(), e);
			throw e;
		}
    	
    	epcisDocuments = new String[epcisDocumentList.size()];
		 for(int i = 0; i<epcisDocumentList.size();i++){
			epcisDocuments[i] = (String) epcisDocumentList.get(i);
		}
	    logger.debug(Messages.getMessage(1106756,envelopeId).getIdAndMessage());
		logger.debug(epcisDocuments[0]);
		return epcisDocuments;
}
  
	
}
