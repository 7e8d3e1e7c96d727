/*
 * Binds one XML complex element to Java accessors for three optional children: a shipped pedigree,
 * a received pedigree and an XML digital signature. Each accessor first takes the object's monitor
 * and checks that the object is still attached to its document. It then reads or edits the backing
 * store, finding each child by qualified name. Getters and setters act only on the first child of
 * a name (index 0), while the addNew methods always append, so the store can hold more than one
 * child of the same name.
 */
package elroTra.impl;

import elroTra.LayerType;
import elroTra.ReceivedPedigreeType;
import elroTra.ShippedPedigreeType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.w3.x2000.x09.xmldsig.SignatureType;

/**
 * An XML layerType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class LayerTypeImpl extends XmlComplexContentImpl implements LayerType
{
    /**
     * Receives the schema type this instance stands for and hands it unchanged to the
     * complex-content base.
     */
    public LayerTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Qualified names that key the children in the store; the two pedigree children use the
     * pedigree namespace while the signature uses the W3C XML Signature namespace, so the
     * namespace must match exactly for a lookup to succeed.
     */
    private static final QName SHIPPEDPEDIGREE$0 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "shippedPedigree");
    private static final QName RECEIVEDPEDIGREE$2 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "receivedPedigree");
    private static final QName SIGNATURE$4 = 
        new QName("http://www.w3.org/2000/09/xmldsig#", "Signature");
    
    
    /**
     * Gets the "shippedPedigree" element
     */
    public ShippedPedigreeType getShippedPedigree()
    {
        // Holding the monitor keeps the lookup and the returned reference consistent with other
        // threads editing the same document.
        synchronized (monitor())
        {
            // Fails before any store access if this object has been detached from its document.
            check_orphaned();
            ShippedPedigreeType target = null;
            // Finds the first shippedPedigree child; when there is none the lookup gives null,
            // which is passed on to the caller.
            target = (ShippedPedigreeType)get_store().find_element_user(SHIPPEDPEDIGREE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Returns true if has "shippedPedigree" element.
     * 
     */
    public boolean isSetShippedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts rather than looks up, so any count above zero reports true, for example two
            // children after two addNew calls.
            return get_store().count_elements(SHIPPEDPEDIGREE$0) != 0;
        }
    }
    
    /**
     * Sets the "shippedPedigree" element
     */
    public void setShippedPedigree(ShippedPedigreeType shippedPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ShippedPedigreeType target = null;
            // Reuses the first existing child so a repeated set overwrites instead of adding; a
            // child is appended only when none exists yet.
            target = (ShippedPedigreeType)get_store().find_element_user(SHIPPEDPEDIGREE$0, 0);
            if (target == null)
            {
                target = (ShippedPedigreeType)get_store().add_element_user(SHIPPEDPEDIGREE$0);
            }
            // Writes the argument's value into the child found or created above.
            target.set(shippedPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "shippedPedigree" element
     */
    public ShippedPedigreeType addNewShippedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ShippedPedigreeType target = null;
            // Appends without checking: if a shippedPedigree already exists the new one becomes
            // the second, and getShippedPedigree keeps returning the first.
            target = (ShippedPedigreeType)get_store().add_element_user(SHIPPEDPEDIGREE$0);
            return target;
        }
    }
    
    /**
     * Unsets the "shippedPedigree" element
     */
    public void unsetShippedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first shippedPedigree; any further ones appended by addNew stay in
            // place.
            get_store().remove_element(SHIPPEDPEDIGREE$0, 0);
        }
    }
    
    /**
     * Gets the "receivedPedigree" element
     */
    public ReceivedPedigreeType getReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceivedPedigreeType target = null;
            // Same first-match lookup as for shippedPedigree, keyed by the receivedPedigree name;
            // null when absent.
            target = (ReceivedPedigreeType)get_store().find_element_user(RECEIVEDPEDIGREE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Returns true if has "receivedPedigree" element.
     * 
     */
    public boolean isSetReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RECEIVEDPEDIGREE$2) != 0;
        }
    }
    
    /**
     * Sets the "receivedPedigree" element
     */
    public void setReceivedPedigree(ReceivedPedigreeType receivedPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceivedPedigreeType target = null;
            // Overwrites the first receivedPedigree if present, otherwise creates one, so set
            // never yields a duplicate.
            target = (ReceivedPedigreeType)get_store().find_element_user(RECEIVEDPEDIGREE$2, 0);
            if (target == null)
            {
                target = (ReceivedPedigreeType)get_store().add_element_user(RECEIVEDPEDIGREE$2);
            }
            target.set(receivedPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "receivedPedigree" element
     */
    public ReceivedPedigreeType addNewReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceivedPedigreeType target = null;
            // Appends even when a receivedPedigree exists, leaving the getter and setter pointed
            // at the older, first one.
            target = (ReceivedPedigreeType)get_store().add_element_user(RECEIVEDPEDIGREE$2);
            return target;
        }
    }
    
    /**
     * Unsets the "receivedPedigree" element
     */
    public void unsetReceivedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RECEIVEDPEDIGREE$2, 0);
        }
    }
    
    /**
     * Gets the "Signature" element
     */
    public SignatureType getSignature()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignatureType target = null;
            // Looks up the first Signature child in the XML Signature namespace; null when the
            // layer is unsigned.
            target = (SignatureType)get_store().find_element_user(SIGNATURE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Signature" element
     */
    public void setSignature(SignatureType signature)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignatureType target = null;
            // Find-or-create, as for the pedigree children, so a second setSignature replaces the
            // first signature's value rather than adding another.
            target = (SignatureType)get_store().find_element_user(SIGNATURE$4, 0);
            if (target == null)
            {
                target = (SignatureType)get_store().add_element_user(SIGNATURE$4);
            }
            target.set(signature);
        }
    }
    
    /**
     * Appends and returns a new empty "Signature" element
     */
    public SignatureType addNewSignature()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignatureType target = null;
            // Appends a new empty Signature even if one is already there.
            target = (SignatureType)get_store().add_element_user(SIGNATURE$4);
            return target;
        }
    }
}
