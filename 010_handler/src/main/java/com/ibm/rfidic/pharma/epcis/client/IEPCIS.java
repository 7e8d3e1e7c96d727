package com.ibm.rfidic.pharma.epcis.client;

/**
 * A client of an EPCIS (the loadable "epcis.local" is the local one).
 */
public interface IEPCIS
{
	/**
	 * Sends the events captured from now on through the JMS queue of these JNDI names.
	 */
	public void setCaptureAddress(String connectionFactoryJndiName, String queueJndiName);

	/**
	 * Captures the event (the XML of an ObjectEvent or AggregationEvent).
	 */
	public void postEvent(String event) throws EpcisException;
}
