/*
 * Wraps a document whose content is the unsignedReceivedPedigree element and gives get, set and
 * addNew access to it through the XmlBeans store. Each accessor locks monitor() and calls
 * check_orphaned() before touching get_store(), and the getter and setter look only at the element
 * at index 0.
 */
package elroTra.impl;

/**
 * A document containing one unsignedReceivedPedigree(@urn:epcGlobal:Pedigree:xsd:1) element.
 *
 * This is a complex type.
 */
public class UnsignedReceivedPedigreeDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements elroTra.UnsignedReceivedPedigreeDocument
{
    
    public UnsignedReceivedPedigreeDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup key for the document's root element; matching needs both this namespace and the local
     * name.
     */
    private static final javax.xml.namespace.QName UNSIGNEDRECEIVEDPEDIGREE$0 = 
        new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "unsignedReceivedPedigree");
    
    
    /**
     * Gets the "unsignedReceivedPedigree" element
     */
    public elroTra.UnsignedReceivedPedigreeType getUnsignedReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            elroTra.UnsignedReceivedPedigreeType target = null;
            // Only the first unsignedReceivedPedigree is read.
            target = (elroTra.UnsignedReceivedPedigreeType)get_store().find_element_user(UNSIGNEDRECEIVEDPEDIGREE$0, 0);
            if (target == null)
            {
                // Null here means the document does not yet hold an unsignedReceivedPedigree
                // element.
                return null;
            }
            return target;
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
            target = (elroTra.UnsignedReceivedPedigreeType)get_store().find_element_user(UNSIGNEDRECEIVEDPEDIGREE$0, 0);
            // The element is created only when absent, so setting twice overwrites the same root
            // element instead of adding a second.
            if (target == null)
            {
                target = (elroTra.UnsignedReceivedPedigreeType)get_store().add_element_user(UNSIGNEDRECEIVEDPEDIGREE$0);
            }
            // The argument's content is copied into the stored element rather than the argument
            // object being attached.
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
            // Appends unconditionally, so calling it when the element already exists leaves two,
            // and getUnsignedReceivedPedigree keeps returning the first.
            target = (elroTra.UnsignedReceivedPedigreeType)get_store().add_element_user(UNSIGNEDRECEIVEDPEDIGREE$0);
            return target;
        }
    }
}
