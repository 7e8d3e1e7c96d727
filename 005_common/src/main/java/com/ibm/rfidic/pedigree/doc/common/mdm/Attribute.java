/*
 * Pairs a name with one IAttributeValue, both set only by the constructor. isList always returns
 * false, so this attribute reports a single value.
 */
package com.ibm.rfidic.pedigree.doc.common.mdm;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pedigree.value.IAttributeValue;

public class Attribute implements IAttribute {
	IAttributeValue value;
	String name;
	public Attribute(String name, IAttributeValue value)
	{
		this.name=name;
		this.value=value;
	}
	public IAttributeValue getAttributeValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public boolean isList() {
		return false;
	}

}
