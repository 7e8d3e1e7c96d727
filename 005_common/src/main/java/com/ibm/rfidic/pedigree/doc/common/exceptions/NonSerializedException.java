package com.ibm.rfidic.pedigree.doc.common.exceptions;

/**
 * Raised by the document parser when a pedigree carries no item serial numbers; the pedigree is
 * then handled by lot and quantity only.
 */
public class NonSerializedException extends Exception {

	public NonSerializedException(String message) {
		super(message);
	}
}
