/*
 * Checks a pedigree's digital signature and, optionally, whether the signing certificate matches
 * the signer's certificate in master data, turning each outcome into error-code bits. validate
 * takes the layer id from the received or shipped pedigree, calls verifyDigitalSignature, maps its
 * integer result to a code and a failure text, then runs verifyMasterData when verifyMD is set.
 * When aggregateStatus is true, each call's codes are added to validationStatus and non-empty
 * SignatureFailureType records are kept in failures. getAggregatedStatus and getAggregatedFailures
 * read that state across calls until resetStatus replaces it.
 */
package com.ibm.rfidic.pedigree.doc.validation.impl;

import com.ibm.epedigree.docFailures.SignatureFailureType;
import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.VerifyDocPedigreeDigitalSignatureException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.doc.digitalSignature.DigitalSignatureFactory;
import com.ibm.rfidic.pedigree.doc.digitalSignature.IDigitalSignature;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.validation.IValidator;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IContact;
import com.ibm.rfidic.pharma.partner.PartnerException;

import elroTra.PedigreeDocument;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xml.security.utils.Base64;
import org.apache.xmlbeans.XmlObject;
import org.w3.x2000.x09.xmldsig.X509DataType;

/**
 * This class' responsibilities are:
 * 
 * 1. relationship of aggregateStatus variable: <br/>
 * if(aggregateStatus==true), each time validate method is called the
 * validation status(ErrorCode), which is based on digital signature validity,
 * is added to the validationStatus variable.<br/>
 * 
 * 2. relationship between detailedFailure and aggregateStatus: <br/>
 * the sigFailure object is populated with the failure texts and, when both
 * aggregateStatus and detailedFailure are true and failures were found, it is
 * added to failures(array list).
 */
public class SignatureValidator implements IValidator {

  /** The copyright string. */
  public static final String copyright = "(c) Copyright IBM Corporation 2007.";

  /* logger object */
  private static final Logger logger = Logger
      .getLogger(SignatureValidator.class);

  /**
   * Handler whose verify returns an integer status; it comes from DigitalSignatureFactory or is
   * passed into the second constructor.
   */
  private IDigitalSignature digitalSignature = null;

  private int signatureValidationMode;

  private boolean aggregateStatus = true;

  private EventErrorCodes validationStatus = new EventErrorCodes();

  /**
   * When false, validate skips the certificate comparison, so neither the mismatch code 32 nor the
   * exceptions thrown by verifyMasterData can occur.
   */
  private boolean verifyMD = true;

  /**
   * Holds one SignatureFailureType per validated document that produced at least one failure text.
   */
  private ArrayList failures = new ArrayList();

  private boolean detailedFailure = true;

  private MasterDataHelper mdHelper = null;

  /**
   * Kept between calls: validate assigns it only when a received or shipped pedigree is set, so
   * otherwise the value from the previous call, or the initial empty string, is what gets logged
   * and stored.
   */
  private String layerID = "";

  /**
   * Constructor
   * 
   * @param certificationMode Desired validation mode
   * @param aggregateStatus Aggregate status required
   * @param detailedFailure detailed failure required
   */
  public SignatureValidator(int certificationMode, boolean aggregateStatus,
      boolean detailedFailure) {
    this.signatureValidationMode = certificationMode;
    this.digitalSignature = DigitalSignatureFactory
        .getDigitalSignatureHandler();
    this.aggregateStatus = aggregateStatus;
    this.detailedFailure = detailedFailure;
    if (this.detailedFailure) {
      this.failures = new ArrayList();
    }
    this.mdHelper = MasterDataHelper.getInstance();
  }

  /**
   * Constructor
   * 
   * @param digitalSignature the digital signature handler to use
   * @param mdHelper the master data helper to use
   * @param certificationMode Desired validation mode
   * @param aggregateStatus Aggregate status required
   * @param detailedFailure detailed failure required
   */
  public SignatureValidator(IDigitalSignature digitalSignature, MasterDataHelper mdHelper, int certificationMode, boolean aggregateStatus,
      boolean detailedFailure) {
    this.signatureValidationMode = certificationMode;
    this.digitalSignature = digitalSignature;
    this.aggregateStatus = aggregateStatus;
    this.detailedFailure = detailedFailure;
    if (this.detailedFailure) {
      this.failures = new ArrayList();
    }
    this.mdHelper = mdHelper;
  }

  /**
   * Returns only this document's codes. Input that is not a PedigreeDocument.Pedigree gets no code
   * added and no failure text. An exception thrown by either check leaves the call before
   * aggregation, so nothing is recorded for that document.
   */
  public long validate(XmlObject doc) throws ValidationException {

    EventErrorCodes status = new EventErrorCodes();
    SignatureFailureType sigFailure = SignatureFailureType.Factory.newInstance();
    if (doc instanceof PedigreeDocument.Pedigree) {
      PedigreeDocument.Pedigree pedigree = (PedigreeDocument.Pedigree) doc;
      // The received layer is tested first, so if both layers are set its id wins.
      if (pedigree.isSetReceivedPedigree()) {
        this.layerID = pedigree.getReceivedPedigree().getId();
      } else if (pedigree.isSetShippedPedigree()) {
        this.layerID = pedigree.getShippedPedigree().getId();
      }
      sigFailure.setLayerID(layerID);
      logger.debug(Messages.getIdAndMessage(1106778, this.layerID));
      int validationStatus = verifyDigitalSignature(pedigree);
      // A status of 0 adds nothing. Otherwise 1 maps to 16 (tamper), 2 to 64 (unknown signature)
      // and 4 to 128 (key size). Any other value, for example 3, falls to the default and also
      // adds 64, with the text "UNKNOWN".
      if (validationStatus != 0) {
        switch (validationStatus) {
          case 1:
            logger.info(Messages.getIdAndMessage(1006738, this.layerID, "POTENTIAL TAMPER"));
            status.addErrorCode(16L);
            sigFailure.addFailure("POTENTIAL TAMPER");
            break;
          case 2:
            logger.info(Messages.getIdAndMessage(1006738, this.layerID, "UNKNOWN SIGNATURE"));
            status.addErrorCode(64L);
            sigFailure.addFailure("UNKNOWN SIGNATURE");
            break;
          case 4:
            logger.info(Messages.getIdAndMessage(1006738, this.layerID, "KEY SIZE VERIFICATION FAILED"));
            status.addErrorCode(128L);
            sigFailure.addFailure("KEY SIZE VERIFICATION FAILED");
            break;
          default:
            logger.info(Messages.getIdAndMessage(1006738, this.layerID, "UNKNOWN"));
            status.addErrorCode(64L);
            sigFailure.addFailure("UNKNOWN");
            break;

        }
      }
      // Runs even after a signature failure, so codes combine: a tampered document whose
      // certificate also mismatches gets both 16 and 32.
      if (verifyMD && !verifyMasterData(pedigree)) {
        logger.info(Messages.getIdAndMessage(1006738, this.layerID, "CERTICATE MISMATCH WITH MASTER DATA"));
        status.addErrorCode(32L);
        sigFailure.addFailure("CERTICATE MISMATCH WITH MASTER DATA");
      }
    }
    // Aggregation happens only here, after both checks have finished, so getAggregatedStatus
    // reflects complete documents only.
    if (this.aggregateStatus == true) {
      this.validationStatus.addErrorCode(status.getAggrgatedErrorCode());
      // Records without failure texts are dropped, so getAggregatedFailures lists only documents
      // that failed.
      if (this.detailedFailure && sigFailure.getFailureArray().length != 0) {
        failures.add(sigFailure);
      }
    }
    return status.getAggrgatedErrorCode();
  }

  /* (non-JavaDoc)
   * verify Digital Signature
   */
  private int verifyDigitalSignature(PedigreeDocument.Pedigree pedigree) throws ValidationException {
    // The -1 is never returned: verify either assigns a result or throws, and a throw leaves this
    // method.
    int validationStatus = -1;
    try {	
      validationStatus = this.digitalSignature.verify(pedigree, false);
    } catch (VerifyDocPedigreeDigitalSignatureException e) {
      logger.error(e.getMessage(), e);
      // Rethrown as a ValidationException carrying status 64, the same code used for an unknown
      // signature, with the original exception kept as its cause.
      ValidationException exception = new ValidationException(Messages.getIdAndMessage(1006737, this.layerID));
      exception.initCause(e);
      exception.setValidationStatus(64L);
      throw exception;
        }
    return validationStatus;
	    }

  /**
   * Verify if the certificate in the signature matches certificate in master data.
   * 
   * @param pedigree
   * @return true if the certificates match, false otherwise
   * @throws ValidationException 
   */
  private boolean verifyMasterData(PedigreeDocument.Pedigree pedigree) throws ValidationException {
    List certificates = new ArrayList();
    // Every certificate from every X509Data element is Base64-encoded, so the list holds strings
    // that contains can compare with the contact's stored certificate.
    X509DataType[] x509DataArray = 	pedigree.getSignature().getKeyInfo().getX509DataArray();
    for(int i=0; i< x509DataArray.length; i++){
      byte[][] certs = 
        x509DataArray[i].getX509CertificateArray();
      for(int j=0; j < certs.length; j++){
        certificates.add(Base64.encode(certs[j], 0));
      }
    }

    String[] contactIds = null;
    // The signer is looked up in the same layer order as validate uses: received first, then
    // shipped.
    if (pedigree.isSetReceivedPedigree()) {
      contactIds = this.mdHelper.getContactIdsFromMD(pedigree.getReceivedPedigree()
          .getSignatureInfo().getSignerInfo());
    } else if (pedigree.isSetShippedPedigree()) {
      contactIds = this.mdHelper.getContactIdsFromMD(pedigree.getShippedPedigree()
          .getSignatureInfo().getSignerInfo());
    }
    // Exactly one matching contact is required. A null result, no match or several matches all
    // throw with status 32 instead of returning false, which also applies when neither layer is
    // set and contactIds stays null.
    if (contactIds == null || contactIds.length != 1) {
      ValidationException e = new ValidationException(Messages.getIdAndMessage(1006762, this.layerID, "null"));
      e.setValidationStatus(32L);
      throw e;
    } else {
      try {
        IContact contact = this.mdHelper.getPartnerManager().findContact(
            contactIds[0]);
        // A contact without a stored certificate is likewise reported by throwing with status 32,
        // with the contact's first and last name in the message.
        if (contact.getCertificate() == null) {
          ValidationException e = new ValidationException(Messages.getIdAndMessage(1006762, this.layerID, new StringBuffer().append(contact.getFirstName()).append(" ").append(contact.getLastName()).toString()));
          e.setValidationStatus(32L);
          throw e;
        }
        // Matching relies on String.equals, so the stored certificate must be in exactly the same
        // Base64 form as the encoded signature certificates.
        if (!certificates.contains(contact.getCertificate())) {
          return false;
        } else {
          return true;
        }
      } catch (PartnerException e1) {
        logger.error(e1.getMessage(), e1);
        return false;
      } catch (ElementNotFoundException e2) {
        logger.error(e2.getMessage(), e2);
        return false;
      }
    }
  }

  /**
   * @return Returns the verifyMD.
   */
  public boolean isVerifyMasterData() {
    return verifyMD;
  }

  /**
   * @param verifyMD The verifyMD to set.
   */
  public void setVerifyMasterData(boolean verifyMD) {
    this.verifyMD = verifyMD;
  }

  /**
   * @return current validation mode
   */
  public int getValidationMode() {
    return this.signatureValidationMode;
  }

  /**
   * @param certificationMode
   */
  public void setValidationMode(int certificationMode) {
    this.signatureValidationMode = certificationMode;

  }

  /**
   * @return aggregated failures
   */
  public SignatureFailureType[] getAggregatedFailures() {
    return (SignatureFailureType[]) this.failures
        .toArray(new SignatureFailureType[failures.size()]);
  }

  public long getAggregatedStatus() {
    return this.validationStatus.getAggrgatedErrorCode();
  }

  /**
   * Only the aggregated status and the failure list are replaced. layerID and the verification
   * settings keep their values.
   */
  public void resetStatus() {
    this.validationStatus = new EventErrorCodes();
    this.failures = new ArrayList();
  }

}
