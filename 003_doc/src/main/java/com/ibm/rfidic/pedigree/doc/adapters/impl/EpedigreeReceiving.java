package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.PedigreeDocument;
import elroTra.ReceivedPedigreeType;
import elroTra.TransactionInfoType;

import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Event fields of the received layer of a pedigree: one receiving event per item info, on the
 * day received, at the recipient's location of the shipment received (the transaction of the
 * pedigree it wraps).
 */
public class EpedigreeReceiving extends EpedigreeTransfer {

	private static final Logger logger = Logger.getLogger(EpedigreeReceiving.class);

	private ReceivedPedigreeType ePedigree;

	public EpedigreeReceiving(PedigreeDocument.Pedigree pedigree, ReceivedPedigreeType receivedPedigree) {
		super(pedigree, receivedPedigree, "ReceivedPedigree");
		ePedigree = receivedPedigree;
	}

	/**
	 * The transaction received: that of the nested shipped pedigree, else that of the initial
	 * pedigree.
	 * @throws EpedigreeEventGenerationException with message 1006705 if there is neither
	 */
	TransactionInfoType getTransactionInfo() throws EpedigreeEventGenerationException {
		if (ePedigree.isSetPedigree() && ePedigree.getPedigree().isSetShippedPedigree()) {
			return ePedigree.getPedigree().getShippedPedigree().getTransactionInfo();
		} else if (ePedigree.isSetInitialPedigree() && ePedigree.getInitialPedigree().isSetTransactionInfo()) {
			return ePedigree.getInitialPedigree().getTransactionInfo();
		}
		String msg = Messages.getIdAndMessage(1006705, getPedigreeId());
		logger.error(msg);
		throw new EpedigreeEventGenerationException(msg);
	}

	public String getBizLocation() throws EpedigreeEventGenerationException {
		return getBizLocationFromMD(getTransactionInfo().getRecipientInfo().getBusinessAddress(), pedigreeType);
	}

	public String getBizStep() {
		return BIZSTEP_RECEIVING;
	}

	public String getDisposition() {
		return DISPOSITION_RECEIVING;
	}

	public Calendar getEventTime() {
		return getEventTimeCalendar(ePedigree.getReceivingInfo().getDateReceived());
	}

	public String getPedigreeId() {
		return ePedigree.getDocumentInfo().getSerialNumber();
	}

	/**
	 * The id of the layer received: the initial pedigree's serial number or the nested
	 * pedigree's document serial number.
	 */
	public String getPreviousPedigreeId() {
		if (ePedigree.isSetInitialPedigree()) {
			return ePedigree.getInitialPedigree().getSerialNumber();
		}
		PedigreeDocument.Pedigree previous = ePedigree.getPedigree();
		return previous.isSetShippedPedigree() ? previous.getShippedPedigree().getDocumentInfo().getSerialNumber()
				: previous.getReceivedPedigree().getDocumentInfo().getSerialNumber();
	}

	/**
	 * @return the signer of this layer
	 */
	public ContactInfoBean getPedigreeCertifier() {
		return ContactInfoBean.of(ePedigree.getSignatureInfo().getSignerInfo());
	}
}
