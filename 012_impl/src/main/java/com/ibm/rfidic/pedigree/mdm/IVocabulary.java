package com.ibm.rfidic.pedigree.mdm;

import java.util.List;

/**
 * A vocabulary of master data elements. Its elements may form a hierarchy.
 */
public interface IVocabulary {

	/** @return the element, or null if there is none with that name */
	IElement getElement(String name);

	/** @return the IElement objects of the vocabulary */
	List getAllElements();

	/** @return the element one level above the named one, or null at the root or for an unknown name */
	IElement getParent(String name);
}
