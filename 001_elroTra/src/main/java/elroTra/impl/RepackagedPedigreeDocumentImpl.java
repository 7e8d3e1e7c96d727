/*
 * Wraps a document whose root is a repackagedPedigree element in the pedigree namespace. It offers
 * get, set and addNew access to that root, each under the document's monitor after checking
 * attachment.
 */
package elroTra.impl;

/**
 * An XML document type.
 * Localname: repackagedPedigree
 */
public class RepackagedPedigreeDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements elroTra.RepackagedPedigreeDocument {

    public RepackagedPedigreeDocumentImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }
    private static final javax.xml.namespace.QName REPACKAGEDPEDIGREE$0
            = new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "repackagedPedigree");

    /**
     * Gets the "repackagedPedigree" element
     */
    public elroTra.RepackagedPedigreeType getRepackagedPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            elroTra.RepackagedPedigreeType target = null;
            // Reads the first repackagedPedigree child, giving null for a document that has no
            // root yet.
            target = (elroTra.RepackagedPedigreeType) get_store().find_element_user(REPACKAGEDPEDIGREE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "repackagedPedigree" element
     */
    public void setRepackagedPedigree(elroTra.RepackagedPedigreeType repackagedPedigree) {
        synchronized (monitor()) {
            check_orphaned();
            elroTra.RepackagedPedigreeType target = null;
            // Reuses an existing root when present and creates one otherwise, so setting twice
            // changes the content of one root.
            target = (elroTra.RepackagedPedigreeType) get_store().find_element_user(REPACKAGEDPEDIGREE$0, 0);
            if (target == null) {
                target = (elroTra.RepackagedPedigreeType) get_store().add_element_user(REPACKAGEDPEDIGREE$0);
            }
            target.set(repackagedPedigree);
        }
    }

    /**
     * Appends and returns a new empty "repackagedPedigree" element
     */
    public elroTra.RepackagedPedigreeType addNewRepackagedPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            elroTra.RepackagedPedigreeType target = null;
            // Appends unconditionally and never replaces an existing root, so
            // getRepackagedPedigree keeps returning the earlier one.
            target = (elroTra.RepackagedPedigreeType) get_store().add_element_user(REPACKAGEDPEDIGREE$0);
            return target;
        }
    }
}
