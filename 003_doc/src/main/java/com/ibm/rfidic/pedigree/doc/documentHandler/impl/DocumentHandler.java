/*
 * Stores incoming, outgoing and internal ePedigree XML documents with a status code, after
 * dispatching on the root element to a handler for a single pedigree or for an envelope.
 * handleDocument resets the per-call flags, records the XML and its direction, and calls
 * getDocumentRoot, which rebuilds the parser, persistence, event and validator collaborators and
 * has the parser read the document. The handlers then query that parser without passing the XML
 * again, so getDocumentRoot must run first. Inbound documents are validated and, when
 * ConfigurationConstants.GENERATE_PUB_EVENTS is set and no validation code was raised, turned into
 * EPCIS events and published before storage. Failures are folded into status codes through
 * EventErrorCodes and persisted instead of being thrown to the caller.
 */
package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.epedigree.docFailures.ValidationFailureType;
import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.common.beans.NonSerializedPedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.exceptions.NonSerializedException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.NotValidXMLException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.documentHandler.IEventGenerator;
import com.ibm.rfidic.pedigree.doc.documentHandler.IEventPublisher;
import com.ibm.rfidic.pedigree.doc.parser.IDocumentParser;
import com.ibm.rfidic.pedigree.doc.parser.xmlBean.DocumentParserFactory;
import com.ibm.rfidic.pedigree.doc.validation.ValidatorFactory;
import com.ibm.rfidic.pedigree.doc.validation.impl.DocumentValidator;
import com.ibm.rfidic.pedigree.event.EventFlags;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.PedigreeDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * One shared instance whose fields carry the state of the document being handled from
 * handleDocument into the private handlers; each handleDocument call overwrites that state.
 */
public class DocumentHandler {
    public static final String copyright = "(c) Copyright IBM Corporation 2007.";                                                                               //$NON-NLS-1$
    
                
    private static final Logger logger = Logger.getLogger(DocumentHandler.class);
    /**
     * Validation outcomes are logged under DocumentValidator's logger category, not this class's,
     * so they appear with the validator's own output.
     */
    private static final Logger validationLogger = Logger.getLogger(DocumentValidator.class); 
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static DocumentHandler theDocumentHandler = null;
    /**
     * This field and the four collaborators below are assigned by init on each getDocumentRoot
     * call and stay null until the first document arrives.
     */
    private IDocumentParser parser = null;
    private PersistentManager persistentManager = null;
    private IEventPublisher eventPublisher = null;
    private IEventGenerator  eventGenerator = null;
    private DocumentValidator pedigreeValidator = null;
    private PedigreeBuilder builder = new PedigreeBuilder();
    /**
     * Raw XML of the current document; handlePedigree stores it in the serialized bean and
     * handleEnvelope persists it as the envelope body.
     */
    private String receivedXml = null;
    /**
     * Compared with the parser's root pedigree element name; both branches collect the same data,
     * so the match only changes which message is logged.
     */
    private static final String SHIPPED_PEDIGREE = "shippedPedigree"; 
    /**
     * Direction flags: at most one of outbound and internal is true, and both false means inbound.
     * Type codes follow them: 13 outbound, 14 internal, 12 inbound.
     */
    private boolean outbound = false;
    private boolean outboundSuccess = false;
    private boolean internal = false;
    
    /**
     * Lazy creation with no locking; every caller gets the same instance and therefore shares its
     * per-document fields.
     */
    public static DocumentHandler getInstance() {
        if(theDocumentHandler == null) {
            theDocumentHandler = new DocumentHandler();
        }
        return theDocumentHandler;
    }
 
    
    /**
     * @param xmlDoc the received document
     * @param type OUTBOUND_PEDIGREE or INTERNAL_PEDIGREE; any other value is treated as inbound
     * @param success for outbound documents, whether the sending succeeded
     */
    public void handleDocument (String xmlDoc, String type, boolean success)  {
    	
    	// Cleared first because the instance is reused; otherwise a previous outbound or internal
    	// call would leak its direction into this one.
    	outbound = false;
    	outboundSuccess = false;
    	internal = false;
    	
		if (logger.isDebugEnabled()) {
    		logger.debug("Entry DocumentHandler.handleDocument"); //$NON-NLS-1$
    		logger.debug("Type of document : " + type);   //$NON-NLS-1$
    	}
    	
    	// A null or empty document is only logged at info level; nothing is parsed or persisted.
    	if(xmlDoc != null && xmlDoc.length() != 0) {
    		// type is dereferenced here, so a non-empty document needs a non-null type; any value
    		// other than the two constants leaves both flags false and the document is handled as
    		// inbound.
    		if(type.equals(ConfigurationConstants.OUTBOUND_PEDIGREE)) {
    			outbound = true;
    		} else if(type.equals(ConfigurationConstants.INTERNAL_PEDIGREE)) {
    			internal = true;
    		}
    		
    		// Stored for every direction, but only the outbound branches read it.
    		outboundSuccess = success;
    		receivedXml = xmlDoc;
    	    String docRoot = null;        	   
    	    try {
    	    	// Parses the document and fills the parser state that handlePedigree and
    	    	// handleEnvelope read afterwards.
    	    	docRoot =   getDocumentRoot(xmlDoc);
    		
    	        if(docRoot.equals("pedigree"))   {                                                                                   //$NON-NLS-1$
    	            handlePedigree();
    	        }
    	        else if(docRoot.equals("pedigreeEnvelope"))  {                                                                             //$NON-NLS-1$
    	            handleEnvelope(); 
    	        }
    	        else if(docRoot.equals("EPCISDocument")) {                                                                //$NON-NLS-1$
    	            handlePedigreeEvents();
    	        }  
    	        else {
    	            // Any other root is logged and turned into a NotValidXMLException so it
    	            // reaches the same storage path as unparsable XML.
    	            validationLogger.info(Messages.getMessage(1006707).getIdAndMessage());
    	            throw new NotValidXMLException(); 
    	        }
        	}
    	    catch(NotValidXMLException nvxe) {
    	     	// Only NotValidXMLException from getDocumentRoot or the unknown-root branch lands
    	     	// here, because the handlers catch their own. A bean holding just the XML, a
    	     	// status and a type is stored.
    	     	validationLogger.error(Messages.getMessage(1006725), nvxe);
    	     	
    	     	PedigreeBean pedBean = new PedigreeBean();
     	    	pedBean.setPedigreeXml(xmlDoc);
     	    	pedBean.setStatus(16384);
     	    	
     	    	if(outbound) {
     	    		pedBean.setType(13);
     	    		// A failed outbound send adds 8192 to the invalid-XML status, e.g. 16384 +
     	    		// 8192 = 24576 stored; a successful outbound or any other direction keeps
     	    		// 16384.
     	    		if(!success) {
                        pedBean.setStatus(16384 + 8192);
      	    		}
     	    	} else if(internal) {
     	    		pedBean.setType(14);
     	    	} else {
     	    		pedBean.setType(12);
     	    	}
     	    	
     	    	// A storage failure is only logged, so the document is then not recorded anywhere.
     	    	try {
     	        	persistentManager.persistPedigree(pedBean);                             
     	        }
     	        catch(RepositoryException e) { 
     	        	logger.error(e.getMessage(),e);                
     	        }
     	    }
    	}
    	else {
    		validationLogger.info(Messages.getMessage(1106758).getIdAndMessage());
    	}
    }
    /**
     * Runs on every getDocumentRoot call, so each document gets collaborators freshly obtained
     * from their factories and singletons.
     */
    private void init() {
        logger.debug(Messages.getMessage(1106750));
        parser = DocumentParserFactory.getInstance().createDocumentParser();
        persistentManager = PersistentManager.getInstance();
        eventGenerator = EventGeneratorFactory.getFactory().getEventGenerator(); 
        eventPublisher  = EventPublisherFactory.getFactory().getEventPublisher(); 
        pedigreeValidator  = ValidatorFactory.getInstance().getDocumentValidator();
    }
    
    
   /**
    * Calls init itself, so any caller, not just handleDocument, also replaces the parser and other
    * collaborators before reading the root.
    */
   public String getDocumentRoot(String xmlDoc)  throws NotValidXMLException{
        
        String rootNodeName = null;
        init();  
        
        rootNodeName = parser.getDocumentRootElement(xmlDoc);
        
        return rootNodeName;
    }
    
    
    /**
     * Handles a document whose root is a single pedigree: validates it according to direction,
     * builds a serialized or non-serialized bean, optionally publishes EPCIS events, and persists
     * the bean. Each failure is recorded as a status code instead of propagating.
     */
    private void handlePedigree()  {    
        EventErrorCodes errorCodes = new EventErrorCodes();
        String transId = null;                                           
        List serialNumberList = null;               
        List listOfLot = null;
        String pedigreeId = null;
        String failureXML = null;
              
        try {  
            
            // Code 2 is placed on the wrapped ValidationException, but the NotValidXMLException
            // catch below stores only status 16384.
            if(!parser.isXSDCompliantPedigree())  {
                errorCodes.addErrorCode(2L);
                
                ValidationException ve = new ValidationException(Messages.getIdAndMessage(1006711));
                ve.setValidationStatus(errorCodes.getAggrgatedErrorCode());
                validationLogger.info(Messages.getIdAndMessage(1006711)); 
                throw  new NotValidXMLException(ve);                
            }
            
            // Outbound documents are not validated; they only gain 8192 when the send failed.
            // Internal documents get neither validation nor a code here.
            if(outbound) { //outbound pedigree
            	if(!this.outboundSuccess) {
            		validationLogger.info(Messages.getMessage(1106780).getIdAndMessage());
            		errorCodes.addErrorCode(8192L);
            	}
            } else if(!internal) { //inbound pedigree
            	try {                                                    
                    // With structural validation switched on, the pedigree is not validated: 512
                    // is added and thrown, and the catch below adds the exception's status (the
                    // aggregate so far) again.
                    if(pedigreeValidator.isStructuralValidationOn()) {                                          
                        errorCodes.addErrorCode(512L);
                        validationLogger.info(Messages.getMessage(1006708).getIdAndMessage());
                        ValidationException ve = new ValidationException(Messages.getMessage(1006708).getIdAndMessage());
                        ve.setValidationStatus(errorCodes.getAggrgatedErrorCode());
                        throw ve;
                    }
                    else {                                          
                        // A null result adds nothing. The failure XML is kept only when the
                        // returned error code is non-zero, so a zero-code result stores no failure
                        // XML.
                        ValidationFailureType failureType = pedigreeValidator.validatePedigree(parser.getPedigree());                                         
                            
                        if(failureType != null) {
                            errorCodes.addErrorCode(failureType.getErrorCode()); 
                            if(failureType.getErrorCode() != 0) {
                                failureXML = failureType.xmlText();
                            }                                                                    
                         }                                
                    }
                }
                catch(ValidationException ve) {
                	// Validation problems are logged and folded into errorCodes so the pedigree is
                	// still built and persisted below.
                	validationLogger.error(Messages.getIdAndMessage(1006759,parser.getPedigreeId(), new Long(ve.getValidationStatus())) ,ve);
                    errorCodes.addErrorCode(ve.getValidationStatus());  
                }
            }
           
            // These parser calls can throw NonSerializedException, which switches to the
            // non-serialized storage path in the catch further down.
            transId = parser.getTransactionId();
            listOfLot = parser.getLot();
            serialNumberList = parser.getItemSerialNumbers();   
            String productCode = parser.getProductCode();
            pedigreeId = parser.getPedigreeId();
            
            // The bean starts with the validation aggregate; the event steps below can add to it
            // before the final setStatus.
            PedigreeBean pedigreeBean = builder.build(pedigreeId,serialNumberList,listOfLot,transId,productCode,receivedXml,errorCodes.getAggrgatedErrorCode()); 
            pedigreeBean.setInnerUUID(parser.getInnerUUIDS());
            pedigreeBean.setFailureXml(failureXML);
            
            validationLogger.debug(Messages.getIdAndMessage(1106781,pedigreeId,new Long(errorCodes.getAggrgatedErrorCode())));  
            
            if(this.outbound) {
            	pedigreeBean.setType(13);
            } else if(this.internal) {
            	pedigreeBean.setType(14);
            } else {
            	pedigreeBean.setType(12);
            }
          
            // Events are generated only for inbound documents and only when the configuration flag
            // is set; outbound and internal pedigrees go straight to the final status update and
            // persist.
            if((ConfigurationConstants.GENERATE_PUB_EVENTS) && !this.outbound && !this.internal)  {
           
            // Any validation or direction code stops event generation; the bean is stored with the
            // status it was built with, and the method returns.
            if(errorCodes.getAggrgatedErrorCode() != 0) {   
                    persistentManager.persistPedigree(pedigreeBean);
                    validationLogger.error(Messages.getMessage(1006763, pedigreeBean.getPedigreeId()));
                    return;   
            }

            int pubStatus = 0; 
            PedigreeDocument.Pedigree pedigree = parser.getPedigree();
            // Separate from errorCodes: it is seeded with the pedigree-document flag and handed to
            // the generator, while only errorCodes feeds the stored status.
            EventErrorCodes eventErrorCode = new EventErrorCodes();
            eventErrorCode.addErrorCode(EventFlags.PEDIGREE_DOCUMENT);  
                      
            try{    
                    
                    String[] epcisDocXMLList = eventGenerator.generateEPCISEvents(pedigree,eventErrorCode);
                    
                    // pubStatus keeps a result of 10 from any publish call, so it is compared
                    // with 10 below.
                    for(int i=0; i < epcisDocXMLList.length;i++) {
                        if(eventPublisher.publishEvents(epcisDocXMLList[i]) == 10) {  //publish the event for each items of the pedigree
                            pubStatus = 10;
                        }
                    }
                    
                    // One publish result of 10 is enough to mark the whole pedigree with 4096.
                    if(pubStatus == 10) {
                        errorCodes.addErrorCode(4096L);
                        logger.debug("Publishing the events generated out of the pedigree failed.");
                    } 
                }
                catch(EpedigreeEventGenerationException eege) {
                    errorCodes.addErrorCode(4096L); 
                    logger.debug("Event generation out of the Pedigree failed.");
                    // A generation failure always adds 4096; when the exception carries 1024 that
                    // code is added as well, e.g. 4096 plus 1024.
                    if(eege.getErrorCode() == 1024L) {
                        errorCodes.addErrorCode(1024L);
                        logger.debug("Event generation out of the Pedigree failed because of missing Master data.");
                    }
                }
            }                              
           
            // Replaces the built status with the aggregate, which now also holds any event codes;
            // when no event step ran it is the same value the builder received.
            long oldStatus = pedigreeBean.getStatus();
            pedigreeBean.setStatus(errorCodes.getAggrgatedErrorCode());
            
            logger.debug(new StringBuffer().append("Status of the Pedigree is updated from: ").append(oldStatus).append(" to: ").append(errorCodes.getAggrgatedErrorCode()).toString());

            persistentManager.persistPedigree(pedigreeBean);                                 
        }            
        catch(NonSerializedException nse) {
            errorCodes.addErrorCode(2048L); 
            logger.info(Messages.getIdAndMessage(1006710,parser.getPedigreeId()));
            logger.info(nse.getMessage(), nse);
            String productCode = parser.getProductCode();
            listOfLot = parser.getLot();
            int[] quantityList = parser.getQuanity();
            // Pairs the lot list with the quantity array into one lot-quantity list for the
            // non-serialized bean.
            List listOfLotQuantity = builder.build(listOfLot, quantityList);
            
            NonSerializedPedigreeBean npb = new NonSerializedPedigreeBean();
            npb.setProductCode(productCode);
            npb.setTransactionId(parser.getTransactionId());
            npb.setPedigreeXml(parser.getPedigreeDocument());
            npb.setStatus(errorCodes.getAggrgatedErrorCode());
            npb.setListOfLotQuantity(listOfLotQuantity);
            npb.setPedigreeId(parser.getPedigreeId());
            npb.setInnerUUID(parser.getInnerUUIDS());
            
            validationLogger.debug(Messages.getIdAndMessage(1106781, parser.getPedigreeId(), new Long(errorCodes.getAggrgatedErrorCode())));
            if(this.outbound) {
            	npb.setType(13);
            } else if(this.internal) {
            	npb.setType(14);
            } else {
            	npb.setType(12);
            }

            persistentManager.persistPedigreeNonSerialized(npb); 
        }
        
        catch(RepositoryException re) { 
            logger.error(re.getMessage(),re);                
        }
        catch(NotValidXMLException e) {
            validationLogger.info(Messages.getMessage(1006711).getIdAndMessage());
            
            PedigreeBean pedBean = new PedigreeBean();
            pedBean.setPedigreeXml(receivedXml);
            pedBean.setStatus(16384);
            
            if(this.outbound) {
            	pedBean.setType(13);
            } else if(this.internal) {
            	pedBean.setType(14);
            } else {
            	pedBean.setType(12);
            }
            
            try {
                persistentManager.persistPedigree(pedBean);                             
            }
            catch(RepositoryException re) { 
                logger.error(re.getMessage(),re);                
            }
        }
     }
    
    private void handlePedigreeEvents() {
        
        
    }
     
    /**
     * Handles a pedigree envelope: validates the envelope, splits its pedigrees into serialized
     * and non-serialized beans, optionally publishes events for the envelope and each serialized
     * pedigree, and persists everything in one persistEnvelope call.
     */
    private void handleEnvelope() {
        String envelope = this.receivedXml;
        String envelopeHandler = null;
        List listOfPedigrees = null; 
        int countOfPedigree = 0;
        EventErrorCodes envErrorCode = new EventErrorCodes();
        // This list and the id, lot, transaction, document, product-code, serialized-pedigree and
        // UUID lists below are parallel: entry j of each belongs to the j-th serialized pedigree,
        // so they must grow together.
        List itemListForEachPedigree = new ArrayList();                
        List listOfLotForEachPedigree= new ArrayList();                
        List listTransactionIds = new ArrayList();                    
        List listOfPedigreeDocs = new ArrayList();                  
        List listOfPedigreeId = new ArrayList();
        List listOfProductCode = new ArrayList();
        List listOfSerializedPedigree = new ArrayList();
        List UUIDListForEachSerializedPedigree = new ArrayList();
        List listOfItemSerialNumberList = new ArrayList();
        List listOfLot = null;
        List listOfPedigreeBean = new ArrayList();
        List listOfNonSerializedPedigreeBean = new ArrayList();
        int validationStatus = 0;
        // Stays empty for outbound and internal envelopes, so every later lookup in it finds
        // nothing and the per-pedigree statuses stay 0.
        Map pedigreeStatus = new HashMap();
        logger.debug(Messages.getMessage(1106712).getIdAndMessage());
       
       
        try{ 
            // Code 1 is set on the wrapped exception, but the catch at the end stores the envelope
            // with status 16384 only.
            if(!parser.isXSDCompliantEnvelope()) {
                envErrorCode.addErrorCode(1L);
                ValidationException ve = new ValidationException(Messages.getIdAndMessage(1006719));
                ve.setValidationStatus(envErrorCode.getAggrgatedErrorCode());
                throw  new NotValidXMLException(ve);   
            }
            
            if(this.outbound) { //for outbound pedigree
            	if(!this.outboundSuccess) {
            		validationLogger.info(Messages.getMessage(1106780).getIdAndMessage());
            		envErrorCode.addErrorCode(8192L);
            	}
            } else if(!this.internal) { //for inbound pedigree
            	try{
                    // The returned map is keyed by serial number or pedigree id and holds a
                    // ValidationFailureType for each failing item.
                    pedigreeStatus = pedigreeValidator.validateEnvelope(parser.getEnvelope());
                    
                    long errorCodeValue = 0;
                    
                    if(pedigreeStatus.size() != 0) {  
                        // Only the envelope's own entry, keyed by its serial number, feeds the
                        // envelope code; pedigree entries are looked up later by pedigree id.
                        ValidationFailureType failureType = (ValidationFailureType) pedigreeStatus.get(parser.getEnvelope().getSerialNumber());

                        errorCodeValue = failureType.getErrorCode();
                        envErrorCode.addErrorCode(errorCodeValue);
                    }
                    
                    validationLogger.debug(Messages.getIdAndMessage(1106781, parser.getEnvelope().getSerialNumber(), new Long(errorCodeValue)));
                }
            
                catch(ValidationException ve) {
                	validationLogger.error(Messages.getIdAndMessage(1006759,new Long(ve.getValidationStatus())) ,ve);
                    envErrorCode.addErrorCode(ve.getValidationStatus());                    
                }
            }
            // Each pedigree is set on the parser in turn, so every parser query inside the loop
            // refers to the current pedigree.
            listOfPedigrees = parser.getAllPedigrees();
            countOfPedigree = listOfPedigrees.size();
            logger.info (Messages.getIdAndMessage(1106714,parser.getEnvelope().getSerialNumber(), new Integer(countOfPedigree)));
            
            Iterator iterator = listOfPedigrees.iterator();                
            // Starts at -1 so the first increment gives index 0 for log messages.
            int i = -1;
         
            while(iterator.hasNext()) {
                i++; 
                parser.setPedigree((PedigreeDocument.Pedigree)iterator.next());
         
                logger.debug(new StringBuffer().append( "Processing pedigree #:").append(i).append( " Serial Number:").append(parser.getPedigreeId()).toString());

                // One non-compliant pedigree aborts the whole envelope into the
                // NotValidXMLException catch; no collected beans are stored.
                if(!parser.isXSDCompliantPedigree())  {
                    ValidationException ve = new ValidationException(Messages.getIdAndMessage(1006711));
                    ve.setValidationStatus(2L);
                    validationLogger.info(Messages.getIdAndMessage(1006711));
                    throw  new NotValidXMLException(ve);                    
                }
                                   
                try{
                    if(parser.getRootPedigreeElementName().equals(SHIPPED_PEDIGREE)) {
                        validationLogger.debug(Messages.getMessage(1106715, parser.getPedigreeId()).getIdAndMessage());   
                        listOfItemSerialNumberList = parser.getItemSerialNumbers(); 
                        listOfLot = parser.getLot();
                        listTransactionIds.add(parser.getTransactionId());
                        listOfPedigreeDocs.add(parser.getPedigreeDocument());
                        listOfProductCode.add(parser.getProductCode());
                    }
                 
                    else {
                        validationLogger.info(Messages.getMessage(1006718, new Integer(i)).getIdAndMessage());  
                        listOfItemSerialNumberList = parser.getItemSerialNumbers(); 
                        listOfLot = parser.getLot();
                        listTransactionIds.add(parser.getTransactionId());
                        listOfPedigreeDocs.add(parser.getPedigreeDocument());
                        listOfProductCode.add(parser.getProductCode());
                    } 
                    
                    // Appended only after the data calls above succeed, so a pedigree that raises
                    // NonSerializedException adds nothing to these parallel lists.
                    listOfSerializedPedigree.add(parser.getPedigree());
                    listOfPedigreeId.add(parser.getPedigreeId());
                    itemListForEachPedigree.add(listOfItemSerialNumberList);
                    listOfLotForEachPedigree.add(listOfLot);
                    UUIDListForEachSerializedPedigree.add(parser.getInnerUUIDS());
                }
                catch(NonSerializedException nse) {
                    listOfLot = parser.getLot();
                    int[] quantityList = parser.getQuanity();
                    List listOfLotQuantity = builder.build(listOfLot, quantityList);
                    String productCode = parser.getProductCode();
                    String transactionId = parser.getTransactionId();
                    String pedigreeXml = parser.getPedigreeDocument();
                    String pedigreeId = parser.getPedigreeId();
                    // Stays 0 unless the inbound lookup below finds a failure entry for this
                    // pedigree id.
                    long pedigreeStatusInt = 0;
                    String failureXML = null;
                    
                    NonSerializedPedigreeBean npb =                
                        builder.build(pedigreeId, listOfLotQuantity, productCode, transactionId, pedigreeXml, pedigreeStatusInt);
                    
                    npb.setInnerUUID(parser.getInnerUUIDS());
                    
                    if(this.outbound) {
                    	npb.setType(13);
                    	
                    	if(!this.outboundSuccess) {
                    		// For a failed outbound send the status becomes 8192; a successful one
                    		// keeps the 0 given to the builder.
                    		npb.setStatus(8192);
                    	}
                    } else if(this.internal) {
                    	npb.setType(14);
                    } else {
	                    // The failure XML is kept only for a non-zero error code, so an entry with
	                    // code 0 stores status 0 and no failure XML.
	                    if(pedigreeStatus.size() != 0) {
	                        ValidationFailureType failureType = (ValidationFailureType) pedigreeStatus.get(pedigreeId);
	                        
	                        if(failureType != null){
	                            pedigreeStatusInt = failureType.getErrorCode();
	                            validationLogger.info(Messages.getIdAndMessage(1106717, pedigreeId, new Long(pedigreeStatusInt)));
	                            if(pedigreeStatusInt != 0) { 
	                                failureXML = failureType.xmlText(); 
	                            }
	                        }
	                    }
	                    
	                    npb.setType(12);
	                    npb.setStatus(pedigreeStatusInt);
	                    npb.setFailureXml(failureXML);
                    }
                    
                    listOfNonSerializedPedigreeBean.add(npb);
                    logger.error(nse.getMessage(), nse);
                    // Undoes the increment so i counts serialized pedigrees only. With pedigrees
                    // S, N, S, i goes 0, then 1 back to 0, then 1, so the third pedigree is logged
                    // as #1.
                    i--;
                }
                                       
            }
            // Second pass builds one PedigreeBean per serialized pedigree from the parallel lists,
            // reading every list at the same index j.
            int countOfSerializedPedigree = itemListForEachPedigree.size(); 
            for(int j=0; j < countOfSerializedPedigree;j++) {
                List listOfSerialNumberList = (List) itemListForEachPedigree.get(j);
                List lotList = (List) listOfLotForEachPedigree.get(j);
                long pedigreeStatusInt = 0;
                String failureXML = null;
               
                // Built with status 0; the direction branch below sets the real status and type.
                PedigreeBean pedigreeBean = builder.build((String)listOfPedigreeId.get(j),listOfSerialNumberList,lotList,(String)listTransactionIds.get(j),
                                                          (String)listOfProductCode.get(j), (String) listOfPedigreeDocs.get(j),pedigreeStatusInt );
                
                if(this.outbound) {
                	pedigreeBean.setType(13);
                	
                	if(!this.outboundSuccess) {
                		pedigreeBean.setStatus(8192);
                	}
                } else if(this.internal) {
                	pedigreeBean.setType(14);
                } else {
	                if(pedigreeStatus.size() != 0) {  
	                    ValidationFailureType failureType = (ValidationFailureType) pedigreeStatus.get(listOfPedigreeId.get(j));
	                    
	                    if(failureType != null) {
	                        pedigreeStatusInt = failureType.getErrorCode();
	                        validationLogger.info(Messages.getIdAndMessage(1106717,listOfPedigreeId.get(j),new Long(pedigreeStatusInt)));
	                        if(pedigreeStatusInt != 0) {  
	                            failureXML = failureType.xmlText();  
	                        }
	                    }
	                }
	                
	                pedigreeBean.setType(12);
	                pedigreeBean.setStatus(pedigreeStatusInt);
	                pedigreeBean.setFailureXml(failureXML);
                }
                
                pedigreeBean.setInnerUUID((List)UUIDListForEachSerializedPedigree.get(j));
                listOfPedigreeBean.add(pedigreeBean);
            }
            
            // Envelope type code, chosen by the same direction rule as the beans.
            int type = 0;
            
            if(this.outbound) {
            	type = 13;
            } else if(this.internal) {
            	type = 14;
            } else {
            	type = 12;
            }
            
           long[] envelopedEventPubStatus = (long [])null;

           // Events are published only for inbound envelopes when the configuration flag is set;
           // otherwise control goes straight to the final persist.
           if ((ConfigurationConstants.GENERATE_PUB_EVENTS) && !this.outbound && !this.internal) { 

           if(envErrorCode.getAggrgatedErrorCode() != 0) { //envelope failed validation: store it without publishing events
              
               envelopeHandler = parser.getEnvelope().getSerialNumber();
               persistentManager.persistEnvelope(listOfPedigreeBean, listOfNonSerializedPedigreeBean, envelope, envelopeHandler,
                                                 envErrorCode.getAggrgatedErrorCode(),type);

               validationLogger.error(Messages.getMessage(1006764, envelopeHandler));
               return; 
           }
           else {
               // Any failure entry for a serialized pedigree, even one with error code 0, stores
               // the envelope without events and returns.
               for(int k=0;k<listOfSerializedPedigree.size();k++) {
                   ValidationFailureType failureType = (ValidationFailureType) pedigreeStatus.get(listOfPedigreeId.get(k));
                   
                   if(failureType != null)  {
                       envelopeHandler = parser.getEnvelope().getSerialNumber();
                       persistentManager.persistEnvelope(listOfPedigreeBean, listOfNonSerializedPedigreeBean, envelope, envelopeHandler,
                                                         envErrorCode.getAggrgatedErrorCode(),type);
                       validationLogger.error(Messages.getMessage(1006765,listOfPedigreeId.get(k) ,envelopeHandler));
                       return; 
                   }                            
               }                  
           }

           // Seeded with the pedigree-document flag and passed to the generator; the envelope's
           // stored code is envErrorCode.
           EventErrorCodes epcisDocumentErrorCode = new EventErrorCodes();
           epcisDocumentErrorCode.addErrorCode(EventFlags.PEDIGREE_DOCUMENT);
           try{
               
               String[] envEventXMLList = eventGenerator.generateEPCISEvents(parser.getEnvelope(),epcisDocumentErrorCode);
               
               int pubStatus = 0;
               // The envelope's events are published as one array, and only a result of 10 marks
               // the envelope with 4096.
               if(envEventXMLList.length !=0) {
                    pubStatus = eventPublisher.publishEvents(envEventXMLList);
                    
                    if(pubStatus == 10) {
                        envErrorCode.addErrorCode(4096L);
                        logger.debug("Publishing failed for the Events generated out of the Envelope.");
                    }
               }
           }
           catch(EpedigreeEventGenerationException eege) {
               envErrorCode.addErrorCode(4096L); 
               logger.debug("Event generation out of the Envelope failed.");
               
               if(eege.getErrorCode() == 1024L) {
                   envErrorCode.addErrorCode(1024L); 
                   logger.debug("Event generation out of the Envelope failed due to missing master data.");
               }
           }
                   
           //now publish the events for each individual enveloped-pedigree 
           envelopedEventPubStatus = new long[listOfSerializedPedigree.size()];  
           
           // For each serialized pedigree, events are generated and published separately; here any
           // non-zero publish result counts as a failure.
           for(int k=0;k<listOfSerializedPedigree.size();k++) { 
               PedigreeDocument.Pedigree pedigree = (PedigreeDocument.Pedigree) listOfSerializedPedigree.get(k);
               EventErrorCodes pedigreeErrorCode = new EventErrorCodes(EventFlags.PEDIGREE_DOCUMENT);
               EventErrorCodes envelopedPedigreeEventErrorCode = new EventErrorCodes();

               try{  
                    String[] epcisEventsXMLList = eventGenerator.generateEPCISEvents(pedigree, pedigreeErrorCode);
                    
                    if(epcisEventsXMLList.length !=0) {                        
                        if((eventPublisher.publishEvents(epcisEventsXMLList)) != 0) {
                            envelopedPedigreeEventErrorCode.addErrorCode(4096L);
                            logger.debug("Publishing failed for the events generated out of an Enveloped Pedigree.");
                        }
                    } 
               }
               catch(EpedigreeEventGenerationException eege) {
                   envelopedPedigreeEventErrorCode.addErrorCode(4096L); 
                   logger.debug("Event generation out of an Enveloped Pedigree failed.");
                    if(eege.getErrorCode() == 1024L) {
                        envelopedPedigreeEventErrorCode.addErrorCode(1024L);
                        logger.debug("Event generation out of an Enveloped Pedigree failed due to missing master data.");
                   }
               }
               // Holds only this pedigree's event codes, e.g. 4096 + 1024 for a generation failure
               // caused by missing master data, or 0 on success.
               envelopedEventPubStatus[k] = envelopedPedigreeEventErrorCode.getAggrgatedErrorCode();
           }
           //update each pedigree bean's status before the envelope is persisted
           
           for(int k=0;k<listOfSerializedPedigree.size();k++){
               // Overwrites each bean's status with its event code. This loses no validation code,
               // because reaching this point means no pedigree had a failure entry and every
               // status was 0.
               PedigreeBean pedigreeBean =  (PedigreeBean) listOfPedigreeBean.get(k);
               pedigreeBean.setStatus(envelopedEventPubStatus[k]);
           }
        }
           
        // Single persist for the normal path; for outbound, internal or disabled events, the beans
        // keep the statuses set in the build loop.
        envelopeHandler = parser.getEnvelope().getSerialNumber();
        persistentManager.persistEnvelope(listOfPedigreeBean, listOfNonSerializedPedigreeBean, envelope, envelopeHandler,
                envErrorCode.getAggrgatedErrorCode(),type);

    }
    catch(RepositoryException re) { 
        // A storage failure is only logged; the envelope and its pedigrees are not recorded.
        logger.error(re.getMessage(),re);                
    }
    catch(NotValidXMLException nvxe) {     
        logger.info(Messages.getMessage(1006719).getIdAndMessage()); 
        
        PedigreeBean serializedPedBean = new PedigreeBean();
        List serializedPedList = new ArrayList();
        serializedPedList.add(serializedPedBean);
        NonSerializedPedigreeBean nonSerializedPedBean = new NonSerializedPedigreeBean();
        List nonSerializedPedList = new ArrayList();
        nonSerializedPedList.add(nonSerializedPedBean);
        
        int type = 0;
        
        if(this.outbound) {
        	type = 13;
        } else if(this.internal) {
        	type = 14;
        } else {
        	type = 12;
        }      
        
        try {
            // When reached from either XSD check, envelopeHandler has not been assigned yet, so
            // the envelope is stored without its serial number.
            persistentManager.persistEnvelope(serializedPedList,nonSerializedPedList,envelope,envelopeHandler,16384,type); 
        }
        catch(RepositoryException re) { 
            logger.error(re.getMessage(),re);                
        }
        
        logger.error(nvxe.getMessage(), nvxe);
    }    
}
}
