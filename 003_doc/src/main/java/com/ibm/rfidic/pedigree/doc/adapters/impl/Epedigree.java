/*
 * Turns a parsed pedigree XML document into the parts of an EPCIS-style event: serial-number
 * lists, business location, product code, business transaction ids, event time and a location
 * extension. Subclasses supply step, disposition, chip id, signature, location and serial numbers,
 * using the protected helpers here, which resolve addresses and product data against master data
 * and throw EpedigreeEventGenerationException when a lookup fails. Item info is found by
 * descending through nested pedigree layers and cached per instance, while the partner manager and
 * the QName set are static and shared by every instance.
 */
package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.rfidic.pedigree.doc.adapters.IEpedigree;
import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.event.Constants;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.ILocation;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.AddressType;
import elroTra.ItemInfoType;
import elroTra.PedigreeDocument;
import elroTra.ProductInfoType;
import elroTra.TransactionIdentifierType;
import elroTra.TransactionIdentifierTypeType;
import elroTra.TransactionInfoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.QNameSetBuilder;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

import xbeans.epcglobal.hls.v1.LocationExtensionDocument;
import xbeans.epcglobal.hls.v1.LocationExtensionType;

public abstract class Epedigree implements IEpedigree {
	
	public static final String copyright = "(c) Copyright Sample Vendor 2007.";
	
	private static Logger logger = Logger.getLogger(Epedigree.class);

	/**
	 * An empty array means not yet searched; getOutermostItemInfo replaces it with the search
	 * result, which is null when no itemInfo layer exists.
	 */
	private ItemInfoType[] itemInfoArray = new ItemInfoType[0];
	
	private PedigreeDocument.Pedigree pedigree = null;
	/**
	 * Built lazily by getQNameSet and shared by all instances.
	 */
	protected static QNameSet qNameSet = null;
	
	/**
	 * Static, so whichever constructor or init call ran last decides the manager every instance
	 * uses, including the static getLocationExtension.
	 */
	protected static PartnerManager pm = null; 
	
	private static LoadableFactory factory = null;
	/* standard Epcis Business Step */
	public static String BIZSTEP_COMMISSIONING = Constants.BusinessStep_commissioning;
	/**
	 * Aggregation and repackaging both map to the same packing step, so the step alone does not
	 * tell them apart.
	 */
	public static String BIZSTEP_AGGREGATION = Constants.BusinessStep_packing;
	public static String BIZSTEP_RECEIVING = Constants.BusinessStep_receiving;
	public static String BIZSTEP_REPACKAGED = Constants.BusinessStep_packing;
	public static String BIZSTEP_SHIPPING = Constants.BusinessStep_shipping;

	/**
	 * Repackaging, receiving and aggregation all share the in-progress disposition; shipping picks
	 * one of four dispositions by the kind of shipment.
	 */
	public static String DISPOSITION_REPACKAGED = Constants.Disposition_in_progress;
	public static String DISPOSITION_RECEIVING = Constants.Disposition_in_progress;
	public static String DISPOSITION_COMMISSIONING = Constants.Disposition_active;
	public static String DISPOSITION_AGGREGATION = Constants.Disposition_in_progress;
	public static String DISPOSITION_SHIPPING_SALE = Constants.Disposition_in_transit;
	public static String DISPOSITION_SHIPPING_RETURN = Constants.Disposition_returned;
	public static String DISPOSITION_SHIPPING_TRANSFER = Constants.Disposition_transferred;
	public static String DISPOSITION_SHIPPING_OTHER = Constants.Disposition_unknown;
	
	/* standard Epcis Biz Transaction Type */
	public static String BIZTRANSACTIONTYPE_INVOICE_NUMBER = Constants.BTT_inv;
	/**
	 * These four types are the only ones getBizTransactionIdsFromTransInfo emits; any other
	 * identifier type produces no entry.
	 */
	public static String BIZTRANSACTIONTYPE_PURCHASE_ORDER_NUMBER = Constants.BTT_po;
	public static String BIZTRANSACTIONTYPE_RETURN_AUTHORIZATION_NUMBER = Constants.BTT_rma;
	public static String BIZTRANSACTIONTYPE_SHIPPING_NUMBER = Constants.BTT_sn;
	
	/*
	             ; identifier pattern (e.g. urn:epc:id:sgtin:000007.01111.9999)
	               ; case-sensitive
	 */
	private static final String epcURIPattern = "urn:epc:id:[a-zA-Z]*:.+";
	
	/**
	 * @param pedigre
	 */
	public Epedigree(PedigreeDocument.Pedigree pedigre) {
		pedigree = pedigre;
		// Runs on every construction through this path, reloading the static factory and partner
		// manager from the application context.
		init();
	}
	
	/**
	 * @param pedigre
	 * @param pMgr
	 */
	public Epedigree(PedigreeDocument.Pedigree pedigre, PartnerManager pMgr) {
		pedigree = pedigre;
		// Replaces the shared static manager without consulting the application context, so later
		// instances of either kind see this manager until init runs again.
		pm = pMgr;
	}
	
	/**
	 * Looks up the partner manager from the application context.
	 */
	private static void init(){
		factory = PedigreeApplicationContext.getApplicationContext().getLoadableFactory();
		// The cast requires the loadable registered as "partnerManager" to be a PartnerManager,
		// otherwise a ClassCastException is thrown.
		pm = (PartnerManager) factory.getLoadable("partnerManager");
	}
	
	/**
	 * @return
	 * @throws Exception
	 */
	public abstract String getBizLocation() throws Exception;

	/**
	 * Resolves a pedigree address to exactly one master-data location id; zero matches and several
	 * matches both fail, with different message ids, and the address fields go into the message so
	 * the failing address can be identified.
	 */
	protected String getBizLocationFromMD(AddressType address, String pedigreeType) throws EpedigreeEventGenerationException {
		
		// obtain location from the address using MasterDataHelper
		MasterDataHelper mdh = MasterDataHelper.getInstance();
		// Uses the no-argument helper instance, unlike getProductCodeFromMD which passes the
		// partner manager.
		String[] addrIds = mdh.getLocationIdsFromMD(address);
		if (addrIds == null || 
				addrIds != null && addrIds.length == 0) {
			// Message 1006771 reports no match, message 1006770 further down reports more than
			// one; both carry error code 1024.
			IMessage msg = 
					Messages.getMessage(1006771,
							new String [] {pedigreeType, "bizLocation", address.getBusinessName(),
							             address.getStreet1(), address.getStreet2(), address.getCity(),
							             address.getStateOrRegion(), address.getPostalCode(), address.getCountry()});
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());			
			e.setErrorCode(1024L);			
			throw e;			
		} else if (addrIds != null	&& addrIds.length == 1){
			return addrIds[0];
		} else if (addrIds != null	&& addrIds.length > 1){
			IMessage msg = 
					Messages.getMessage(1006770,
							new String [] {pedigreeType, "bizLocation", address.getBusinessName(),
							             address.getStreet1(), address.getStreet2(), address.getCity(),
							             address.getStateOrRegion(), address.getPostalCode(), address.getCountry()});
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());			
			e.setErrorCode(1024L);			
			throw e;			
		}
		IMessage msg = 
				Messages.getMessage(1006771,
						new String [] {pedigreeType, "bizLocation", address.getBusinessName(),
						             address.getStreet1(), address.getStreet2(), address.getCity(),
						             address.getStateOrRegion(), address.getPostalCode(), address.getCountry()});
		logger.error(msg.getIdAndMessage());
		EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());			
		e.setErrorCode(1024L);			
		throw e;			
	}

	/**
	 * @return
	 */
	public abstract String getChipId();

	/**
	 * @return
	 */
	public abstract Node getEventsignature();

	/**
	 * @return
	 * @throws Exception
	 */
	public abstract List getItemSerialNumbersList() throws Exception;

	/**
	 * @param items
	 * @return
	 */
	protected List getlistOfSerialNumberLists(final ItemInfoType[] items, String pedigreeType) throws EpedigreeEventGenerationException {
		// Returns one inner list per item, in the same order as the items array, so index i of the
		// result belongs to items[i].
		final List listOfSerialNumberLists = new ArrayList();
		
		for (int i = 0; i < items.length; i++ ){

			final List serialNumberList = new ArrayList();
			// An item without any serial number stops the whole conversion, and unlike the
			// master-data lookups this exception gets no error code.
			final String[] serialNumbers = items[i].getItemSerialNumberArray(); 
			if (serialNumbers == null || 
					serialNumbers != null && serialNumbers.length == 0){
				IMessage msg = Messages.getMessage(1006774, pedigreeType);
				logger.error(msg.getIdAndMessage());
				EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());
				throw e;
			}
			// serial numbers that are not EPC codes are kept, but a warning is logged
			for (int j = 0; j < serialNumbers.length; j++){
				// Both branches add the serial number; the check only decides whether warning
				// 1206769 is logged, so a value like "12345" is kept but warned about.
				if (isAnEPC(serialNumbers[j])){
					serialNumberList.add(serialNumbers[j]);
				} else {
					IMessage msg = 
							Messages.getMessage(1206769,
									serialNumbers[j]);
					logger.warn(msg);
					serialNumberList.add(serialNumbers[j]);
				}
			}
			listOfSerialNumberLists.add(serialNumberList);
		}
		return listOfSerialNumberLists;
	}
	
	
	/**
	 * @return
	 * @throws Exception
	 */
	public String getProductCode() throws Exception{
		// Base default returns null, as do getReadPoint, getLotList, getExpirationdateList,
		// getBizTransactionList, getPedigreeId and getPreviousPedigreeId, so callers get null
		// unless a subclass overrides them.
		return null;
	}

	/**
	 * Resolves product info to exactly one master-data product id; zero matches give message
	 * 1006773, several give 1006772, both with error code 1024 and the drug name, manufacturer,
	 * first product code, dosage form, strength and container size in the message.
	 */
	protected String getProductCodeFromMD(ProductInfoType productInfo, String pedigreeType) throws EpedigreeEventGenerationException {
		
		// obtain the product code using MasterDataHelper
		MasterDataHelper mdh = MasterDataHelper.getInstance(pm);
		String[] productIds = mdh.getProductIdsFromMD(productInfo);
		if (productIds == null || 
				productIds != null && productIds.length == 0) {
			IMessage msg = 
					Messages.getMessage(1006773,
							new String [] {pedigreeType, "productCode", productInfo.getDrugName(),
							             productInfo.getManufacturer(), 
							             productInfo.getProductCodeArray(0).getStringValue(),
							             productInfo.getDosageForm(), productInfo.getStrength(),
							             productInfo.getContainerSize()});
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());			
			e.setErrorCode(1024L);			
			throw e;			
		} else if (productIds != null	&& productIds.length == 1){
			return productIds[0];
		} else if (productIds != null	&& productIds.length > 1){
			IMessage msg = 
					Messages.getMessage(1006772,
							new String [] {pedigreeType, "productCode", productInfo.getDrugName(),
							             productInfo.getManufacturer(), 
							             productInfo.getProductCodeArray(0).getStringValue(),
							             productInfo.getDosageForm(), productInfo.getStrength(),
							             productInfo.getContainerSize()});
			logger.error(msg.getIdAndMessage());
			EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());			
			e.setErrorCode(1024L);			
			throw e;			
		}
		IMessage msg = 
				Messages.getMessage(1006773,
						new String [] {pedigreeType, "productCode", productInfo.getDrugName(),
						             productInfo.getManufacturer(), 
						             productInfo.getProductCodeArray(0).getStringValue(),
						             productInfo.getDosageForm(), productInfo.getStrength(),
						             productInfo.getContainerSize()});
		logger.error(msg.getIdAndMessage());
		EpedigreeEventGenerationException e = new EpedigreeEventGenerationException(msg.getIdAndMessage());			
		e.setErrorCode(1024L);			
		throw e;			
	}
	
	/**
	 * @return
	 */
	public String getReadPoint(){
		return null;
	}

	/**
	 * @return
	 */
	public int getItemInfoCount(){
		// Goes through the per-instance cache, so the layer search runs once and a missing
		// itemInfo layer is counted as 0.
		ItemInfoType[] items = getOutermostItemInfo(pedigree);
		if (items != null)
			return items.length;
		else 
			return 0;
	}
	
	/**
	 * @return
	 */
	public abstract String getBizStep();

	/**
	 * @return
	 */
	public abstract String getDisposition();	
	
	/**
	 * @return
	 */
	public List getExpirationdateList(){
		return null;
	}
	
	/**
	 * @return
	 */
	public List getLotList(){
		return null;
	}
		
	/**
	 * @return this list provide list of bizTransaction objects 
	 */
	public List getBizTransactionList() throws Exception{
		return null;
	}

	/**
	 * Non-static inner class, so it can only be created from an Epedigree instance; instances hold
	 * the EPCIS transaction type paired with the identifier text.
	 */
	class bizTransactionId implements IEpedigree.bizTransaction{
		
		/**
		 * @param type
		 * @param value
		 */
		bizTransactionId(String type, String value){
			this.type = type;
			this.value = value;
		}
		
		private String type;
		private String value;
		
		/* (non-Javadoc)
		 * @see com.ibm.rfidic.pedigree.doc.adapters.IEpedigree.bizTransaction#getType()
		 */
		public String getType(){
			return this.type;
		}
		/* (non-Javadoc)
		 * @see com.ibm.rfidic.pedigree.doc.adapters.IEpedigree.bizTransaction#getValue()
		 */
		public String getValue(){
			return this.value;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString(){
			// Joins type and value with a colon, giving "<type>:<value>" for logging.
			return new StringBuffer().append(this.type).append(":").append(this.value).toString();
		}		
	}
	
	/**
	 * @param transactionInfo
	 * @param transactionIds
	 * @return
	 */
	protected List getBizTransactionIdsFromTransInfo(TransactionInfoType transactionInfo, List transactionIds){
		
		// extract the primary identifier first
		TransactionIdentifierType trnansIdentifier = transactionInfo.getTransactionIdentifier();
		// get the type of the identifier to determine appropriate bizTransaction tag
		TransactionIdentifierTypeType.Enum transactionIdentifierTypeType = trnansIdentifier.getIdentifierType();
		// The enum constants are compared by reference, which XMLBeans enum values allow because
		// each value has a single instance.
		if (transactionIdentifierTypeType == TransactionIdentifierTypeType.INVOICE_NUMBER){
			transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_INVOICE_NUMBER, trnansIdentifier.getIdentifier()));
		} else if (transactionIdentifierTypeType == TransactionIdentifierTypeType.PURCHASE_ORDER_NUMBER){
			transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_PURCHASE_ORDER_NUMBER, trnansIdentifier.getIdentifier()));
		} else if (transactionIdentifierTypeType == TransactionIdentifierTypeType.SHIPPING_NUMBER){
			transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_SHIPPING_NUMBER, trnansIdentifier.getIdentifier()));
		} else if (transactionIdentifierTypeType == TransactionIdentifierTypeType.RETURN_AUTHORIZATION_NUMBER){
			transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_RETURN_AUTHORIZATION_NUMBER, trnansIdentifier.getIdentifier()));
		} else {
			// An identifier type of Other is only logged; no entry is added for it.
			logger.warn(new StringBuffer()
			.append("Element <identifierType>Other</identifierType> ")
			.append("is ignored, no event transaction field is generated ")
			.append("for pedigree transaction identifier ").append("\"")
			.append(trnansIdentifier.getIdentifier()).append("\".")
			.toString());			
		}
		// extract the additional identifiers next		
		TransactionIdentifierType[] alternateTransIds =
			transactionInfo.getAltTransactionIdentifierArray();
		// Alternate identifiers are appended after the primary one, in document order, with the
		// same type mapping and the same handling of Other.
		for (int i = 0; i < alternateTransIds.length; i++) {
			// get the type of the identifier to determine appropriate bizTransaction tag
			transactionIdentifierTypeType = alternateTransIds[i].getIdentifierType();
			if (transactionIdentifierTypeType == TransactionIdentifierTypeType.INVOICE_NUMBER){
				transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_INVOICE_NUMBER, 
						alternateTransIds[i].getIdentifier()));
			} else if (transactionIdentifierTypeType == TransactionIdentifierTypeType.PURCHASE_ORDER_NUMBER){
				transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_PURCHASE_ORDER_NUMBER, 
						alternateTransIds[i].getIdentifier()));
			} else if (transactionIdentifierTypeType == TransactionIdentifierTypeType.SHIPPING_NUMBER){
				transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_SHIPPING_NUMBER,
						alternateTransIds[i].getIdentifier()));
			} else if (transactionIdentifierTypeType == TransactionIdentifierTypeType.RETURN_AUTHORIZATION_NUMBER){
				transactionIds.add(new bizTransactionId(BIZTRANSACTIONTYPE_RETURN_AUTHORIZATION_NUMBER, 
						alternateTransIds[i].getIdentifier()));
			} else {
				logger.warn(new StringBuffer()
				.append("Element <identifierType>Other</identifierType> ")
				.append("is ignored, no event transaction field is generated ")
				.append("for pedigree transaction identifier ").append("\"")
				.append(alternateTransIds[i].getIdentifier()).append("\".")
				.toString());				
			}
		}
		
		// Returns the same list the caller passed in, now extended; entries already in it are
		// kept, so a primary purchase order plus one alternate invoice adds exactly two entries.
		return transactionIds;
	}
		
	/**
	 * @return
	 */
	public Calendar getEventTime(){
		// the event time is the end of the transaction day, in time zone "Z"
		Calendar date = this.pedigree.getShippedPedigree().getTransactionInfo().getTransactionDate();
		// Only year, month and day are copied, so a transaction at 09:30 on any day becomes
		// 23:59:59 of that same day; hour and minute of the input are dropped.
		Calendar cal = new GregorianCalendar();
		cal.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH), 23, 59, 59);		
		// TimeZone.getTimeZone returns GMT for an id it does not recognise, which gives the zero
		// offset that getTimeZoneOffset also reports.
		TimeZone tz = TimeZone.getTimeZone("Z");
		cal.setTimeZone(tz);
		return cal;
	}
	
	/**
	 * @return
	 */
	protected Calendar getEventTimeCalendar(Calendar date){
		// the event time is the end of the given day, in time zone "Z"
		Calendar cal = new GregorianCalendar();
		// Same end-of-day rule as getEventTime, applied to a caller-supplied date instead of the
		// shipped pedigree's transaction date.
		cal.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH), 23, 59, 59);		
		TimeZone tz = TimeZone.getTimeZone("Z");
		cal.setTimeZone(tz);
		return cal;
	}
	
	public String getPedigreeId(){
		return null;
	}

	public String getPreviousPedigreeId(){
		return null;
	}
	
	/**
	 * @return
	 */
	public static String getTimeZoneOffset(){
		// Fixed zero offset matching the GMT zone set on the calendars built by getEventTime and
		// getEventTimeCalendar.
		return "+00:00";		
	}

	/**
	 * @param itemSerialNumber
	 * @return
	 */
	public static boolean isAnEPC(String itemSerialNumber){
		// String.matches needs the whole value to fit, so "urn:epc:id:sgtin:000007.01111.9999"
		// passes, "12345" fails, and "urn:epc:id::x" passes because the type part may be empty;
		// null always gives false.
		if ( (itemSerialNumber != null) && (itemSerialNumber.matches(epcURIPattern)) )
			return true;
		return false;
	}

	/**
	 * @param bizLocation
	 * @return
	 * @throws EpedigreeEventGenerationException
	 */
	protected static LocationExtensionType getLocationExtension(String bizLocation) 
		throws EpedigreeEventGenerationException{

		// Lets this static method run before any instance was built by loading the manager from
		// the application context.
		if (pm == null)
			init();		
		
		ILocation loc = null;
		try {
			// A missing location is turned into message 1006713 with error code 1024, keeping the
			// lookup exception as the cause.
			loc = pm.findLocation(bizLocation);
		} catch (ElementNotFoundException e) {
			logger.error(Messages.getMessage(1006713, bizLocation).getIdAndMessage());
			IMessage msg = Messages.getMessage(1006713, bizLocation);
			EpedigreeEventGenerationException eGen = new EpedigreeEventGenerationException(msg.getIdAndMessage(), e);
			eGen.setErrorCode(1024L);
			throw eGen;
		}

		
		// Copies the four location codes into a fresh LocationExtensionDocument and returns its
		// element, so the result stays attached to that new document.
		if (loc != null){
			XmlOptions options = new XmlOptions();
			options.setUseDefaultNamespace();
			final LocationExtensionDocument extDoc = LocationExtensionDocument.Factory.newInstance();
			final LocationExtensionType bizLocExtn = extDoc.addNewLocationExtension();
			bizLocExtn.setGln(loc.getGln());
			bizLocExtn.setSslt(loc.getSslt());
			bizLocExtn.setSslta(loc.getSslta());
			bizLocExtn.setSsltae(loc.getSsltae());
			return bizLocExtn; 
		}
		// Reached when findLocation returns null rather than throwing; reported with the same
		// message and code as the not-found case.
		logger.error(Messages.getMessage(1006713, bizLocation).getIdAndMessage());
		IMessage msg = Messages.getMessage(1006713, bizLocation);
		EpedigreeEventGenerationException eGen = new EpedigreeEventGenerationException(msg.getIdAndMessage());
		eGen.setErrorCode(1024L);
		throw eGen;
	}  

	/**
	 * Get item info type using general approach; the result is cached
	 * once a non-empty array has been found
	 * @param layer
	 * @return an item info array
	 */
	public ItemInfoType[] getOutermostItemInfo(XmlObject layer) {
		// Searches only while the cached array is empty; a non-empty result is returned on every
		// later call, and a null result is also kept and returned without searching again.
		if ((itemInfoArray != null) && (itemInfoArray.length == 0)) {
			itemInfoArray = getItemInfoArray(layer);
			return itemInfoArray;
		} else {
			return itemInfoArray;
		}
	}

	/**
	 * descend through the pedigree layers, following the first matching child,
	 * until a layer holding itemInfo elements is found
	 * @param layer
	 * @return
	 */
	public static ItemInfoType[] getItemInfoArray(XmlObject layer) {
		// Static and uncached: each call walks the tree afresh from the given layer.
		ItemInfoType[] itemInfoArray = new ItemInfoType[0] ;

		if (layer == null) {
			itemInfoArray = null;
			return itemInfoArray;
		}

		logger.debug(layer.getClass());
		// itemInfo is looked up in the namespace of the layer's own DOM node, so elements in
		// another namespace are not found.
		QName qName = new QName(layer.getDomNode().getNamespaceURI(), "itemInfo");
		XmlObject[] itemInfo = layer.selectChildren(qName);
		// itemInfo children of the current layer win; deeper layers are only examined when none
		// are present here.
		if (itemInfo.length != 0) {
			itemInfoArray = convertToItemInfo(itemInfo);
			return itemInfoArray;
		}
		// Only children named in the pedigree QName set are candidates for descent; any other
		// element ends the search with null.
		XmlObject[] children = layer.selectChildren(getQNameSet(layer));
		if (children == null || children.length == 0) {
			itemInfoArray = null;
			return itemInfoArray;
		}
		// Descends into the first matching child only, so sibling pedigree layers after it are
		// never searched.
		int i = 0;
		if (i < children.length){
			itemInfoArray = getItemInfoArray(children[i]);
			return itemInfoArray;
		}
		itemInfoArray = null;
		return itemInfoArray;
	}

	/**
	 * @param object
	 * @return
	 */
	private static ItemInfoType[] convertToItemInfo(XmlObject[] object) {
		int count = object.length;
		ItemInfoType[] itemInfo = new ItemInfoType[count];
		for (int i = 0; i < count; i++) {
			// Each selected element must be an ItemInfoType, otherwise the cast throws
			// ClassCastException.
			itemInfo[i] = (ItemInfoType) object[i];
		}
		return itemInfo;
	}

	/**
	 * set up qnameSet for selecting children
	 * @return
	 */
	private static QNameSet getQNameSet(XmlObject pedigree) {
		// The set is built once from the namespace of the first layer passed in and reused for
		// every later layer and instance.
		if( qNameSet == null) {
			String[] elements = { "pedigree", "shippedPedigree"
					, "receivedPedigree", "receivingInfo", "unsignedReceivedPedigree"
					, "initialPedigree", "repackagedPedigree"};
			QNameSetBuilder qNameBuilder = new QNameSetBuilder();
			for(int i=0; i < elements.length; i++)
				qNameBuilder.add(new QName(pedigree.getDomNode()
						.getNamespaceURI(), elements[i]));
			qNameSet = qNameBuilder.toQNameSet();			
		}
		return qNameSet;
	}	
	
}
