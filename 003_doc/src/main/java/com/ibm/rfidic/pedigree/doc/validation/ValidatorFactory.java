/*
 * Builds each validator from static settings in ConfigurationConstants: a mode string or flag
 * picks the validator's mode, and further flags are copied into the new instance. Mode strings are
 * compared ignoring case. The signature and master data getters return null when the string
 * matches neither known value, and the consistency getter returns null when its flag is off. The
 * structural getter always returns a validator and falls back to STRUCTURAL_NONE. Every validator
 * is created with aggregation and detailed failures turned on. DocumentValidator's no-argument
 * constructor calls these getters through getInstance and keeps only the non-null results.
 */
package com.ibm.rfidic.pedigree.doc.validation;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.validation.impl.ConsistencyValidator;
import com.ibm.rfidic.pedigree.doc.validation.impl.DocumentValidator;
import com.ibm.rfidic.pedigree.doc.validation.impl.MasterDataValidator;
import com.ibm.rfidic.pedigree.doc.validation.impl.SignatureValidator;
import com.ibm.rfidic.pedigree.doc.validation.impl.StructuralValidator;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import org.apache.log4j.Logger;

/**
 * Creates the validators according to the configured validation modes.
 */
public class ValidatorFactory {
	
	public static final String copyright =
        "(c) Copyright Sample Vendor 2007.";

    private static final Logger logger =
        Logger.getLogger(com.ibm.rfidic.pedigree.doc.validation.ValidatorFactory.class
            .getName());
    
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static ValidatorFactory theValidatorFactory=null;
    
	/**
	 * singleton
	 * @return
	 */
	public static ValidatorFactory getInstance(){
		if(theValidatorFactory==null){
			theValidatorFactory=new ValidatorFactory();
		}
		return theValidatorFactory;
	}
	
	public DocumentValidator getDocumentValidator(){
		// Each call builds a fresh DocumentValidator, which asks this factory for a new set of
		// validators, so two results of this method never share validator state.
		return new DocumentValidator();
	}
	
	
	/**
	 * returns a SignatureValidator for the configured signature validation mode, or null if none matches
	 *
	 */
	public SignatureValidator getSignatureValidator(){
		SignatureValidator sigVldtr = null;
  
		String vldtnMode = ConfigurationConstants.SIGNATURE_VALIDATION_MODE;
		
	    // Both accepted modes also copy the certificate-in-master-data flag. The mode value
	    // decides whether DocumentValidator drops the validator after the outermost layer.
	    if(vldtnMode.equalsIgnoreCase("LAST_LAYER_VALIDATION")){
	    	sigVldtr = new SignatureValidator(ValidationConstants.SIGNATURE_LAST_LAYER, true, true);
	    	sigVldtr.setVerifyMasterData(ConfigurationConstants.VERIFY_CERTIFICATE_IN_MASTERDATA);
            
            logger.info(Messages.getMessage(1106730).getIdAndMessage());
	    }else if(vldtnMode.equalsIgnoreCase("ALL_LAYER_VALIDATION")){
	    	sigVldtr = new SignatureValidator(ValidationConstants.SIGNATURE_ALL_LAYERS, true, true);
	    	sigVldtr.setVerifyMasterData(ConfigurationConstants.VERIFY_CERTIFICATE_IN_MASTERDATA);
            
            logger.info(Messages.getMessage(1106731).getIdAndMessage());
	    }
		
		return sigVldtr;
	}
	
    /**
     * Returns a StructuralValidator for the configured structural validation mode
     */
	public StructuralValidator getStructuralValidator(){
		
		StructuralValidator structVldtr = null;
        
        String vldtnMode = ConfigurationConstants.STRUCTURAL_VALIDATION_MODE;
        
        if(vldtnMode.equalsIgnoreCase("CASE_PEDIGREE_VALIDATION")){
        	structVldtr = new StructuralValidator(ValidationConstants.STRUCTURAL_CASE, true, true);
        	logger.info(Messages.getMessage(1106733).getIdAndMessage());
        }else if(vldtnMode.equalsIgnoreCase("ITEM_PEDIGREE_VALIDATION")){
        	structVldtr = new StructuralValidator(ValidationConstants.STRUCTURAL_ITEM, true, true);
        	logger.info(Messages.getMessage(1106734).getIdAndMessage());
        }else {
            logger.info(Messages.getMessage(1106735).getIdAndMessage());
            structVldtr = new StructuralValidator(ValidationConstants.STRUCTURAL_NONE, true, true);
        }
		
		return structVldtr;
	}
	
    /**
     * Returns a MasterDataValidator for the configured master data validation mode, or null if none matches
     */
	public MasterDataValidator getMasterDataValidator(){
		
		MasterDataValidator mdVldtr = null;
	 
		String vldtnMode = ConfigurationConstants.MASTERDATA_VALIDATION_MODE;
		 
		// Options are applied only when a validator is created; with any other mode string no
		// master data validation runs.
		if(vldtnMode.equalsIgnoreCase("LAST_LAYER_VALIDATION")){
			 mdVldtr = new MasterDataValidator(ValidationConstants.MASTERDATA_LAST_LAYER, true, true);
			 setMasterDataValidatorOptions(mdVldtr);
            logger.info(Messages.getMessage(1106791).getIdAndMessage());
         } else if(vldtnMode.equalsIgnoreCase("ALL_LAYER_VALIDATION")){
			 mdVldtr = new MasterDataValidator(ValidationConstants.MASTERDATA_ALL_LAYERS, true, true);
			 setMasterDataValidatorOptions(mdVldtr);
            logger.info(Messages.getMessage(1106792).getIdAndMessage());
		 }
		 
		 return mdVldtr;
	}
    
    /**
     * Returns a ConsistencyValidator if consistency validation is enabled, otherwise null
     */
	public ConsistencyValidator getConsistencyValidator(){
		ConsistencyValidator conVldtr=null;
		boolean vldtnMode=ConfigurationConstants.CONSISTENCY_VALIDATION;
		
		// The VERIFY_ITEM_QUANTITY flag is copied in. If that flag is false the validator still
		// runs, but its quantity check gives 0 for every layer.
		if(vldtnMode==true) {
			conVldtr =new ConsistencyValidator(ValidationConstants.CONSISTENCY_ON, true, true);
			setConsistencyValidatorOptions(conVldtr);
		}
		
		return conVldtr;
	}
	
	
	private void setConsistencyValidatorOptions(ConsistencyValidator conVldtr) {
		conVldtr.setVerifyItemQuantity(ConfigurationConstants.VERIFY_ITEM_QUANTITY);
		
	}
	
	/**
	 * Applies the configured master data verification options
	 * @param vldtr
	 */
	private void setMasterDataValidatorOptions(MasterDataValidator vldtr){
		
		vldtr.setVerifyContact(ConfigurationConstants.VERIFY_CONTACT);
		vldtr.setVerifyPartner(ConfigurationConstants.VERIFY_PARTNER);
		vldtr.setVerifyLicence(ConfigurationConstants.VERIFY_LICENCE);
		vldtr.setVerifyProduct(ConfigurationConstants.VERIFY_PRODUCT);
		vldtr.setVerifyLocation(ConfigurationConstants.VERIFY_LOCATION);
		
	}
}
