/*
 * Turns one unsigned received pedigree layer into the values a receiving event needs: its step,
 * disposition, time, location, transaction ids, item serial numbers and ship-from and ship-to
 * location codes. The constructors store the layer in ePedigree, and every accessor after that
 * reads from it. Which content the layer holds decides where data comes from: an initial pedigree,
 * a repackaged pedigree, or a nested shipped or received pedigree. getTransactionInfo makes that
 * choice for the location and transaction-id methods. The four location-code methods look up a
 * party's business address in master data through MasterDataHelper and accept only exactly one
 * match.
 */
package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.event.Constants;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.AddressType;
import elroTra.InitialPedigreeType;
import elroTra.ItemInfoType;
import elroTra.PartnerInfoType;
import elroTra.PedigreeDocument;
import elroTra.ProductInfoType;
import elroTra.ReceivedPedigreeType;
import elroTra.ShippedPedigreeType;
import elroTra.TransactionInfoType;
import elroTra.UnsignedReceivedPedigreeType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

public class EpedigreeUnsignedReceiving extends Epedigree {

	public static final String copyright = "(c) Copyright Example Vendor 2007.";

	private static final Logger logger = Logger.getLogger(EpedigreeUnsignedReceiving.class);

	/**
	 * The wrapped layer. Accessors dereference it without a null check, so it must be set through
	 * a constructor before any getter runs.
	 */
	private UnsignedReceivedPedigreeType ePedigree = null;

	public EpedigreeUnsignedReceiving(
	        PedigreeDocument.Pedigree pedigree,
            UnsignedReceivedPedigreeType unSignedReceivedPedigree) {

		super(pedigree);
		ePedigree = unSignedReceivedPedigree;
	}

	public EpedigreeUnsignedReceiving(
            PedigreeDocument.Pedigree pedigree,
            UnsignedReceivedPedigreeType unSignedReceivedPedigree, PartnerManager pMgr) {

		super(pedigree, pMgr);
		ePedigree = unSignedReceivedPedigree;
		// pm is an inherited field; it is assigned here directly, and pMgr is also handed to the
		// superclass constructor.
		pm = pMgr;
	}

	@Override
	public String getBizLocation() throws EpedigreeEventGenerationException {

		// The business location is taken from the recipient's business address, not the sender's.
		TransactionInfoType transInfo = getTransactionInfo();

		AddressType address = transInfo.getRecipientInfo().getBusinessAddress();
		// The fixed label passes along the kind of pedigree this address was read from.
		return getBizLocationFromMD(address, "UnsignedReceivedPedigree");
	}

	@Override
	public String getBizStep() {
		// Receiving events always get this step, together with the in-progress disposition below.
		return Constants.BusinessStep_receiving;
	}

	@Override
	public List getBizTransactionList() throws EpedigreeEventGenerationException {
	    // Transaction ids come from the transaction this layer received, as its location does.
	    List transactionIds = new ArrayList();
	    TransactionInfoType transactionInfo =  getTransactionInfo();
	    // The empty list is handed to the helper, and the helper's result is returned.
	    return getBizTransactionIdsFromTransInfo(transactionInfo, transactionIds);
	}

	@Override
	public String getChipId() {
		// No chip id is supplied for this kind of pedigree.
		return null;
	}

	@Override
	public String getDisposition() {
		return Constants.Disposition_in_progress;
	}

	@Override
	public Node getEventsignature() {
		// No signature node is supplied for this event.
		return null;
	}

	/**
	 * code value pair (of lists) representing of all the items (aggregation/
	 * children value pairs) for this level of pedigree.
	 * 
	 * @return - list of code value pair (of lists) representing of all the
	 *         items of this level of pedigree
	 * @throws EpedigreeEventGenerationException if there are no items
	 */
	@Override
	public List getItemSerialNumbersList() throws EpedigreeEventGenerationException {
		// Items come from the outermost level that getOutermostItemInfo picks for this layer.
		ItemInfoType[] items = getOutermostItemInfo(ePedigree);

		// A null or empty item array is an error. For a layer with id P1, the message context is
		// "unsignedReceivedPedigree.ReceivingInfo:P1".
		if (items == null || items.length == 0) {
			IMessage msg = Messages.getMessage(1006775,
			        "unsignedReceivedPedigree"
					+ ".ReceivingInfo:" + ePedigree.getId());
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
					msg.getIdAndMessage());
			throw e;
		}

		return getlistOfSerialNumberLists(
					items, "UnsignedReceivedPedigree"
							+ ".ReceivingInfo:" + ePedigree.getId());
	}

	/**
	 * gets the ProductInfo object.
	 */
	public ProductInfoType getProductInfo() {
		// Checked in order: initial, then repackaged, then the nested pedigree, which is searched
		// recursively.
		if (ePedigree.isSetInitialPedigree())
		    return ePedigree.getInitialPedigree().getProductInfo();
		else if (ePedigree.isSetRepackagedPedigree())
		    return ePedigree.getRepackagedPedigree().getProductInfo();
		else {
		    return getProductInfoFromInnerPedigree(ePedigree.getPedigree());
		}
	}

	/**
	 * Recursively gets the ProductInfo object from the inner pedigrees.
	 */
	private ProductInfoType getProductInfoFromInnerPedigree(PedigreeDocument.Pedigree pedigree) {
	    // A shipped layer may end in an initial or repackaged pedigree, or it may nest again. Any
	    // other layer is treated as a received layer, which ends only in an initial pedigree or
	    // nests again. Recursion stops at the first initial or repackaged pedigree it finds.
	    if (pedigree.isSetShippedPedigree()) {
	        ShippedPedigreeType sp = pedigree.getShippedPedigree();
	        if (sp.isSetInitialPedigree())
	            return sp.getInitialPedigree().getProductInfo();
	        else if (sp.isSetRepackagedPedigree())
	            return sp.getRepackagedPedigree().getProductInfo();
	        else
	        	return getProductInfoFromInnerPedigree(sp.getPedigree());
	    } else {
	        ReceivedPedigreeType rp = pedigree.getReceivedPedigree();
            if (rp.isSetInitialPedigree())
                return rp.getInitialPedigree().getProductInfo();
            else
            	return getProductInfoFromInnerPedigree(rp.getPedigree());
	    }
	}

	@Override
	public Calendar getEventTime() {

		// The event time is the receiving date, converted by the superclass helper.
		Calendar date = ePedigree.getReceivingInfo().getDateReceived();

		return getEventTimeCalendar(date);
	}

	@Override
	public int getItemInfoCount() {
		ItemInfoType[] items = getOutermostItemInfo(ePedigree);
		// Counts the same outermost item array that getItemSerialNumbersList reads.
		return items.length;
	}

	@Override
	public String getPedigreeId() {
		// This layer's own id is its document serial number.
		return ePedigree.getDocumentInfo().getSerialNumber();
	}

	@Override
	public String getPreviousPedigreeId() {
		// Stays null when the layer holds a repackaged pedigree. Example: a layer that wraps a
		// nested shipped pedigree with serial S9 returns S9.
		String previousPedigreeId = null;
		if (ePedigree.isSetInitialPedigree()) {
			previousPedigreeId = ePedigree.getInitialPedigree()
					.getSerialNumber();
		} else if (!ePedigree.isSetRepackagedPedigree()) {
			PedigreeDocument.Pedigree pedigree = ePedigree.getPedigree();
			if (pedigree.isSetShippedPedigree())
				previousPedigreeId = pedigree.getShippedPedigree()
						.getDocumentInfo().getSerialNumber();
			else
				previousPedigreeId = pedigree.getReceivedPedigree()
						.getDocumentInfo().getSerialNumber();
		}

		return previousPedigreeId;
	}

	/**
	 * Get the Ship To Business Location Code
	 */
	public String getShipToBusinessLocationCode() throws EpedigreeEventGenerationException {

		TransactionInfoType transInfo = null;
		// The recipient is read from whichever transaction info getTransactionInfo selects.
		transInfo = getTransactionInfo();

		PartnerInfoType recipientInfo = transInfo.getRecipientInfo();

		AddressType recipientBusinessAddress = recipientInfo
				.getBusinessAddress();
		String[] addrIds;

		MasterDataHelper mdh = MasterDataHelper.getInstance();
		// The recipient's business address is matched against master data, which may return zero,
		// one or several location ids.
		addrIds = mdh.getLocationIdsFromMD(recipientBusinessAddress);
		// Zero matches and several matches both raise an exception whose message carries every
		// address field. Exactly one match is returned.
		if (addrIds == null || addrIds.length == 0) {
			IMessage msg = Messages
					.getMessage(
							1006777,
							new String[] {
									"UnsignedReceivedPedigree",
									"ShipToBusinessLocationCode",
									recipientBusinessAddress.getBusinessName(),
									recipientBusinessAddress.getStreet1(),
									recipientBusinessAddress.getStreet2(),
									recipientBusinessAddress.getCity(),
									recipientBusinessAddress.getStateOrRegion(),
									recipientBusinessAddress.getPostalCode(),
									recipientBusinessAddress.getCountry() });
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
					msg.getIdAndMessage());
			// Both failure branches set this same error code on the exception.
			e.setErrorCode(1024L);
			throw e;
		} else if (addrIds.length == 1){
			return addrIds[0];
		} else if (addrIds.length > 1){
			IMessage msg = Messages
					.getMessage(
							1006776,
							new String[] {
									"UnsignedReceivedPedigree",
									"ShipToBusinessLocationCode",
									recipientBusinessAddress.getBusinessName(),
									recipientBusinessAddress.getStreet1(),
									recipientBusinessAddress.getStreet2(),
									recipientBusinessAddress.getCity(),
									recipientBusinessAddress.getStateOrRegion(),
									recipientBusinessAddress.getPostalCode(),
									recipientBusinessAddress.getCountry() });
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
					msg.getIdAndMessage());
			e.setErrorCode(1024L);
			throw e;
		}
		// The three branches above cover every array length, so this line is never reached.
		return null;
	}

	public String getShipToPhysicalLocationCode() throws EpedigreeEventGenerationException {

        TransactionInfoType transInfo = null;
        transInfo = getTransactionInfo();

        PartnerInfoType recipientInfo = transInfo.getRecipientInfo();

        AddressType recipientBusinessAddress = recipientInfo.getBusinessAddress();
        
        MasterDataHelper mdh = MasterDataHelper.getInstance();
        String[] addrIds = mdh.getLocationIdsFromMD(recipientBusinessAddress);
        // Unlike the business-code variant, a failed lookup here only logs a warning and returns
        // null, so callers must handle null.
        if (addrIds != null && addrIds.length == 1) {
            return addrIds[0];
        } else {
            IMessage msg = Messages.getMessage(1206716, new String[] {"ShipToPhysicalLocationCode", "UnsignedReceivedPedigree", getPedigreeId()});
            logger.warn(msg.getIdAndMessage());
        }
        
        return null;
	}

	public String getShipFromBusinessLocationCode() throws EpedigreeEventGenerationException {

		TransactionInfoType transInfo = null;
		transInfo = getTransactionInfo();

		// Same lookup as getShipToBusinessLocationCode, but on the sender's business address, with
		// its own message ids.
		PartnerInfoType senderInfo = transInfo.getSenderInfo();

		AddressType address = senderInfo.getBusinessAddress();

		String[] addrIds;
		MasterDataHelper mdh = MasterDataHelper.getInstance();

		addrIds = mdh.getLocationIdsFromMD(address);

		// Zero matches and several matches both throw, each with its own message id. Only a single
		// match is returned.
		if (addrIds == null || addrIds.length == 0) {
			IMessage msg = Messages
					.getMessage(
							1006771,
							new String[] { "UnsignedReceivedPedigree",
									"ShipFromBusinessLocationCode",
									address.getBusinessName(),
									address.getStreet1(),
									address.getStreet2(), address.getCity(),
									address.getStateOrRegion(),
									address.getPostalCode(),
									address.getCountry() });
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
					msg.getIdAndMessage());
			e.setErrorCode(1024L);
			throw e;
		} else if (addrIds.length == 1){
			return addrIds[0];
		} else if (addrIds.length > 1) {
			IMessage msg = Messages
					.getMessage(
							1006770,
							new String[] { "UnsignedReceivedPedigree",
									"ShipFromBusinessLocationCode",
									address.getBusinessName(),
									address.getStreet1(),
									address.getStreet2(), address.getCity(),
									address.getStateOrRegion(),
									address.getPostalCode(),
									address.getCountry() });
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
					msg.getIdAndMessage());
			e.setErrorCode(1024L);
			throw e;
		}
		// The branches above cover every array length, so this line is never reached.
		return null;
	}

	public String getShipFromPhysicalLocationCode() throws EpedigreeEventGenerationException {
        TransactionInfoType transInfo = null;
        transInfo = getTransactionInfo();

        PartnerInfoType senderInfo = transInfo.getSenderInfo();

        // Despite its name, this variable holds the sender's business address.
        AddressType recipientBusinessAddress = senderInfo.getBusinessAddress();
        
        MasterDataHelper mdh = MasterDataHelper.getInstance();
        String[] addrIds = mdh.getLocationIdsFromMD(recipientBusinessAddress);
        // Exactly one match is returned. In any other case a warning is logged and null is
        // returned.
        if (addrIds != null && addrIds.length == 1) {
            return addrIds[0];
        } else {
            IMessage msg = Messages.getMessage(1206716, new String[] {"ShipFromPhysicalLocationCode", "UnsignedReceivedPedigree", getPedigreeId()});
            logger.warn(msg.getIdAndMessage());
        }
        
        return null;
	}

	/**
	 * gets the TransactionInfoType object.
	 */
	private TransactionInfoType getTransactionInfo() throws EpedigreeEventGenerationException {

		// Returns null when the layer holds none of initial, repackaged or nested pedigree
		// content.
		TransactionInfoType transactionInfo = null;
		if (ePedigree.isSetInitialPedigree()) {
			InitialPedigreeType initialPedigree = ePedigree
					.getInitialPedigree();
			transactionInfo = initialPedigree.getTransactionInfo();
		} else if (ePedigree.isSetRepackagedPedigree()) {
			// For repackaged content, the transaction info is read from this layer itself rather
			// than from the repackaged pedigree.
			transactionInfo = ePedigree.getTransactionInfo();
		} else if (ePedigree.isSetPedigree()) {
			PedigreeDocument.Pedigree pedigree = ePedigree.getPedigree();
			// Only a nested shipped pedigree carries usable transaction info. A nested received
			// pedigree instead raises an error naming this layer's serial number.
			if (pedigree.isSetShippedPedigree()) {
				ShippedPedigreeType shippedPedigree = pedigree
						.getShippedPedigree();
				transactionInfo = shippedPedigree.getTransactionInfo();
			} else {
				String pedigreeId = ePedigree.getDocumentInfo()
						.getSerialNumber();
				logger.error(Messages.getMessage(
						1006705, pedigreeId)
						.getIdAndMessage());
				IMessage msg = Messages
						.getMessage(1006705,
								pedigreeId);
				EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
						msg.getIdAndMessage());

				throw e;
			}
		}
		return transactionInfo;
	}
}
