/*
 * Maps one element of the urn:epcGlobal:Pedigree:xsd:1 shipped-pedigree complex type onto typed
 * Java accessors by passing every read and write to the XmlBeans store inherited from
 * XmlComplexContentImpl. Each public method takes the lock from monitor(), checks with
 * check_orphaned() that the object is still attached, then finds, adds, counts, inserts or removes
 * a child element or the id attribute, keyed by one of the static QName constants. Single-valued
 * children are read, set and removed at index 0, while itemInfo is handled as an ordered list
 * addressed by index. The class declares no instance fields, so all document state lives in the
 * store.
 */
package elroTra.impl;

/**
 * An XML shipped pedigree type (@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class ShippedPedigreeTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements elroTra.ShippedPedigreeType
{
    
    /**
     * The schema type goes to the XmlBeans superclass, which uses it to describe the elements and
     * attributes this instance may hold.
     */
    public ShippedPedigreeTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each QName below is the store lookup key for one child, shared by that child's getter,
     * setter, adder and remover. The namespace and local name must match the schema exactly, or
     * finds return null and counts return 0 for parsed documents.
     */
    private static final javax.xml.namespace.QName DOCUMENTINFO$0 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "documentInfo");
    private static final javax.xml.namespace.QName INITIALPEDIGREE$2 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "initialPedigree");
    private static final javax.xml.namespace.QName REPACKAGEDPEDIGREE$4 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "repackagedPedigree");
    private static final javax.xml.namespace.QName UNSIGNEDRECEIVEDPEDIGREE$6 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "unsignedReceivedPedigree");
    private static final javax.xml.namespace.QName PEDIGREE$8 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "pedigree");
    private static final javax.xml.namespace.QName ITEMINFO$10 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "itemInfo");
    private static final javax.xml.namespace.QName TRANSACTIONINFO$12 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "transactionInfo");
    private static final javax.xml.namespace.QName SIGNATUREINFO$14 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "signatureInfo");
    /**
     * The id attribute uses the empty namespace, so it is matched unqualified, unlike the child
     * elements, which all carry the pedigree namespace.
     */
    private static final javax.xml.namespace.QName ID$16 = 
        new javax.xml.namespace.QName("", "id");
    
    
    /**
     * Gets the "documentInfo" element
     */
    public elroTra.DocumentInfoType getDocumentInfo()
    {
        // Every accessor locks on monitor(), the lock tied to the underlying store, so a setter's
        // find followed by its add cannot interleave with another thread changing the same
        // document.
        synchronized (monitor())
        {
            // check_orphaned throws when this object has been disconnected from its document, for
            // example after its element was removed, so a stale wrapper fails at once instead of
            // touching detached data.
            check_orphaned();
            elroTra.DocumentInfoType target = null;
            // Only the first documentInfo element (index 0) is consulted, and find_element_user
            // returns null rather than throwing when there is none.
            target = (elroTra.DocumentInfoType)get_store().find_element_user(DOCUMENTINFO$0, 0);
            if (target == null)
            {
                // Absence is reported as null, so callers must check for null. No isSet or unset
                // method exists here for documentInfo, unlike initialPedigree and the other
                // optional pedigree children.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "documentInfo" element
     */
    public void setDocumentInfo(elroTra.DocumentInfoType documentInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.DocumentInfoType target = null;
            // Setter pattern: reuse the first existing element if there is one, otherwise append a
            // new one. Repeated calls therefore overwrite one element instead of piling up new
            // ones.
            target = (elroTra.DocumentInfoType)get_store().find_element_user(DOCUMENTINFO$0, 0);
            if (target == null)
            {
                target = (elroTra.DocumentInfoType)get_store().add_element_user(DOCUMENTINFO$0);
            }
            // set copies the argument's value and type into the stored element, so later changes
            // to the caller's object do not show up in this document.
            target.set(documentInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "documentInfo" element
     */
    public elroTra.DocumentInfoType addNewDocumentInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.DocumentInfoType target = null;
            // Unlike setDocumentInfo, this always appends. Calling it while a documentInfo already
            // exists adds a second one, and getDocumentInfo keeps returning the first.
            target = (elroTra.DocumentInfoType)get_store().add_element_user(DOCUMENTINFO$0);
            return target;
        }
    }
    
    /**
     * Gets the "initialPedigree" element
     */
    public elroTra.InitialPedigreeType getInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.InitialPedigreeType target = null;
            target = (elroTra.InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "initialPedigree" element
     */
    public boolean isSetInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is tested by count: one or more initialPedigree elements give true, and
            // zero gives false.
            return get_store().count_elements(INITIALPEDIGREE$2) != 0;
        }
    }
    
    /**
     * Sets the "initialPedigree" element
     */
    public void setInitialPedigree(elroTra.InitialPedigreeType initialPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.InitialPedigreeType target = null;
            target = (elroTra.InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$2, 0);
            if (target == null)
            {
                target = (elroTra.InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$2);
            }
            target.set(initialPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "initialPedigree" element
     */
    public elroTra.InitialPedigreeType addNewInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.InitialPedigreeType target = null;
            target = (elroTra.InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$2);
            return target;
        }
    }
    
    /**
     * Unsets the "initialPedigree" element
     */
    public void unsetInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first initialPedigree. If addNewInitialPedigree was called twice,
            // one element remains and isSetInitialPedigree still returns true.
            get_store().remove_element(INITIALPEDIGREE$2, 0);
        }
    }
    
    /**
     * Gets the "repackagedPedigree" element
     */
    public elroTra.RepackagedPedigreeType getRepackagedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.RepackagedPedigreeType target = null;
            target = (elroTra.RepackagedPedigreeType)get_store().find_element_user(REPACKAGEDPEDIGREE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "repackagedPedigree" element
     */
    public boolean isSetRepackagedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(REPACKAGEDPEDIGREE$4) != 0;
        }
    }
    
    /**
     * Sets the "repackagedPedigree" element
     */
    public void setRepackagedPedigree(elroTra.RepackagedPedigreeType repackagedPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.RepackagedPedigreeType target = null;
            target = (elroTra.RepackagedPedigreeType)get_store().find_element_user(REPACKAGEDPEDIGREE$4, 0);
            if (target == null)
            {
                target = (elroTra.RepackagedPedigreeType)get_store().add_element_user(REPACKAGEDPEDIGREE$4);
            }
            target.set(repackagedPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "repackagedPedigree" element
     */
    public elroTra.RepackagedPedigreeType addNewRepackagedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.RepackagedPedigreeType target = null;
            target = (elroTra.RepackagedPedigreeType)get_store().add_element_user(REPACKAGEDPEDIGREE$4);
            return target;
        }
    }
    
    /**
     * Unsets the "repackagedPedigree" element
     */
    public void unsetRepackagedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(REPACKAGEDPEDIGREE$4, 0);
        }
    }
    
    /**
     * Gets the "unsignedReceivedPedigree" element
     */
    public elroTra.UnsignedReceivedPedigreeType getUnsignedReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.UnsignedReceivedPedigreeType target = null;
            target = (elroTra.UnsignedReceivedPedigreeType)get_store().find_element_user(UNSIGNEDRECEIVEDPEDIGREE$6, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "unsignedReceivedPedigree" element
     */
    public boolean isSetUnsignedReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(UNSIGNEDRECEIVEDPEDIGREE$6) != 0;
        }
    }
    
    /**
     * Sets the "unsignedReceivedPedigree" element
     */
    public void setUnsignedReceivedPedigree(elroTra.UnsignedReceivedPedigreeType unsignedReceivedPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.UnsignedReceivedPedigreeType target = null;
            target = (elroTra.UnsignedReceivedPedigreeType)get_store().find_element_user(UNSIGNEDRECEIVEDPEDIGREE$6, 0);
            if (target == null)
            {
                target = (elroTra.UnsignedReceivedPedigreeType)get_store().add_element_user(UNSIGNEDRECEIVEDPEDIGREE$6);
            }
            // As in the other single-valued setters, the find-or-add step means exactly one
            // element is written. With none present, one is appended and then filled; with one
            // present, it is overwritten in place.
            target.set(unsignedReceivedPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "unsignedReceivedPedigree" element
     */
    public elroTra.UnsignedReceivedPedigreeType addNewUnsignedReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.UnsignedReceivedPedigreeType target = null;
            target = (elroTra.UnsignedReceivedPedigreeType)get_store().add_element_user(UNSIGNEDRECEIVEDPEDIGREE$6);
            return target;
        }
    }
    
    /**
     * Unsets the "unsignedReceivedPedigree" element
     */
    public void unsetUnsignedReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // remove_element at index 0 drops the first unsignedReceivedPedigree. Each optional
            // pedigree child is unset the same way, separately from the others.
            get_store().remove_element(UNSIGNEDRECEIVEDPEDIGREE$6, 0);
        }
    }
    
    /**
     * Gets the "pedigree" element
     */
    public elroTra.PedigreeDocument.Pedigree getPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PedigreeDocument.Pedigree target = null;
            target = (elroTra.PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "pedigree" element
     */
    public boolean isSetPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PEDIGREE$8) != 0;
        }
    }
    
    /**
     * Sets the "pedigree" element
     */
    public void setPedigree(elroTra.PedigreeDocument.Pedigree pedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PedigreeDocument.Pedigree target = null;
            target = (elroTra.PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$8, 0);
            if (target == null)
            {
                target = (elroTra.PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$8);
            }
            // A Pedigree taken from another document can be passed in, because set copies its
            // content into this document's element and leaves the source untouched.
            target.set(pedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "pedigree" element
     */
    public elroTra.PedigreeDocument.Pedigree addNewPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PedigreeDocument.Pedigree target = null;
            target = (elroTra.PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$8);
            return target;
        }
    }
    
    /**
     * Unsets the "pedigree" element
     */
    public void unsetPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(PEDIGREE$8, 0);
        }
    }
    
    /**
     * Gets array of all "itemInfo" elements
     */
    public elroTra.ItemInfoType[] getItemInfoArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // find_all_element_users fills the list with every itemInfo element in document order,
            // and the list is then copied into a typed array.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ITEMINFO$10, targetList);
            // The array is sized from the list, so with no itemInfo the result is a zero-length
            // array, not null. The array is new on each call, but its entries are the live element
            // objects.
            elroTra.ItemInfoType[] result = new elroTra.ItemInfoType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "itemInfo" element
     */
    public elroTra.ItemInfoType getItemInfoArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ItemInfoType target = null;
            target = (elroTra.ItemInfoType)get_store().find_element_user(ITEMINFO$10, i);
            if (target == null)
            {
                // An index with no element, such as i = 2 when only indexes 0 and 1 exist, gets
                // null from the store. That null is turned into IndexOutOfBoundsException instead
                // of being returned.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "itemInfo" element
     */
    public int sizeOfItemInfoArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Valid indexes for the indexed getter and setter run from 0 to this count minus one.
            return get_store().count_elements(ITEMINFO$10);
        }
    }
    
    /**
     * Sets array of all "itemInfo" element
     */
    public void setItemInfoArray(elroTra.ItemInfoType[] itemInfoArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the itemInfo elements match the given array as a whole,
            // replacing the previous list rather than appending to it.
            arraySetterHelper(itemInfoArray, ITEMINFO$10);
        }
    }
    
    /**
     * Sets ith "itemInfo" element
     */
    public void setItemInfoArray(int i, elroTra.ItemInfoType itemInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ItemInfoType target = null;
            target = (elroTra.ItemInfoType)get_store().find_element_user(ITEMINFO$10, i);
            if (target == null)
            {
                // Unlike the single-valued setters, the indexed setter never appends: an index
                // past the end throws. To grow the list, use insertNewItemInfo or addNewItemInfo.
                throw new IndexOutOfBoundsException();
            }
            target.set(itemInfo);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "itemInfo" element
     */
    public elroTra.ItemInfoType insertNewItemInfo(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ItemInfoType target = null;
            // The new empty element takes position i among the itemInfo elements. For example,
            // with three elements, inserting at 1 moves the former indexes 1 and 2 to 2 and 3.
            target = (elroTra.ItemInfoType)get_store().insert_element_user(ITEMINFO$10, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "itemInfo" element
     */
    public elroTra.ItemInfoType addNewItemInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.ItemInfoType target = null;
            // Appends after the last itemInfo, so the new element's index is sizeOfItemInfoArray()
            // - 1 once this returns.
            target = (elroTra.ItemInfoType)get_store().add_element_user(ITEMINFO$10);
            return target;
        }
    }
    
    /**
     * Removes the ith "itemInfo" element
     */
    public void removeItemInfo(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later itemInfo elements shift down by one: removing index 0 of three moves the old
            // indexes 1 and 2 to 0 and 1. A loop that removes several should therefore go from the
            // highest index down.
            get_store().remove_element(ITEMINFO$10, i);
        }
    }
    
    /**
     * Gets the "transactionInfo" element
     */
    public elroTra.TransactionInfoType getTransactionInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionInfoType target = null;
            // transactionInfo follows the same single-valued pattern as documentInfo, with no
            // isSet or unset here. Null means the element is absent.
            target = (elroTra.TransactionInfoType)get_store().find_element_user(TRANSACTIONINFO$12, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "transactionInfo" element
     */
    public void setTransactionInfo(elroTra.TransactionInfoType transactionInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionInfoType target = null;
            target = (elroTra.TransactionInfoType)get_store().find_element_user(TRANSACTIONINFO$12, 0);
            if (target == null)
            {
                target = (elroTra.TransactionInfoType)get_store().add_element_user(TRANSACTIONINFO$12);
            }
            target.set(transactionInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "transactionInfo" element
     */
    public elroTra.TransactionInfoType addNewTransactionInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionInfoType target = null;
            target = (elroTra.TransactionInfoType)get_store().add_element_user(TRANSACTIONINFO$12);
            return target;
        }
    }
    
    /**
     * Gets the "signatureInfo" element
     */
    public elroTra.SignatureInfoType getSignatureInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.SignatureInfoType target = null;
            // As with transactionInfo, a missing signatureInfo is reported as null. Its content
            // type is SignatureInfoType, one implementation of which is SignatureInfoTypeImpl in
            // this package.
            target = (elroTra.SignatureInfoType)get_store().find_element_user(SIGNATUREINFO$14, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "signatureInfo" element
     */
    public void setSignatureInfo(elroTra.SignatureInfoType signatureInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.SignatureInfoType target = null;
            target = (elroTra.SignatureInfoType)get_store().find_element_user(SIGNATUREINFO$14, 0);
            if (target == null)
            {
                target = (elroTra.SignatureInfoType)get_store().add_element_user(SIGNATUREINFO$14);
            }
            target.set(signatureInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "signatureInfo" element
     */
    public elroTra.SignatureInfoType addNewSignatureInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.SignatureInfoType target = null;
            // Appending a second signatureInfo does not replace the first, and the getter and
            // setter keep working on index 0.
            target = (elroTra.SignatureInfoType)get_store().add_element_user(SIGNATUREINFO$14);
            return target;
        }
    }
    
    /**
     * Gets the "id" attribute
     */
    public java.lang.String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Attributes are looked up by name alone, with no index, because an XML element
            // carries at most one attribute of a given name.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID$16);
            if (target == null)
            {
                // A missing id attribute gives null rather than an exception.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "id" attribute
     */
    public org.apache.xmlbeans.XmlID xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            // Returns the typed XmlID view, or null when the attribute is absent, since the store
            // result is returned without a check.
            target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(ID$16);
            return target;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    public void setId(java.lang.String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID$16);
            if (target == null)
            {
                // The attribute is created on first use, so after setId it exists even if it was
                // absent before.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ID$16);
            }
            target.setStringValue(id);
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId(org.apache.xmlbeans.XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(ID$16);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlID)get_store().add_attribute_user(ID$16);
            }
            // set copies the given XmlID's value, using the same find-or-add step as setId. Both
            // setters write the same attribute.
            target.set(id);
        }
    }
}
