package com.ibm.rfidic.pharma.context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The application context built from a configuration: the properties it defines (added to at run
 * time through putProperty) and the loadable factory over its loadable descriptions. Thread-safe.
 */
public class ApplicationContext implements IApplicationContext
{
	private final String name;
	private final Map properties;
	private final LoadableFactory loadableFactory;

	public ApplicationContext(String name, Map properties, LoadableFactory loadableFactory)
	{
		this.name = name;
		this.properties = Collections.synchronizedMap(properties != null ? new HashMap(properties) : new HashMap());
		this.loadableFactory = loadableFactory;
	}

	public LoadableFactory getLoadableFactory()
	{
		return loadableFactory;
	}

	public Object getProperty(String key)
	{
		return properties.get(key);
	}

	public void putProperty(String key, Object value)
	{
		properties.put(key, value);
	}

	public boolean containsProperty(String key)
	{
		return properties.containsKey(key);
	}

	public String toString()
	{
		return name;
	}
}
