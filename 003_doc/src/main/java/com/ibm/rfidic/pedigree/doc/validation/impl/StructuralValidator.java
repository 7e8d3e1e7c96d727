package com.ibm.rfidic.pedigree.doc.validation.impl;

import com.ibm.epedigree.docFailures.StructuralFailureType;
import com.ibm.rfidic.pedigree.doc.common.exceptions.NonSerializedException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.ValidationException;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.parser.IDocumentParser;
import com.ibm.rfidic.pedigree.doc.parser.xmlBean.XMLBeanDocumentParser;
import com.ibm.rfidic.pedigree.doc.validation.IValidator;
import com.ibm.rfidic.pedigree.doc.validation.ValidationConstants;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.PedigreeDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlObject;

/**
 * Validates the structure of an enveloped pedigree. In ITEM mode every pedigree must be a shipped
 * pedigree for one serialized item; in CASE mode every pedigree must be a serialized shipped
 * pedigree with a handle in the envelope's containers that lists as many items as the pedigree
 * does. NONE validates nothing. A failure sets status 512.
 */
public class StructuralValidator implements IValidator {

	private static final Logger logger = Logger.getLogger(StructuralValidator.class);

	private int structuralValidationMode;

	private boolean aggregateStatus = true;

	private boolean detailedFailure = true;

	private EventErrorCodes validationStatus = new EventErrorCodes();

	private ArrayList failures = new ArrayList();

	/** handle serial number -> Integer count of the item serial numbers the handle lists */
	private HashMap pedigreeHandles = null;

	public StructuralValidator(int mode, boolean asf, boolean detailed) {
		this.structuralValidationMode = mode;
		this.aggregateStatus = asf;
		this.detailedFailure = detailed;
		if (detailed) {
			failures = new ArrayList();
		}
	}

	public long validate(XmlObject xo) throws ValidationException {
		EventErrorCodes status = new EventErrorCodes();
		if (structuralValidationMode == ValidationConstants.STRUCTURAL_NONE
				|| !(xo instanceof PedigreeDocument.Pedigree)) {
			return status.getAggrgatedErrorCode();
		}
		PedigreeDocument.Pedigree pedigree = (PedigreeDocument.Pedigree) xo;
		StructuralFailureType failure = StructuralFailureType.Factory.newInstance();
		String layerID = pedigree.isSetReceivedPedigree() ? pedigree.getReceivedPedigree().getId()
				: pedigree.isSetShippedPedigree() ? pedigree.getShippedPedigree().getId() : "";
		failure.setLayerID(layerID);

		String failureText = verifyStructure(pedigree);
		if (failureText != null) {
			logger.error(Messages.getIdAndMessage(1006739, layerID, failureText));
			failure.addFailure(failureText);
			status.addErrorCode(512L);
		}

		if (aggregateStatus) {
			validationStatus.addErrorCode(status.getAggrgatedErrorCode());
			if (detailedFailure && failure.getFailureArray().length != 0) {
				failures.add(failure);
			}
		}
		return status.getAggrgatedErrorCode();
	}

	/**
	 * @return the failure text of the first rule the pedigree breaks, or null
	 */
	private String verifyStructure(PedigreeDocument.Pedigree pedigree) {
		if (!pedigree.isSetShippedPedigree()) {
			return ValidationConstants.NOT_A_SHIPPED_PEDIGREE;
		}
		IDocumentParser parser = new XMLBeanDocumentParser();
		parser.setPedigree(pedigree);
		int itemCount = 0;
		try {
			List serialNumbers = parser.getItemSerialNumbers();
			for (int i = 0; i < serialNumbers.size(); i++) {
				itemCount += ((List) serialNumbers.get(i)).size();
			}
		} catch (NonSerializedException e) {
			return ValidationConstants.NOT_SERIALIZED;
		}
		if (structuralValidationMode == ValidationConstants.STRUCTURAL_ITEM) {
			return itemCount == 1 ? null : ValidationConstants.ITEM_SERIAL_FAILED;
		}
		Integer handleCount = pedigreeHandles == null ? null : (Integer) pedigreeHandles.get(parser.getPedigreeId());
		if (handleCount == null) {
			return ValidationConstants.NO_CONTAINER;
		}
		return handleCount.intValue() == itemCount ? null : ValidationConstants.CASE_SERIAL_FAILED;
	}

	/**
	 * @param pedigreeHandles handle serial number -> Integer count of its item serial numbers, of
	 * the envelope whose pedigrees are validated next (CASE mode)
	 */
	public void setPedigreeHandles(HashMap pedigreeHandles) {
		this.pedigreeHandles = pedigreeHandles;
	}

	public StructuralFailureType[] getAggregatedFailures() {
		return (StructuralFailureType[]) failures.toArray(new StructuralFailureType[failures.size()]);
	}

	public long getAggregatedStatus() {
		return validationStatus.getAggrgatedErrorCode();
	}

	public void resetStatus() {
		validationStatus = new EventErrorCodes();
		failures = new ArrayList();
	}

	public int getValidationMode() {
		return structuralValidationMode;
	}
}
