package com.ibm.rfidic.pharma.partner;

/**
 * An element (or a vocabulary) asked for is not in the master data.
 */
public class ElementNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public ElementNotFoundException(String message) {
		super(message);
	}
}
