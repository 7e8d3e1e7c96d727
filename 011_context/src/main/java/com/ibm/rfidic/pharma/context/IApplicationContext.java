package com.ibm.rfidic.pharma.context;

/**
 * The application context of a feature: its application properties and the factory of its
 * loadables.
 */
public interface IApplicationContext
{
	public LoadableFactory getLoadableFactory();

	/** The property, or null if it is not set. */
	public Object getProperty(String key);

	public void putProperty(String key, Object value);

	public boolean containsProperty(String key);
}
