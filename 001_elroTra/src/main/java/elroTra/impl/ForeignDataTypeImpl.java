package elroTra.impl;

import elroTra.EncodingType;
import elroTra.ForeignDataType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

/**
 * Backs ForeignDataType with the XML store. It holds an optional single serialNumber and repeating
 * mimeType, encoding and data lists. Each list entry is addressed by its position among elements
 * of the same name.
 */
public class ForeignDataTypeImpl extends BaseExtensibleTypeImpl implements ForeignDataType {
	public ForeignDataTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Lookups match namespace and local name together, so an element with one of these names in
	 * another namespace is never found by these accessors.
	 */
	private static final QName SERIAL_NUMBER_QNAME = new QName(
			"urn:epcGlobal:Pedigree:xsd:1", "serialNumber");
	private static final QName MIME_TYPE_QNAME = new QName(
			"urn:epcGlobal:Pedigree:xsd:1", "mimeType");
	private static final QName ENCODING_QNAME = new QName(
			"urn:epcGlobal:Pedigree:xsd:1", "encoding");
	private static final QName DATA_QNAME = new QName(
			"urn:epcGlobal:Pedigree:xsd:1", "data");

	/**
	 * Gets the "serialNumber" element
	 */
	@Override
	public String getSerialNumber() {
		// Every accessor locks the store's shared monitor, so a find followed by an add or a set
		// runs as one step. Without the lock, two concurrent setters could both find no element
		// and each append one.
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					SERIAL_NUMBER_QNAME, 0);
			// An absent serialNumber yields null rather than an exception, while the indexed
			// getters below throw instead.
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "serialNumber" element
	 */
	@Override
	public XmlString xgetSerialNumber() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					SERIAL_NUMBER_QNAME, 0);
			// This returns null when the element is absent, since the cast of null succeeds.
			return target;
		}
	}

	/**
	 * True if has "serialNumber" element
	 */
	@Override
	public boolean isSetSerialNumber() {
		synchronized (monitor()) {
			check_orphaned();
			// It counts instead of fetching, so presence is reported for any nonzero number of
			// serialNumber elements.
			return get_store().count_elements(SERIAL_NUMBER_QNAME) != 0;
		}
	}

	/**
	 * Sets the "serialNumber" element
	 */
	@Override
	public void setSerialNumber(String serialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Find-or-create keeps a single serialNumber. The first existing element is
			// overwritten, and a new one is appended only when none exists.
			target = (SimpleValue) get_store().find_element_user(
					SERIAL_NUMBER_QNAME, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(
						SERIAL_NUMBER_QNAME);
			}
			target.setStringValue(serialNumber);
		}
	}

	/**
	 * Sets (as xml) the "serialNumber" element
	 */
	@Override
	public void xsetSerialNumber(XmlString serialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// This follows the same find-or-create rule as setSerialNumber. The set call copies
			// the given value's contents into the stored element, so the argument itself is not
			// attached to this document.
			target = (XmlString) get_store().find_element_user(
					SERIAL_NUMBER_QNAME, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(
						SERIAL_NUMBER_QNAME);
			}
			target.set(serialNumber);
		}
	}

	/**
	 * Unsets the "serialNumber" element
	 */
	@Override
	public void unsetSerialNumber() {
		synchronized (monitor()) {
			check_orphaned();
			// Only the first serialNumber element is removed.
			get_store().remove_element(SERIAL_NUMBER_QNAME, 0);
		}
	}

	/**
	 * Gets array of all "mimeType" elements
	 */
	@Override
	public String[] getMimeTypeArray() {
		synchronized (monitor()) {
			check_orphaned();
			// The strings are copied out, so the array is a snapshot. Later document changes do
			// not alter it, and writing into it does not change the document. With no mimeType
			// elements, this returns a zero-length array, never null.
			List targetList = new ArrayList();
			get_store().find_all_element_users(MIME_TYPE_QNAME, targetList);
			String result[] = new String[targetList.size()];
			int len = targetList.size();

			for (int i = 0; i < len; i++) {
				result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
			}
			return result;
		}
	}

	/**
	 * Gets ith "mimeType" element
	 */
	@Override
	public String getMimeTypeArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					MIME_TYPE_QNAME, i);
			// find_element_user yields null past the last element, which is reported as
			// IndexOutOfBoundsException. For example, with two mimeType elements, index 2 throws.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) array of all "mimeType" elements
	 */
	@Override
	public XmlString[] xgetMimeTypeArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(MIME_TYPE_QNAME, targetList);
			XmlString result[] = new XmlString[targetList.size()];
			// Unlike the string form, these are the stored element objects themselves, so setting
			// a value on one of them edits this document.
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets (as xml) ith "mimeType" element
	 */
	@Override
	public XmlString xgetMimeTypeArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(MIME_TYPE_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "mimeType" element
	 */
	@Override
	public int sizeOfMimeTypeArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(MIME_TYPE_QNAME);
		}
	}

	/**
	 * Sets array of all "mimeType" element
	 */
	@Override
	public void setMimeTypeArray(String[] mimeTypeArray) {
		synchronized (monitor()) {
			check_orphaned();
			// The helper makes the stored mimeType elements match the array one for one, in order.
			// Passing an empty array therefore removes every mimeType element.
			arraySetterHelper(mimeTypeArray, MIME_TYPE_QNAME);
		}
	}

	/**
	 * Sets ith "mimeType" element
	 */
	@Override
	public void setMimeTypeArray(int i, String mimeType) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					MIME_TYPE_QNAME, i);
			// Indexed setters only overwrite existing elements. To grow the list, use addMimeType
			// or insertMimeType.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.setStringValue(mimeType);
		}
	}

	/**
	 * Sets (as xml) array of all "mimeType" element
	 */
	@Override
	public void xsetMimeTypeArray(XmlString[] mimeTypeArray) {
		synchronized (monitor()) {
			check_orphaned();
			arraySetterHelper(mimeTypeArray, MIME_TYPE_QNAME);
		}
	}

	/**
	 * Sets (as xml) ith "mimeType" element
	 */
	@Override
	public void xsetMimeTypeArray(int i, XmlString mimeType) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(MIME_TYPE_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(mimeType);
		}
	}

	/**
	 * Inserts the value as the ith "mimeType" element
	 */
	@Override
	public void insertMimeType(int i, String mimeType) {
		synchronized (monitor()) {
			check_orphaned();
			// This inserts before the current ith element and shifts later ones up by one. For
			// example, with three elements, i = 1 puts the new value second and the old second
			// element becomes third.
			SimpleValue target = (SimpleValue) get_store()
					.insert_element_user(MIME_TYPE_QNAME, i);
			target.setStringValue(mimeType);
		}
	}

	/**
	 * Appends the value as the last "mimeType" element
	 */
	@Override
	public void addMimeType(String mimeType) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// This always appends, even when the value duplicates an existing mimeType.
			target = (SimpleValue) get_store().add_element_user(MIME_TYPE_QNAME);
			target.setStringValue(mimeType);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "mimeType"
	 * element
	 */
	@Override
	public XmlString insertNewMimeType(int i) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// The new element is returned empty. If the caller does not fill it, an empty mimeType
			// element stays in the document.
			target = (XmlString) get_store().insert_element_user(MIME_TYPE_QNAME,
					i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "mimeType"
	 * element
	 */
	@Override
	public XmlString addNewMimeType() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().add_element_user(MIME_TYPE_QNAME);
			return target;
		}
	}

	/**
	 * Removes the ith "mimeType" element
	 */
	@Override
	public void removeMimeType(int i) {
		synchronized (monitor()) {
			check_orphaned();
			// Elements after i move down one index. Removing by ascending index in a loop
			// therefore skips the entry that slid into the removed slot.
			get_store().remove_element(MIME_TYPE_QNAME, i);
		}
	}

	/**
	 * Gets array of all "encoding" elements
	 */
	@Override
	public EncodingType.Enum[] getEncodingArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(ENCODING_QNAME, targetList);
			EncodingType.Enum result[] = new EncodingType.Enum[targetList.size()];
			int len = targetList.size();

			for (int i = 0; i < len; i++) {
				// getEnumValue gives the schema enumeration constant, which is cast to
				// EncodingType.Enum. The array holds one entry per encoding element, in document
				// order.
				result[i] = (EncodingType.Enum) ((SimpleValue) targetList.get(i))
						.getEnumValue();
			}
			return result;
		}
	}

	/**
	 * Gets ith "encoding" element
	 */
	@Override
	public EncodingType.Enum getEncodingArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(ENCODING_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return (EncodingType.Enum) target.getEnumValue();
		}
	}

	/**
	 * Gets (as xml) array of all "encoding" elements
	 */
	@Override
	public EncodingType[] xgetEncodingArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(ENCODING_QNAME, targetList);
			EncodingType result[] = new EncodingType[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets (as xml) ith "encoding" element
	 */
	@Override
	public EncodingType xgetEncodingArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			EncodingType target = null;
			target = (EncodingType) get_store().find_element_user(ENCODING_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "encoding" element
	 */
	@Override
	public int sizeOfEncodingArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ENCODING_QNAME);
		}
	}

	/**
	 * Sets array of all "encoding" element
	 */
	@Override
	public void setEncodingArray(EncodingType.Enum[] encodingArray) {
		synchronized (monitor()) {
			check_orphaned();
			arraySetterHelper(encodingArray, ENCODING_QNAME);
		}
	}

	/**
	 * Sets ith "encoding" element
	 */
	@Override
	public void setEncodingArray(int i, EncodingType.Enum encoding) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(ENCODING_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.setEnumValue(encoding);
		}
	}

	/**
	 * Sets (as xml) array of all "encoding" element
	 */
	@Override
	public void xsetEncodingArray(EncodingType[] encodingArray) {
		synchronized (monitor()) {
			check_orphaned();
			arraySetterHelper(encodingArray, ENCODING_QNAME);
		}
	}

	/**
	 * Sets (as xml) ith "encoding" element
	 */
	@Override
	public void xsetEncodingArray(int i, EncodingType encoding) {
		synchronized (monitor()) {
			check_orphaned();
			EncodingType target = null;
			target = (EncodingType) get_store().find_element_user(ENCODING_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(encoding);
		}
	}

	/**
	 * Inserts the value as the ith "encoding" element
	 */
	@Override
	public void insertEncoding(int i, EncodingType.Enum encoding) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = (SimpleValue) get_store().insert_element_user(
					ENCODING_QNAME, i);
			target.setEnumValue(encoding);
		}
	}

	/**
	 * Appends the value as the last "encoding" element
	 */
	@Override
	public void addEncoding(EncodingType.Enum encoding) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().add_element_user(ENCODING_QNAME);
			target.setEnumValue(encoding);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "encoding"
	 * element
	 */
	@Override
	public EncodingType insertNewEncoding(int i) {
		synchronized (monitor()) {
			check_orphaned();
			EncodingType target = null;
			target = (EncodingType) get_store().insert_element_user(ENCODING_QNAME,
					i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "encoding"
	 * element
	 */
	@Override
	public EncodingType addNewEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			EncodingType target = null;
			target = (EncodingType) get_store().add_element_user(ENCODING_QNAME);
			return target;
		}
	}

	/**
	 * Removes the ith "encoding" element
	 */
	@Override
	public void removeEncoding(int i) {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(ENCODING_QNAME, i);
		}
	}

	/**
	 * Gets array of all "data" elements
	 */
	@Override
	public String[] getDataArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(DATA_QNAME, targetList);
			String result[] = new String[targetList.size()];
			int len = targetList.size();

			// The same snapshot rule as getMimeTypeArray applies here. Values are copied, so
			// editing the returned array leaves the document unchanged.
			for (int i = 0; i < len; i++) {
				result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
			}
			return result;
		}
	}

	/**
	 * Gets ith "data" element
	 */
	@Override
	public String getDataArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store()
					.find_element_user(DATA_QNAME, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) array of all "data" elements
	 */
	@Override
	public XmlString[] xgetDataArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(DATA_QNAME, targetList);
			XmlString result[] = new XmlString[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets (as xml) ith "data" element
	 */
	@Override
	public XmlString xgetDataArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(DATA_QNAME, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "data" element
	 */
	@Override
	public int sizeOfDataArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(DATA_QNAME);
		}
	}

	/**
	 * Sets array of all "data" element
	 */
	@Override
	public void setDataArray(String[] dataArray) {
		synchronized (monitor()) {
			check_orphaned();
			arraySetterHelper(dataArray, DATA_QNAME);
		}
	}

	/**
	 * Sets ith "data" element
	 */
	@Override
	public void setDataArray(int i, String data) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store()
					.find_element_user(DATA_QNAME, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.setStringValue(data);
		}
	}

	/**
	 * Sets (as xml) array of all "data" element
	 */
	@Override
	public void xsetDataArray(XmlString[] dataArray) {
		synchronized (monitor()) {
			check_orphaned();
			arraySetterHelper(dataArray, DATA_QNAME);
		}
	}

	/**
	 * Sets (as xml) ith "data" element
	 */
	@Override
	public void xsetDataArray(int i, XmlString data) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(DATA_QNAME,
					i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(data);
		}
	}

	/**
	 * Inserts the value as the ith "data" element
	 */
	@Override
	public void insertData(int i, String data) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = (SimpleValue) get_store().insert_element_user(
					DATA_QNAME, i);
			target.setStringValue(data);
		}
	}

	/**
	 * Appends the value as the last "data" element
	 */
	@Override
	public void addData(String data) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().add_element_user(DATA_QNAME);
			target.setStringValue(data);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "data" element
	 */
	@Override
	public XmlString insertNewData(int i) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().insert_element_user(DATA_QNAME, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "data" element
	 */
	@Override
	public XmlString addNewData() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().add_element_user(DATA_QNAME);
			return target;
		}
	}

	/**
	 * Removes the ith "data" element
	 */
	@Override
	public void removeData(int i) {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(DATA_QNAME, i);
		}
	}
}
