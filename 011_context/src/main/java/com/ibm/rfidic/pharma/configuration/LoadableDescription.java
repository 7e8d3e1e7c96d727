package com.ibm.rfidic.pharma.configuration;

import com.ibm.rfidic.pharma.util.ClassUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How to create one loadable: its id, class, scope (one instance for all: "singleton"; a copy
 * for each request: "prototype"), its bean properties in order and, for a handler chain, the
 * descriptions of its handlers in order.
 */
public class LoadableDescription
{
	public static final String SCOPE_SINGLETON = "singleton";
	public static final String SCOPE_PROTOTYPE = "prototype";

	private final String id;
	private final String className;
	private final String scope;
	private final Map properties;
	private final List handlerDescriptions;

	/**
	 * @param properties Bean property values by name, in the order the setters are called.
	 * @param handlerDescriptions LoadableDescriptions of the handlers, or null.
	 */
	public LoadableDescription(String id, String className, String scope, Map properties, List handlerDescriptions)
	{
		this.id = id;
		this.className = className;
		this.scope = scope;
		this.properties = Collections.unmodifiableMap(new LinkedHashMap(properties));
		this.handlerDescriptions = handlerDescriptions != null ? Collections.unmodifiableList(handlerDescriptions)
			: Collections.EMPTY_LIST;
	}

	public String getId()
	{
		return id;
	}

	public String getClassName()
	{
		return className;
	}

	public boolean isSingleton()
	{
		return SCOPE_SINGLETON.equals(scope);
	}

	public boolean isPrototype()
	{
		return SCOPE_PROTOTYPE.equals(scope);
	}

	/** The bean properties (name to value), in order. */
	public Map getProperties()
	{
		return properties;
	}

	/** The handler descriptions (LoadableDescription), in order; empty for other loadables. */
	public List getHandlerDescriptions()
	{
		return handlerDescriptions;
	}

	public Class resolveClass(ClassLoader classLoader) throws ClassNotFoundException
	{
		return ClassUtil.forName(className, classLoader);
	}

	public String toString()
	{
		return id + " (" + className + ", " + scope + ")";
	}
}
