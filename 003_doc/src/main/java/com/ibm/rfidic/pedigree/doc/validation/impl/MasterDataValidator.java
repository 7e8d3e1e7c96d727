package com.ibm.rfidic.pedigree.doc.validation.impl;

import com.ibm.epedigree.docFailures.MasterDataEntity;
import com.ibm.epedigree.docFailures.MasterDataFailureType;
import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.validation.IValidator;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerException;

import elroTra.AddressType;
import elroTra.ContactType;
import elroTra.InitialPedigreeType;
import elroTra.LicenseNumberDocument;
import elroTra.PartnerIdType;
import elroTra.PartnerInfoType;
import elroTra.PedigreeDocument;
import elroTra.ProductInfoType;
import elroTra.ReceivedPedigreeType;
import elroTra.RepackagedPedigreeType;
import elroTra.ShippedPedigreeType;
import elroTra.UnsignedReceivedPedigreeType;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlObject;

/**
 * This class' responsibilities are:
 * 
 * 1. relationship of aggregateStatus variable: <br/>
 * if(aggregateStatus==true), each time validate method is called the
 * validation status(ErrorCode), which is based on master data validity, is
 * added to the validationStatus variable.<br/>
 * 
 * 2. relationship between detailedFailure and aggregateStatus: <br/>
 * if(detailedFailure==true) variable mdFailure with MDFailure object is
 * populated(array of MasterDataEntity) and, when aggregateStatus is true too
 * and entities are missing, it is added to failures(array list).
 */
public class MasterDataValidator implements IValidator {

  /** The copyright string. */
  public static final String copyright = "(c) Copyright IBM Corporation 2007.";

  /* logger object */
  private static final Logger logger = Logger
      .getLogger(MasterDataValidator.class);

  private int mdValidationMode;

  private MasterDataFailureType mdFailure = null;

  private boolean aggregateStatus = true;

  private EventErrorCodes validationStatus = new EventErrorCodes();

  /* list of failures reported */
  private ArrayList failures = new ArrayList();

  private boolean detailedFailure = true;

  private boolean verifyPartner = true;

  private boolean verifyContact = true;

  private boolean verifyLicence = true;

  private boolean verifyLocation = true;

  private boolean verifyProduct = true;

  private MasterDataHelper mdHelper = null;

  /**
   * Constructor
   * 
   * @param certificationMode Desired validation mode
   * @param aggregateStatus Aggregate status required
   * @param detailedFailure detailed failure required
   */
  public MasterDataValidator(int certificationMode, boolean aggregateStatus,
      boolean detailedFailure) {
    this.mdValidationMode = certificationMode;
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
   * @param mdHelper the master data helper to use
   * @param certificationMode Desired validation mode
   * @param aggregateStatus Aggregate status required
   * @param detailedFailure detailed failure required
   */
  public MasterDataValidator(MasterDataHelper mdHelper, int certificationMode, boolean aggregateStatus,
      boolean detailedFailure) {
    this.mdValidationMode = certificationMode;
    this.aggregateStatus = aggregateStatus;
    this.detailedFailure = detailedFailure;
    if (this.detailedFailure) {
      this.failures = new ArrayList();
    }
    this.mdHelper = mdHelper;
  }


  /**
   * Each call starts a fresh mdFailure, so missing entities recorded for one layer never carry
   * over into the next. The returned code holds 1024 only when some master-data check fails.
   */
  public long validate(XmlObject doc) throws ValidationException {
    this.mdFailure = MasterDataFailureType.Factory.newInstance();

    EventErrorCodes status = new EventErrorCodes();
    // Every kind of master-data failure maps to the single code 1024. Which entity was missing is
    // recorded only in mdFailure.
    if (!verifyMasterData(doc)) {
      status.addErrorCode(1024L);
    }

    // Only with aggregateStatus does this call's code reach validationStatus and its mdFailure
    // reach failures. Otherwise the caller sees just the return value.
    if (this.aggregateStatus == true) {
      this.validationStatus.addErrorCode(status.getAggrgatedErrorCode());
      // Layers without missing entities are not added, so getAggregatedFailures lists only failing
      // layers.
      if (this.detailedFailure && this.mdFailure.getMissingEntityArray().length != 0) {
        failures.add(this.mdFailure);
      }
    }

    return status.getAggrgatedErrorCode();
  }


  /**
   * @param doc the layer to be validated
   * @return validation status
   */
  private boolean verifyMasterData(XmlObject doc) {
    // The Pedigree wrapper carries no master data of its own and passes. Any type not listed here
    // fails with 1024.
    if (doc instanceof PedigreeDocument.Pedigree) {
      return true;
    } else if (doc instanceof ShippedPedigreeType) {
      return verifyMasterData((ShippedPedigreeType) doc);
    } else if (doc instanceof ReceivedPedigreeType) {
      return verifyMasterData((ReceivedPedigreeType) doc);
    } else if (doc instanceof UnsignedReceivedPedigreeType) {
      return verifyMasterData((UnsignedReceivedPedigreeType) doc);
    } else if (doc instanceof RepackagedPedigreeType) {
      return verifyMasterData((RepackagedPedigreeType) doc);
    } else if (doc instanceof InitialPedigreeType) {
      return verifyMasterData((InitialPedigreeType) doc);
    } else {
      return false;
    }
  }

  /**
   * @param layer the shipped pedigree
   * @return if validation is successful or not
   */
  private boolean verifyMasterData(ShippedPedigreeType layer) {
    boolean status = true;
    if (this.detailedFailure) {
      this.mdFailure.setLayerID(layer.getId());
    }
    logger.debug(Messages.getIdAndMessage(1106779, this.mdFailure
        .getLayerID()));
    // The call comes before "&& status" so that every check still runs after an earlier one
    // failed, and each missing entity is logged and recorded. Swapping the operands would
    // short-circuit and skip the later checks.
    status = verifyPartnerInfo(layer.getTransactionInfo().getSenderInfo())
    && status;
    status = verifyPartnerInfo(layer.getTransactionInfo().getRecipientInfo())
    && status;
    if (this.verifyContact) {
      status = verifyContactInMD(layer.getSignatureInfo().getSignerInfo())
      && status;
    }
    return status;
  }

  /**
   * @param layer the received pedigree
   * @return if validation is successful or not
   */
  private boolean verifyMasterData(ReceivedPedigreeType layer) {
    if (this.detailedFailure) {
      this.mdFailure.setLayerID(layer.getId());
    }
    logger.debug(Messages.getIdAndMessage(1106779, this.mdFailure
        .getLayerID()));
    if (this.verifyContact) {
      return verifyContactInMD(layer.getSignatureInfo().getSignerInfo());
    } else {
      return true;
    }
  }

  /**
   * @param layer the initial pedigree
   * @return if validation is successful or not
   */
  private boolean verifyMasterData(InitialPedigreeType layer) {
    boolean status = true;
    // An initial pedigree has no id. Its serial number is used when set, otherwise this fixed
    // label.
    String layerID = "initialPedigree";
    if (layer.isSetSerialNumber()) {
      layerID = layer.getSerialNumber();
    }
    if (this.detailedFailure) {
      this.mdFailure.setLayerID(layerID);
    }
    logger.debug(Messages.getIdAndMessage(1106779, this.mdFailure
        .getLayerID()));
    if (this.verifyProduct) {
      status = verifyProductInMD(layer.getProductInfo()) && status;
    }
    // Transaction info is optional here. When it is absent, the sender and recipient checks are
    // skipped and count as passing.
    if (layer.isSetTransactionInfo()) {
      status = verifyPartnerInfo(layer.getTransactionInfo().getSenderInfo())
      && status;
      status = verifyPartnerInfo(layer.getTransactionInfo().getRecipientInfo())
      && status;
    }
    return status;
  }

  /**
   * @param layer the unsigned received pedigree
   * @return if validation is successful or not
   */
  private boolean verifyMasterData(UnsignedReceivedPedigreeType layer) {
    boolean status = true;
    if (this.detailedFailure) {
      this.mdFailure.setLayerID(layer.getId());
    }
    logger.debug(Messages.getIdAndMessage(1106779, this.mdFailure
        .getLayerID()));
    if (layer.isSetTransactionInfo()) {
      status = verifyPartnerInfo(layer.getTransactionInfo().getSenderInfo())
      && status;
      status = verifyPartnerInfo(layer.getTransactionInfo().getRecipientInfo())
      && status;
    }
    return status;
  }

  /**
   * @param layer the repackaged pedigree
   * @return if validation is successful or not
   */
  private boolean verifyMasterData(RepackagedPedigreeType layer) {
    boolean status = true;
    if (this.detailedFailure) {
      // This fixed label is the layer id for every repackaged layer.
      this.mdFailure.setLayerID("repackagedPedigree");
    }

    logger.debug(Messages.getIdAndMessage(1106779, this.mdFailure
        .getLayerID()));
    if (this.verifyProduct) {
      status = verifyProductInMD(layer.getProductInfo()) && status;
    }
    return status;
  }

  /**
   * @param partner the partner information
   * @return if validation is successful or not
   */
  private boolean verifyPartnerInfo(PartnerInfoType partner) {
    // Each flag turns off one kind of check, and a disabled check counts as passing. Both the
    // business and the shipping address are checked.
    boolean status = true;
    if (this.verifyPartner) {
      status = verifyPartnerInMD(partner.getPartnerIdArray()) && status;
    }
    if (this.verifyContact) {
      status = verifyContactInMD(partner.getContactInfo()) && status;
    }
    if (this.verifyLicence) {
      status = verifyLicenceInMD(partner.getLicenseNumberArray()) && status;
    }
    if (this.verifyLocation) {
      status = verifyLocationInMD(partner.getBusinessAddress()) && status;
      status = verifyLocationInMD(partner.getShippingAddress()) && status;
    }
    return status;
  }

  /**
   * @param partners the partner info
   * @return if validation is successful or not
   */
  private boolean verifyPartnerInMD(PartnerIdType[] partners) {
    // A partner with no ids counts as found, and no failure is recorded.
    if (partners == null || partners.length == 0) {
      return true;
    }
    boolean found = false;
    StringBuffer partnerIds = new StringBuffer();
    // The loop stops at the first id that resolves, so one known id is enough. A lookup exception
    // is logged and counted as not found, and the next id is tried.
    for (int i = 0; (i < partners.length && !found); i++) {
      partnerIds.append(partners[i].getStringValue()).append(",");
      try {
        IPartner partner = this.mdHelper.getPartnerManager()
        .findPartner(partners[i].getStringValue());
        if (partner != null) {
          // partner with this id found
          found = true;
        }
      } catch (PartnerException e) {
        logger.error(e.getMessage(), e);
      } catch (ElementNotFoundException e) {
        logger.error(e.getMessage(), e);
      }
    }

    // add master data failure
    if (!found) {
      // This drops the trailing comma: ids "A" and "B" give "A,B," and then "A,B". At this point
      // at least one id has been appended.
      partnerIds.deleteCharAt(partnerIds.length() - 1);
      printMDFailure("partner", partnerIds.toString());
      addMasterDataFailure("PARTNER", partnerIds.toString());
    }
    return found;
  }

  /**
   * @param type the failure type
   * @param value the failure value
   */
  private void printMDFailure(String type, String value) {
    // The message arguments are, in order: layer id, entity kind and the missing value or values.
    String[] args = new String[3];
    args[0] = this.mdFailure.getLayerID();
    args[1] = type;
    args[2] = value;
    logger.error(Messages.getIdAndMessage(1006797, args));
  }

  private boolean verifyContactInMD(ContactType mdContact) {
    // An absent or nil contact passes. Any non-empty id list from master data counts as a match.
    if(mdContact == null || mdContact.isNil()) return true;
    String[] contactIds = this.mdHelper.getContactIdsFromMD(mdContact);
    if(contactIds == null || contactIds.length == 0) {
      printMDFailure("contact", mdContact.getName());
      addMasterDataFailure("CONTACT", mdContact.getName());
      return false;
    } else {
      return true;
    }
  }

  private boolean verifyLicenceInMD(LicenseNumberDocument.LicenseNumber[] licenseNumberArray) {
    boolean licensesAreValid = true;
    StringBuffer failedLicenseNos = new StringBuffer();
    
    // No licence numbers means nothing to check, so this passes.
    if (licenseNumberArray == null || licenseNumberArray.length == 0) {
      return true;
    }
    for (int i = 0; i < licenseNumberArray.length; i++) {
      // Each licence is looked up on its own and must resolve to exactly one id. Zero or several
      // ids fail it, and the checking continues through the rest.
      LicenseNumberDocument.LicenseNumber[] licenseNumberToCheck = new LicenseNumberDocument.LicenseNumber[] {licenseNumberArray[i]};
      String[] licenseIds = this.mdHelper.getLicenceIdsFromMD(licenseNumberToCheck);
      if(licenseIds == null || 1 != licenseIds.length) {
        licensesAreValid = false;
        failedLicenseNos.append(licenseNumberArray[i].getStringValue()).append(",");
      }
    }
    
    if(!licensesAreValid) {
      // All failing numbers go into one entry. For example, if L1 and L3 fail out of L1, L2, L3,
      // the value is "L1,L3".
      failedLicenseNos.deleteCharAt(failedLicenseNos.length()-1);
      printMDFailure("license", failedLicenseNos.toString());
      addMasterDataFailure("LICENSE", failedLicenseNos.toString());
    }
    return licensesAreValid;
  }

  private boolean verifyLocationInMD(AddressType addressType) {
    // An absent or nil address passes. The business name is what gets reported when no location
    // matches.
    if(addressType == null || addressType.isNil()) return true;
    String[] addressIds = this.mdHelper.getLocationIdsFromMD(addressType);
    if(addressIds == null || addressIds.length == 0) {
      printMDFailure("location", addressType.getBusinessName());
      addMasterDataFailure("LOCATION", addressType.getBusinessName());
      return false;
    } else {
      return true;
    }
  }

  private boolean verifyProductInMD(ProductInfoType product) {
    if(product == null || product.isNil()) return true;
    String[] productIds = this.mdHelper.getProductIdsFromMD(product);
    if(productIds == null || productIds.length == 0) {
      // Only the first product code is reported, even when the product carries several.
      printMDFailure("product", product.getProductCodeArray()[0].getStringValue());
      addMasterDataFailure("PRODUCT", product.getProductCodeArray()[0].getStringValue());      
      return false;
    } else {
      return true;
    }
  }

  /**
   * This appends to the current layer's mdFailure, which validate creates anew on each call.
   */
  private void addMasterDataFailure(String type, String value) {
    MasterDataEntity entity = this.mdFailure.addNewMissingEntity();
    entity.setType(type);
    entity.setValue(value);
  }

  /**
   * @return current validation mode
   */
  public int getValidationMode() {
    return this.mdValidationMode;
  }

  /**
   * @param certificationMode
   */
  public void setValidationMode(int certificationMode) {
    this.mdValidationMode = certificationMode;

  }

  /**
   * @return failures aggregated
   */
  public MasterDataFailureType[] getAggregatedFailures() {
    // The list holds only layers that had missing entities, and stays empty while detailedFailure
    // is false.
    return (MasterDataFailureType[]) this.failures
        .toArray(new MasterDataFailureType[failures.size()]);
  }

  /**
   * @return Returns the verifyContact.
   */
  public boolean isVerifyContact() {
    return verifyContact;
  }

  /**
   * @param verifyContact The verifyContact to set.
   */
  public void setVerifyContact(boolean verifyContact) {
    this.verifyContact = verifyContact;
  }

  /**
   * @return Returns the verifyLicence.
   */
  public boolean isVerifyLicence() {
    return verifyLicence;
  }

  /**
   * @param verifyLicence The verifyLicence to set.
   */
  public void setVerifyLicence(boolean verifyLicence) {
    this.verifyLicence = verifyLicence;
  }

  /**
   * @return Returns the verifyLocation.
   */
  public boolean isVerifyLocation() {
    return verifyLocation;
  }

  /**
   * @param verifyLocation The verifyLocation to set.
   */
  public void setVerifyLocation(boolean verifyLocation) {
    this.verifyLocation = verifyLocation;
  }

  /**
   * @return Returns the verifyPartner.
   */
  public boolean isVerifyPartner() {
    return verifyPartner;
  }

  /**
   * @param verifyPartners The verifyPartner to set.
   */
  public void setVerifyPartner(boolean verifyPartners) {
    this.verifyPartner = verifyPartners;
  }

  /**
   * @return Returns the verifyProduct.
   */
  public boolean isVerifyProduct() {
    return verifyProduct;
  }

  /**
   * @param verifyProduct The verifyProduct to set.
   */
  public void setVerifyProduct(boolean verifyProduct) {
    this.verifyProduct = verifyProduct;
  }

  /**
   * This is the combined code of all layers validated with aggregateStatus since construction or
   * the last resetStatus.
   */
  public long getAggregatedStatus() {
    return this.validationStatus.getAggrgatedErrorCode();
  }

  public void resetStatus() {
    this.validationStatus = new EventErrorCodes();
    // A list is created here even when detailedFailure is false. Entries are still added only when
    // detailedFailure is true.
    this.failures = new ArrayList();
  }

}
