package com.ibm.rfidic.pedigree.value;

/**
 * The value of a master data attribute.
 */
public interface IAttributeValue {

	/** @return the value as text */
	String toString();
}
