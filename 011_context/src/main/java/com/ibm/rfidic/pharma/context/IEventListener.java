package com.ibm.rfidic.pharma.context;

/**
 * Receives the events of the multicasters it is added to.
 */
public interface IEventListener
{
	public void onEvent(AbstractEvent event);
}
