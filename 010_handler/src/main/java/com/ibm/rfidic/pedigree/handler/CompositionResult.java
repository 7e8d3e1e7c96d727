package com.ibm.rfidic.pedigree.handler;

import java.io.File;

/**
 * A pedigree composed by the CompositePedigreeProvider: the file of the file repository holding
 * it, its serial number and whether errors came up while composing it.
 */
public class CompositionResult
{
	private final File cppFile;
	private final String serialNumber;
	private final boolean errors;

	CompositionResult(File cppFile, String serialNumber, boolean errors)
	{
		this.cppFile = cppFile;
		this.serialNumber = serialNumber;
		this.errors = errors;
	}

	public boolean hasErrors()
	{
		return errors;
	}

	public File getCppFile()
	{
		return cppFile;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	/**
	 * Tells whether the file is no longer needed (its text travels in the message): then it is
	 * deleted; otherwise the repository's purge removes it in time.
	 */
	public void setFileDelete(boolean delete)
	{
		if (delete) {
			cppFile.delete();
		}
	}
}
