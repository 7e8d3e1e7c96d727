package com.ibm.rfidic.pedigree.mdm;

import com.ibm.rfidic.pedigree.attribute.IAttribute;

import java.util.List;

/**
 * A master data element: its name and its attributes.
 */
public interface IElement {

	String getName();

	/** @return the attribute, or null if the element has none with that name */
	IAttribute getAttribute(String name);

	/** @return a new list of the element's IAttribute objects, which the caller may change */
	List getAllAttributes();
}
