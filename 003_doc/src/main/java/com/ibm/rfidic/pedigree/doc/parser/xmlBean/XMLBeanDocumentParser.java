package com.ibm.rfidic.pedigree.doc.parser.xmlBean;

import com.ibm.rfidic.pedigree.doc.common.exceptions.NonSerializedException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.NotValidXMLException;
import com.ibm.rfidic.pedigree.doc.parser.IDocumentParser;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import elroTra.ItemInfoType;
import elroTra.PedigreeDocument;
import elroTra.ProductInfoType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;

/**
 * Parses pedigree and envelope documents into the generated schema types. The parser keeps the
 * last parsed document: its pedigree (or, within an envelope, the one set by setPedigree) is the
 * one the getters read. The pedigree id is the serial number of the received or shipped layer,
 * the same key DocumentValidator files its results under.
 */
public class XMLBeanDocumentParser implements IDocumentParser {

	private static final Logger logger = Logger.getLogger(XMLBeanDocumentParser.class);

	private static final String PEDIGREE_NS = "urn:epcGlobal:Pedigree:xsd:1";

	/** the elements that hold nested pedigree layers, searched for item and product info */
	private static final QNameSet LAYERS = QNameSet.forArray(new QName[] {
			new QName(PEDIGREE_NS, "pedigree"), new QName(PEDIGREE_NS, "shippedPedigree"),
			new QName(PEDIGREE_NS, "receivedPedigree"), new QName(PEDIGREE_NS, "receivingInfo"),
			new QName(PEDIGREE_NS, "unsignedReceivedPedigree"), new QName(PEDIGREE_NS, "initialPedigree"),
			new QName(PEDIGREE_NS, "repackagedPedigree") });

	private static final String INNER_UUID_QUERY =
		"$this//ped:documentInfo/ped:serialNumber | $this//ped:initialPedigree/ped:serialNumber";

	/** the current pedigree as a document of its own: the queries run on it */
	private PedigreeDocument pedigreeDocument = null;

	/** the text of the current pedigree */
	private String pedigreeText = null;

	private PedigreeDocument.Pedigree pedigree = null;

	private PedigreeEnvelopeDocument.PedigreeEnvelope envelope = null;

	public void parsePedigreeeDocument(String xmlDocument) throws NotValidXMLException {
		try {
			setPedigreeDocument(PedigreeDocument.Factory.parse(xmlDocument), xmlDocument);
		} catch (XmlException e) {
			throw new NotValidXMLException(e);
		}
	}

	public void parsePedigreeeDocument(File f) throws NotValidXMLException {
		try {
			PedigreeDocument doc = PedigreeDocument.Factory.parse(f);
			setPedigreeDocument(doc, doc.xmlText());
		} catch (XmlException e) {
			throw new NotValidXMLException(e);
		} catch (IOException e) {
			throw new NotValidXMLException(e);
		}
	}

	public void parsePedigreeeEnvelop(String xmlDocument) throws NotValidXMLException {
		try {
			setEnvelope(PedigreeEnvelopeDocument.Factory.parse(xmlDocument).getPedigreeEnvelope());
		} catch (XmlException e) {
			throw new NotValidXMLException(e);
		}
	}

	public void parsePedigreeeEnvelop(File f) throws NotValidXMLException {
		try {
			setEnvelope(PedigreeEnvelopeDocument.Factory.parse(f).getPedigreeEnvelope());
		} catch (XmlException e) {
			throw new NotValidXMLException(e);
		} catch (IOException e) {
			throw new NotValidXMLException(e);
		}
	}

	/**
	 * Parses the document and keeps it when it is a pedigree or an envelope.
	 * @return the local name of the root element
	 * @throws NotValidXMLException when the text is not well-formed XML, or its root is a pedigree
	 * or envelope element that does not parse as one. The text is parsed once: a pedigree or an
	 * envelope is typed by its root element; only a root of that name the schema does not type is
	 * parsed again as one, to be refused.
	 */
	public String getDocumentRootElement(String xmlDocument) throws NotValidXMLException {
		XmlObject doc;
		try {
			doc = XmlObject.Factory.parse(xmlDocument);
		} catch (XmlException e) {
			throw new NotValidXMLException(e);
		}
		XmlCursor cursor = doc.newCursor();
		cursor.toFirstChild();
		String rootName = cursor.getName().getLocalPart();
		cursor.dispose();
		pedigree = null;
		pedigreeDocument = null;
		pedigreeText = null;
		envelope = null;
		if (doc instanceof PedigreeDocument) {
			setPedigreeDocument((PedigreeDocument) doc, xmlDocument);
		} else if (doc instanceof PedigreeEnvelopeDocument) {
			setEnvelope(((PedigreeEnvelopeDocument) doc).getPedigreeEnvelope());
		} else if (rootName.equals("pedigree")) {
			parsePedigreeeDocument(xmlDocument);
		} else if (rootName.equals("pedigreeEnvelope")) {
			parsePedigreeeEnvelop(xmlDocument);
		}
		logger.debug("Root element of the document: " + rootName);
		return rootName;
	}

	private void setPedigreeDocument(PedigreeDocument doc, String text) {
		envelope = null;
		pedigreeDocument = doc;
		pedigreeText = text;
		pedigree = doc.getPedigree();
	}

	/**
	 * Makes the given pedigree (one of the envelope's) the current one.
	 */
	public void setPedigree(PedigreeDocument.Pedigree pedigree) {
		this.pedigree = pedigree;
		pedigreeDocument = PedigreeDocument.Factory.newInstance();
		pedigreeDocument.setPedigree(pedigree);
		pedigreeText = pedigreeDocument.xmlText();
	}

	public PedigreeDocument.Pedigree getPedigree() {
		return pedigree;
	}

	public void setEnvelope(PedigreeEnvelopeDocument.PedigreeEnvelope envelop) {
		envelope = envelop;
	}

	public PedigreeEnvelopeDocument.PedigreeEnvelope getEnvelope() {
		return envelope;
	}

	/**
	 * @return the pedigrees of the envelope, in document order
	 */
	public List getAllPedigrees() {
		return new ArrayList(Arrays.asList(envelope.selectChildren(PEDIGREE_NS, "pedigree")));
	}

	public String getPedigreeDocument() {
		return pedigreeText;
	}

	public boolean isXSDCompliantPedigree() {
		return pedigree != null && isValid(pedigree);
	}

	public boolean isXSDCompliantEnvelope() {
		return envelope != null && isValid(envelope);
	}

	private boolean isValid(XmlObject xo) {
		List errors = new ArrayList();
		boolean valid = xo.validate(new XmlOptions().setErrorListener(errors));
		if (!valid) {
			logger.debug("Schema errors: " + errors);
		}
		return valid;
	}

	/**
	 * @return shippedPedigree or receivedPedigree, the layer the current pedigree holds
	 */
	public String getRootPedigreeElementName() {
		XmlCursor cursor = pedigree.newCursor();
		String name = cursor.toFirstChild() ? cursor.getName().getLocalPart() : null;
		cursor.dispose();
		return name;
	}

	public String getPedigreeId() {
		if (pedigree.isSetReceivedPedigree()) {
			return pedigree.getReceivedPedigree().getDocumentInfo().getSerialNumber();
		} else if (pedigree.isSetShippedPedigree()) {
			return pedigree.getShippedPedigree().getDocumentInfo().getSerialNumber();
		}
		return null;
	}

	/**
	 * Runs a path of XQueryExpressions on the current pedigree document.
	 * @return the text of the first node found, or null
	 */
	public String getAttribute(String pathExpression) {
		XmlObject[] found = select(pathExpression);
		return found.length == 0 ? null : ((SimpleValue) found[0]).getStringValue();
	}

	/**
	 * Runs a path of XQueryExpressions on the current pedigree document.
	 * @return the texts of the nodes found
	 * @throws NonSerializedException when nothing is found
	 */
	public String[] getAttributeArray(String pathExpression) throws NonSerializedException {
		XmlObject[] found = select(pathExpression);
		if (found.length == 0) {
			throw new NonSerializedException(Messages.getIdAndMessage(1006774, getPedigreeId()));
		}
		String[] values = new String[found.length];
		for (int i = 0; i < found.length; i++) {
			values[i] = ((SimpleValue) found[i]).getStringValue();
		}
		return values;
	}

	private XmlObject[] select(String pathExpression) {
		return pedigreeDocument.selectPath(XQueryExpressions.nameSpaceDeclaration + pathExpression);
	}

	public String getTransactionId() {
		return getAttribute(XQueryExpressions.transactionIdQuery);
	}

	/**
	 * @return the UUIDs (document and initial pedigree serial numbers) of every layer, the
	 * outermost first
	 */
	public List getInnerUUIDS() {
		XmlObject[] found = select(INNER_UUID_QUERY);
		List uuids = new ArrayList();
		for (int i = 0; i < found.length; i++) {
			uuids.add(((SimpleValue) found[i]).getStringValue());
		}
		return uuids;
	}

	/**
	 * @return the code of the product the pedigree is for (the first product code of the
	 * outermost product info)
	 */
	public String getProductCode() {
		XmlObject[] productInfo = findOutermost(pedigree, "productInfo");
		if (productInfo.length == 0) {
			return null;
		}
		return ((ProductInfoType) productInfo[0]).getProductCodeArray(0).getStringValue();
	}

	/**
	 * @return the lot of each item info of the outermost layer that lists items
	 */
	public List getLot() {
		ItemInfoType[] items = getItemInfo();
		List lots = new ArrayList();
		for (int i = 0; i < items.length; i++) {
			lots.add(items[i].getLot());
		}
		return lots;
	}

	/**
	 * @return for each lot of getLot, the list of its item serial numbers
	 * @throws NonSerializedException when no item carries a serial number
	 */
	public List getItemSerialNumbers() throws NonSerializedException {
		ItemInfoType[] items = getItemInfo();
		List serialNumbers = new ArrayList();
		int count = 0;
		for (int i = 0; i < items.length; i++) {
			String[] lotSerialNumbers = items[i].getItemSerialNumberArray();
			serialNumbers.add(new ArrayList(Arrays.asList(lotSerialNumbers)));
			count += lotSerialNumbers.length;
		}
		if (count == 0) {
			throw new NonSerializedException(Messages.getIdAndMessage(1006774, getPedigreeId()));
		}
		return serialNumbers;
	}

	/**
	 * @return for each lot of getLot, its quantity
	 */
	public int[] getQuanity() {
		ItemInfoType[] items = getItemInfo();
		int[] quantities = new int[items.length];
		for (int i = 0; i < items.length; i++) {
			quantities[i] = items[i].getQuantity().intValue();
		}
		return quantities;
	}

	/**
	 * @return for each given lot, the expiration date of its item info, or null
	 */
	public Calendar[] getExpirationDates(String[] lotNumber) {
		ItemInfoType[] items = getItemInfo();
		Calendar[] dates = new Calendar[lotNumber.length];
		for (int i = 0; i < lotNumber.length; i++) {
			for (int j = 0; j < items.length && dates[i] == null; j++) {
				if (lotNumber[i].equals(items[j].getLot()) && items[j].isSetExpirationDate()) {
					dates[i] = items[j].getExpirationDate();
				}
			}
		}
		return dates;
	}

	private ItemInfoType[] getItemInfo() {
		XmlObject[] found = findOutermost(pedigree, "itemInfo");
		ItemInfoType[] items = new ItemInfoType[found.length];
		for (int i = 0; i < found.length; i++) {
			items[i] = (ItemInfoType) found[i];
		}
		return items;
	}

	/**
	 * Finds the children with the given name of the outermost layer that has any, descending
	 * through the nested layers in document order.
	 */
	private static XmlObject[] findOutermost(XmlObject layer, String name) {
		XmlObject[] found = layer.selectChildren(PEDIGREE_NS, name);
		XmlObject[] inner = layer.selectChildren(LAYERS);
		for (int i = 0; found.length == 0 && i < inner.length; i++) {
			found = findOutermost(inner[i], name);
		}
		return found;
	}
}
