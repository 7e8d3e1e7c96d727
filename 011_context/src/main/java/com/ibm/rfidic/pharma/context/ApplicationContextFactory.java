package com.ibm.rfidic.pharma.context;

import com.ibm.rfidic.pharma.configuration.IConfigurationLoader;

/**
 * Builds application contexts from configurations.
 */
public class ApplicationContextFactory
{
	private ApplicationContextFactory()
	{
	}

	/**
	 * A context with the properties and loadables of the configuration. Loadables are created
	 * when first asked for.
	 * @throws com.ibm.rfidic.pharma.configuration.ConfigurationException if the configuration
	 *          cannot be read or defines a loadable id twice.
	 */
	public static IApplicationContext createContext(String name, IConfigurationLoader loader)
	{
		LoadableFactory factory = new LoadableFactory(loader.getLoadableDescriptions());
		return new ApplicationContext(name, loader.getProperties(), factory);
	}
}
