/*
 * Wraps a whole XML document whose root is a pedigree element in the urn:epcGlobal:Pedigree:xsd:1
 * namespace, giving get, set and addNew access to that root through the XmlBeans store. Each
 * accessor locks on monitor() and checks that the object is still attached before using the store.
 * Each one addresses the root by the PEDIGREE$0 QName, and get and set use index 0. The nested
 * PedigreeImpl is the root element's type.
 */
package elroTra.impl;

import elroTra.PedigreeDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document whose document element is
 * pedigree(@urn:epcGlobal:Pedigree:xsd:1).
 */
public class PedigreeDocumentImpl extends XmlComplexContentImpl
        implements PedigreeDocument
{
    public PedigreeDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    private static final QName PEDIGREE$0 = new QName("urn:epcGlobal:Pedigree:xsd:1", "pedigree");
    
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
            // Returns null for a document that has no root element yet.
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$0, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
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
            // Reuses an existing root so the document keeps one pedigree element; only an empty
            // document gets one appended before its content is replaced.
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
            
            // Appends unconditionally; on a document that already has a root, the getter and
            // setter still act on the first one.
            target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$0);
            
            return target;
        }
    }
    
    /**
     * An XML pedigree(@urn:epcGlobal:Pedigree:xsd:1).
     *
     * This is a complex type.
     */
    public static class PedigreeImpl extends LayerTypeImpl implements PedigreeDocument.Pedigree
    {
        /**
         * Adds nothing to LayerTypeImpl beyond implementing PedigreeDocument.Pedigree, which the
         * casts in the accessors above rely on.
         */
        public PedigreeImpl(SchemaType sType)
        {
            super(sType);
        }
    }
}
