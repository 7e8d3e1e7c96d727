/*
 * Gives typed access to one XML node in the pedigree namespace: its child elements documentInfo,
 * pedigree, initialPedigree, receivingInfo and signatureInfo, and its id attribute. Every accessor
 * takes the node's monitor, checks that the node is still attached, and then reads or edits the
 * underlying XmlBeans store by element name and position. Getters return the first matching child
 * or null. Setters reuse that first child or create it. addNew methods always append a fresh
 * child. Only pedigree and initialPedigree have isSet and unset methods.
 */
package elroTra.impl;

import elroTra.DocumentInfoType;
import elroTra.InitialPedigreeType;
import elroTra.PedigreeDocument;
import elroTra.ReceivedPedigreeType;
import elroTra.ReceivingInfoType;
import elroTra.SignatureInfoType;

import javax.xml.namespace.QName;

/**
 * An XML ReceivedPedigreeType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class ReceivedPedigreeTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements ReceivedPedigreeType {

        /**
         * Receives the schema type that describes this node and passes it to the complex-content
         * base class, whose store backs every accessor below.
         */
        public ReceivedPedigreeTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * All element names share the pedigree namespace URI, and children are matched by exact QName,
     * so a child with the same local name in another namespace is not found.
     */
    private static final QName DOCUMENTINFO$0 = new QName("urn:epcGlobal:Pedigree:xsd:1", "documentInfo");
    private static final QName PEDIGREE$2 = new QName("urn:epcGlobal:Pedigree:xsd:1", "pedigree");
    private static final QName INITIALPEDIGREE$4 = new QName("urn:epcGlobal:Pedigree:xsd:1", "initialPedigree");
    private static final QName RECEIVINGINFO$6 = new QName("urn:epcGlobal:Pedigree:xsd:1", "receivingInfo");
    private static final QName SIGNATUREINFO$8 = new QName("urn:epcGlobal:Pedigree:xsd:1", "signatureInfo");
    /**
     * The id attribute uses the empty namespace, so it matches only an unqualified id attribute,
     * not one carrying the pedigree namespace.
     */
    private static final QName ID$10 = new QName("", "id");

    /**
     * Gets the "documentInfo" element
     */
    public DocumentInfoType getDocumentInfo() {
        // Holding the store's monitor keeps the lookup and any following edit atomic with respect
        // to other threads using the same document.
        synchronized (monitor()) {
            // Throws if this object is no longer attached to a document, so no accessor reads or
            // edits a node that has been removed.
            check_orphaned();
            DocumentInfoType target = null;
            // Index 0 selects the first documentInfo child. If several exist, for example after
            // two addNewDocumentInfo calls, the rest are ignored here.
            target = (DocumentInfoType)get_store().find_element_user(DOCUMENTINFO$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "documentInfo" element
     */
    public void setDocumentInfo(DocumentInfoType documentInfo) {
        synchronized (monitor()) {
            check_orphaned();
            DocumentInfoType target = null;
            // Find-or-create: reusing the first child means repeated set calls change one element
            // instead of adding siblings. An element is appended only when none exists.
            target = (DocumentInfoType)get_store().find_element_user(DOCUMENTINFO$0, 0);
            if (target == null) {
                target = (DocumentInfoType)get_store().add_element_user(DOCUMENTINFO$0);
            }
            // target.set replaces the contents of the stored element with those of the argument,
            // so later getDocumentInfo calls see the new content.
            target.set(documentInfo);
        }
    }

    /**
     * Appends and returns a new empty "documentInfo" element
     */
    public DocumentInfoType addNewDocumentInfo() {
        synchronized (monitor()) {
            check_orphaned();
            DocumentInfoType target = null;
            // Always appends, even when a documentInfo child already exists. Because
            // getDocumentInfo still returns the first child, a second call leaves the new element
            // reachable only through this return value.
            target = (DocumentInfoType)get_store().add_element_user(DOCUMENTINFO$0);
            return target;
        }
    }

    /**
     * Gets the "pedigree" element
     */
    public PedigreeDocument.Pedigree getPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            PedigreeDocument.Pedigree target = null;
            // Returns null when no pedigree child exists, so callers can use this or isSetPedigree
            // to test presence.
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "pedigree" element
     */
    public boolean isSetPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts pedigree children. Any count above zero reports the element as set, not just
            // a count of exactly one.
            return get_store().count_elements(PEDIGREE$2) != 0;
        }
    }

    /**
     * Sets the "pedigree" element
     */
    public void setPedigree(PedigreeDocument.Pedigree pedigree) {
        synchronized (monitor()) {
            check_orphaned();
            PedigreeDocument.Pedigree target = null;
            target = (PedigreeDocument.Pedigree)get_store().find_element_user(PEDIGREE$2, 0);
            if (target == null) {
                // Only reached when no pedigree child exists; otherwise the first one is
                // overwritten in place.
                target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$2);
            }
            target.set(pedigree);
        }
    }

    /**
     * Appends and returns a new empty "pedigree" element
     */
    public PedigreeDocument.Pedigree addNewPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            PedigreeDocument.Pedigree target = null;
            // Appends without checking for an existing pedigree child, so calling it twice gives
            // two pedigree elements, and getPedigree and setPedigree work on the first.
            target = (PedigreeDocument.Pedigree)get_store().add_element_user(PEDIGREE$2);
            return target;
        }
    }

    /**
     * Unsets the "pedigree" element
     */
    public void unsetPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first pedigree child (index 0). Any further pedigree children added
            // by repeated addNewPedigree calls remain.
            get_store().remove_element(PEDIGREE$2, 0);
        }
    }

    /**
     * Gets the "initialPedigree" element
     */
    public InitialPedigreeType getInitialPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            InitialPedigreeType target = null;
            target = (InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$4, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "initialPedigree" element
     */
    public boolean isSetInitialPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            // Works the same way as isSetPedigree: a count above zero means present.
            return get_store().count_elements(INITIALPEDIGREE$4) != 0;
        }
    }

    /**
     * Sets the "initialPedigree" element
     */
    public void setInitialPedigree(InitialPedigreeType initialPedigree) {
        synchronized (monitor()) {
            check_orphaned();
            InitialPedigreeType target = null;
            // Same find-or-create order as setPedigree, so one initialPedigree element is reused
            // across calls.
            target = (InitialPedigreeType)get_store().find_element_user(INITIALPEDIGREE$4, 0);
            if (target == null) {
                target = (InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$4);
            }
            target.set(initialPedigree);
        }
    }

    /**
     * Appends and returns a new empty "initialPedigree" element
     */
    public InitialPedigreeType addNewInitialPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            InitialPedigreeType target = null;
            target = (InitialPedigreeType)get_store().add_element_user(INITIALPEDIGREE$4);
            return target;
        }
    }

    /**
     * Unsets the "initialPedigree" element
     */
    public void unsetInitialPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the child at index 0, like unsetPedigree.
            get_store().remove_element(INITIALPEDIGREE$4, 0);
        }
    }

    /**
     * Gets the "receivingInfo" element
     */
    public ReceivingInfoType getReceivingInfo() {
        synchronized (monitor()) {
            check_orphaned();
            ReceivingInfoType target = null;
            target = (ReceivingInfoType)get_store().find_element_user(RECEIVINGINFO$6, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "receivingInfo" element
     */
    public void setReceivingInfo(ReceivingInfoType receivingInfo) {
        synchronized (monitor()) {
            check_orphaned();
            ReceivingInfoType target = null;
            // Unlike pedigree and initialPedigree, receivingInfo has no unset method here, so once
            // set it can only be overwritten.
            target = (ReceivingInfoType)get_store().find_element_user(RECEIVINGINFO$6, 0);
            if (target == null) {
                target = (ReceivingInfoType)get_store().add_element_user(RECEIVINGINFO$6);
            }
            target.set(receivingInfo);
        }
    }

    /**
     * Appends and returns a new empty "receivingInfo" element
     */
    public ReceivingInfoType addNewReceivingInfo() {
        synchronized (monitor()) {
            check_orphaned();
            ReceivingInfoType target = null;
            target = (ReceivingInfoType)get_store().add_element_user(RECEIVINGINFO$6);
            return target;
        }
    }

    /**
     * Gets the "signatureInfo" element
     */
    public SignatureInfoType getSignatureInfo() {
        synchronized (monitor()) {
            check_orphaned();
            SignatureInfoType target = null;
            // Gives null when the node has no signatureInfo child.
            target = (SignatureInfoType)get_store().find_element_user(SIGNATUREINFO$8, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "signatureInfo" element
     */
    public void setSignatureInfo(SignatureInfoType signatureInfo) {
        synchronized (monitor()) {
            check_orphaned();
            SignatureInfoType target = null;
            target = (SignatureInfoType)get_store().find_element_user(SIGNATUREINFO$8, 0);
            if (target == null) {
                target = (SignatureInfoType)get_store().add_element_user(SIGNATUREINFO$8);
            }
            target.set(signatureInfo);
        }
    }

    /**
     * Appends and returns a new empty "signatureInfo" element
     */
    public SignatureInfoType addNewSignatureInfo() {
        synchronized (monitor()) {
            check_orphaned();
            SignatureInfoType target = null;
            // Appends unconditionally, so a second call creates another signatureInfo sibling that
            // getSignatureInfo does not return.
            target = (SignatureInfoType)get_store().add_element_user(SIGNATUREINFO$8);
            return target;
        }
    }

    /**
     * Gets the "id" attribute
     */
    public java.lang.String getId() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Attributes are looked up by name with no index, because an element carries at most
            // one attribute of a given name.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID$10);
            if (target == null) {
                return null;
            }
            // Returns the attribute's text. An absent attribute gives null rather than an empty
            // string.
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "id" attribute
     */
    public org.apache.xmlbeans.XmlID xgetId() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            // Returns the same attribute as a typed XmlID, or null when it is absent, without
            // converting it to a string.
            target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(ID$10);
            return target;
        }
    }

    /**
     * Sets the "id" attribute
     */
    public void setId(java.lang.String id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID$10);
            // Creates the attribute on first use, so setId also works on a node that had no id.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ID$10);
            }
            target.setStringValue(id);
        }
    }

    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId(org.apache.xmlbeans.XmlID id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(ID$10);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlID)get_store().add_attribute_user(ID$10);
            }
            // Unlike setId, this takes the value from another XmlID object rather than from a
            // plain string.
            target.set(id);
        }
    }
}
