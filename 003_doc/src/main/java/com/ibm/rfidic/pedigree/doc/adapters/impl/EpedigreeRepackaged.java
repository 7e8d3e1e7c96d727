package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.AddressType;
import elroTra.ItemInfoType;
import elroTra.PedigreeDocument;
import elroTra.PreviousProductType;
import elroTra.ProductCodeType;
import elroTra.ProductInfoType;
import elroTra.RepackagedPedigreeType;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

/**
 * Builds event fields from the repackaged section of a pedigree. Business location comes from the
 * sender of the enclosing shipped pedigree.
 */
public class EpedigreeRepackaged extends Epedigree {

	public static final String copyright = "(c) Copyright Sample Vendor Ltd. 2007."; 

	private static final Logger logger = Logger
			.getLogger(EpedigreeRepackaged.class);

	private RepackagedPedigreeType ePedigree;

	private PedigreeDocument.Pedigree encompassingPedigree;

	public static final int OBJECT_EVENT = 1;

	public static final int AGGREGATION_EVENT = 2;

	public EpedigreeRepackaged(PedigreeDocument.Pedigree pedigree,
			RepackagedPedigreeType RepackagedPedigree) {
		super(pedigree);
		encompassingPedigree = pedigree;
		ePedigree = RepackagedPedigree;
	}

	public EpedigreeRepackaged(PedigreeDocument.Pedigree pedigree,
			RepackagedPedigreeType RepackagedPedigree, PartnerManager pMgr) {
		super(pedigree, pMgr);
		encompassingPedigree = pedigree;
		ePedigree = RepackagedPedigree;
		pm = pMgr;
	}

	public String getBizLocation() throws EpedigreeEventGenerationException {
		// Location will be the sender of the pedigree
		AddressType address = encompassingPedigree.getShippedPedigree()
				.getTransactionInfo().getSenderInfo().getBusinessAddress();
		return getBizLocationFromMD(address, "RepackagedPedigree");
	}

	public String getBizStep() {
		return Epedigree.BIZSTEP_REPACKAGED;
	}

	/**
	 * Only OBJECT_EVENT maps to commissioning. Any other value, including unknown types, maps to
	 * repackaged.
	 */
	public String getBizStep(int eventType) {
		if (eventType == OBJECT_EVENT) {
			return Epedigree.BIZSTEP_COMMISSIONING;
		} else {
			return Epedigree.BIZSTEP_REPACKAGED;
		}
	}

	public String getChipId() {
		// this events does not have a Chip Id

		return null;
	}

	public String getDisposition() {
		return Epedigree.DISPOSITION_REPACKAGED;
	}

	/**
	 * Only AGGREGATION_EVENT maps to repackaged. Any other value, including unknown types, maps to
	 * commissioning, so an unknown type gets mismatched step and disposition.
	 */
	public String getDisposition(int eventType) {
		// Aggregation events are repackaged, all others are commissioning
		if (eventType == AGGREGATION_EVENT) {
			return Epedigree.DISPOSITION_REPACKAGED;
		} else {
			return Epedigree.DISPOSITION_COMMISSIONING;
		}
	}

	public Node getEventsignature() {
		// There is no eventsignature from the repackaged pedigree
		return null;
	}

	public int getItemInfoCount() {

		ItemInfoType[] items = ePedigree.getItemInfoArray();
		// A missing item array counts as zero items.
		if (items != null) {
			return items.length;
		} else {
			return 0;
		}
	}

	public List getItemSerialNumbersList()
			throws EpedigreeEventGenerationException {

		ItemInfoType[] items = ePedigree.getItemInfoArray();
		return getlistOfSerialNumberLists(items,
				"RepackagedPedigree.ItemInfo");
	}

	public String getProductCode() throws EpedigreeEventGenerationException {

		ProductInfoType productInfo = ePedigree.getProductInfo();
		return getProductCodeFromMD(productInfo, "RepackagedPedigree");
	}

	public List getParentIDList() {
		// for Repacked case, parentID = first itemSerialNumber of each ItemInfo.
		List parentIDList = new ArrayList();

		ItemInfoType[] itemInfo = ePedigree.getItemInfoArray();
		for (int i = 0; i < itemInfo.length; i++) {
			// Each ItemInfo must carry at least one serial number, since element 0 is read
			// unguarded. Parent IDs stay in ItemInfo order, one per ItemInfo.
			String parentId = itemInfo[i].getItemSerialNumberArray(0);

			parentIDList.add(parentId);
		}

		return parentIDList;
	}

	/*
	 * Returns one child list per PreviousProductType, holding the item serial
	 * numbers of all its ItemInfo entries.
	 */
	public List getChildEPCs() throws EpedigreeEventGenerationException {

		String itemSerialNumbers[];

		// big list of child list
		List listOffChildEPCList = new ArrayList();

		// one PreviousProductType contains a list of one or more ItemType
		PreviousProductType[] previousProductsArray = ePedigree
				.getPreviousProductsArray();

		// for each PreviousProductType
		for (int i = 0; i < previousProductsArray.length; i++) {

			// child list for current PreviousProductType
			List listOffChildEPC = new ArrayList();

			// for each ItemInfoType in one PreviousProductType
			ItemInfoType[] items = previousProductsArray[i].getItemInfoArray();
			for (int j = 0; j < items.length; j++) {

				itemSerialNumbers = items[j].getItemSerialNumberArray();

				// An ItemInfo with no serial numbers rejects the whole call with message 1006774,
				// so no partial child lists are returned.
				if (itemSerialNumbers.length == 0) {
					// error!
					IMessage msg = Messages.getMessage(1006774,
							"RepackagedPedigree.previousProducts");
					logger.error(msg.getIdAndMessage());
					EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(
							msg.getIdAndMessage());
					throw e;

				}

				// for each serial one serial number in the ItemInfoType
				for (int k = 0; k < itemSerialNumbers.length; k++) {
					if (isAnEPC(itemSerialNumbers[k])) {
						// add itemSerialNumber as child
						listOffChildEPC.add(itemSerialNumbers[k]);
					} else // was not an EPC
					{
						// A serial that is not an EPC only logs a warning and is still kept as a
						// child, so the child lists always hold every serial number.
						IMessage msg = Messages.getMessage(1206769,
								itemSerialNumbers[k]);
						logger.warn(msg);
						// add itemSerialNumber as child anyway
						listOffChildEPC.add(itemSerialNumbers[k]);
					}

				}

			}
			// add one Child list
			listOffChildEPCList.add(listOffChildEPC);
		}

		// The outer list has one entry per previous product, in document order. An entry is empty
		// when that product has no ItemInfo.
		return listOffChildEPCList;
	}

	public List getPedigreeInfoList() {

		List pedigreeInfoList = new ArrayList();

		// one PreviousProductType contain a list of one or more ItemType
		PreviousProductType[] previousProductsArray = ePedigree
				.getPreviousProductsArray();

		// for each PreviousProductType
		for (int i = 0; i < previousProductsArray.length; i++) {
			// Product Code can be got from PreviousProductType.
			ProductCodeType productCode = previousProductsArray[i]
					.getPreviousProductInfo().getProductCode();

			// One product code per previous product, shared by every bean built from its items.
			String productCodeValue = productCode.getStringValue();

			ItemInfoType[] items = previousProductsArray[i].getItemInfoArray();
			List pedigreeInfoBeanList = new ArrayList();

			// one list for each PreviousProductType
			// for each ItemInfoType
			for (int j = 0; j < items.length; j++) {
				// one pedigreeInfo bean
				PedigreeInfoBean infoBean = new PedigreeInfoBean();

				// create array of serial numbers from the ItemSerialNumberType
				// of the Iteminfo
				infoBean.setItemSerialNumber(items[j].getItemSerialNumberArray());
				infoBean.setLot(items[j].getLot());
				infoBean.setQuantity(items[j].getQuantity());
				// taken from the previous product info
				infoBean.setProductCode(productCodeValue);

				// Expiration is optional, and a missing one is stored as null rather than left
				// unset.
				if(items[j].isSetExpirationDate()) {
					infoBean.setExpiration(items[j].getExpirationDate());
				} else {
					infoBean.setExpiration(null);
				}

				pedigreeInfoBeanList.add(infoBean);
			}// for every items
			// Outer index i matches the same previous product as index i in getChildEPCs.
			pedigreeInfoList.add(pedigreeInfoBeanList);
		}
		return pedigreeInfoList;

	}

}
