package com.ibm.rfidic.pedigree.doc.repository;

import com.ibm.rfidic.pedigree.doc.common.beans.NonSerializedPedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;

import java.util.List;
import java.util.Map;

/**
 * Storage and lookup of pedigree documents. Most lookups take an int type, and results only cover
 * documents stored with that type.
 */
public interface IDocumentRepository {

    /**
     * Interface fields are implicitly public static final, so every implementing class inherits
     * this constant.
     */
    String copyright = "(c) Copyright Sample Vendor 2007.";

    /**
     * Store a pedigree document entry into the repository
     * 
     * @param pedigree -
     *            PedigreeBean that holds all the information needed to store
     *            into the repository
     * @return CardinalityID as String object entailing the pedigree that was
     *         recently stored
     */
    String save(PedigreeBean pedigree) throws RepositoryException;

    /**
     * Store a pedigree document entry into the repository
     * 
     * @param pedigree -
     *            NonSerializedPedigreeBean that holds all the information
     *            needed to store into the repository
     * @return CardinalityID as String object entailing the pedigree that was
     *         recently stored
     */
    String save(NonSerializedPedigreeBean pedigree) throws RepositoryException;    

    /**
     * Store list of pedigree document into the repository
     * 
     * @param itemPedigree -
     *            List of PedigreeBean to be saved
     * @return List describing the pedigrees that were recently stored
     */
    List save(List itemPedigree, List outerEnvelopeXML, String transactionId, String productID,long prodstatus,int prodType)
    		throws RepositoryException;

    /**
     * Find the pedigree document stored for an itemSerialNo.
     * 
     * @param itemSerialNo
     *            - String ID of an item
     * @return String identifying the pedigree document which corresponds to
     *         that of an itemSerialNo
     */    
    String findByItemSerialNo(String itemSerialNo, int type) throws RepositoryException;
    
    /**
     * Batch form of the lookup above. It answers many item serial numbers at once in a Map instead
     * of one String.
     */
    Map findByItemSerialNo(String[] itemSerialNo, int type) throws RepositoryException;
    
    String[] findByTransactionId(String transactionId, int type) throws RepositoryException;

    /**
     * The status is compared with a plain long value; a match does not test single bits.
     */
    String[] findByStatus(long status, int type) throws RepositoryException;
    
    /**
     * A lot is looked up within one product code, not across all products.
     */
    String[] findByLot(String productCode,String lot, int type) throws RepositoryException;
    
    /**
     * Return a Pedigree Document corresponding to that of a list of
     * documentHandler.
     * 
     * @param documentHandler -
     *            String ID of a document that fully describe a single pedigree
     *            document
     * @return XML Pedigree Document corresponding to that of a documentHandler
     */

    String load(String documentHandler) throws RepositoryException;

 
    /**
     * Return the lot numbers of the given items.
     * 
     * @param itemSerialNo -
     *            String IDs of the items
     * @param type -
     *            internal type used by the pedigree document processing
     * @return Map relating lot numbers to the given items
     */

    public Map getLotNo(String[] itemSerialNo,int type)
    	throws RepositoryException ;
    

    /**
     * Convenience method used to update the status of a particular pedigree
     * document
     * 
     * @param documentHandler -
     *            String ID of a document that fully describe a single pedigree
     *            document
     * @param status -
     *            new pedigree document status
     */

    void updateDocumentStatus(String documentHandler, long status)
            throws RepositoryException;

    /**
     * Batch form of updateDocumentStatus, with handlers and statuses passed as separate arrays.
     */
    void updateDocumentStatus(String[] documentHandler, long[] status)
            throws RepositoryException;

    void updateItemStatus(String itemSerialNo, long status, int type)
            throws RepositoryException;

    /**
     * Batch form of updateItemStatus. All items in the call share one type.
     */
    void updateItemStatus(String[] itemSerialNo, long[] status, int type)
            throws RepositoryException;

    /**
     * Convenience method used to get internal documentHandler used by pedigree
     * document processing
     * 
     * @param trackerPedigreeUUID -
     *            String ID of the cardinal entity that document is to be found
     *            on
     * @param type -
     *            internal type used by the pedigree document processing
     * @return String containing the internal documentHandler
     */
    String findDocumentByUUID(String trackerPedigreeUUID, int type)
            throws RepositoryException;

    /**
     * Convenience method used to get external documentHandler used by external
     * envelope
     * 
     * @param trackerEnvelopeUUID -
     *            String ID of the cardinal entity that envelope is to be found
     *            on
     * @return String containing the external documentHandler
     */
    String loadEnvelope(String trackerEnvelopeUUID) throws RepositoryException;

    /**
     * Convenience method used to get envelope of a particular document
     * 
     * @param trackerPedigreeUUID -
     *            String ID of the cardinal entity that envelope is to be found
     *            on
     * @return String containing envelope
     */
    String loadDocumentEnvelope(String trackerPedigreeUUID,
            boolean findDocumentByUUID) throws RepositoryException;
    
}
