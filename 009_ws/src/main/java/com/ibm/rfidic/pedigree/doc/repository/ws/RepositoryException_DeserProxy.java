package com.ibm.rfidic.pedigree.doc.repository.ws;

/**
 * The object RepositoryException_Helper.createProxy hands out to stand for a RepositoryException
 * while it is being read. RepositoryException_Deser builds the exception through its constructor
 * from the message it read, so the proxy holds nothing of its own.
 */
public class RepositoryException_DeserProxy {

	public RepositoryException_DeserProxy() {
	}
}
