/*
 * Wraps one String as an IAttributeValue for the master data attribute searches, with equality,
 * hash code and toString all taken from that string.
 */
package com.ibm.rfidic.pedigree.doc.common.mdm;

import com.ibm.rfidic.pedigree.value.IAttributeValue;

/**
 * Attribute with String values
 *
 */
public class StringAttributeValue implements IAttributeValue {
	public static final String copyright = "(c) Copyright IBM Corporation 2006.";
	
	private String mValue;

	/**
	 * @param value Attribute value
	 */
	public StringAttributeValue(String value) {
		super();
		
		mValue = value;
	}
	
	public boolean equals(Object obj) {
		// shortcircuit same object
		if (this == obj) return true;
		
		// check type
		if (!(obj instanceof StringAttributeValue)) return false;
		
		// compare String values.
		StringAttributeValue other = (StringAttributeValue) obj;
		// Two wrappers are equal when their strings are equal, case sensitive.
		if (!mValue.equals(other.mValue)) return false;
		
		return true;
	}

	public int hashCode() {
		// A null value hashes to 0; otherwise the string's own hash keeps equal values together in
		// hash collections.
		return mValue == null ? 0 : mValue.hashCode();
	}

	public String toString() {
		return mValue;
	}
	
}
