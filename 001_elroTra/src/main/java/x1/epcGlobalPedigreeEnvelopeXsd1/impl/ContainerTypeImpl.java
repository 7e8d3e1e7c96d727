/*
 * Reads and edits the children of a container element held in an XMLBeans store: one
 * containerCode, optional shipmentHandle, shipFromLocationCode and shipToLocationCode, and
 * repeated nested container and pedigreeHandle elements. Every accessor locks monitor() and calls
 * check_orphaned before touching get_store(), so reads and writes on one document do not
 * interleave. Single-valued accessors work on occurrence 0, and their setters create that
 * occurrence on demand, so repeated sets overwrite instead of adding duplicates. Repeated elements
 * are addressed by index in document order, and insert and remove calls shift the indices of later
 * occurrences.
 */
package x1.epcGlobalPedigreeEnvelopeXsd1.impl;

/**
 * An XML ContainerType(@urn:epcGlobal:PedigreeEnvelope:xsd:1.1).
 *
 * This is a complex type.
 */
public class ContainerTypeImpl extends x1.epcGlobalPedigreeEnvelopeXsd1.impl.BaseExtensibleTypeImpl implements x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType
{
    /**
     * All element data lives in the store reached through get_store(); the constructor only
     * records the schema type.
     */
    public ContainerTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * All six names share one namespace URI, and each accessor finds its children by these QNames
     * alone, so a wrong name here makes lookups find nothing.
     */
    private static final javax.xml.namespace.QName CONTAINERCODE$0 = 
        new javax.xml.namespace.QName("urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "containerCode");
    private static final javax.xml.namespace.QName CONTAINER$2 = 
        new javax.xml.namespace.QName("urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "container");
    private static final javax.xml.namespace.QName SHIPMENTHANDLE$4 = 
        new javax.xml.namespace.QName("urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "shipmentHandle");
    private static final javax.xml.namespace.QName SHIPFROMLOCATIONCODE$6 = 
        new javax.xml.namespace.QName("urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "shipFromLocationCode");
    private static final javax.xml.namespace.QName SHIPTOLOCATIONCODE$8 = 
        new javax.xml.namespace.QName("urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "shipToLocationCode");
    private static final javax.xml.namespace.QName PEDIGREEHANDLE$10 = 
        new javax.xml.namespace.QName("urn:epcGlobal:PedigreeEnvelope:xsd:1.1", "pedigreeHandle");
    
    
    /**
     * Gets the "containerCode" element
     */
    @Override
    public java.lang.String getContainerCode()
    {
        // Holding the monitor keeps another thread from changing the store between the lookup and
        // the read below.
        synchronized (monitor())
        {
            // check_orphaned stops use of this object once it is no longer attached to a live
            // document.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 is the first containerCode in document order; find_element_user returns null
            // when there is none.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTAINERCODE$0, 0);
            if (target == null)
            {
                // An absent element reads as null rather than an empty string, so callers can tell
                // missing from empty.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "containerCode" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetContainerCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CONTAINERCODE$0, 0);
            // Returns the stored XmlString itself, or null when absent; edits made through it
            // change the document directly.
            return target;
        }
    }
    
    /**
     * True if the "containerCode" element is nil
     */
    @Override
    public boolean isNilContainerCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CONTAINERCODE$0, 0);
            // An absent element counts as not nil, so false here does not prove the element
            // exists.
            if (target == null) return false;
            return target.isNil();
        }
    }
    
    /**
     * Sets the "containerCode" element
     */
    @Override
    public void setContainerCode(java.lang.String containerCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTAINERCODE$0, 0);
            // Create on demand: the first call appends a containerCode through add_element_user,
            // and later calls find and overwrite that same occurrence.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CONTAINERCODE$0);
            }
            target.setStringValue(containerCode);
        }
    }
    
    /**
     * Sets (as xml) the "containerCode" element
     */
    @Override
    public void xsetContainerCode(org.apache.xmlbeans.XmlString containerCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CONTAINERCODE$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(CONTAINERCODE$0);
            }
            // Only the stored target changes; the argument object itself is not placed into this
            // document.
            target.set(containerCode);
        }
    }
    
    /**
     * Nils the "containerCode" element
     */
    @Override
    public void setNilContainerCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CONTAINERCODE$0, 0);
            if (target == null)
            {
                // Like the setters, this creates the element first when missing, so nil-ing an
                // absent containerCode leaves an element marked nil rather than nothing.
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(CONTAINERCODE$0);
            }
            target.setNil();
        }
    }
    
    /**
     * Gets array of all "container" elements
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType[] getContainerArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // find_all_element_users fills the list with every container child in document order.
            get_store().find_all_element_users(CONTAINER$2, targetList);
            // Sizing the array exactly lets toArray fill it in place; with no children the result
            // is a zero-length array, never null.
            x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType[] result = new x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "container" element
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType getContainerArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType target = null;
            // Nested containers have the same type as this one, so container trees of any depth
            // use these same accessors.
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType)get_store().find_element_user(CONTAINER$2, i);
            if (target == null)
            {
                // find_element_user returns null for an index past the last occurrence, which
                // becomes this exception; with 2 containers, i = 2 throws.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "container" element
     */
    @Override
    public int sizeOfContainerArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts in the store without building an array; after three addNewContainer calls on
            // an empty container this returns 3.
            return get_store().count_elements(CONTAINER$2);
        }
    }
    
    /**
     * Sets array of all "container" element
     */
    @Override
    public void setContainerArray(x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType[] containerArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the run of container occurrences match the array's entries
            // in order, so the count afterwards equals the array length.
            arraySetterHelper(containerArray, CONTAINER$2);
        }
    }
    
    /**
     * Sets ith "container" element
     */
    @Override
    public void setContainerArray(int i, x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType container)
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType target = null;
            // Only replaces an existing occurrence; unlike the single-valued setters it never
            // creates one, so i must be below sizeOfContainerArray().
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType)get_store().find_element_user(CONTAINER$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // The element at index i stays in place in the store and takes its value from the
            // argument through set.
            target.set(container);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "container" element
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType insertNewContainer(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType target = null;
            // insert_element_user puts a new empty element at index i; with two containers,
            // inserting at 0 moves the old ones to indices 1 and 2.
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType)get_store().insert_element_user(CONTAINER$2, i);
            // The returned object is already part of the document, so the caller fills it in after
            // this returns.
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "container" element
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType addNewContainer()
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType target = null;
            // Appends after the current last container; with 3 present, the new one gets index 3
            // and the size becomes 4.
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType)get_store().add_element_user(CONTAINER$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "container" element
     */
    @Override
    public void removeContainer(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later containers shift down by one: removing index 1 of three makes the old index 2
            // become index 1.
            get_store().remove_element(CONTAINER$2, i);
        }
    }
    
    /**
     * Gets the "shipmentHandle" element
     */
    @Override
    public java.lang.String getShipmentHandle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Same first-occurrence lookup as containerCode, so only occurrence 0 is ever read.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SHIPMENTHANDLE$4, 0);
            if (target == null)
            {
                // null here means shipmentHandle is absent; isSetShipmentHandle gives the same
                // answer without reading the text.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "shipmentHandle" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetShipmentHandle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(SHIPMENTHANDLE$4, 0);
            // Null when absent, as with every x-getter here, so check isSetShipmentHandle before
            // calling methods on the result.
            return target;
        }
    }
    
    /**
     * True if has "shipmentHandle" element
     */
    @Override
    public boolean isSetShipmentHandle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence means at least one occurrence; count_elements != 0 is the test every isSet
            // method in this class uses.
            return get_store().count_elements(SHIPMENTHANDLE$4) != 0;
        }
    }
    
    /**
     * Sets the "shipmentHandle" element
     */
    @Override
    public void setShipmentHandle(java.lang.String shipmentHandle)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SHIPMENTHANDLE$4, 0);
            if (target == null)
            {
                // Adding the element on the first set is what turns isSetShipmentHandle from false
                // to true.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SHIPMENTHANDLE$4);
            }
            target.setStringValue(shipmentHandle);
        }
    }
    
    /**
     * Sets (as xml) the "shipmentHandle" element
     */
    @Override
    public void xsetShipmentHandle(org.apache.xmlbeans.XmlString shipmentHandle)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(SHIPMENTHANDLE$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(SHIPMENTHANDLE$4);
            }
            // set works on the found or newly added element; the passed XmlString stays outside
            // this document.
            target.set(shipmentHandle);
        }
    }
    
    /**
     * Unsets the "shipmentHandle" element
     */
    @Override
    public void unsetShipmentHandle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes occurrence 0 only; when that was the sole one, getShipmentHandle then
            // returns null and isSetShipmentHandle returns false.
            get_store().remove_element(SHIPMENTHANDLE$4, 0);
        }
    }
    
    /**
     * Gets the "shipFromLocationCode" element
     */
    @Override
    public java.lang.String getShipFromLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SHIPFROMLOCATIONCODE$6, 0);
            if (target == null)
            {
                // Absent shipFromLocationCode yields null; a present element returns its text,
                // which may be empty.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "shipFromLocationCode" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetShipFromLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(SHIPFROMLOCATIONCODE$6, 0);
            // The stored object itself is returned, so setStringValue on it edits the document
            // without going through the setters.
            return target;
        }
    }
    
    /**
     * True if has "shipFromLocationCode" element
     */
    @Override
    public boolean isSetShipFromLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SHIPFROMLOCATIONCODE$6) != 0;
        }
    }
    
    /**
     * Sets the "shipFromLocationCode" element
     */
    @Override
    public void setShipFromLocationCode(java.lang.String shipFromLocationCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SHIPFROMLOCATIONCODE$6, 0);
            if (target == null)
            {
                // First call appends the element; a second call finds and overwrites the same
                // occurrence instead of adding another.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SHIPFROMLOCATIONCODE$6);
            }
            target.setStringValue(shipFromLocationCode);
        }
    }
    
    /**
     * Sets (as xml) the "shipFromLocationCode" element
     */
    @Override
    public void xsetShipFromLocationCode(org.apache.xmlbeans.XmlString shipFromLocationCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(SHIPFROMLOCATIONCODE$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(SHIPFROMLOCATIONCODE$6);
            }
            // Creates the element when missing, exactly as setShipFromLocationCode does, so both
            // setters leave the same presence state.
            target.set(shipFromLocationCode);
        }
    }
    
    /**
     * Unsets the "shipFromLocationCode" element
     */
    @Override
    public void unsetShipFromLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After unsetting, a later setShipFromLocationCode adds the element again through
            // add_element_user.
            get_store().remove_element(SHIPFROMLOCATIONCODE$6, 0);
        }
    }
    
    /**
     * Gets the "shipToLocationCode" element
     */
    @Override
    public java.lang.String getShipToLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SHIPTOLOCATIONCODE$8, 0);
            if (target == null)
            {
                // No default is substituted, so callers must treat null as a missing ship-to code.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "shipToLocationCode" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetShipToLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(SHIPTOLOCATIONCODE$8, 0);
            // Null when shipToLocationCode is absent; otherwise the stored XmlString, whose
            // changes go straight into the document.
            return target;
        }
    }
    
    /**
     * True if has "shipToLocationCode" element
     */
    @Override
    public boolean isSetShipToLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns true for any count above zero, the same check the other isSet methods use.
            return get_store().count_elements(SHIPTOLOCATIONCODE$8) != 0;
        }
    }
    
    /**
     * Sets the "shipToLocationCode" element
     */
    @Override
    public void setShipToLocationCode(java.lang.String shipToLocationCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SHIPTOLOCATIONCODE$8, 0);
            if (target == null)
            {
                // First call appends the element; later calls reuse occurrence 0.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SHIPTOLOCATIONCODE$8);
            }
            target.setStringValue(shipToLocationCode);
        }
    }
    
    /**
     * Sets (as xml) the "shipToLocationCode" element
     */
    @Override
    public void xsetShipToLocationCode(org.apache.xmlbeans.XmlString shipToLocationCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(SHIPTOLOCATIONCODE$8, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(SHIPTOLOCATIONCODE$8);
            }
            // Write path shared with the plain setter: find occurrence 0, add it if absent, then
            // set its value.
            target.set(shipToLocationCode);
        }
    }
    
    /**
     * Unsets the "shipToLocationCode" element
     */
    @Override
    public void unsetShipToLocationCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only occurrence 0 is removed; setting again afterwards recreates it.
            get_store().remove_element(SHIPTOLOCATIONCODE$8, 0);
        }
    }
    
    /**
     * Gets array of all "pedigreeHandle" elements
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType[] getPedigreeHandleArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Each entry is a PedigreeHandleType backed by this document, so editing one changes
            // the matching child here.
            get_store().find_all_element_users(PEDIGREEHANDLE$10, targetList);
            x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType[] result = new x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType[targetList.size()];
            targetList.toArray(result);
            // Never null: with no pedigreeHandle children the result is a zero-length array.
            return result;
        }
    }
    
    /**
     * Gets ith "pedigreeHandle" element
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType getPedigreeHandleArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType target = null;
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType)get_store().find_element_user(PEDIGREEHANDLE$10, i);
            if (target == null)
            {
                // An index past the last pedigreeHandle throws; in a container with none, i = 0
                // throws.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "pedigreeHandle" element
     */
    @Override
    public int sizeOfPedigreeHandleArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts in the store; valid indices for the indexed accessors run from 0 to this
            // value minus one.
            return get_store().count_elements(PEDIGREEHANDLE$10);
        }
    }
    
    /**
     * Sets array of all "pedigreeHandle" element
     */
    @Override
    public void setPedigreeHandleArray(x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType[] pedigreeHandleArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The pedigreeHandle occurrences end up matching the array's entries in order, with
            // the count equal to its length.
            arraySetterHelper(pedigreeHandleArray, PEDIGREEHANDLE$10);
        }
    }
    
    /**
     * Sets ith "pedigreeHandle" element
     */
    @Override
    public void setPedigreeHandleArray(int i, x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType pedigreeHandle)
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType target = null;
            // Replaces only an existing occurrence; an index at or past
            // sizeOfPedigreeHandleArray() throws instead of appending.
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType)get_store().find_element_user(PEDIGREEHANDLE$10, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // The stored element stays at index i and takes its content from the argument through
            // set.
            target.set(pedigreeHandle);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "pedigreeHandle" element
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType insertNewPedigreeHandle(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType target = null;
            // The new empty element takes index i and later pedigreeHandles shift up by one.
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType)get_store().insert_element_user(PEDIGREEHANDLE$10, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "pedigreeHandle" element
     */
    @Override
    public x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType addNewPedigreeHandle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType target = null;
            // The appended pedigreeHandle starts empty; the caller fills serialNumber and the
            // other fields through PedigreeHandleType's own setters.
            target = (x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType)get_store().add_element_user(PEDIGREEHANDLE$10);
            return target;
        }
    }
    
    /**
     * Removes the ith "pedigreeHandle" element
     */
    @Override
    public void removePedigreeHandle(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later pedigreeHandles shift down by one, so indices held from before the call point
            // one element further along.
            get_store().remove_element(PEDIGREEHANDLE$10, i);
        }
    }
}
