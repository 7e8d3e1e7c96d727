package com.ibm.rfidic.pharma.configuration;

import java.util.List;
import java.util.Map;

/**
 * Reads a configuration: application properties and loadable descriptions.
 */
public interface IConfigurationLoader
{
	/** Where the configuration comes from, for messages. */
	public String getSource();

	/**
	 * The application properties by name, with typed values.
	 * @throws ConfigurationException if the configuration cannot be read.
	 */
	public Map getProperties();

	/**
	 * The top-level loadable descriptions in configuration order.
	 * @throws ConfigurationException if the configuration cannot be read.
	 */
	public List getLoadableDescriptions();
}
