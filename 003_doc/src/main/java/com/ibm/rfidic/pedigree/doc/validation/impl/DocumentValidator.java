/*
 * Runs a set of validators over a pedigree and every nested pedigree layer below it, then merges
 * their statuses into one failure report. validateLayer walks the layers depth-first and drops
 * some validators from the shared list after the layers they apply to. For that reason
 * validatePedigree snapshots the list first, and resetValidators afterwards restores it and clears
 * each validator's status. validateEnvelope hands container pedigree handles to the structural
 * validator in case mode and validates each pedigree of the envelope separately. It returns a map
 * from document serial number to failure, plus an entry for the envelope itself.
 */
package com.ibm.rfidic.pedigree.doc.validation.impl;

import com.ibm.epedigree.docFailures.ValidationFailureType;
import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.validation.IValidator;
import com.ibm.rfidic.pedigree.doc.validation.ValidationConstants;
import com.ibm.rfidic.pedigree.doc.validation.ValidatorFactory;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.PedigreeDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.QNameSetBuilder;
import org.apache.xmlbeans.XmlObject;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;
import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType;

/**
 * A usage of this class might be as follows:
 * 
 * <pre>
 * 
 *  DocumentValidator docVal = ValidatorFactory.getInstance().getDocumentValidator();
 *  ValidationFailureType failures = docVal.validatePedigree(ped);
 *  OR
 *  Map failuerMap = docVal.validateEnvelope(env);
 *  </pre>
 * 
 * 
 */
public class DocumentValidator {
	private static final Logger logger =
        Logger.getLogger(com.ibm.rfidic.pedigree.doc.validation.impl.DocumentValidator.class
            .getName());

	/**
	 * Each layer is checked in this order: structural, master data, signature, consistency.
	 * validateLayer removes entries while walking, so between calls the list must hold the full
	 * set.
	 */
	private ArrayList validators=null;
	
	/**
	 * Names of the six pedigree layer elements, built from the first validated pedigree's
	 * namespace and reused for every later call.
	 */
	private QNameSet qNameSet;
	
	private StructuralValidator structuralValidator=null;
	private MasterDataValidator mdValidator=null; 
	private SignatureValidator sigValidator=null;
	private ConsistencyValidator conValidator=null;
	
	public DocumentValidator(){
		
		validators = new ArrayList();
		
		ValidatorFactory factory = ValidatorFactory.getInstance();
		
		structuralValidator = factory.getStructuralValidator();
		
		if(structuralValidator!=null){
			validators.add(structuralValidator);
		}
		
		mdValidator = factory.getMasterDataValidator();
		if(mdValidator!=null){
			validators.add(mdValidator);
		}
		
		sigValidator = factory.getSignatureValidator();
		if(sigValidator!=null){
			validators.add(sigValidator);
		}
		
		conValidator = factory.getConsistencyValidator();
		if(conValidator!=null){
			validators.add(conValidator);
		}
		
	}
	
	/**
	 * Any argument may be null, and only non-null validators join the list. validateEnvelope and
	 * isStructuralValidationOn need a non-null structural validator.
	 */
	public DocumentValidator(StructuralValidator stVal, MasterDataValidator mVal, SignatureValidator sVal, ConsistencyValidator cVal){
		
		validators = new ArrayList();
		
		structuralValidator = stVal;
		mdValidator = mVal;
		sigValidator = sVal;
		conValidator = cVal;
		
		if(stVal!=null)validators.add(stVal);
		if(mVal!=null)validators.add(mVal);
		if(sVal!=null)validators.add(sVal);
		if(cVal!=null)validators.add(cVal);
		
	}
	
	/**
	 * Validates the supplied (pedigree document) and reverts all the validators to use the same.
	 * @param pedigree
	 * @throws ValidationException
	 */
	public ValidationFailureType validatePedigree(PedigreeDocument.Pedigree pedigree) throws ValidationException{
		
		// This shallow copy holds the same validator objects, so the statuses they gather during
		// the walk are read through it. validateLayer trims only this.validators, not this copy.
		List vldtrs = (ArrayList)validators.clone();
		
		if(qNameSet == null){
			createQNameSet(pedigree);
		}
		//this helps us validate the LAST_LAYER mode validators 
		try{
			validateLayer(pedigree);
		}catch(ValidationException e){
			// Restores the full list and clears partial statuses before rethrowing, so a failed
			// pedigree does not carry over into the next call.
			resetValidators(vldtrs);
			throw e;
		}
		
		return computeErrorCode(vldtrs);
		
	}
	
	private ValidationFailureType computeErrorCode(List validators) {
		
		ValidationFailureType validationFailures = null;
		
		EventErrorCodes statusCode = new EventErrorCodes();
		
		Iterator it = validators.iterator();
		IValidator validator;
		while(it.hasNext()){
			validator = (IValidator)it.next();
			statusCode.addErrorCode(validator.getAggregatedStatus());
		}
		
		// A merged code equal to VALIDATED means every validator passed, and null is returned.
		// Otherwise the failure array of every validator that is present is attached, even when
		// that array is empty.
		if(statusCode.getAggrgatedErrorCode() != ValidationConstants.VALIDATED){
			//Unfortunately something went wrong.
			
			validationFailures = ValidationFailureType.Factory.newInstance();
			validationFailures.setErrorCode(statusCode.getAggrgatedErrorCode());
			
			if(mdValidator != null){
				validationFailures.setMasterdataFailureArray(mdValidator.getAggregatedFailures());
			}
			
			if(sigValidator != null){
				validationFailures.setSignatureFailureArray(sigValidator.getAggregatedFailures());
			}
			
			if(structuralValidator != null){
				validationFailures.setStructuralFailureArray(structuralValidator.getAggregatedFailures());
			}
			
			if(conValidator != null) {
			    validationFailures.setConsistencyFailureArray(conValidator.getAggregatedFailures());
			}
			
			logger.debug(validationFailures.toString());
		}
		//This will return the validators to their original state (revert the validations).
		resetValidators(validators);
		
		// The failure arrays were copied before the reset, so they survive resetStatus replacing
		// each validator's list.
		return validationFailures;
	}
	
	private void resetValidators(List validators) {
		Iterator it = validators.iterator();
		IValidator validator;
		while(it.hasNext()){
			validator = (IValidator)it.next();
			validator.resetStatus();
		}
		
		// Puts the snapshot back as the working list, so the next validatePedigree starts with
		// every configured validator again.
		this.validators = (ArrayList)validators;
				
	}

	public Map validateEnvelope(PedigreeEnvelopeDocument.PedigreeEnvelope env) throws ValidationException{
		
		Map failures = new HashMap();
		
		// Handle counts are collected only in case mode. The map keys are pedigree handle serial
		// numbers and the values are their item serial number counts.
		if(structuralValidator.getValidationMode() ==  ValidationConstants.STRUCTURAL_CASE){
		    
		    //Pedigre handler map - key pedigree handle, value itemsetrialnumber count
            HashMap pedigreeHandleMap = new HashMap();
            
            //update the map
            updatePedigreeHandles(env, pedigreeHandleMap);
		    
			structuralValidator.setPedigreeHandles(pedigreeHandleMap);
		}
		
		PedigreeDocument.Pedigree[] pedigrees = MasterDataHelper.getPedigreesForEnvelope(env);
		
		EventErrorCodes envErrorCode = new EventErrorCodes();
		
		// An envelope without pedigrees is an error, and the exception carries 512 as its
		// validation status.
		if(pedigrees == null || pedigrees.length == 0){

			ValidationException e = new ValidationException(Messages.getIdAndMessage(1006761,env.getSerialNumber()));
			envErrorCode.addErrorCode(512L);
			e.setValidationStatus(envErrorCode.getAggrgatedErrorCode());
			throw e;
		}else{
			ValidationFailureType vFailure = null;
			
			for(int i=0; i<pedigrees.length; i++){
				// Each pedigree is validated on its own, because validatePedigree resets the
				// validators after every call. A null result means the pedigree passed and adds
				// nothing to the map.
				vFailure = validatePedigree(pedigrees[i]);
				
				if(vFailure != null){
					envErrorCode.addErrorCode(vFailure.getErrorCode());
					// getDocumentUUID is reached only for failed pedigrees. If two failures share
					// a document serial number, only the later one is kept.
					failures.put(getDocumentUUID(pedigrees[i]), vFailure);
				}
			}
		}
		
		// The envelope's own entry, keyed by its serial number, carries the merged code of all
		// failed pedigrees and no failure details.
		if(envErrorCode.getAggrgatedErrorCode() != 0L){
            ValidationFailureType envFailure = ValidationFailureType.Factory.newInstance();
            envFailure.setErrorCode(envErrorCode.getAggrgatedErrorCode());
			failures.put(env.getSerialNumber(), envFailure);
		}
		
		return failures;
	}
	
	/**
	 * Returns the document serial number of the received or shipped layer.
	 * @param pedigree
	 * @return
	 * @throws ValidationException
	 */
	private Object getDocumentUUID(PedigreeDocument.Pedigree pedigree) throws ValidationException {
		// The received layer is preferred. A pedigree with neither layer raises an exception with
		// status 2.
		if(pedigree.isSetReceivedPedigree()){
			return pedigree.getReceivedPedigree().getDocumentInfo().getSerialNumber();
		}else if(pedigree.isSetShippedPedigree()){
			return pedigree.getShippedPedigree().getDocumentInfo().getSerialNumber();
		}else{
			ValidationException e = new ValidationException(Messages.getIdAndMessage(1006711));
			e.setValidationStatus(2L);
			throw e;
		}

	}

	/**
	 * Updates the pedigree handle map used by the STRUCTURAL validator
	 * @param layer
	 * @param pedigreeHandleMap
	 */
	private void updatePedigreeHandles(XmlObject layer, HashMap pedigreeHandleMap){
	    String nsURI = layer.getDomNode().getNamespaceURI();
	    // Lookups use the envelope's namespace and only direct children. Handles therefore come
	    // from top-level containers and, through the recursion below, from containers nested
	    // inside them.
	    XmlObject[] containers = layer.selectChildren(nsURI, "container");
	    
	    for(int j=0;j<containers.length;j++){

	    XmlObject[] pedigreeHandles = containers[j].selectChildren(nsURI, "pedigreeHandle");
	    
            for(int i=0; i<pedigreeHandles.length; i++){
                PedigreeHandleType pedigreeHandle = (PedigreeHandleType)pedigreeHandles[i];
                // A handle serial number seen twice keeps the later count. Example: a handle with
                // serial S1 listing three item serial numbers stores S1 -> 3.
                pedigreeHandleMap.put(pedigreeHandle.getSerialNumber(), new Integer(pedigreeHandle.getItemSerialNumberArray().length));
            }
 
        
            XmlObject[] childContainers = containers[j].selectChildren(nsURI, "container");
            if(childContainers!=null && childContainers.length>0){
                updatePedigreeHandles(containers[j], pedigreeHandleMap);
            }
        }
	}
	
	/**
	 *  recursively validate all layers. Here we let all the validators tryout their validations. 
	 *  A signature validator in LAST_LAYER mode and the structural validator are removed
	 *  from the validator list after the first layer; a master data validator in
	 *  LAST_LAYER mode is removed after the first layer that is not a pedigree element.
	 *  
	 * @param layer
	 * @throws ValidationException
	 */
	private void validateLayer(XmlObject layer) throws ValidationException{
		
		Iterator it = validators.iterator();
		IValidator validator;
		
		while(it.hasNext()){
			validator = (IValidator)it.next();
			 
			logger.debug(new StringBuffer("Validator : ").append(validator.getClass()).toString());
			
			validator.validate(layer);
			
			// A validator is removed after it has seen the layer, and the removal lasts for the
			// rest of the walk because child layers use the same list. A LAST_LAYER signature
			// validator and the structural validator see only the outer pedigree. A LAST_LAYER
			// master data validator also sees the first non-pedigree layer and is removed there.
			// All other validators see every layer.
			if(validator.getValidationMode() == ValidationConstants.SIGNATURE_LAST_LAYER ){
				it.remove();
			}else if(validator.getValidationMode() == ValidationConstants.MASTERDATA_LAST_LAYER ){
				if(!(layer instanceof PedigreeDocument.Pedigree)){
					it.remove();
				}
			}else if(validator instanceof StructuralValidator){
				it.remove();
			}
			
		}
		
		// Only direct children whose names are in qNameSet are visited, depth-first and in
		// document order.
		XmlObject[] children = layer.selectChildren(qNameSet);
		
		if(children == null || children.length == 0){
			return;
		}else{
			for(int i=0; i<children.length; i++){
				validateLayer(children[i]);
			}
		}
	}
	
	private void createQNameSet(PedigreeDocument.Pedigree pedigree){
		String nsURI = pedigree.getDomNode().getNamespaceURI();
		
		String[] elements = {"pedigree", "shippedPedigree", "receivedPedigree", "unsignedReceivedPedigree", "initialPedigree", "repackagedPedigree"};
		QNameSetBuilder qNameBuilder = new QNameSetBuilder();
		
		for(int i=0; i<elements.length; i++){
			qNameBuilder.add(new QName(nsURI, elements[i]));
		}
		
		qNameSet = qNameBuilder.toQNameSet();
	}

	public MasterDataValidator getMasterDataValidator() {
		return mdValidator;
	}

	public SignatureValidator getSignatureValidator() {
		return sigValidator;
	}

	public StructuralValidator getStructuralValidator() {
		return structuralValidator;
	}
	
	public ConsistencyValidator getConsistencyValidator(){
	    return conValidator;
	}
	
	/**
	 * returns whether structural validation is enabled or disabled.
	 * @return
	 */
	public boolean isStructuralValidationOn(){
		// Only STRUCTURAL_NONE counts as off; the case and item modes both report true.
		if(structuralValidator.getValidationMode() == ValidationConstants.STRUCTURAL_NONE){
			return false;
		}
		return true;
	}
}
