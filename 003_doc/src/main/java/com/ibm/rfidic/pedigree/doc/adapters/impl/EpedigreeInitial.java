package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.InitialPedigreeType;
import elroTra.ItemInfoType;
import elroTra.PedigreeDocument;
import elroTra.TransactionInfoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

/**
 * Event fields of the initial pedigree, made by the manufacturer: one commissioning event per
 * item info with the product, lot and expiration date, at the manufacturer's location. The
 * manufacturer is the sender of the initial pedigree's own transaction, else of the shipment
 * that wraps it.
 */
public class EpedigreeInitial extends Epedigree {

	private static final Logger logger = Logger.getLogger(EpedigreeInitial.class);

	private InitialPedigreeType ePedigree;

	private PedigreeDocument.Pedigree pedigree;

	public EpedigreeInitial(PedigreeDocument.Pedigree pedigree, InitialPedigreeType initialPedigree) {
		super(pedigree);
		this.pedigree = pedigree;
		ePedigree = initialPedigree;
	}

	public String getBizLocation() throws EpedigreeEventGenerationException {
		return getBizLocationFromMD(getTransactionInfo().getSenderInfo().getBusinessAddress(), "InitialPedigree");
	}

	public String getBizStep() {
		return BIZSTEP_COMMISSIONING;
	}

	public String getDisposition() {
		return DISPOSITION_COMMISSIONING;
	}

	public String getChipId() {
		return null;
	}

	public Node getEventsignature() {
		return null;
	}

	/**
	 * A new calendar on each call: the day of the initial pedigree's own transaction, else of the
	 * wrapping shipment, else the day received.
	 */
	public Calendar getEventTime() {
		if (ePedigree.isSetTransactionInfo()) {
			return getEventTimeCalendar(ePedigree.getTransactionInfo().getTransactionDate());
		} else if (pedigree.isSetShippedPedigree()) {
			return super.getEventTime();
		}
		return getEventTimeCalendar(pedigree.getReceivedPedigree().getReceivingInfo().getDateReceived());
	}

	public int getItemInfoCount() {
		return getItems().length;
	}

	/**
	 * @throws EpedigreeEventGenerationException with message 1006775 if the pedigree lists no
	 * items
	 */
	public List getItemSerialNumbersList() throws EpedigreeEventGenerationException {
		ItemInfoType[] items = getItems();
		if (items.length == 0) {
			IMessage msg = Messages.getMessage(1006775, "InitialPedigree.ItemInfo:" + getPedigreeId());
			logger.error(msg.getIdAndMessage());
			throw new EpedigreeEventGenerationException(msg.getIdAndMessage());
		}
		return getlistOfSerialNumberLists(items, "InitialPedigree.ItemInfo");
	}

	public List getLotList() {
		ItemInfoType[] items = getItems();
		List lots = new ArrayList();
		for (int i = 0; i < items.length; i++) {
			lots.add(items[i].getLot());
		}
		return lots;
	}

	/**
	 * @return per item info its expiration date, or null
	 */
	public List getExpirationdateList() {
		ItemInfoType[] items = getItems();
		List dates = new ArrayList();
		for (int i = 0; i < items.length; i++) {
			dates.add(items[i].isSetExpirationDate() ? items[i].getExpirationDate() : null);
		}
		return dates;
	}

	/**
	 * @return the master-data id of the product
	 */
	public String getProductCode() throws EpedigreeEventGenerationException {
		return getProductCodeFromMD(ePedigree.getProductInfo(), "InitialPedigree");
	}

	/**
	 * The initial pedigree's serial number, else the id of the layer that holds it.
	 */
	public String getPedigreeId() {
		if (ePedigree.isSetSerialNumber()) {
			return ePedigree.getSerialNumber();
		}
		return pedigree.isSetShippedPedigree() ? pedigree.getShippedPedigree().getDocumentInfo().getSerialNumber()
				: pedigree.getReceivedPedigree().getDocumentInfo().getSerialNumber();
	}

	private ItemInfoType[] getItems() {
		ItemInfoType[] items = getOutermostItemInfo(ePedigree);
		return items == null ? new ItemInfoType[0] : items;
	}

	/**
	 * @throws EpedigreeEventGenerationException with message 1006705 if neither the initial
	 * pedigree nor the layer holding it names the transaction
	 */
	private TransactionInfoType getTransactionInfo() throws EpedigreeEventGenerationException {
		if (ePedigree.isSetTransactionInfo()) {
			return ePedigree.getTransactionInfo();
		} else if (pedigree.isSetShippedPedigree()) {
			return pedigree.getShippedPedigree().getTransactionInfo();
		}
		IMessage msg = Messages.getMessage(1006705, getPedigreeId());
		logger.error(msg.getIdAndMessage());
		throw new EpedigreeEventGenerationException(msg.getIdAndMessage());
	}
}
