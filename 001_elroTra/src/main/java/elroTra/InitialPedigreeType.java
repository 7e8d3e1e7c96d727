package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * The "initialpedigree" type, carrying an optional "serialnumber" attribute
 * together with product, item, transaction, receiving, alternate pedigree and
 * attachment information.
 */
public interface InitialPedigreeType extends org.apache.xmlbeans.XmlObject {
	/**
	 * Resolved once, when the interface is initialized, through this interface's class loader. The
	 * handle names the content type of the element, not the document type used by
	 * InitialPedigreeDocument. A handle that is missing from the named type system makes
	 * initialization fail.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			InitialPedigreeType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74")
			.resolveHandle("initialpedigreetypeaff9type");

	/**
	 * Gets the "serialnumber" attribute
	 */
	java.lang.String getSerialNumber();

	/**
	 * Gets (as xml) the "serialnumber" attribute
	 */
	org.apache.xmlbeans.XmlString xgetSerialNumber();

	/**
	 * True if has "serialnumber" attribute
	 */
	boolean isSetSerialNumber();

	/**
	 * Sets the "serialnumber" attribute
	 */
	void setSerialNumber(java.lang.String serialNumber);

	/**
	 * Sets (as xml) the "serialnumber" attribute
	 */
	void xsetSerialNumber(org.apache.xmlbeans.XmlString serialNumber);

	/**
	 * Unsets the "serialnumber" attribute
	 */
	void unsetSerialNumber();

	/**
	 * Gets the "productinfo" element
	 */
	ProductInfoType getProductInfo();

	/**
	 * Sets the "productinfo" element
	 */
	void setProductInfo(ProductInfoType productInfo);

	/**
	 * Appends and returns a new empty "productinfo" element
	 */
	ProductInfoType addNewProductInfo();

	/**
	 * Gets array of all "iteminfo" elements
	 */
	ItemInfoType[] getItemInfoArray();

	/**
	 * Gets ith "iteminfo" element
	 */
	ItemInfoType getItemInfoArray(int i);

	/**
	 * Gets the number of "iteminfo" element
	 */
	int sizeOfItemInfoArray();

	/**
	 * Sets array of all "iteminfo" element
	 */
	void setItemInfoArray(ItemInfoType[] itemInfoArray);

	/**
	 * Sets ith "iteminfo" element
	 */
	void setItemInfoArray(int i, ItemInfoType itemInfo);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "iteminfo" element
	 */
	ItemInfoType insertNewItemInfo(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "iteminfo" element
	 */
	ItemInfoType addNewItemInfo();

	/**
	 * Removes the ith "iteminfo" element
	 */
	void removeItemInfo(int i);

	/**
	 * Gets the "transactioninfo" element
	 */
	TransactionInfoType getTransactionInfo();

	/**
	 * True if has "transactioninfo" element
	 */
	boolean isSetTransactionInfo();

	/**
	 * Sets the "transactioninfo" element
	 */
	void setTransactionInfo(TransactionInfoType transactionInfo);

	/**
	 * Appends and returns a new empty "transactioninfo" element
	 */
	TransactionInfoType addNewTransactionInfo();

	/**
	 * Unsets the "transactioninfo" element
	 */
	void unsetTransactionInfo();

	/**
	 * Gets the "receivinginfo" element
	 */
	ReceivingInfoType getReceivingInfo();

	/**
	 * True if has "receivinginfo" element
	 */
	boolean isSetReceivingInfo();

	/**
	 * Sets the "receivinginfo" element
	 */
	void setReceivingInfo(ReceivingInfoType receivingInfo);

	/**
	 * Appends and returns a new empty "receivinginfo" element
	 */
	ReceivingInfoType addNewReceivingInfo();

	/**
	 * Unsets the "receivinginfo" element
	 */
	void unsetReceivingInfo();

	/**
	 * Gets the "altpedigree" element
	 */
	AltPedigreeDocument.AltPedigree getAltPedigree();

	/**
	 * True if has "altpedigree" element
	 */
	boolean isSetAltPedigree();

	/**
	 * Sets the "altpedigree" element
	 */
	void setAltPedigree(AltPedigreeDocument.AltPedigree altPedigree);

	/**
	 * Appends and returns a new empty "altpedigree" element
	 */
	AltPedigreeDocument.AltPedigree addNewAltPedigree();

	/**
	 * Unsets the "altpedigree" element
	 */
	void unsetAltPedigree();

	/**
	 * Gets the "attachment" element
	 */
	ForeignDataType getAttachment();

	/**
	 * True if has "attachment" element
	 */
	boolean isSetAttachment();

	/**
	 * Sets the "attachment" element
	 */
	void setAttachment(ForeignDataType attachment);

	/**
	 * Appends and returns a new empty "attachment" element
	 */
	ForeignDataType addNewAttachment();

	/**
	 * Unsets the "attachment" element
	 */
	void unsetAttachment();

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * The new value has no serialnumber attribute and no child elements. Of the single
		 * children, only productinfo has no isSet or unset accessor. Transactioninfo,
		 * receivinginfo, altpedigree and attachment can all be left unset. The iteminfo list
		 * starts with a size of zero.
		 */
		public static InitialPedigreeType newInstance() {
			// The object comes from the thread's context type loader, while the type field was
			// resolved through the interface's class loader. Passing null options selects the
			// library defaults.
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().newInstance(InitialPedigreeType.type, null);
		}

		/**
		 * The options are passed through unchanged; the overload without options passes null.
		 */
		public static InitialPedigreeType newInstance(XmlOptions options) {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().newInstance(InitialPedigreeType.type, options);
		}

		/**
		 * The result is typed directly as InitialPedigreeType, whereas
		 * InitialPedigreeDocument.Factory gives the document wrapper with getInitialPedigree. The
		 * string is XML text, not a path. Malformed input raises XmlException, and schema rules
		 * are checked only by calling validate() on the result.
		 */
		public static InitialPedigreeType parse(java.lang.String xmlAsString) throws XmlException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, InitialPedigreeType.type, options);
		}

		/**
		 * Read failures raise IOException, while malformed content raises XmlException.
		 */
		public static InitialPedigreeType parse(java.io.File file) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, options);
		}

		/**
		 * The URL is opened and read here, so network or access failures surface as IOException.
		 */
		public static InitialPedigreeType parse(java.net.URL file) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(java.net.URL file, XmlOptions options) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, options);
		}

		/**
		 * Byte input leaves character decoding to the parser.
		 */
		public static InitialPedigreeType parse(java.io.InputStream file) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(java.io.InputStream file, XmlOptions options) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, options);
		}

		/**
		 * Character input is already decoded, so an encoding declared inside the XML is not used
		 * to decode it.
		 */
		public static InitialPedigreeType parse(java.io.Reader file) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(java.io.Reader file, XmlOptions options) throws XmlException, java.io.IOException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, options);
		}

		/**
		 * No IOException is declared here, because the caller supplies an already open XML reader.
		 */
		public static InitialPedigreeType parse(javax.xml.stream.XMLStreamReader file) throws XmlException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(javax.xml.stream.XMLStreamReader file, XmlOptions options) throws XmlException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, options);
		}

		/**
		 * No IOException is declared here, because the DOM node is already in memory.
		 */
		public static InitialPedigreeType parse(Node file) throws XmlException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, null);
		}

		public static InitialPedigreeType parse(Node file, XmlOptions options) throws XmlException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(file, InitialPedigreeType.type, options);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static InitialPedigreeType parse(XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// This overload uses the older xmlbeans streaming API, whose XMLStreamException is not
			// the javax.xml.stream class.
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(xis, InitialPedigreeType.type, null);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static InitialPedigreeType parse(XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (InitialPedigreeType) XmlBeans.getContextTypeLoader().parse(xis, InitialPedigreeType.type, options);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Wraps the stream so that its events are checked against this type as they are read.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, InitialPedigreeType.type, null);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, InitialPedigreeType.type, options);
		}

		/**
		 * Private so that Factory is never instantiated; all of its members are static.
		 */
		private Factory() {
		} // No instance of this class allowed

	}
}
