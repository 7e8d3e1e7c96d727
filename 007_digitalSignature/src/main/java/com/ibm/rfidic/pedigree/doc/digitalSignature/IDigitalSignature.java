/*
 * Declares a contract for producing a digital signature from pedigree XML text and for checking
 * one, from either that text or a parsed Pedigree object.
 */
package com.ibm.rfidic.pedigree.doc.digitalSignature;

import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.GenerateDocPedigreeDigitalSignatureException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.VerifyDocPedigreeDigitalSignatureException;

import elroTra.PedigreeDocument;

/**
 * Interface for generating and verifying the DigitalSignature
 */
public interface IDigitalSignature {

    /**
     * Failures are reported through the checked generation exception rather than a null or empty
     * return.
     */
    public String generate(String pedigreeXML)
        			throws GenerateDocPedigreeDigitalSignatureException; 

 
    public int verify(String pedigreeXML, boolean xmlC14n)
    				throws VerifyDocPedigreeDigitalSignatureException;
    
    
    /**
     * Takes an already parsed Pedigree object, so callers holding one need not serialize it back
     * to XML text before verifying.
     */
    public int verify(PedigreeDocument.Pedigree pedigreeXmlObj, boolean xmlC14n)
    				throws VerifyDocPedigreeDigitalSignatureException;

}
