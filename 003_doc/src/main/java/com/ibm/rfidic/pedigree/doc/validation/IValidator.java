package com.ibm.rfidic.pedigree.doc.validation;

import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;

import org.apache.xmlbeans.XmlObject;

/**
 * Implementations collect status across validate calls. DocumentValidator reads
 * getAggregatedStatus after walking every layer, then calls resetStatus so the same instance can
 * be reused.
 */
public interface IValidator {
    
	/**
	 * 
	 * Validate an XmlObject against the validations managed by this validator
	 * @param xo
	 * @return
	 * @throws ValidationException
	 */
	public long validate(XmlObject xo) throws ValidationException ;
	/**
	 * 
	 * Returns the validation mode of this validator
	 * @return
	 */
	public int getValidationMode();
	/**
	 * 
	 * @return the aggregated error status from this Validator (Ex: if any of its child validations fail. 
	 */
	public long getAggregatedStatus();
	
	/**
	 * Useful, for re-using the validators
	 */
	public void resetStatus();
}
