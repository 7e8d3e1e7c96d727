/*
 * Unchecked, so IObjectFactory.createObject and its callers can throw it without declaring it; it
 * carries a message, a cause or both.
 */
package com.ibm.rfidic.pharma.context;

/**
 * A loadable cannot be created.
 */
public class LoadableCreationException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public LoadableCreationException(String message)
	{
		super(message);
	}

	public LoadableCreationException(Throwable cause)
	{
		super(cause);
	}

	public LoadableCreationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
