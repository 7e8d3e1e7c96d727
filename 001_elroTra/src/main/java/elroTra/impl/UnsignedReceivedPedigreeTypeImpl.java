/*
 * Exposes one XML element of a pedigree schema type as a typed Java object, reading and writing
 * its child elements and its "id" attribute through the XMLBeans store that holds the actual tree.
 * Every accessor first takes the lock from monitor() and calls check_orphaned, then finds,
 * appends, counts or removes children by one of the fixed QName constants. Getters never create
 * nodes, setters reuse the first existing child and append only when none exists, and addNew
 * methods always append. The class keeps no instance fields, so all state lives in the shared
 * store and every call sees what earlier calls left there.
 */
package elroTra.impl;

import elroTra.DocumentInfoType;
import elroTra.ForeignDataType;
import elroTra.InitialPedigreeType;
import elroTra.PedigreeDocument;
import elroTra.ReceivingInfoType;
import elroTra.RepackagedPedigreeType;
import elroTra.TransactionInfoType;
import elroTra.UnsignedReceivedPedigreeType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML UnsignedReceivedPedigreeType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class UnsignedReceivedPedigreeTypeImpl extends XmlComplexContentImpl implements UnsignedReceivedPedigreeType
{
    
    /**
     * Hands the schema type to the base class so it knows which type this wrapper represents;
     * nothing else needs setting up because the data is held in the store, not in fields.
     */
    public UnsignedReceivedPedigreeTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * All element names share the schema namespace, so a lookup matches only children in that
     * namespace; a child named "documentInfo" in any other namespace is never found.
     */
    private static final QName DOCUMENTINFO$0 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "documentInfo");
    private static final QName PEDIGREE$2 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "pedigree");
    private static final QName REPACKAGEDPEDIGREE$4 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "repackagedPedigree");
    private static final QName INITIALPEDIGREE$6 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "initialPedigree");
    private static final QName TRANSACTIONINFO$8 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "transactionInfo");
    private static final QName RECEIVINGINFO$10 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "receivingInfo");
    private static final QName ATTACHMENT$12 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "attachment");
    /**
     * The attribute name has an empty namespace, so it matches an unqualified id attribute, not
     * one qualified with the schema namespace.
     */
    private static final QName ID$14 = 
        new QName("", "id");
    
    
    /**
     * Gets the "documentInfo" element
     */
    public DocumentInfoType getDocumentInfo()
    {
        // Holding monitor() across the find and the return keeps this read consistent with writers
        // that take the same lock.
        synchronized (monitor())
        {
            // check_orphaned fails if this wrapper has been detached from its document, so a stale
            // object stops here instead of reading a node that is no longer in the tree.
            check_orphaned();
            DocumentInfoType target = null;
            // Index 0 selects the first documentInfo child; if addNewDocumentInfo was called
            // twice, the second copy is never returned here.
            target = (DocumentInfoType)get_store().find_element_user(DOCUMENTINFO$0, 0);
            // An absent element yields null rather than an empty placeholder, so callers must
            // check the result before use.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "documentInfo" element
     */
    public void setDocumentInfo(DocumentInfoType documentInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DocumentInfoType target = null;
            // Looking up the first child before adding means repeated calls overwrite one element
            // instead of piling up duplicates.
            target = (DocumentInfoType)get_store().find_element_user(DOCUMENTINFO$0, 0);
            if (target == null)
            {
                target = (DocumentInfoType)get_store().add_element_user(DOCUMENTINFO$0);
            }
            // set writes the argument's content into the node owned by this document; the passed
            // object itself is not inserted into the tree.
            target.set(documentInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "documentInfo" element
     */
    public DocumentInfoType addNewDocumentInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DocumentInfoType target = null;
            // add_element_user appends even when a documentInfo already exists; calling this on an
            // element that has one leaves two, and getDocumentInfo keeps returning the first.
            target = (DocumentInfoType)get_store().add_element_user(DOCUMENTINFO$0);
            return target;
        }
    }
    
    /**
     * Gets the "pedigree" element
     */
    public PedigreeDocument.Pedigree getPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PedigreeDocument.Pedigree target = null;
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$2, 0);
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
            // count_elements counts every pedigree child, so this is true for one or more; with
            // two children it stays true after one unsetPedigree.
            return get_store().count_elements(PEDIGREE$2) != 0;
        }
    }
    
    /**
     * Sets the "pedigree" element
     */
    public void setPedigree(PedigreeDocument.Pedigree pedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PedigreeDocument.Pedigree target = null;
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$2, 0);
            if (target == null)
            {
                // Only reached when no pedigree child exists, so after this call exactly one is
                // present unless addNewPedigree added more earlier.
                target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$2);
            }
            target.set(pedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "pedigree" element
     */
    public PedigreeDocument.Pedigree addNewPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PedigreeDocument.Pedigree target = null;
            // Unlike setPedigree, this never checks for an existing child, so it is the only path
            // here that can produce a second pedigree element.
            target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$2);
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
            // Index 0 removes only the first pedigree child; later ones added through
            // addNewPedigree stay, and getPedigree then returns the next one.
            get_store().remove_element(PEDIGREE$2, 0);
        }
    }
    
    /**
     * Gets the "repackagedPedigree" element
     */
    public RepackagedPedigreeType getRepackagedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RepackagedPedigreeType target = null;
            // Same first-child lookup as getPedigree, but against the repackagedPedigree name, so
            // a pedigree child is never returned here.
            target = (RepackagedPedigreeType)get_store().find_element_user(REPACKAGEDPEDIGREE$4, 0);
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
            // pedigree, repackagedPedigree and initialPedigree each have their own presence test,
            // and nothing in these accessors stops more than one of them from being set at once.
            return get_store().count_elements(REPACKAGEDPEDIGREE$4) != 0;
        }
    }
    
    /**
     * Sets the "repackagedPedigree" element
     */
    public void setRepackagedPedigree(RepackagedPedigreeType repackagedPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RepackagedPedigreeType target = null;
            target = (RepackagedPedigreeType)get_store().find_element_user(REPACKAGEDPEDIGREE$4, 0);
            if (target == null)
            {
                target = (RepackagedPedigreeType)get_store().add_element_user(REPACKAGEDPEDIGREE$4);
            }
            // The cast above fixes the stored node's Java type; set then copies the argument's
            // value into that node.
            target.set(repackagedPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "repackagedPedigree" element
     */
    public RepackagedPedigreeType addNewRepackagedPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RepackagedPedigreeType target = null;
            target = (RepackagedPedigreeType)get_store().add_element_user(REPACKAGEDPEDIGREE$4);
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
            // Removing by name and index 0 leaves other child kinds untouched, so clearing
            // repackagedPedigree does not affect pedigree or initialPedigree.
            get_store().remove_element(REPACKAGEDPEDIGREE$4, 0);
        }
    }
    
    /**
     * Gets the "initialPedigree" element
     */
    public InitialPedigreeType getInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitialPedigreeType target = null;
            // Returns the live stored node, so changes made through the returned object alter this
            // document directly.
            target = (InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$6, 0);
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
            return get_store().count_elements(INITIALPEDIGREE$6) != 0;
        }
    }
    
    /**
     * Sets the "initialPedigree" element
     */
    public void setInitialPedigree(InitialPedigreeType initialPedigree)
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitialPedigreeType target = null;
            target = (InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$6, 0);
            if (target == null)
            {
                target = (InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$6);
            }
            // If the element was missing, the add above places it where the store puts new
            // children of that name, and set then fills it.
            target.set(initialPedigree);
        }
    }
    
    /**
     * Appends and returns a new empty "initialPedigree" element
     */
    public InitialPedigreeType addNewInitialPedigree()
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitialPedigreeType target = null;
            // Each call adds a fresh empty initialPedigree; a caller wanting to replace the
            // content should use setInitialPedigree instead.
            target = (InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$6);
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
            // After this call getInitialPedigree returns null unless a duplicate remained behind
            // the first one.
            get_store().remove_element(INITIALPEDIGREE$6, 0);
        }
    }
    
    /**
     * Gets the "transactionInfo" element
     */
    public TransactionInfoType getTransactionInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransactionInfoType target = null;
            // transactionInfo is read from the first child with its name; a missing one yields
            // null.
            target = (TransactionInfoType)get_store().find_element_user(TRANSACTIONINFO$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "transactionInfo" element
     */
    public boolean isSetTransactionInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Lets callers tell an absent transactionInfo from a present one without fetching it.
            return get_store().count_elements(TRANSACTIONINFO$8) != 0;
        }
    }
    
    /**
     * Sets the "transactionInfo" element
     */
    public void setTransactionInfo(TransactionInfoType transactionInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransactionInfoType target = null;
            target = (TransactionInfoType)get_store().find_element_user(TRANSACTIONINFO$8, 0);
            if (target == null)
            {
                // New transactionInfo nodes are created only here and in addNewTransactionInfo.
                target = (TransactionInfoType)get_store().add_element_user(TRANSACTIONINFO$8);
            }
            target.set(transactionInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "transactionInfo" element
     */
    public TransactionInfoType addNewTransactionInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransactionInfoType target = null;
            target = (TransactionInfoType)get_store().add_element_user(TRANSACTIONINFO$8);
            return target;
        }
    }
    
    /**
     * Unsets the "transactionInfo" element
     */
    public void unsetTransactionInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first transactionInfo child.
            get_store().remove_element(TRANSACTIONINFO$8, 0);
        }
    }
    
    /**
     * Gets the "receivingInfo" element
     */
    public ReceivingInfoType getReceivingInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceivingInfoType target = null;
            // Like documentInfo, receivingInfo has no isSet or unset accessor in this class, so
            // the only presence test is whether this getter returns null.
            target = (ReceivingInfoType)get_store().find_element_user(RECEIVINGINFO$10, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "receivingInfo" element
     */
    public void setReceivingInfo(ReceivingInfoType receivingInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceivingInfoType target = null;
            target = (ReceivingInfoType)get_store().find_element_user(RECEIVINGINFO$10, 0);
            if (target == null)
            {
                // A missing receivingInfo is created on demand, so a set always leaves at least
                // one in place.
                target = (ReceivingInfoType)get_store().add_element_user(RECEIVINGINFO$10);
            }
            target.set(receivingInfo);
        }
    }
    
    /**
     * Appends and returns a new empty "receivingInfo" element
     */
    public ReceivingInfoType addNewReceivingInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceivingInfoType target = null;
            // Appends unconditionally, matching the other addNew methods, so a second
            // receivingInfo can appear beside an existing one.
            target = (ReceivingInfoType)get_store().add_element_user(RECEIVINGINFO$10);
            return target;
        }
    }
    
    /**
     * Gets the "attachment" element
     */
    public ForeignDataType getAttachment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ForeignDataType target = null;
            // The attachment is typed as ForeignDataType, so the node is cast to that interface; a
            // missing attachment gives null.
            target = (ForeignDataType)get_store().find_element_user(ATTACHMENT$12, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "attachment" element
     */
    public boolean isSetAttachment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for one or more attachment children, as with the other presence tests.
            return get_store().count_elements(ATTACHMENT$12) != 0;
        }
    }
    
    /**
     * Sets the "attachment" element
     */
    public void setAttachment(ForeignDataType attachment)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ForeignDataType target = null;
            target = (ForeignDataType)get_store().find_element_user(ATTACHMENT$12, 0);
            if (target == null)
            {
                target = (ForeignDataType)get_store().add_element_user(ATTACHMENT$12);
            }
            // Copies the attachment argument's value into the stored node rather than linking the
            // argument into the tree.
            target.set(attachment);
        }
    }
    
    /**
     * Appends and returns a new empty "attachment" element
     */
    public ForeignDataType addNewAttachment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ForeignDataType target = null;
            // Adds an empty attachment that the caller fills through the returned object.
            target = (ForeignDataType)get_store().add_element_user(ATTACHMENT$12);
            return target;
        }
    }
    
    /**
     * Unsets the "attachment" element
     */
    public void unsetAttachment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first attachment child only.
            get_store().remove_element(ATTACHMENT$12, 0);
        }
    }
    
    /**
     * Gets the "id" attribute
     */
    public String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // find_attribute_user returns null when the attribute is absent, and that null is
            // passed straight through as the result.
            target = (SimpleValue)get_store().find_attribute_user(ID$14);
            if (target == null)
            {
                return null;
            }
            // getStringValue gives the plain text form, dropping the XmlID typing that xgetId
            // keeps.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "id" attribute
     */
    public XmlID xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID target = null;
            // Unlike getId this returns the typed attribute node itself, or null when absent, so
            // changes made through it act on the stored attribute.
            target = (XmlID)get_store().find_attribute_user(ID$14);
            return target;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    public void setId(String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ID$14);
            if (target == null)
            {
                // An element holds at most one attribute per name, so this adds the id only on the
                // first set; later calls overwrite the same node.
                target = (SimpleValue)get_store().add_attribute_user(ID$14);
            }
            // Text written here is read back by getId and through the node returned by xgetId,
            // since both look up the same attribute.
            target.setStringValue(id);
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId(XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID target = null;
            target = (XmlID)get_store().find_attribute_user(ID$14);
            if (target == null)
            {
                // Creates the attribute on first use, so xsetId works whether or not setId ran
                // before.
                target = (XmlID)get_store().add_attribute_user(ID$14);
            }
            // set copies the given XmlID's value onto the stored attribute; the argument itself is
            // not attached to this element.
            target.set(id);
        }
    }
}
