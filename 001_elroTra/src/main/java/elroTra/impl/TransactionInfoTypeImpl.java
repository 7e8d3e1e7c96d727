/*
 * Maps the six children of a transaction-info element onto Java accessors backed by the XmlBeans
 * store: sender and recipient partner info, a transaction identifier, any number of alternative
 * identifiers, a transaction type and a transaction date. Every method takes the monitor() lock
 * and calls check_orphaned() before touching get_store(), so the store is read and changed only
 * under that lock. Single children are always read and written at index 0. Getters return null
 * when the child is absent, setters create the child if needed and then overwrite it, and addNew
 * methods append unconditionally. altTransactionIdentifier is the only repeating child, with
 * index-based get, set, insert and remove, plus whole-array get and set.
 */
package elroTra.impl;

/**
 * An XML TransactionInfoType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class TransactionInfoTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements elroTra.TransactionInfoType
{
    
    public TransactionInfoTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * QNames for the six children; lookups match both namespace and local name, and each accessor
     * pairs with exactly one of these keys.
     */
    private static final javax.xml.namespace.QName SENDERINFO$0 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "senderInfo");
    private static final javax.xml.namespace.QName RECIPIENTINFO$2 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "recipientInfo");
    private static final javax.xml.namespace.QName TRANSACTIONIDENTIFIER$4 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "transactionIdentifier");
    private static final javax.xml.namespace.QName ALTTRANSACTIONIDENTIFIER$6 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "altTransactionIdentifier");
    private static final javax.xml.namespace.QName TRANSACTIONTYPE$8 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "transactionType");
    private static final javax.xml.namespace.QName TRANSACTIONDATE$10 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "transactionDate");
    
    
    /**
     * Gets the "senderInfo" element
     */
    public elroTra.PartnerInfoType getSenderInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PartnerInfoType target = null;
            // Only the first senderInfo is looked at; if none exists, null comes back to the
            // caller.
            target = (elroTra.PartnerInfoType)get_store().find_element_user(SENDERINFO$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "senderInfo" element
     */
    public void setSenderInfo(elroTra.PartnerInfoType senderInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PartnerInfoType target = null;
            target = (elroTra.PartnerInfoType)get_store().find_element_user(SENDERINFO$0, 0);
            if (target == null)
            {
                // The child is created only when absent, so a second call replaces the content of
                // the same senderInfo instead of adding another.
                target = (elroTra.PartnerInfoType)get_store().add_element_user(SENDERINFO$0);
            }
            // set copies the argument's content into the stored child, so the stored element is
            // not the argument object itself.
            target.set(senderInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "senderInfo" element
     */
    public elroTra.PartnerInfoType addNewSenderInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PartnerInfoType target = null;
            // Appends without checking for an existing senderInfo; if one is already present, a
            // second child results, and getSenderInfo keeps returning the first at index 0.
            target = (elroTra.PartnerInfoType)get_store().add_element_user(SENDERINFO$0);
            return target;
        }
    }
    
    /**
     * Gets the "recipientInfo" element
     */
    public elroTra.PartnerInfoType getRecipientInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PartnerInfoType target = null;
            // Same index-0 lookup as senderInfo, keyed on recipientInfo; an absent child gives
            // null.
            target = (elroTra.PartnerInfoType)get_store().find_element_user(RECIPIENTINFO$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "recipientInfo" element
     */
    public void setRecipientInfo(elroTra.PartnerInfoType recipientInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PartnerInfoType target = null;
            target = (elroTra.PartnerInfoType)get_store().find_element_user(RECIPIENTINFO$2, 0);
            if (target == null)
            {
                // The child is created on the first set only; later sets overwrite the existing
                // recipientInfo content.
                target = (elroTra.PartnerInfoType)get_store().add_element_user(RECIPIENTINFO$2);
            }
            target.set(recipientInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "recipientInfo" element
     */
    public elroTra.PartnerInfoType addNewRecipientInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.PartnerInfoType target = null;
            // Appends unconditionally, like addNewSenderInfo, so calling it twice leaves two
            // recipientInfo children.
            target = (elroTra.PartnerInfoType)get_store().add_element_user(RECIPIENTINFO$2);
            return target;
        }
    }
    
    /**
     * Gets the "transactionIdentifier" element
     */
    public elroTra.TransactionIdentifierType getTransactionIdentifier()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            // Reads only the single transactionIdentifier child at index 0; the repeating
            // alternatives are stored under a different QName and are never returned here.
            target = (elroTra.TransactionIdentifierType)get_store().find_element_user(TRANSACTIONIDENTIFIER$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "transactionIdentifier" element
     */
    public void setTransactionIdentifier(elroTra.TransactionIdentifierType transactionIdentifier)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            target = (elroTra.TransactionIdentifierType)get_store().find_element_user(TRANSACTIONIDENTIFIER$4, 0);
            if (target == null)
            {
                // The child is created if missing, then overwritten by the set below, so there is
                // at most one transactionIdentifier from this path.
                target = (elroTra.TransactionIdentifierType)get_store().add_element_user(TRANSACTIONIDENTIFIER$4);
            }
            target.set(transactionIdentifier);
        }
    }
    
    /**
     * Appends and returns a new empty "transactionIdentifier" element
     */
    public elroTra.TransactionIdentifierType addNewTransactionIdentifier()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            // Appends a new empty child even when one exists; the getter still reads the first.
            target = (elroTra.TransactionIdentifierType)get_store().add_element_user(TRANSACTIONIDENTIFIER$4);
            return target;
        }
    }
    
    /**
     * Gets array of all "altTransactionIdentifier" elements
     */
    public elroTra.TransactionIdentifierType[] getAltTransactionIdentifierArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills this list with every altTransactionIdentifier in document order, and
            // copying it into a new array gives the caller a fixed-length snapshot whose elements
            // are still the stored values.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ALTTRANSACTIONIDENTIFIER$6, targetList);
            // Sizing the array exactly lets toArray fill it in place; with no matching children
            // the result is an empty array, not null.
            elroTra.TransactionIdentifierType[] result = new elroTra.TransactionIdentifierType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "altTransactionIdentifier" element
     */
    public elroTra.TransactionIdentifierType getAltTransactionIdentifierArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            // A null from the store means i is past the end. For example, with two children, index
            // 2 finds nothing and IndexOutOfBoundsException is thrown instead of returning null.
            target = (elroTra.TransactionIdentifierType)get_store().find_element_user(ALTTRANSACTIONIDENTIFIER$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "altTransactionIdentifier" element
     */
    public int sizeOfAltTransactionIdentifierArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts the children directly in the store, so under the lock it equals the length
            // that getAltTransactionIdentifierArray() would return.
            return get_store().count_elements(ALTTRANSACTIONIDENTIFIER$6);
        }
    }
    
    /**
     * Sets array of all "altTransactionIdentifier" element
     */
    public void setAltTransactionIdentifierArray(elroTra.TransactionIdentifierType[] altTransactionIdentifierArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The inherited arraySetterHelper makes the stored altTransactionIdentifier children
            // match the given array as a whole, rather than touching one index.
            arraySetterHelper(altTransactionIdentifierArray, ALTTRANSACTIONIDENTIFIER$6);
        }
    }
    
    /**
     * Sets ith "altTransactionIdentifier" element
     */
    public void setAltTransactionIdentifierArray(int i, elroTra.TransactionIdentifierType altTransactionIdentifier)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            // Unlike the single-child setters, this never creates a child: i must already be in
            // range, so addNew or insertNew has to grow the list first.
            target = (elroTra.TransactionIdentifierType)get_store().find_element_user(ALTTRANSACTIONIDENTIFIER$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(altTransactionIdentifier);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "altTransactionIdentifier" element
     */
    public elroTra.TransactionIdentifierType insertNewAltTransactionIdentifier(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            // The new empty child goes in at position i and later children move up by one. For
            // example, with three children, inserting at 1 moves the old index-1 element to index
            // 2.
            target = (elroTra.TransactionIdentifierType)get_store().insert_element_user(ALTTRANSACTIONIDENTIFIER$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "altTransactionIdentifier" element
     */
    public elroTra.TransactionIdentifierType addNewAltTransactionIdentifier()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierType target = null;
            // Always placed after the current last child, so its index equals the size before the
            // call; with none present, it becomes index 0.
            target = (elroTra.TransactionIdentifierType)get_store().add_element_user(ALTTRANSACTIONIDENTIFIER$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "altTransactionIdentifier" element
     */
    public void removeAltTransactionIdentifier(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removal shifts later children down by one, so deleting several by index works only
            // when going from the highest index to the lowest.
            get_store().remove_element(ALTTRANSACTIONIDENTIFIER$6, i);
        }
    }
    
    /**
     * Gets the "transactionType" element
     */
    public elroTra.TransactionTypeType.Enum getTransactionType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only the first transactionType child is read; when it is absent, the method returns
            // null before any enum conversion.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TRANSACTIONTYPE$8, 0);
            if (target == null)
            {
                return null;
            }
            // The element text comes back as the generated TransactionTypeType enum value.
            return (elroTra.TransactionTypeType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "transactionType" element
     */
    public elroTra.TransactionTypeType xgetTransactionType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionTypeType target = null;
            // Null when transactionType is absent; otherwise the stored typed value itself.
            target = (elroTra.TransactionTypeType)get_store().find_element_user(TRANSACTIONTYPE$8, 0);
            return target;
        }
    }
    
    /**
     * Sets the "transactionType" element
     */
    public void setTransactionType(elroTra.TransactionTypeType.Enum transactionType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TRANSACTIONTYPE$8, 0);
            if (target == null)
            {
                // The child is created on the first set and reused afterwards, so repeated calls
                // replace the type rather than add one.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TRANSACTIONTYPE$8);
            }
            // setEnumValue writes the enum's string form as the element text.
            target.setEnumValue(transactionType);
        }
    }
    
    /**
     * Sets (as xml) the "transactionType" element
     */
    public void xsetTransactionType(elroTra.TransactionTypeType transactionType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionTypeType target = null;
            target = (elroTra.TransactionTypeType)get_store().find_element_user(TRANSACTIONTYPE$8, 0);
            if (target == null)
            {
                // The child is created if absent, then its content is copied from the given
                // TransactionTypeType value.
                target = (elroTra.TransactionTypeType)get_store().add_element_user(TRANSACTIONTYPE$8);
            }
            target.set(transactionType);
        }
    }
    
    /**
     * Gets the "transactionDate" element
     */
    public java.util.Calendar getTransactionDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looks up the single transactionDate child; no child means null, not a default date.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TRANSACTIONDATE$10, 0);
            if (target == null)
            {
                return null;
            }
            // The stored xs:date text is read back as a java.util.Calendar.
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "transactionDate" element
     */
    public org.apache.xmlbeans.XmlDate xgetTransactionDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            // Null when transactionDate is absent; otherwise the stored XmlDate itself.
            target = (org.apache.xmlbeans.XmlDate)get_store().find_element_user(TRANSACTIONDATE$10, 0);
            return target;
        }
    }
    
    /**
     * Sets the "transactionDate" element
     */
    public void setTransactionDate(java.util.Calendar transactionDate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TRANSACTIONDATE$10, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TRANSACTIONDATE$10);
            }
            // setCalendarValue writes the Calendar as the element's date text, into the existing
            // child or a newly appended one.
            target.setCalendarValue(transactionDate);
        }
    }
    
    /**
     * Sets (as xml) the "transactionDate" element
     */
    public void xsetTransactionDate(org.apache.xmlbeans.XmlDate transactionDate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            target = (org.apache.xmlbeans.XmlDate)get_store().find_element_user(TRANSACTIONDATE$10, 0);
            if (target == null)
            {
                // The child is created only if missing, and the XmlDate argument's content is then
                // copied into it.
                target = (org.apache.xmlbeans.XmlDate)get_store().add_element_user(TRANSACTIONDATE$10);
            }
            target.set(transactionDate);
        }
    }
}
