package com.ibm.rfidic.pharma.context;

import java.util.EventObject;

/**
 * An event passed by an IEventMulticaster to its IEventListeners; the source is the object the
 * event happened to.
 */
public abstract class AbstractEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	protected AbstractEvent(Object source)
	{
		super(source);
	}
}
