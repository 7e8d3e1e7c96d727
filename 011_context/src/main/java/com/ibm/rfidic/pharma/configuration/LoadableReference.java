package com.ibm.rfidic.pharma.configuration;

/**
 * A property value that names another loadable by its id.
 */
public class LoadableReference
{
	private final String reference;

	public LoadableReference(String reference)
	{
		this.reference = reference;
	}

	/** The id of the loadable referred to. */
	public String getReference()
	{
		return reference;
	}

	public String toString()
	{
		return "ref:" + reference;
	}
}
