/*
 * Binds the identifier and identifierType children of one XML element to Java getters and setters
 * that read and write through the XmlBeans store returned by get_store(). Each accessor takes the
 * monitor() lock and calls check_orphaned(), then looks up the first child with the matching
 * QName. The plain forms convert to and from String or the generated enum, while the x-forms hand
 * over the typed XML value itself. Setters create the child when it is missing and overwrite it
 * otherwise, so repeated sets never add a second identifier or identifierType element.
 */
package elroTra.impl;

/**
 * An XML TransactionIdentifierType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class TransactionIdentifierTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements elroTra.TransactionIdentifierType
{
    
    /**
     * Only forwards the schema type to the base class; no state of this class is set here, since
     * all values live in the store.
     */
    public TransactionIdentifierTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup key for the identifier child; matching uses both namespace and local name, so a
     * same-named child in another namespace is not found.
     */
    private static final javax.xml.namespace.QName IDENTIFIER$0 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "identifier");
    /**
     * Lookup key for the identifierType child, in the same namespace as identifier.
     */
    private static final javax.xml.namespace.QName IDENTIFIERTYPE$2 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "identifierType");
    
    
    /**
     * Gets the "identifier" element
     */
    public java.lang.String getIdentifier()
    {
        // Holding monitor() serializes this read with every other accessor on the same store, and
        // check_orphaned() runs before any lookup so a detached object is not read.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(IDENTIFIER$0, 0);
            // A missing identifier yields null rather than an empty string, so callers can tell an
            // absent element from an empty one.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "identifier" element
     */
    public org.apache.xmlbeans.XmlString xgetIdentifier()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(IDENTIFIER$0, 0);
            // Returned as found: null when there is no identifier child, otherwise the stored XML
            // value itself, so changes made through it change the document.
            return target;
        }
    }
    
    /**
     * Sets the "identifier" element
     */
    public void setIdentifier(java.lang.String identifier)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only index 0 is examined; when it is missing, a new child is appended, so the first
            // call creates the element and later calls overwrite that same element.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(IDENTIFIER$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(IDENTIFIER$0);
            }
            target.setStringValue(identifier);
        }
    }
    
    /**
     * Sets (as xml) the "identifier" element
     */
    public void xsetIdentifier(org.apache.xmlbeans.XmlString identifier)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(IDENTIFIER$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(IDENTIFIER$0);
            }
            // set copies the content of the given XML value into the stored child rather than
            // storing the argument object.
            target.set(identifier);
        }
    }
    
    /**
     * Gets the "identifierType" element
     */
    public elroTra.TransactionIdentifierTypeType.Enum getIdentifierType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(IDENTIFIERTYPE$2, 0);
            if (target == null)
            {
                return null;
            }
            // The element text is mapped to the generated TransactionIdentifierTypeType enum; an
            // absent element has already returned null above.
            return (elroTra.TransactionIdentifierTypeType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "identifierType" element
     */
    public elroTra.TransactionIdentifierTypeType xgetIdentifierType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierTypeType target = null;
            // Null when identifierType is absent; otherwise the live typed value from the store.
            target = (elroTra.TransactionIdentifierTypeType)get_store().find_element_user(IDENTIFIERTYPE$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "identifierType" element
     */
    public void setIdentifierType(elroTra.TransactionIdentifierTypeType.Enum identifierType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(IDENTIFIERTYPE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(IDENTIFIERTYPE$2);
            }
            // setEnumValue writes the enum's string form as the element text, replacing any
            // earlier value.
            target.setEnumValue(identifierType);
        }
    }
    
    /**
     * Sets (as xml) the "identifierType" element
     */
    public void xsetIdentifierType(elroTra.TransactionIdentifierTypeType identifierType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.TransactionIdentifierTypeType target = null;
            // As with the identifier x-setter, the child is created only if absent, and its
            // content is then copied from the argument.
            target = (elroTra.TransactionIdentifierTypeType)get_store().find_element_user(IDENTIFIERTYPE$2, 0);
            if (target == null)
            {
                target = (elroTra.TransactionIdentifierTypeType)get_store().add_element_user(IDENTIFIERTYPE$2);
            }
            target.set(identifierType);
        }
    }
}
