/*
 * Checked exception whose message says why composition failed, optionally wrapping the underlying
 * cause.
 */
package com.ibm.rfidic.pedigree.handler;

/**
 * The CompositePedigreeProvider cannot compose a pedigree.
 */
public class CompositeProviderException extends Exception
{
	public CompositeProviderException(String message)
	{
		super(message);
	}

	public CompositeProviderException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
