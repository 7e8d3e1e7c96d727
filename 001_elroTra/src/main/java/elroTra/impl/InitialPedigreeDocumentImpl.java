/*
 * Reads and writes the initialPedigree child element in the epcGlobal Pedigree namespace through
 * the XmlBeans store, holding the shared monitor lock for each call.
 */
package elroTra.impl;

import elroTra.InitialPedigreeDocument;
import elroTra.InitialPedigreeType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class InitialPedigreeDocumentImpl extends XmlComplexContentImpl implements InitialPedigreeDocument {
	public InitialPedigreeDocumentImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName INITIAL_PEDIGREE_QNAME = new QName(
			"urn:epcGlobal:Pedigree:xsd:1", "initialPedigree");

	/**
	 * Gets the "initialPedigree" element
	 */
	@Override
	public InitialPedigreeType getInitialPedigree() {
		// Each accessor locks the monitor and calls check_orphaned before touching the store; the
		// getter returns the first matching child (index 0), or null when there is none.
		synchronized (monitor()) {
			check_orphaned();
			InitialPedigreeType target = null;
			target = (InitialPedigreeType) get_store().find_element_user(
					INITIAL_PEDIGREE_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "initialPedigree" element
	 */
	@Override
	public void setInitialPedigree(InitialPedigreeType initialPedigree) {
		synchronized (monitor()) {
			check_orphaned();
			InitialPedigreeType target = null;
			target = (InitialPedigreeType) get_store().find_element_user(
					INITIAL_PEDIGREE_QNAME, 0);
			// If no initialPedigree child exists yet, one is appended so that set always has a
			// target; otherwise the first one is overwritten in place.
			if (target == null) {
				target = (InitialPedigreeType) get_store().add_element_user(
						INITIAL_PEDIGREE_QNAME);
			}
			target.set(initialPedigree);
		}
	}

	/**
	 * Appends and returns a new empty "initialPedigree" element
	 */
	@Override
	public InitialPedigreeType addNewInitialPedigree() {
		synchronized (monitor()) {
			check_orphaned();
			InitialPedigreeType target = null;
			// This appends even when a child already exists, so calling it after
			// setInitialPedigree leaves two children, and getInitialPedigree still returns the
			// first.
			target = (InitialPedigreeType) get_store().add_element_user(
					INITIAL_PEDIGREE_QNAME);
			return target;
		}
	}
}
