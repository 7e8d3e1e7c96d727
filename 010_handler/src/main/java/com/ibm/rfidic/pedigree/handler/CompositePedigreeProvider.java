package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.doc.common.PedigreeDocumentConstants;
import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.GenerateDocPedigreeDigitalSignatureException;
import com.ibm.rfidic.pedigree.doc.digitalSignature.DigitalSignatureFactory;
import com.ibm.rfidic.pedigree.doc.repository.DocumentRepositoryManager;
import com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.epedigree.IPedigree;
import com.ibm.rfidic.pharma.epedigree.IPedigreeProvider;
import com.ibm.rfidic.pharma.epedigree.InvalidPedigreeException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IAddress;
import com.ibm.rfidic.pharma.partner.IContact;
import com.ibm.rfidic.pharma.partner.ILicense;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.pharma.util.Util;

import elroTra.AddressType;
import elroTra.ContactType;
import elroTra.DocumentInfoType;
import elroTra.ItemInfoType;
import elroTra.LicenseNumberDocument;
import elroTra.PartnerInfoType;
import elroTra.PedigreeDocument;
import elroTra.ReceivedPedigreeType;
import elroTra.ReceivingInfoType;
import elroTra.ShippedPedigreeType;
import elroTra.SignatureInfoType;
import elroTra.SignatureMeaningType;
import elroTra.TransactionIdentifierTypeType;
import elroTra.TransactionInfoType;
import elroTra.TransactionTypeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Composes the pedigrees of items from the inbound pedigrees stored in the document repository
 * (the loadable "pedigreeProvider"). A new layer wraps the stored pedigree of the item: a received
 * layer for a received item, a shipped layer for shipped items, with the local partner (the
 * partner manager's local partner and its first enabled contact) as signer, and sender.
 * Layers are signed through DigitalSignatureFactory when asked.
 */
public class CompositePedigreeProvider extends AbstractLoadable implements IPedigreeProvider
{
	private static final Logger logger = Logger.getLogger(CompositePedigreeProvider.class);

	private static final String PEDIGREE_NS = "urn:epcGlobal:Pedigree:xsd:1";
	private static final String DSIG_NS = "http://www.w3.org/2000/09/xmldsig#";
	private static final String VERSION = "1.0";

	/** Where composed ship pedigrees are written; null for the loadable. */
	private FileRepository repository;

	/** ShippingHandler.POST_*: with POST_ENABLED (stop on error) an error ends the composition. */
	private int postMode = ShippingHandler.POST_SKIP;

	public CompositePedigreeProvider()
	{
	}

	public CompositePedigreeProvider(FileRepository repository, int postMode)
	{
		this.repository = repository;
		this.postMode = postMode;
	}

	/**
	 * The received pedigree of each EPC: a received layer around the item's stored inbound
	 * pedigree, dated by the receiving event that the context holds as its message.
	 * @param buildEnvelope not used: the pedigrees are given one by one (the receiving handler
	 *        asks for no envelope)
	 * @return nothing for an EPC that has no stored inbound pedigree
	 * @throws InvalidPedigreeException if a stored pedigree cannot be read, the local partner has
	 *         no contact to sign with, or signing fails
	 */
	public IPedigree[] getPedigree(MessageContext messageContext, String[] epcs, boolean buildEnvelope, boolean sign)
		throws InvalidPedigreeException
	{
		IEpcisEvent event = (IEpcisEvent) messageContext.getMessage();
		Calendar received = Util.calendarValueOf(event.getEventTime());
		try {
			IPartner local = localPartner();
			IContact signer = signer(local);
			IDocumentRepository documents = documentRepository();
			List pedigrees = new ArrayList();
			for (int i = 0; i < epcs.length; i++) {
				String handler = documents.findByItemSerialNo(epcs[i], PedigreeDocumentConstants.INBOUND_PEDIGREE);
				if (handler == null) {
					logger.info(Messages.getIdAndMessage(1007234, epcs[i]));
					continue;
				}
				PedigreeDocument.Pedigree inbound = load(documents, handler);
				PedigreeDocument doc = PedigreeDocument.Factory.newInstance();
				ReceivedPedigreeType layer = doc.addNewPedigree().addNewReceivedPedigree();
				String serialNumber = newLayer(layer.addNewDocumentInfo());
				layer.setId(idOf(serialNumber));
				layer.setPedigree(inbound);
				ReceivingInfoType receivingInfo = layer.addNewReceivingInfo();
				receivingInfo.setDateReceived(received);
				addItem(receivingInfo.addNewItemInfo(), (ItemInfoType) itemInfos(inbound).get(epcs[i]), epcs[i]);
				setSignatureInfo(layer.addNewSignatureInfo(), signer, SignatureMeaningType.RECEIVED);
				String text = text(doc);
				pedigrees.add(new Pedigree(sign ? sign(text, serialNumber) : text));
			}
			return (IPedigree[]) pedigrees.toArray(new IPedigree[pedigrees.size()]);
		}
		catch (CompositeProviderException e) {
			throw new InvalidPedigreeException(e.getMessage(), e);
		}
		catch (RepositoryException e) {
			throw new InvalidPedigreeException(e.getMessage(), e);
		}
	}

	/**
	 * The ship pedigrees of the shipped EPCs, from the local partner to the recipient: a shipped
	 * layer around each stored inbound pedigree of the EPCs, holding the EPCs of that pedigree,
	 * written to the file repository. An EPC without stored pedigree, or a failed signing, is an
	 * error: with post mode POST_ENABLED (stop on error) it ends the composition, otherwise it
	 * marks the results of the call as having errors (a layer that cannot be signed stays
	 * unsigned).
	 * @param shipped the date of the shipment
	 * @throws CompositeProviderException if composing fails, or on an error in POST_ENABLED mode
	 */
	public CompositionResult[] composeShippedPedigrees(String[] epcs, IPartner recipient, Calendar shipped, boolean sign)
		throws CompositeProviderException
	{
		try {
			IPartner local = localPartner();
			IContact signer = signer(local);
			IDocumentRepository documents = documentRepository();
			boolean errors = false;
			Map epcsByHandler = new LinkedHashMap();
			for (int i = 0; i < epcs.length; i++) {
				String handler = documents.findByItemSerialNo(epcs[i], PedigreeDocumentConstants.INBOUND_PEDIGREE);
				if (handler == null) {
					errors = error(Messages.getIdAndMessage(1007234, epcs[i]));
					continue;
				}
				List same = (List) epcsByHandler.get(handler);
				if (same == null) {
					epcsByHandler.put(handler, same = new ArrayList());
				}
				same.add(epcs[i]);
			}
			List files = new ArrayList();
			for (Iterator it = epcsByHandler.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				List items = (List) entry.getValue();
				PedigreeDocument.Pedigree inbound = load(documents, (String) entry.getKey());
				PedigreeDocument doc = PedigreeDocument.Factory.newInstance();
				ShippedPedigreeType layer = doc.addNewPedigree().addNewShippedPedigree();
				String serialNumber = newLayer(layer.addNewDocumentInfo());
				layer.setId(idOf(serialNumber));
				layer.setPedigree(inbound);
				Map stored = itemInfos(inbound);
				Map byLot = new HashMap();
				for (Iterator epc = items.iterator(); epc.hasNext();) {
					String item = (String) epc.next();
					ItemInfoType from = (ItemInfoType) stored.get(item);
					String lot = from != null ? from.getLot() : "";
					if (!byLot.containsKey(lot)) {
						byLot.put(lot, layer.addNewItemInfo());
					}
					addItem((ItemInfoType) byLot.get(lot), from, item);
				}
				TransactionInfoType transaction = layer.addNewTransactionInfo();
				setPartnerInfo(transaction.addNewSenderInfo(), local);
				setPartnerInfo(transaction.addNewRecipientInfo(), recipient);
				transaction.addNewTransactionIdentifier().setIdentifier(serialNumber);
				transaction.getTransactionIdentifier().setIdentifierType(TransactionIdentifierTypeType.OTHER);
				transaction.setTransactionType(TransactionTypeType.SALE);
				transaction.setTransactionDate(shipped);
				setSignatureInfo(layer.addNewSignatureInfo(), signer, SignatureMeaningType.CERTIFIED);
				String text = text(doc);
				if (sign) {
					try {
						text = sign(text, serialNumber);
					}
					catch (CompositeProviderException e) {
						errors = error(e.getMessage());
					}
				}
				files.add(new Object[] {write(serialNumber, text), serialNumber});
			}
			CompositionResult[] results = new CompositionResult[files.size()];
			for (int i = 0; i < results.length; i++) {
				Object[] file = (Object[]) files.get(i);
				results[i] = new CompositionResult((File) file[0], (String) file[1], errors);
			}
			return results;
		}
		catch (RepositoryException e) {
			throw new CompositeProviderException(e.getMessage(), e);
		}
	}

	/**
	 * Logs the error; in POST_ENABLED mode it ends the composition.
	 * @return true
	 */
	private boolean error(String message) throws CompositeProviderException
	{
		logger.error(message);
		if (postMode == ShippingHandler.POST_ENABLED) {
			throw new CompositeProviderException(message);
		}
		return true;
	}

	private IDocumentRepository documentRepository() throws RepositoryException
	{
		return new DocumentRepositoryManager().getDocumentRepository();
	}

	private PedigreeDocument.Pedigree load(IDocumentRepository documents, String handler)
		throws RepositoryException, CompositeProviderException
	{
		String text = documents.load(handler);
		try {
			return PedigreeDocument.Factory.parse(text != null ? text : "").getPedigree();
		}
		catch (XmlException e) {
			throw new CompositeProviderException(Messages.getIdAndMessage(1007235, handler), e);
		}
	}

	private IPartner localPartner() throws CompositeProviderException
	{
		LoadableFactory factory = factory() != null ? factory()
			: PedigreeApplicationContext.getApplicationContext().getLoadableFactory();
		PartnerManager pm = (PartnerManager) factory.getLoadable(PedigreeApplicationContext.LOADABLEID_PARTNERS);
		try {
			return pm.findPartner(pm.getLocalPartnerId());
		}
		catch (ElementNotFoundException e) {
			throw new CompositeProviderException(e.getMessage(), e);
		}
	}

	/** The first enabled contact of the partner. */
	private IContact signer(IPartner partner) throws CompositeProviderException
	{
		for (Iterator it = partner.getContacts().iterator(); it.hasNext();) {
			IContact contact = (IContact) it.next();
			if (contact.isEnabled()) {
				return contact;
			}
		}
		throw new CompositeProviderException(Messages.getIdAndMessage(1007236, partner.getId()));
	}

	/**
	 * Fills the document info of a new layer.
	 * @return the layer's serial number
	 */
	private static String newLayer(DocumentInfoType info)
	{
		String serialNumber = "urn:uuid:" + UUID.randomUUID();
		info.setSerialNumber(serialNumber);
		info.setVersion(VERSION);
		return serialNumber;
	}

	/** The layer's xs:ID, made from its serial number. */
	private static String idOf(String serialNumber)
	{
		return "L-" + serialNumber.substring(serialNumber.lastIndexOf(':') + 1);
	}

	/** The item infos of the stored pedigree by the item serial numbers they hold. */
	private static Map itemInfos(PedigreeDocument.Pedigree inbound)
	{
		Map stored = new HashMap();
		XmlObject[] infos = inbound.selectPath("declare namespace ped='" + PEDIGREE_NS + "' .//ped:itemInfo");
		for (int i = 0; i < infos.length; i++) {
			String[] serials = ((ItemInfoType) infos[i]).getItemSerialNumberArray();
			for (int j = 0; j < serials.length; j++) {
				stored.put(serials[j].trim(), infos[i]);
			}
		}
		return stored;
	}

	/**
	 * Adds the EPC to the item info: the first EPC gives it the lot and expiration date of the
	 * EPC's item info in the stored pedigree (from), every EPC counts one to the quantity.
	 */
	private static void addItem(ItemInfoType to, ItemInfoType from, String epc)
	{
		if (to.getQuantity() == null) {
			to.setLot(from != null ? from.getLot() : "");
			if (from != null && from.isSetExpirationDate()) {
				to.setExpirationDate(from.getExpirationDate());
			}
			to.setQuantity(BigInteger.ONE);
		}
		else {
			to.setQuantity(to.getQuantity().add(BigInteger.ONE));
		}
		to.addItemSerialNumber(epc);
	}

	private static void setPartnerInfo(PartnerInfoType info, IPartner partner)
	{
		IAddress address = partner.getBusinessAddress();
		AddressType to = info.addNewBusinessAddress();
		to.setBusinessName(address.getName());
		to.setStreet1(address.getStreet1());
		if (address.getStreet2() != null) {
			to.setStreet2(address.getStreet2());
		}
		to.setCity(address.getCity());
		to.setStateOrRegion(address.getStateOrRegion());
		to.setPostalCode(address.getPostalCode());
		to.setCountry(address.getCountry());
		for (Iterator it = partner.getLicenses().iterator(); it.hasNext();) {
			ILicense license = (ILicense) it.next();
			if (license.isEnabled()) {
				LicenseNumberDocument.LicenseNumber number = info.addNewLicenseNumber();
				number.setStringValue(license.getLicenseNumber());
				number.setState(license.getStateOrRegion());
				number.setAgency(license.getAgency());
			}
		}
	}

	/** The contact as signer, as master data has it, signing now. */
	private static void setSignatureInfo(SignatureInfoType info, IContact contact, SignatureMeaningType.Enum meaning)
	{
		ContactType signer = info.addNewSignerInfo();
		String name = contact.getFirstName() == null ? contact.getLastName()
			: contact.getLastName() == null ? contact.getFirstName() : contact.getFirstName() + " " + contact.getLastName();
		signer.setName(name);
		if (contact.getTitle() != null) {
			signer.setTitle(contact.getTitle());
		}
		if (contact.getTelephone() != null) {
			signer.setTelephone(contact.getTelephone());
		}
		if (contact.getEmail() != null) {
			signer.setEmail(contact.getEmail().startsWith("mailto:") ? contact.getEmail().substring(7) : contact.getEmail());
		}
		if (contact.getUrl() != null) {
			signer.setUrl(contact.getUrl());
		}
		info.setSignatureDate(Util.currentTime());
		info.setSignatureMeaning(meaning);
	}

	private static String text(XmlObject doc)
	{
		Map prefixes = new HashMap();
		prefixes.put(PEDIGREE_NS, "ped");
		prefixes.put(DSIG_NS, "ds");
		return doc.xmlText(new XmlOptions().setSaveSuggestedPrefixes(prefixes).setSaveAggressiveNamespaces());
	}

	private static String sign(String text, String serialNumber) throws CompositeProviderException
	{
		try {
			return DigitalSignatureFactory.getDigitalSignatureHandler().generate(text);
		}
		catch (GenerateDocPedigreeDigitalSignatureException e) {
			throw new CompositeProviderException(Messages.getIdAndMessage(1007237, serialNumber, e.getMessage()), e);
		}
	}

	/** Writes the pedigree to a file of the repository named after the layer's id. */
	private File write(String serialNumber, String text) throws CompositeProviderException
	{
		File file = new File(repository.getPath(), idOf(serialNumber) + ".xml");
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(text.getBytes("UTF-8"));
			}
			finally {
				out.close();
			}
		}
		catch (IOException e) {
			throw new CompositeProviderException(Messages.getIdAndMessage(1007238, file, e.getMessage()), e);
		}
		return file;
	}

	private static class Pedigree implements IPedigree
	{
		private final String text;

		Pedigree(String text)
		{
			this.text = text;
		}

		public String getText()
		{
			return text;
		}
	}
}
