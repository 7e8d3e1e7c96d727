package com.ibm.rfidic.pharma.handlerchain;

/**
 * A handler or a handler chain failed on a message.
 */
public class HandlerChainException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public HandlerChainException(String message)
	{
		super(message);
	}

	public HandlerChainException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public HandlerChainException(Throwable cause)
	{
		super(cause);
	}
}
