package com.ibm.rfidic.pharma.handlerchain;

import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.context.LoadableFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The context in which a handler chain processes a message: the message, the index of the
 * handler at work and properties. A property not set here is looked up in the parent context,
 * then in the application context. A child context (one per event of a document, say) shares
 * the application context of its parent.
 */
public class MessageContext implements IApplicationContext
{
	private final String name;
	private final MessageContext parent;
	private final IApplicationContext applicationContext;
	private final Map properties = new HashMap();
	private Object message;
	private int executionIndex;

	/**
	 * A top context over the application context.
	 */
	public MessageContext(String name, IApplicationContext applicationContext)
	{
		this.name = name;
		this.parent = null;
		this.applicationContext = applicationContext;
	}

	/**
	 * A child context of the parent.
	 */
	public MessageContext(String name, MessageContext parent)
	{
		this.name = name;
		this.parent = parent;
		this.applicationContext = parent.applicationContext;
	}

	public Object getMessage()
	{
		return message;
	}

	public void setMessage(Object message)
	{
		this.message = message;
	}

	/** The index of the handler at work, from 0. */
	public int getCurrentExecutionIndex()
	{
		return executionIndex;
	}

	public void nextExecutionIndex()
	{
		++executionIndex;
	}

	public void resetExecutionIndex()
	{
		executionIndex = 0;
	}

	public LoadableFactory getLoadableFactory()
	{
		return applicationContext.getLoadableFactory();
	}

	/**
	 * The property of this context, else of the parent context, else of the application
	 * context; null if none has it.
	 */
	public Object getProperty(String key)
	{
		synchronized (properties) {
			if (properties.containsKey(key)) {
				return properties.get(key);
			}
		}
		if (parent != null) {
			return parent.getProperty(key);
		}
		return applicationContext.getProperty(key);
	}

	/** Sets the property in this context only. */
	public void putProperty(String key, Object value)
	{
		synchronized (properties) {
			properties.put(key, value);
		}
	}

	public boolean containsProperty(String key)
	{
		synchronized (properties) {
			if (properties.containsKey(key)) {
				return true;
			}
		}
		return parent != null ? parent.containsProperty(key) : applicationContext.containsProperty(key);
	}

	public String toString()
	{
		return parent != null ? parent + "/" + name : name;
	}
}
