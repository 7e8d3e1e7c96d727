package com.ibm.rfidic.pharma.configuration;

/**
 * A configuration cannot be read or is not valid.
 */
public class ConfigurationException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message)
	{
		super(message);
	}

	public ConfigurationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
