/*
 * Serves four web-service lookups that return pedigree documents as strings from a document
 * repository. Each call first fetches a repository from the shared manager into the db field and
 * then queries it. Any repository failure from the lower layer is rethrown as this package's
 * RepositoryException, carrying only the original message. Inbound lookups pass document type 12
 * and outbound lookups pass 13. UUID lookups return the document directly, while serial-number
 * lookups take two steps: they find a handler and then load the document through it.
 */
package com.ibm.rfidic.pedigree.doc.repository.ws;

import com.ibm.rfidic.pedigree.doc.repository.DocumentRepositoryManager;
import com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository;

/**
 * This class is an implementation of DocRepository_PortType.
 *  Convenience methods to get pedigree information using
 *  webservices for EPC based queries 
 */

public class DocRepositorySOAPImpl implements DocRepository_PortType{
	/**
	 * Created once per service instance and asked for a repository at the start of every lookup.
	 */
	private DocumentRepositoryManager docManager = new DocumentRepositoryManager();
	/**
	 * Overwritten at the start of each lookup, so it holds whichever repository the most recent
	 * call fetched.
	 */
	IDocumentRepository db;
	
	public String findDocumentByUUIDInBound(String UUID) throws java.rmi.RemoteException, RepositoryException {
		String document = null;
		
		try {
			// Must succeed before the query below, since db is only set for this call by this
			// assignment.
			db = docManager.getDocumentRepository();
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e3) {
			throw new RepositoryException(e3.getMessage());
		}
			// Find the inbound doc by ID (document type 12)
		try {
			// The repository returns the document text itself for this UUID and type, with no
			// separate load step.
			document  = db.findDocumentByUUID(UUID, 12);
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e2) {
			throw new RepositoryException(e2.getMessage());
		}
		return document;
	}
	
	//Searches and gets one pedigree document.
	
	public String findDocumentByItemSerialNumInBound(String itemSerialNum)
			throws java.rmi.RemoteException, RepositoryException {
		String document = null;
		String docHandler = null;
		try {
			db = docManager.getDocumentRepository();
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e3) {
			throw new RepositoryException(e3.getMessage());
		}
		// Find the inbound doc handler by item serial number (document type 12)
		try {
			// Returns a handler rather than the document; the load below turns that handler into
			// the document string.
			docHandler = db.findByItemSerialNo(itemSerialNum, 12);
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e2) {
			throw new RepositoryException(e2.getMessage());
		}
		
		//Load the doc through its handler
			try {
				document = db.load(docHandler);

			} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e) {
				throw new RepositoryException(e.getMessage());
			}
			
		return document;
	}
	
	public String findDocumentByUUIDOutBound(String UUID) throws java.rmi.RemoteException, RepositoryException {
		String document = null;
		
		try {
			db = docManager.getDocumentRepository();
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e2) {
			throw new RepositoryException(e2.getMessage());
		}
			try {
			// Follows the same path as the inbound UUID lookup, differing only in passing document
			// type 13.
			document  = db.findDocumentByUUID(UUID, 13);
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e1) {
			throw new RepositoryException(e1.getMessage());
		}
		return document;
	}

	public String findDocumentByItemSerialNumOutBound(String itemSerialNum)
			throws java.rmi.RemoteException, RepositoryException {
		String document = null;
		String docHandler = null;
		try {
			db = docManager.getDocumentRepository();
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e2) {
			throw new RepositoryException(e2.getMessage());
		}
			try {
			// Mirrors the inbound serial-number lookup with type 13, followed by the same handler
			// load.
			docHandler  = db.findByItemSerialNo(itemSerialNum, 13);
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e1) {
			throw new RepositoryException(e1.getMessage());
		}
		
			try {
				document = db.load(docHandler);

			} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e) {
				throw new RepositoryException(e.getMessage());
			}
			
		return document;
	}
}
