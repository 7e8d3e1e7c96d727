package com.ibm.rfidic.pharma.epcis.client;

/**
 * An EPCIS cannot be reached or gives no usable answer.
 */
public class EpcisException extends RuntimeException
{
	public EpcisException(String message)
	{
		super(message);
	}

	public EpcisException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public EpcisException(Throwable cause)
	{
		super(cause);
	}
}
