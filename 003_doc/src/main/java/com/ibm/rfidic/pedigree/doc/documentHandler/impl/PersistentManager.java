package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.rfidic.pedigree.doc.common.beans.NonSerializedPedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;
import com.ibm.rfidic.pedigree.doc.repository.DocumentRepositoryManager;
import com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Manager for persisting pedigrees and envelops to the database 
 */
public class PersistentManager {
    public static final String copyright =
        "(c) Copyright IBM Corporation 2007.";
    private static final Logger logger =
     Logger.getLogger(PersistentManager.class);
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static PersistentManager thePersistentManager = null;
    /**
     * Obtained through init on first use by any persist or update method, then reused.
     */
    private IDocumentRepository repository = null;
    
    public static PersistentManager getInstance() {
        if (thePersistentManager == null)
            thePersistentManager = new PersistentManager();
            
        return thePersistentManager;
    }
 
 /** 
  * Persists serialized pedigree to the database  
  * @param pedigree
  * @return null
  * @throws RepositoryException
  */
    public String persistPedigree(PedigreeBean pedigree)
        throws RepositoryException {

        // Never assigned, so this method always returns null.
        String docHandler = null;

        if (repository == null) {
            init();
        }
        repository.save(pedigree);
        return docHandler;
    }
	
	/**
	 * Persist the  Serialized and non serialized pedigree into the database.
	 * @param serializedPedigree
	 * @param nonSerializedPedigree
	 * @param envelope
	 * @param envelopeHandle
	 * @param status
	 * @param type 
	 * @return handlers for the persisted pedigrees
	 * @throws RepositoryException
	 */
	public List persistEnvelope(List serializedPedigree,List nonSerializedPedigree, String envelope, String envelopeHandle,  long status, int type)
			throws RepositoryException {

		List envelopeHandler = null;

		if (repository == null) {
			init();
		}

		// The list of handles returned is whatever the repository save returns for the envelope.
		envelopeHandler = repository.save(serializedPedigree,
				nonSerializedPedigree, envelope,
				envelopeHandle, status, type);

		return envelopeHandler;
	}

    /**
     * persists non-serialized pedigree
     * @param nonSerializedPedigree
     */
    public void persistPedigreeNonSerialized(
        NonSerializedPedigreeBean nonSerializedPedigree) {
        // Unlike the other methods, this one logs RepositoryException from init and save instead
        // of throwing it. The caller gets no sign of failure.
        if (repository == null) {
            try {
                init();
            } catch (RepositoryException e) {
              logger.error(e.getLocalizedMessage());
              return;
            }
        }
        try {
            repository.save(nonSerializedPedigree);
        } catch (RepositoryException e) {
         logger.error(e.getLocalizedMessage());
        }
    }
   
   /**
    * updates the db with the status of 
    * persisted document
    * @param docHandler
    * @param status
    * @throws RepositoryException
    */
	public void updatePedigreeDocumentStatus(String docHandler, long status) throws RepositoryException{
		 if (repository == null) {
			 init();
		 }
		 repository.updateDocumentStatus(docHandler, status);
	 }
	
	 /**
	  * updates the db with the status of 
	  * persisted document
	  * @param docHandler
	  * @param status
	  * @throws RepositoryException
	  */
	 public void updatePedigreeDocumentStatus(String[] docHandler, long[] status) throws RepositoryException{
	 		 // docHandler and status are paired by index and passed straight to the repository.
	 		 if (repository == null) {
	 			 init();
	 		 }
	 		 repository.updateDocumentStatus(docHandler, status);
	 }
	 
	
	/**
	 * Initializes the <code>DocumentRepositoryManager</code>
	 * class to get the appropriate document repository object
	 *
	 */
    private void init() throws RepositoryException {
        // Builds a new DocumentRepositoryManager on each call. init is only reached while
        // repository is still null.
        logger.debug(Messages.getMessage(1106723).getIdAndMessage());
        DocumentRepositoryManager dbManager = new DocumentRepositoryManager();
        logger.debug(Messages.getMessage(1106724).getIdAndMessage());
        repository = dbManager.getDocumentRepository();

    }

}
