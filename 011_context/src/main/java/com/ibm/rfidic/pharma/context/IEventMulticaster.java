package com.ibm.rfidic.pharma.context;

/**
 * Passes each fired event to the listeners added to it.
 */
public interface IEventMulticaster
{
	public void addEventListener(IEventListener listener);

	public void removeEventListener(IEventListener listener);

	public void removeAllListeners();

	public void fireEvent(AbstractEvent event);
}
