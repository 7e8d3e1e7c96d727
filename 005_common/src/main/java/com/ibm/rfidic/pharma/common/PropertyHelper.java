package com.ibm.rfidic.pharma.common;

import com.ibm.rfidic.pharma.context.IApplicationContext;

/**
 * Reads typed application properties of an IApplicationContext. A property may hold the typed
 * value or its text. Without a default, a missing property gives null, 0 or false.
 */
public class PropertyHelper
{
	private PropertyHelper()
	{
	}

	public static String getStringProperty(IApplicationContext context, String key)
	{
		return getStringProperty(context, key, null);
	}

	public static String getStringProperty(IApplicationContext context, String key, String defaultValue)
	{
		Object value = context.getProperty(key);
		return value != null ? value.toString() : defaultValue;
	}

	public static int getIntegerProperty(IApplicationContext context, String key)
	{
		return getIntegerProperty(context, key, 0);
	}

	/**
	 * @throws NumberFormatException if the property is text that is no integer.
	 */
	public static int getIntegerProperty(IApplicationContext context, String key, int defaultValue)
	{
		Object value = context.getProperty(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return value != null ? Integer.parseInt(value.toString().trim()) : defaultValue;
	}

	public static boolean getBooleanProperty(IApplicationContext context, String key)
	{
		return getBooleanProperty(context, key, false);
	}

	public static boolean getBooleanProperty(IApplicationContext context, String key, boolean defaultValue)
	{
		Object value = context.getProperty(key);
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		return value != null ? Boolean.valueOf(value.toString().trim()).booleanValue() : defaultValue;
	}
}
