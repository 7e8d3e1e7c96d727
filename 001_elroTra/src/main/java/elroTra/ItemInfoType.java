package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * The "iteminfo" element is an extension of the extensible base type with a
 * "lot" element, a "quantity" element, an optional "expirationdate" element
 * and any number of "itemserialnumber" elements.
 */
public interface ItemInfoType extends BaseExtensibleType {
	/**
	 * Resolved once, when the interface is initialized, through this interface's class loader. The
	 * handle must exist in the named type system, or initialization fails. ItemInfoType extends
	 * BaseExtensibleType, so the resolved type must also be the one that the cast results of
	 * Factory rely on.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			ItemInfoType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle(
					"iteminfotype2a0ftype");

	/**
	 * Gets the "lot" element
	 */
	java.lang.String getLot();

	/**
	 * Gets (as xml) the "lot" element
	 */
	org.apache.xmlbeans.XmlString xgetLot();

	/**
	 * Sets the "lot" element
	 */
	void setLot(java.lang.String lot);

	/**
	 * Sets (as xml) the "lot" element
	 */
	void xsetLot(org.apache.xmlbeans.XmlString lot);

	/**
	 * Gets the "expirationdate" element
	 */
	java.util.Calendar getExpirationDate();

	/**
	 * Gets (as xml) the "expirationdate" element
	 */
	org.apache.xmlbeans.XmlDate xgetExpirationDate();

	/**
	 * True if has "expirationdate" element
	 */
	boolean isSetExpirationDate();

	/**
	 * Sets the "expirationdate" element
	 */
	void setExpirationDate(java.util.Calendar expirationDate);

	/**
	 * Sets (as xml) the "expirationdate" element
	 */
	void xsetExpirationDate(org.apache.xmlbeans.XmlDate expirationDate);

	/**
	 * Unsets the "expirationdate" element
	 */
	void unsetExpirationDate();

	/**
	 * Gets the "quantity" element
	 */
	java.math.BigInteger getQuantity();

	/**
	 * Gets (as xml) the "quantity" element
	 */
	org.apache.xmlbeans.XmlInteger xgetQuantity();

	/**
	 * Sets the "quantity" element
	 */
	void setQuantity(java.math.BigInteger quantity);

	/**
	 * Sets (as xml) the "quantity" element
	 */
	void xsetQuantity(org.apache.xmlbeans.XmlInteger quantity);

	/**
	 * Gets array of all "itemserialnumber" elements
	 */
	java.lang.String[] getItemSerialNumberArray();

	/**
	 * Gets ith "itemserialnumber" element
	 */
	java.lang.String getItemSerialNumberArray(int i);

	/**
	 * Gets (as xml) array of all "itemserialnumber" elements
	 */
	org.apache.xmlbeans.XmlString[] xgetItemSerialNumberArray();

	/**
	 * Gets (as xml) ith "itemserialnumber" element
	 */
	org.apache.xmlbeans.XmlString xgetItemSerialNumberArray(int i);

	/**
	 * Returns number of "itemserialnumber" element
	 */
	int sizeOfItemSerialNumberArray();

	/**
	 * Sets array of all "itemserialnumber" element
	 */
	void setItemSerialNumberArray(java.lang.String[] itemSerialNumberArray);

	/**
	 * Sets ith "itemserialnumber" element
	 */
	void setItemSerialNumberArray(int i, java.lang.String itemSerialNumber);

	/**
	 * Sets (as xml) array of all "itemserialnumber" element
	 */
	void xsetItemSerialNumberArray(org.apache.xmlbeans.XmlString[] itemSerialNumberArray);

	/**
	 * Sets (as xml) ith "itemserialnumber" element
	 */
	void xsetItemSerialNumberArray(int i, org.apache.xmlbeans.XmlString itemSerialNumber);

	/**
	 * Inserts the value as the ith "itemserialnumber" element
	 */
	void insertItemSerialNumber(int i, java.lang.String itemSerialNumber);

	/**
	 * Appends the value as the last "itemserialnumber" element
	 */
	void addItemSerialNumber(java.lang.String itemSerialNumber);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "itemserialnumber" element
	 */
	org.apache.xmlbeans.XmlString insertNewItemSerialNumber(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "itemserialnumber"
	 * element
	 */
	org.apache.xmlbeans.XmlString addNewItemSerialNumber();

	/**
	 * Removes the ith "itemserialnumber" element
	 */
	void removeItemSerialNumber(int i);

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * A new item has no lot, no quantity, no expirationdate and no itemserialnumber elements.
		 * Only expirationdate has isSet and unset accessors, so lot and quantity are expected to
		 * be set. Itemserialnumber may stay at a size of zero.
		 */
		public static ItemInfoType newInstance() {
			// The object comes from the thread's context type loader, while the type field was
			// resolved through the interface's class loader. Passing null options selects the
			// library defaults.
			return (ItemInfoType) XmlBeans.getContextTypeLoader().newInstance(ItemInfoType.type, null);
		}

		/**
		 * The options are passed through unchanged; the overload without options passes null.
		 */
		public static ItemInfoType newInstance(XmlOptions options) {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().newInstance(ItemInfoType.type, options);
		}

		/**
		 * The string is XML text, not a path. Malformed input raises XmlException. Because
		 * quantity maps to BigInteger, a large value such as 10000000000 is read without int
		 * overflow. Schema rules are checked only by calling validate() on the result.
		 */
		public static ItemInfoType parse(java.lang.String xmlAsString) throws XmlException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ItemInfoType.type, options);
		}

		/**
		 * Read failures raise IOException, while malformed content raises XmlException.
		 */
		public static ItemInfoType parse(java.io.File file) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, options);
		}

		/**
		 * The URL is opened and read here, so network or access failures surface as IOException.
		 */
		public static ItemInfoType parse(java.net.URL file) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(java.net.URL file, XmlOptions options) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, options);
		}

		/**
		 * Byte input leaves character decoding to the parser.
		 */
		public static ItemInfoType parse(java.io.InputStream file) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(java.io.InputStream file, XmlOptions options) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, options);
		}

		/**
		 * Character input is already decoded, so an encoding declared inside the XML is not used
		 * to decode it.
		 */
		public static ItemInfoType parse(java.io.Reader file) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(java.io.Reader file, XmlOptions options) throws XmlException, java.io.IOException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, options);
		}

		/**
		 * No IOException is declared here, because the caller supplies an already open XML reader.
		 */
		public static ItemInfoType parse(javax.xml.stream.XMLStreamReader file) throws XmlException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(javax.xml.stream.XMLStreamReader file, XmlOptions options) throws XmlException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, options);
		}

		/**
		 * No IOException is declared here, because the DOM node is already in memory.
		 */
		public static ItemInfoType parse(Node file) throws XmlException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, null);
		}

		public static ItemInfoType parse(Node file, XmlOptions options) throws XmlException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(file, ItemInfoType.type, options);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static ItemInfoType parse(XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// This overload uses the older xmlbeans streaming API, whose XMLStreamException is not
			// the javax.xml.stream class.
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(xis, ItemInfoType.type, null);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static ItemInfoType parse(XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (ItemInfoType) XmlBeans.getContextTypeLoader().parse(xis, ItemInfoType.type, options);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Wraps the stream so that its events are checked against the item type as they are
			// read.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ItemInfoType.type, null);
		}

		/**
		 * @deprecated {@see XMLInputStream }
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ItemInfoType.type, options);
		}

		/**
		 * Private so that Factory is never instantiated; all of its members are static.
		 */
		private Factory() {
		} // No instance of this class allowed

	}
}
