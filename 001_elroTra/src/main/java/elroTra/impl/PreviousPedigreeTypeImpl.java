/*
 * Gives typed access to three optional children of a previous-pedigree XML element: pedigree,
 * initialPedigree and altPedigree. Each child has five operations: a getter returning the first
 * match or null, an isSet test based on the element count, a setter that reuses the first element
 * or appends one and then overwrites its content, an addNew that always appends, and an unset that
 * removes the first match. Every operation holds the monitor() lock and calls check_orphaned()
 * before reaching the store. The accessors for one child never touch the others, so setting one
 * does not remove another that is already present.
 */
package elroTra.impl;

import elroTra.AltPedigreeDocument;
import elroTra.InitialPedigreeType;
import elroTra.PedigreeDocument;
import elroTra.PreviousPedigreeType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML previousPedigreeType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class PreviousPedigreeTypeImpl extends XmlComplexContentImpl implements PreviousPedigreeType
{
    public PreviousPedigreeTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * The pedigree child uses the same namespace and local name as the document root in
     * PedigreeDocumentImpl, and its accessors cast to the same PedigreeDocument.Pedigree type.
     */
    private static final QName PEDIGREE$0 = new QName("urn:epcGlobal:Pedigree:xsd:1", "pedigree");
    private static final QName INITIALPEDIGREE$2 = new QName("urn:epcGlobal:Pedigree:xsd:1", "initialPedigree");
    private static final QName ALTPEDIGREE$4 = new QName("urn:epcGlobal:Pedigree:xsd:1", "altPedigree");
    
    /**
     * Gets the "pedigree" element
     */
    @Override
    public PedigreeDocument.Pedigree getPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            PedigreeDocument.Pedigree target = null;
            // Null from the store means this optional child is absent, and the getter passes that
            // null on.
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$0, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Tells whether the "pedigree" element is set
     */
    @Override
    public boolean isSetPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // True for one or more pedigree children, false for zero.
            return get_store().count_elements(PEDIGREE$0) != 0;
        }
    }
    
    /**
     * Sets the "pedigree" element
     */
    @Override
    public void setPedigree(PedigreeDocument.Pedigree pedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            PedigreeDocument.Pedigree target = null;
            // Reuses the first pedigree child when present, so calling the setter twice leaves one
            // element holding the second value.
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$0, 0);
            if (target == null)
            {
                target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$0);
            }
            
            target.set(pedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "pedigree" element
     */
    @Override
    public PedigreeDocument.Pedigree addNewPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            PedigreeDocument.Pedigree target = null;
            
            // Always appends, even when a pedigree child exists, after which getPedigree still
            // returns the first one.
            target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$0);
            return target;
        }
    }
    
    /**
     * Unsets the "pedigree" element
     */
    @Override
    public void unsetPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Removes only the first pedigree child.
            get_store().remove_element(PEDIGREE$0, 0);
        }
    }
    
    /**
     * Gets the "initialPedigree" element
     */
    @Override
    public InitialPedigreeType getInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            InitialPedigreeType target = null;
            // Looks only at the first initialPedigree; returns null when there is none.
            target = (InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$2, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Tells whether the "initialPedigree" element is set
     */
    @Override
    public boolean isSetInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Counts instead of fetching, so no element is created by the check.
            return get_store().count_elements(INITIALPEDIGREE$2) != 0;
        }
    }
    
    /**
     * Sets the "initialPedigree" element
     */
    @Override
    public void setInitialPedigree(InitialPedigreeType initialPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            InitialPedigreeType target = null;
            // Find-or-append, then the existing or new element's content is replaced by the
            // argument.
            target = (InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$2, 0);
            if (target == null)
            {
                target = (InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$2);
            }
            
            target.set(initialPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "initialPedigree" element
     */
    @Override
    public InitialPedigreeType addNewInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            InitialPedigreeType target = null;
            
            // Appends a new empty initialPedigree without checking for an existing one.
            target = (InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$2);
            return target;
        }
    }
    
    /**
     * Unsets the "initialPedigree" element
     */
    @Override
    public void unsetInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Removes the first initialPedigree; the pedigree and altPedigree children are left as
            // they are.
            get_store().remove_element(INITIALPEDIGREE$2, 0);
        }
    }
    
    /**
     * Gets the "altPedigree" element
     */
    @Override
    public AltPedigreeDocument.AltPedigree getAltPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AltPedigreeDocument.AltPedigree target = null;
            // Returns the first altPedigree, or null when it is absent.
            target = (AltPedigreeDocument.AltPedigree)get_store().find_element_user(ALTPEDIGREE$4, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Tells whether the "altPedigree" element is set
     */
    @Override
    public boolean isSetAltPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // True for one or more altPedigree children.
            return get_store().count_elements(ALTPEDIGREE$4) != 0;
        }
    }
    
    /**
     * Sets the "altPedigree" element
     */
    @Override
    public void setAltPedigree(AltPedigreeDocument.AltPedigree altPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AltPedigreeDocument.AltPedigree target = null;
            // Reuses the first altPedigree, appending one only when none exists.
            target = (AltPedigreeDocument.AltPedigree)get_store().find_element_user(ALTPEDIGREE$4, 0);
            if (target == null)
            {
                target = (AltPedigreeDocument.AltPedigree)get_store().add_element_user(ALTPEDIGREE$4);
            }
            
            target.set(altPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "altPedigree" element
     */
    @Override
    public AltPedigreeDocument.AltPedigree addNewAltPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            AltPedigreeDocument.AltPedigree target = null;
            
            // Unconditional append; use isSetAltPedigree first to keep a single element.
            target = (AltPedigreeDocument.AltPedigree)get_store().add_element_user(ALTPEDIGREE$4);
            return target;
        }
    }
    
    /**
     * Unsets the "altPedigree" element
     */
    @Override
    public void unsetAltPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Removes the first altPedigree child.
            get_store().remove_element(ALTPEDIGREE$4, 0);
        }
    }
}
