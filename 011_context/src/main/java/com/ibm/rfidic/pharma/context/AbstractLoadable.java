package com.ibm.rfidic.pharma.context;

import com.ibm.rfidic.pharma.configuration.ConfigurationException;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.messages.Messages;

import org.apache.log4j.Logger;

/**
 * Base of the loadables (the "ILoadable" contract): the LoadableFactory hands itself over
 * (setLoadableFactory), then its description and bean properties (ClassUtil.invokeBeanSetters),
 * then calls afterInvokingBeanSetters, which validates the properties.
 */
public abstract class AbstractLoadable
{
	private static final Logger logger = Logger.getLogger(AbstractLoadable.class);

	private LoadableFactory loadableFactory;
	private LoadableDescription loadableDescription;

	public void setLoadableFactory(LoadableFactory loadableFactory)
	{
		this.loadableFactory = loadableFactory;
	}

	public void setLoadableDescription(LoadableDescription loadableDescription)
	{
		this.loadableDescription = loadableDescription;
	}

	/** The factory that created this loadable. */
	protected LoadableFactory factory()
	{
		return loadableFactory;
	}

	/** The description this loadable was created from. */
	protected LoadableDescription description()
	{
		return loadableDescription;
	}

	/** The id this loadable was created under, or null. */
	public String loadableId()
	{
		return loadableDescription != null ? loadableDescription.getId() : null;
	}

	/**
	 * Called by the factory once every bean property is set.
	 */
	public void afterInvokingBeanSetters()
	{
		validateProperties();
	}

	/**
	 * Checks the bean properties and resolves what they refer to; subclasses call
	 * super.validateProperties() first. Nothing is required here.
	 */
	protected void validateProperties()
	{
		if (logger.isDebugEnabled()) {
			logger.debug("Validated properties of loadable '" + loadableId() + "'");
		}
	}

	/**
	 * @throws ConfigurationException (1070) naming this loadable, the property and the value.
	 */
	protected void signalInvalidProperty(String name, Object value)
	{
		signalInvalidProperty(name, value, "");
	}

	/**
	 * @param reason What a valid value is.
	 * @throws ConfigurationException (1070) naming this loadable, the property and the value.
	 */
	protected void signalInvalidProperty(String name, Object value, String reason)
	{
		String msg = Messages.getIdAndMessage(1070, new Object[] {loadableId(), name, String.valueOf(value), reason});
		logger.error(msg);
		throw new ConfigurationException(msg);
	}
}
