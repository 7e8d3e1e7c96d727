/*
 * Checks, for each layer element it is given, that every itemInfo child's quantity matches that
 * child's count of item serial numbers. validate takes a layer ID when the element is a pedigree
 * and runs the quantity check when it is enabled. A mismatch becomes an error code and a
 * ConsistencyFailureType carrying both counts. With aggregation on, each call's code is merged
 * into the instance status, and non-empty failures are kept until resetStatus. This lets
 * DocumentValidator collect results across all layers of one pedigree.
 */
package com.ibm.rfidic.pedigree.doc.validation.impl;

import com.ibm.epedigree.docFailures.ConsistencyFailureType;
import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.validation.IValidator;
import com.ibm.rfidic.pedigree.doc.validation.ValidationConstants;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.ItemInfoType;
import elroTra.PedigreeDocument;

import java.util.ArrayList;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlObject;

/**
 * Validates the consistency of a pedigree layer, such as the item quantity
 * against the number of item serial numbers.
 */
public class ConsistencyValidator implements IValidator{
	public static final String copyright = "(c) Copyright Sample Vendor 2007.";

	private static final Logger logger =
        Logger.getLogger(com.ibm.rfidic.pedigree.doc.validation.impl.ConsistencyValidator.class
            .getName());
	
	private int consistencyValidationMode;

	private boolean aggregateStatus = true;

	private EventErrorCodes validationStatus = new EventErrorCodes();

	private boolean detailedFailure = true;
	
	private ArrayList failures=new ArrayList();
	
	private boolean verifyItemQuantity= true;
	
	/**
	 * Written by verifyItemQuantity and read afterwards by validate for the log line and the
	 * failure object, so they only hold meaningful values once verifyItemQuantity has run.
	 */
	private static String actualCount="";
	private static String expectedCount="";
	
	/**
	 * asf turns on adding each call's status into this instance. detailed also keeps per-layer
	 * failure objects; without it the failure list stays empty.
	 */
	public ConsistencyValidator(int mode, boolean asf, boolean detailed){
		this.consistencyValidationMode = mode;
		this.aggregateStatus = asf;
		this.detailedFailure = detailed;
		
		if(detailed){
			failures = new ArrayList();
		}
	}
	
	public long validate(XmlObject xo) throws ValidationException {
		 
        EventErrorCodes status = new EventErrorCodes();
		ConsistencyFailureType conFailure=ConsistencyFailureType.Factory.newInstance();
		
		int validationStatus = 0;
		String layerID="";
		
		if(xo instanceof PedigreeDocument.Pedigree){
			PedigreeDocument.Pedigree pedigree = (PedigreeDocument.Pedigree) xo;
			
			// The received layer's ID wins over the shipped one. A pedigree with neither layer
			// keeps the empty ID, and for any other element no layer ID is set on the failure.
			if(pedigree.isSetReceivedPedigree()){
				layerID = pedigree.getReceivedPedigree().getId();
			}else if(pedigree.isSetShippedPedigree()){
				layerID = pedigree.getShippedPedigree().getId();
			}
            
			conFailure.setLayerID(layerID);
		}
		
		logger.debug(Messages.getIdAndMessage(1306742, layerID)); 
		
		//validate the item quantities
		validationStatus=verifyItemQuantity ? verifyItemQuantity(xo, layerID) : 0;
		
		// Any non-zero result counts as a failure: the counts left by verifyItemQuantity are
		// logged and stored, and 32768 is added to this call's status.
		if(validationStatus!=0){
			logger.error(Messages.getIdAndMessage(1006741, new String[] {layerID,ValidationConstants.ITEM_QUANTITY_VALIDATION_FAILED,this.actualCount,this.expectedCount}));
			conFailure.addFailure(ValidationConstants.ITEM_QUANTITY_VALIDATION_FAILED);
			conFailure.setActualCount(actualCount);
			conFailure.setExpectedCount(expectedCount);
			status.addErrorCode(32768L);
		}
		
		// The return value is this call's code alone. The instance total grows only when
		// aggregation is on, and a failure object with no entries is never kept.
		if(aggregateStatus){
            this.validationStatus.addErrorCode(status.getAggrgatedErrorCode());
            
			if(detailedFailure){
				if(conFailure.getFailureArray().length!=0){
					failures.add(conFailure);
				}
			}
		}	
		
		return status.getAggrgatedErrorCode();
	}
	
	/**
	 * It verifies whether the value of "quantity" element is equal to the number of item serial numbers in Item info.
	 */
	public int verifyItemQuantity(XmlObject xo, String layerID) throws ValidationException {
		
		// Only direct itemInfo children in the element's own namespace are examined; an element
		// with none gives 0.
		ItemInfoType[] itemInfoArray=new ItemInfoType[0];
		QName qName= new QName(xo.getDomNode().getNamespaceURI(), "itemInfo");
		XmlObject[] itemInfo=xo.selectChildren(qName);
		int validationStatus=0;
		
		// Set the itemInfoArray
		if(itemInfo.length!=0) {
		itemInfoArray=convertToItemInfo(itemInfo);
		
		for (int i=0; i<itemInfoArray.length;i++) {
		    
			expectedCount=Integer.toString(itemInfoArray[i].sizeOfItemSerialNumberArray());
			actualCount=itemInfoArray[i].getQuantity().toString();
			
			// Counts are compared as strings, and the loop stops at the first mismatch. Example: a
			// quantity whose string form is "3" with two serial numbers gives expectedCount "2"
			// and actualCount "3". That returns 15, and later itemInfo entries are not checked.
			if(!(expectedCount.equals(actualCount))){
				validationStatus=15;
				return validationStatus;
			}
		}
		
		}
		
		return validationStatus;
	}
    
	/**
	 * returns any failures that were identified during consistency validations
	 * after failure in one attribute subsequent validations of other attributes
	 * are not performed
	 * @return
	 */
	public ConsistencyFailureType[] getAggregatedFailures() {
		return (ConsistencyFailureType[])this.failures.toArray(new ConsistencyFailureType[this.failures.size()]);
		
	}

	public long getAggregatedStatus() {
		return validationStatus.getAggrgatedErrorCode();
	}

	/**
	 * Replaces the status and the failure list rather than clearing them. DocumentValidator calls
	 * this after reading each pedigree's results.
	 */
	public void resetStatus() {
		this.validationStatus = new EventErrorCodes();
		this.failures = new ArrayList();
	}

	public int getValidationMode() {
		return consistencyValidationMode;
	}
	
	public void setVerifyItemQuantity(boolean verifyItemQuantity){
		this.verifyItemQuantity=verifyItemQuantity;
	}
	
	public boolean isVerifyItemQuantity() {
		return this.verifyItemQuantity;
	}
	
	private static ItemInfoType[] convertToItemInfo(XmlObject[] object) {
		int count = object.length;
		ItemInfoType[] itemInfo;
		
		itemInfo = new ItemInfoType[count];
		
		for (int i = 0; i < count; i++) {        
			// The cast relies on the schema binding returning ItemInfoType for itemInfo elements;
			// any other type throws ClassCastException.
			itemInfo[i] = (ItemInfoType) object[i];        
		}
		
		return itemInfo;
	}
	
}
