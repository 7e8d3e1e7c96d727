package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;

import elroTra.LicenseNumberDocument;
import elroTra.PedigreeDocument;
import elroTra.ShippedPedigreeType;
import elroTra.TransactionInfoType;
import elroTra.TransactionTypeType;

/**
 * Event fields of the shipped layer of a pedigree: one shipping event per item info, on the day
 * of the transaction, at the sender's location, with the shipment's transactions, partners,
 * licences and contacts.
 */
public class EpedigreeShipping extends EpedigreeTransfer {

	private ShippedPedigreeType ePedigree;

	public EpedigreeShipping(PedigreeDocument.Pedigree pedigree, ShippedPedigreeType shippedPedigree) {
		super(pedigree, shippedPedigree, "ShippedPedigree");
		ePedigree = shippedPedigree;
	}

	TransactionInfoType getTransactionInfo() {
		return ePedigree.getTransactionInfo();
	}

	public String getBizLocation() throws EpedigreeEventGenerationException {
		return getBizLocationFromMD(getTransactionInfo().getSenderInfo().getBusinessAddress(), pedigreeType);
	}

	public String getBizStep() {
		return BIZSTEP_SHIPPING;
	}

	/**
	 * The disposition follows the transaction type: sale, return, transfer or other.
	 */
	public String getDisposition() {
		TransactionTypeType.Enum type = getTransactionInfo().getTransactionType();
		if (type == TransactionTypeType.SALE) {
			return DISPOSITION_SHIPPING_SALE;
		} else if (type == TransactionTypeType.RETURN) {
			return DISPOSITION_SHIPPING_RETURN;
		} else if (type == TransactionTypeType.TRANSFER) {
			return DISPOSITION_SHIPPING_TRANSFER;
		}
		return DISPOSITION_SHIPPING_OTHER;
	}

	public String getPedigreeId() {
		return ePedigree.getDocumentInfo().getSerialNumber();
	}

	/**
	 * The id of the layer this one ships: the initial pedigree's serial number, the unsigned
	 * received or nested pedigree's document serial number; none for a repackaged pedigree.
	 */
	public String getPreviousPedigreeId() {
		if (ePedigree.isSetInitialPedigree()) {
			return ePedigree.getInitialPedigree().getSerialNumber();
		} else if (ePedigree.isSetUnsignedReceivedPedigree()) {
			return ePedigree.getUnsignedReceivedPedigree().getDocumentInfo().getSerialNumber();
		} else if (ePedigree.isSetPedigree()) {
			PedigreeDocument.Pedigree previous = ePedigree.getPedigree();
			return previous.isSetShippedPedigree() ? previous.getShippedPedigree().getDocumentInfo().getSerialNumber()
					: previous.getReceivedPedigree().getDocumentInfo().getSerialNumber();
		}
		return null;
	}

	public LicenseNumberDocument.LicenseNumber[] getShipperLicenseNumbers() {
		return getTransactionInfo().getSenderInfo().getLicenseNumberArray();
	}

	public LicenseNumberDocument.LicenseNumber[] getRecipientLicenseNumbers() {
		return getTransactionInfo().getRecipientInfo().getLicenseNumberArray();
	}

	/**
	 * The licence number without blanks, in upper case.
	 */
	public String getCanonicalLicenseNumber(LicenseNumberDocument.LicenseNumber licenseNumber) {
		return licenseNumber.getStringValue().replaceAll("\\s", "").toUpperCase();
	}

	/**
	 * @return the sender's contact, or null
	 */
	public ContactInfoBean getPrimaryContact() {
		return ContactInfoBean.of(getTransactionInfo().getSenderInfo().getContactInfo());
	}

	/**
	 * @return the signer of this layer
	 */
	public ContactInfoBean getPedigreeCertifier() {
		return ContactInfoBean.of(ePedigree.getSignatureInfo().getSignerInfo());
	}
}
