package com.ibm.rfidic.pedigree.doc.repository.ws;

/**
 * Convenience methods to get pedigree information
 * using webservices for epc based queries
 * 
 *
 */

public interface DocRepository_PortType extends java.rmi.Remote {
	/**
	 * Gets the inbound document for the given UUID
	 * 
	 * @param UUID  -  Universally Unique ID for the document
	 * @return document XML   
	 * @throws RepositoryException
	 * @throws java.rmi.RemoteException
	 */
	public String findDocumentByUUIDInBound(java.lang.String UUID)
			throws java.rmi.RemoteException, RepositoryException;
	
	/**
	 * Gets the inbound document for the given item serial number
	 * 
	 * @param itemSerialNum  - Item Serial Number
	 * @return document XML   
	 * @throws RepositoryException
	 * @throws java.rmi.RemoteException
	 */
	public String findDocumentByItemSerialNumInBound(
			java.lang.String itemSerialNum) throws java.rmi.RemoteException,
			RepositoryException;
	
	/**
	 * Gets the outbound document for the given UUID
	 * 
	 * @param UUID  -  Universally Unique ID for the document
	 * @return document XML   
	 * @throws RepositoryException
	 * @throws java.rmi.RemoteException
	 */
	public String findDocumentByUUIDOutBound(java.lang.String UUID)
			throws java.rmi.RemoteException, RepositoryException;
	
	/**
	 * Gets the outbound document for the given item serial number
	 * 
	 * @param itemSerialNum  - Item Serial Number
	 * @return document XML   
	 * @throws RepositoryException
	 * @throws java.rmi.RemoteException
	 */
	public String findDocumentByItemSerialNumOutBound(
			java.lang.String itemSerialNum) throws java.rmi.RemoteException,
			RepositoryException;
}
