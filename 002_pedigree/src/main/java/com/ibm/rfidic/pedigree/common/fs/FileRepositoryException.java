package com.ibm.rfidic.pedigree.common.fs;

/**
 * A file repository cannot be prepared or used.
 */
public class FileRepositoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public FileRepositoryException(String message) {
		super(message);
	}
}
