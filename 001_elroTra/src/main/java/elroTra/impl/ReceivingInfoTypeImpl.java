/*
 * Gives typed access to a node holding a dateReceived element and a repeatable list of itemInfo
 * children in the pedigree namespace. The date can be read or written either as a java Calendar or
 * as a schema date object, and each date setter creates the element on first use. The itemInfo
 * methods treat the children as an indexed list. They can read all or one, count, replace all or
 * one, insert at a position, append, or remove. Each works under the node's monitor after checking
 * that the node is still attached.
 */
package elroTra.impl;

import elroTra.ItemInfoType;
import elroTra.ReceivingInfoType;

import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML ReceivingInfoType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class ReceivingInfoTypeImpl extends XmlComplexContentImpl implements ReceivingInfoType {

    public ReceivingInfoTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Children are matched by these exact names, so elements with other names or namespaces are
     * skipped by every accessor.
     */
    private static final QName DATERECEIVED = new QName("urn:epcGlobal:Pedigree:xsd:1", "dateReceived");
    private static final QName ITEMINFO = new QName("urn:epcGlobal:Pedigree:xsd:1", "itemInfo");

    /**
     * Gets the "dateReceived" element
     */
    public Calendar getDateReceived() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(DATERECEIVED, 0);
            // A missing dateReceived gives null, so callers must not assume a date is present.
            if (target == null) {
                return null;
            }
            // getCalendarValue parses the element's lexical date into a Calendar.
            return target.getCalendarValue();
        }
    }

    /**
     * Gets (as xml) the "dateReceived" element
     */
    public XmlDate xgetDateReceived() {
        synchronized (monitor()) {
            check_orphaned();
            XmlDate target = null;
            target = (XmlDate)get_store().find_element_user(DATERECEIVED, 0);
            // Returns the typed date element itself, or null when absent, leaving its text
            // unparsed.
            return target;
        }
    }

    /**
     * Sets the "dateReceived" element
     */
    public void setDateReceived(Calendar dateReceived) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(DATERECEIVED, 0);
            if (target == null) {
                // Creates the element only when absent, so repeated calls rewrite one
                // dateReceived.
                target = (SimpleValue)get_store().add_element_user(DATERECEIVED);
            }
            target.setCalendarValue(dateReceived);
        }
    }

    /**
     * Sets (as xml) the "dateReceived" element
     */
    public void xsetDateReceived(XmlDate dateReceived) {
        synchronized (monitor()) {
            check_orphaned();
            XmlDate target = null;
            target = (XmlDate)get_store().find_element_user(DATERECEIVED, 0);
            if (target == null) {
                target = (XmlDate)get_store().add_element_user(DATERECEIVED);
            }
            target.set(dateReceived);
        }
    }

    /**
     * Gets array of all "itemInfo" elements
     */
    public ItemInfoType[] getItemInfoArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Collects every itemInfo child into a list and then copies it into an array of
            // exactly that size, so a node with no itemInfo children yields an empty array rather
            // than null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ITEMINFO, targetList);
            ItemInfoType[] result = new ItemInfoType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "itemInfo" element
     */
    public ItemInfoType getItemInfoArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            ItemInfoType target = null;
            target = (ItemInfoType)get_store().find_element_user(ITEMINFO, i);
            if (target == null) {
                // With three itemInfo children the valid indexes are 0 to 2. Asking for 3 finds
                // nothing and throws instead of returning null.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "itemInfo" element
     */
    public int sizeOfItemInfoArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(ITEMINFO);
        }
    }

    /**
     * Sets array of all "itemInfo" element
     */
    public void setItemInfoArray(ItemInfoType[] itemInfoArray) {
        synchronized (monitor()) {
            check_orphaned();
            // arraySetterHelper makes the itemInfo children match the array, one element per
            // entry.
            arraySetterHelper(itemInfoArray, ITEMINFO);
        }
    }

    /**
     * Sets ith "itemInfo" element
     */
    public void setItemInfoArray(int i, ItemInfoType itemInfo) {
        synchronized (monitor()) {
            check_orphaned();
            ItemInfoType target = null;
            target = (ItemInfoType)get_store().find_element_user(ITEMINFO, i);
            // Replaces only an existing element and cannot grow the list, so appending needs
            // addNewItemInfo or insertNewItemInfo.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(itemInfo);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "itemInfo" element
     */
    public ItemInfoType insertNewItemInfo(int i) {
        synchronized (monitor()) {
            check_orphaned();
            ItemInfoType target = null;
            // Inserts the new empty element before the current i-th itemInfo and shifts later ones
            // up. Inserting at 1 into a list of three moves the old index 1 to index 2.
            target = (ItemInfoType)get_store().insert_element_user(ITEMINFO, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "itemInfo" element
     */
    public ItemInfoType addNewItemInfo() {
        synchronized (monitor()) {
            check_orphaned();
            ItemInfoType target = null;
            target = (ItemInfoType)get_store().add_element_user(ITEMINFO);
            return target;
        }
    }

    /**
     * Removes the ith "itemInfo" element
     */
    public void removeItemInfo(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later itemInfo elements move down one index after a removal, so removing several in
            // a loop should go from the highest index down.
            get_store().remove_element(ITEMINFO, i);
        }
    }
}
