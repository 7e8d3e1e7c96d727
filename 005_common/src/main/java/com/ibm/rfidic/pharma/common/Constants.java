/*
 * Only static fields; the private constructor keeps the class from being instantiated.
 */
package com.ibm.rfidic.pharma.common;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Shared empty values.
 */
public class Constants
{
	/**
	 * These are the Collections singletons, which reject any added element.
	 */
	public static final List EMPTY_LIST = Collections.EMPTY_LIST;
	public static final Set EMPTY_SET = Collections.EMPTY_SET;
	public static final String[] EMPTY_STRING_ARRAY = new String[0];

	private Constants()
	{
	}
}
