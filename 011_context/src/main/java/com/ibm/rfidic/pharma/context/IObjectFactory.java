package com.ibm.rfidic.pharma.context;

/**
 * Creates an object on demand, for registries that create what they do not hold yet.
 */
public interface IObjectFactory
{
	public Object createObject() throws LoadableCreationException;
}
