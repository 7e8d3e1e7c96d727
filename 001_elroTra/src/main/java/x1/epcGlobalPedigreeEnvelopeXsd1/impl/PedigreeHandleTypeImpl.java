package x1.epcGlobalPedigreeEnvelopeXsd1.impl;

import elroTra.ProductCodeType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType;

/**
 * An XML PedigreeHandleType(@urn:epcGlobal:PedigreeEnvelope:xsd:1.1).
 *
 * This is a complex type.
 */
public class PedigreeHandleTypeImpl extends BaseExtensibleTypeImpl implements PedigreeHandleType
{

	/**
	 * Each instance reads and writes its fields through the XMLBeans store behind it, so every
	 * accessor below first takes monitor() and then calls check_orphaned(), which fails if this
	 * object is no longer part of a document.
	 */
	public PedigreeHandleTypeImpl(SchemaType sType) {
		super(sType);
	}
	
	/**
	 * Element names looked up in the store. All five share the envelope namespace, so a child
	 * element in any other namespace is not matched by these accessors.
	 */
	private static final QName SERIALNUMBER$0 = new QName(
			"urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "serialNumber");
	private static final QName ITEMSERIALNUMBER$2 = new QName(
			"urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "itemSerialNumber");
	private static final QName PRODUCTCODE$4 = new QName(
			"urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "productCode");
	private static final QName QUANTITY$6 = new QName(
			"urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "quantity");
	private static final QName LOT$8 = new QName(
			"urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "lot");

	/**
	 * Gets the "serialNumber" element
	 */
	public String getSerialNumber() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Position 0 is the first serialNumber child. Single-valued getters return null when
			// the element is absent instead of throwing.
			target = (SimpleValue) get_store().find_element_user(SERIALNUMBER$0,
					0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "serialNumber" element
	 */
	public XmlString xgetSerialNumber() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// Returns null when serialNumber is absent, the same as the string getter.
			target = (XmlString) get_store().find_element_user(SERIALNUMBER$0, 0);
			return target;
		}
	}

	/**
	 * Sets the "serialNumber" element
	 */
	public void setSerialNumber(String serialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// The element is created on first set and reused afterwards, so repeated calls never
			// add a second serialNumber.
			target = (SimpleValue) get_store().find_element_user(SERIALNUMBER$0,
					0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(SERIALNUMBER$0);
			}
			target.setStringValue(serialNumber);
		}
	}

	/**
	 * Sets (as xml) the "serialNumber" element
	 */
	public void xsetSerialNumber(XmlString serialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store()
					.find_element_user(SERIALNUMBER$0, 0);
			if (target == null) {
				target = (XmlString) get_store()
						.add_element_user(SERIALNUMBER$0);
			}
			target.set(serialNumber);
		}
	}

	/**
	 * Gets array of all "itemSerialNumber" elements
	 */
	public String[] getItemSerialNumberArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			// The result is a snapshot of strings. Writing into the returned array does not change
			// the document, and with no items it is empty rather than null.
			get_store().find_all_element_users(ITEMSERIALNUMBER$2, targetList);
			String[] result = new String[targetList.size()];
			int len = targetList.size();
			for (int i = 0; i < len; i++) {
				result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
			}
			return result;
		}
	}

	/**
	 * Gets ith "itemSerialNumber" element
	 */
	public String getItemSerialNumberArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					ITEMSERIALNUMBER$2, i);
			// An index past the last item throws, unlike the single-valued getters, which return
			// null for a missing element.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) array of all "itemSerialNumber" elements
	 */
	public XmlString[] xgetItemSerialNumberArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			// These are the store's own element objects rather than copies of their text, so
			// setting a value on one changes the document.
			get_store().find_all_element_users(ITEMSERIALNUMBER$2, targetList);
			XmlString[] result = new XmlString[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets (as xml) ith "itemSerialNumber" element
	 */
	public XmlString xgetItemSerialNumberArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					ITEMSERIALNUMBER$2, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "itemSerialNumber" element
	 */
	public int sizeOfItemSerialNumberArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ITEMSERIALNUMBER$2);
		}
	}

	/**
	 * Sets array of all "itemSerialNumber" element
	 */
	public void setItemSerialNumberArray(String[] itemSerialNumberArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Replaces every existing itemSerialNumber with the given values in order. After the
			// call the count equals the array length.
			arraySetterHelper(itemSerialNumberArray, ITEMSERIALNUMBER$2);
		}
	}

	/**
	 * Sets ith "itemSerialNumber" element
	 */
	public void setItemSerialNumberArray(int i, String itemSerialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					ITEMSERIALNUMBER$2, i);
			// Setting by index only overwrites an existing item. To grow the list, use add or
			// insert.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.setStringValue(itemSerialNumber);
		}
	}

	/**
	 * Sets (as xml) array of all "itemSerialNumber" element
	 */
	public void xsetItemSerialNumberArray(XmlString[] itemSerialNumberArray) {
		synchronized (monitor()) {
			check_orphaned();
			arraySetterHelper(itemSerialNumberArray, ITEMSERIALNUMBER$2);
		}
	}

	/**
	 * Sets (as xml) ith "itemSerialNumber" element
	 */
	public void xsetItemSerialNumberArray(int i, XmlString itemSerialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					ITEMSERIALNUMBER$2, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(itemSerialNumber);
		}
	}

	/**
	 * Inserts the value as the ith "itemSerialNumber" element
	 */
	public void insertItemSerialNumber(int i, String itemSerialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			// Items at position i and after move up by one. For example, with three items,
			// inserting at 1 turns the old item 1 into item 2 and gives a count of four.
			SimpleValue target = (SimpleValue) get_store()
					.insert_element_user(ITEMSERIALNUMBER$2, i);
			target.setStringValue(itemSerialNumber);
		}
	}

	/**
	 * Appends the value as the last "itemSerialNumber" element
	 */
	public void addItemSerialNumber(String itemSerialNumber) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Always appends, even when an item with the same text already exists, so duplicates
			// are kept.
			target = (SimpleValue) get_store()
					.add_element_user(ITEMSERIALNUMBER$2);
			target.setStringValue(itemSerialNumber);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith
	 * "itemSerialNumber" element
	 */
	public XmlString insertNewItemSerialNumber(int i) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// The new element has no value yet, and the caller fills it through the returned
			// object.
			target = (XmlString) get_store().insert_element_user(
					ITEMSERIALNUMBER$2, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last
	 * "itemSerialNumber" element
	 */
	public XmlString addNewItemSerialNumber() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().add_element_user(
					ITEMSERIALNUMBER$2);
			return target;
		}
	}

	/**
	 * Removes the ith "itemSerialNumber" element
	 */
	public void removeItemSerialNumber(int i) {
		synchronized (monitor()) {
			check_orphaned();
			// Later items move down by one, so removing inside a loop that counts upward skips the
			// item after each one removed.
			get_store().remove_element(ITEMSERIALNUMBER$2, i);
		}
	}

	/**
	 * Gets array of all "productCode" elements
	 */
	public ProductCodeType[] getProductCodeArray() {
		synchronized (monitor()) {
			check_orphaned();
			List targetList = new ArrayList();
			// The array holds the live productCode elements, so edits made through them are
			// written into the document.
			get_store().find_all_element_users(PRODUCTCODE$4, targetList);
			ProductCodeType[] result = new ProductCodeType[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets ith "productCode" element
	 */
	public ProductCodeType getProductCodeArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			ProductCodeType target = null;
			target = (ProductCodeType) get_store().find_element_user(
					PRODUCTCODE$4, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "productCode" element
	 */
	public int sizeOfProductCodeArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(PRODUCTCODE$4);
		}
	}

	/**
	 * Sets array of all "productCode" element
	 */
	public void setProductCodeArray(ProductCodeType[] productCodeArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Discards all current productCode children and writes the given ones in their place.
			arraySetterHelper(productCodeArray, PRODUCTCODE$4);
		}
	}

	/**
	 * Sets ith "productCode" element
	 */
	public void setProductCodeArray(int i, ProductCodeType productCode) {
		synchronized (monitor()) {
			check_orphaned();
			ProductCodeType target = null;
			target = (ProductCodeType) get_store().find_element_user(
					PRODUCTCODE$4, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			// Overwrites the contents of the existing productCode at i. The element itself stays
			// in the same position.
			target.set(productCode);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "productCode"
	 * element
	 */
	public ProductCodeType insertNewProductCode(int i) {
		synchronized (monitor()) {
			check_orphaned();
			ProductCodeType target = null;
			target = (ProductCodeType) get_store().insert_element_user(
					PRODUCTCODE$4, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "productCode"
	 * element
	 */
	public ProductCodeType addNewProductCode() {
		synchronized (monitor()) {
			check_orphaned();
			ProductCodeType target = null;
			target = (ProductCodeType) get_store().add_element_user(
					PRODUCTCODE$4);
			return target;
		}
	}

	/**
	 * Removes the ith "productCode" element
	 */
	public void removeProductCode(int i) {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(PRODUCTCODE$4, i);
		}
	}

	/**
	 * Gets the "quantity" element
	 */
	public BigInteger getQuantity() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Returns null when quantity is absent. Use isSetQuantity to tell that case apart from
			// a present value.
			target = (SimpleValue) get_store().find_element_user(QUANTITY$6, 0);
			if (target == null) {
				return null;
			}
			return target.getBigIntegerValue();
		}
	}

	/**
	 * Gets (as xml) the "quantity" element
	 */
	public XmlInteger xgetQuantity() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInteger target = null;
			target = (XmlInteger) get_store().find_element_user(QUANTITY$6, 0);
			return target;
		}
	}

	/**
	 * True if has "quantity" element
	 */
	public boolean isSetQuantity() {
		synchronized (monitor()) {
			check_orphaned();
			// quantity is optional, so presence is decided by counting the children with that name
			// rather than by reading a value.
			return get_store().count_elements(QUANTITY$6) != 0;
		}
	}

	/**
	 * Sets the "quantity" element
	 */
	public void setQuantity(BigInteger quantity) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Reuses the existing quantity when there is one, so at most one quantity child is
			// ever created here.
			target = (SimpleValue) get_store().find_element_user(QUANTITY$6, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(QUANTITY$6);
			}
			target.setBigIntegerValue(quantity);
		}
	}

	/**
	 * Sets (as xml) the "quantity" element
	 */
	public void xsetQuantity(XmlInteger quantity) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInteger target = null;
			target = (XmlInteger) get_store().find_element_user(QUANTITY$6, 0);
			if (target == null) {
				target = (XmlInteger) get_store().add_element_user(QUANTITY$6);
			}
			target.set(quantity);
		}
	}

	/**
	 * Unsets the "quantity" element
	 */
	public void unsetQuantity() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the only quantity child. Call isSetQuantity first when it may be missing.
			get_store().remove_element(QUANTITY$6, 0);
		}
	}

	/**
	 * Gets the "lot" element
	 */
	public String getLot() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(LOT$8, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "lot" element
	 */
	public XmlString xgetLot() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(LOT$8, 0);
			return target;
		}
	}

	/**
	 * True if has "lot" element
	 */
	public boolean isSetLot() {
		synchronized (monitor()) {
			check_orphaned();
			// lot is optional like quantity. getLot returns null when this is false.
			return get_store().count_elements(LOT$8) != 0;
		}
	}

	/**
	 * Sets the "lot" element
	 */
	public void setLot(String lot) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Creates the lot element on first set and overwrites it afterwards.
			target = (SimpleValue) get_store().find_element_user(LOT$8, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(LOT$8);
			}
			target.setStringValue(lot);
		}
	}

	/**
	 * Sets (as xml) the "lot" element
	 */
	public void xsetLot(XmlString lot) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(LOT$8, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(LOT$8);
			}
			target.set(lot);
		}
	}

	/**
	 * Unsets the "lot" element
	 */
	public void unsetLot() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the single lot child. getLot then returns null and isSetLot returns false.
			get_store().remove_element(LOT$8, 0);
		}
	}	
	
}
