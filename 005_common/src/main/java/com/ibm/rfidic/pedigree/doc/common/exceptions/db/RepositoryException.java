package com.ibm.rfidic.pedigree.doc.common.exceptions.db;

/**
 * Thrown by the document repository when a document cannot be stored or read.
 * When the database could not be reached the documents go to backup files; such an
 * exception says so (getFileSystem) and carries the handler of the document
 * written to the files (getInformation).
 */
public class RepositoryException extends Exception {

	private static final long serialVersionUID = 1L;

	private boolean fileSystem = false;

	private String information = null;

	public RepositoryException(Throwable cause) {
		super(cause);
	}

	public RepositoryException(String message, Throwable cause) {
		super(message, cause);
	}

	public RepositoryException(String message, Throwable cause, boolean fileSystem) {
		super(message, cause);
		this.fileSystem = fileSystem;
	}

	/**
	 * True when the database was not available and the document went to the backup files.
	 */
	public boolean getFileSystem() {
		return fileSystem;
	}

	public void setInformation(String information) {
		this.information = information;
	}

	public String getInformation() {
		return information;
	}
}
