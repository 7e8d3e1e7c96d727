package com.ibm.rfidic.pedigree.common;

/**
 * A failure of the pedigree feature, such as a context that cannot be loaded.
 */
public class PedigreeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public PedigreeException(String message)
	{
		super(message);
	}

	public PedigreeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
