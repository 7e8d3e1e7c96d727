package com.ibm.rfidic.pedigree.attribute;

import com.ibm.rfidic.pedigree.value.IAttributeValue;

/**
 * A named attribute of a master data element.
 */
public interface IAttribute {

	String getName();

	IAttributeValue getAttributeValue();
}
