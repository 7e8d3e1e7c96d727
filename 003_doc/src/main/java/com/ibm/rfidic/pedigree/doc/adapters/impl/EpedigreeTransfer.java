package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.AddressType;
import elroTra.ItemInfoType;
import elroTra.PartnerInfoType;
import elroTra.PedigreeDocument;
import elroTra.TransactionInfoType;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

/**
 * What the shipping and the receiving adapter share: the items of their layer, and the
 * transactions and ship-to and ship-from location codes (master-data location ids, looked up as
 * EpedigreeUnsignedReceiving does) of the transaction the layer records.
 */
abstract class EpedigreeTransfer extends Epedigree {

	private static final Logger logger = Logger.getLogger(EpedigreeTransfer.class);

	private final XmlObject layer;

	/** ShippedPedigree or ReceivedPedigree, for messages */
	protected final String pedigreeType;

	EpedigreeTransfer(PedigreeDocument.Pedigree pedigree, XmlObject layer, String pedigreeType) {
		super(pedigree);
		this.layer = layer;
		this.pedigreeType = pedigreeType;
	}

	abstract TransactionInfoType getTransactionInfo() throws EpedigreeEventGenerationException;

	public List getBizTransactionList() throws EpedigreeEventGenerationException {
		return getBizTransactionIdsFromTransInfo(getTransactionInfo(), new ArrayList());
	}

	public String getChipId() {
		return null;
	}

	public Node getEventsignature() {
		return null;
	}

	public int getItemInfoCount() {
		ItemInfoType[] items = getOutermostItemInfo(layer);
		return items == null ? 0 : items.length;
	}

	/**
	 * @throws EpedigreeEventGenerationException with message 1006775 if no layer lists items
	 */
	public List getItemSerialNumbersList() throws EpedigreeEventGenerationException {
		ItemInfoType[] items = getOutermostItemInfo(layer);
		String context = pedigreeType + ".ItemInfo:" + getPedigreeId();
		if (items == null || items.length == 0) {
			IMessage msg = Messages.getMessage(1006775, context);
			logger.error(msg.getIdAndMessage());
			throw new EpedigreeEventGenerationException(msg.getIdAndMessage());
		}
		return getlistOfSerialNumberLists(items, context);
	}

	public String getShipToBusinessLocationCode() throws EpedigreeEventGenerationException {
		return getBusinessLocationCode(getTransactionInfo().getRecipientInfo(), true);
	}

	public String getShipToPhysicalLocationCode() throws EpedigreeEventGenerationException {
		return getPhysicalLocationCode(getTransactionInfo().getRecipientInfo(), "ShipToPhysicalLocationCode");
	}

	public String getShipFromBusinessLocationCode() throws EpedigreeEventGenerationException {
		return getBusinessLocationCode(getTransactionInfo().getSenderInfo(), false);
	}

	public String getShipFromPhysicalLocationCode() throws EpedigreeEventGenerationException {
		return getPhysicalLocationCode(getTransactionInfo().getSenderInfo(), "ShipFromPhysicalLocationCode");
	}

	/**
	 * The business address must match exactly one master-data location. For ship-to codes no
	 * match gives message 1006777 and several 1006776, for ship-from codes 1006771 and 1006770;
	 * both with error code 1024.
	 */
	private String getBusinessLocationCode(PartnerInfoType partner, boolean shipTo) throws EpedigreeEventGenerationException {
		AddressType address = partner.getBusinessAddress();
		String[] addrIds = MasterDataHelper.getInstance().getLocationIdsFromMD(address);
		if (addrIds != null && addrIds.length == 1) {
			return addrIds[0];
		}
		int id = addrIds == null || addrIds.length == 0 ? (shipTo ? 1006777 : 1006771) : (shipTo ? 1006776 : 1006770);
		IMessage msg = Messages.getMessage(id, new String[] { pedigreeType,
				shipTo ? "ShipToBusinessLocationCode" : "ShipFromBusinessLocationCode",
				address.getBusinessName(), address.getStreet1(), address.getStreet2(), address.getCity(),
				address.getStateOrRegion(), address.getPostalCode(), address.getCountry() });
		logger.error(msg.getIdAndMessage());
		EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());
		e.setErrorCode(1024L);
		throw e;
	}

	/**
	 * The shipping address (else the business address) matched to one master-data location, or
	 * null with warning 1206716.
	 */
	private String getPhysicalLocationCode(PartnerInfoType partner, String field) {
		AddressType address = partner.isSetShippingAddress() ? partner.getShippingAddress() : partner.getBusinessAddress();
		String[] addrIds = MasterDataHelper.getInstance().getLocationIdsFromMD(address);
		if (addrIds != null && addrIds.length == 1) {
			return addrIds[0];
		}
		logger.warn(Messages.getIdAndMessage(1206716, new String[] { field, pedigreeType, getPedigreeId() }));
		return null;
	}
}
