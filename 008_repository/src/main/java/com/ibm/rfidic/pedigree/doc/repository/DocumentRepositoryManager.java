package com.ibm.rfidic.pedigree.doc.repository;

import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;
import com.ibm.rfidic.pedigree.doc.repository.db.DBDocumentRepository;

/**
 * Hands out the document repository that the document handler and the repository web
 * service store to and read from: the database repository.
 */
public class DocumentRepositoryManager {

	public DocumentRepositoryManager() {
	}

	/**
	 * Returns a new database repository. Its connection is opened on first use, so a
	 * database that cannot be reached shows in the repository's own calls.
	 */
	public IDocumentRepository getDocumentRepository() throws RepositoryException {
		return new DBDocumentRepository();
	}
}
