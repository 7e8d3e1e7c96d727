package com.ibm.rfidic.pharma.event;

import java.util.List;

/**
 * An EPCIS event (an ObjectEvent or an AggregationEvent) of an EPCIS document.
 */
public interface IEpcisEvent
{
	/**
	 * @return EventFactory.OBJECT_EVENT (1) or EventFactory.AGGREGATION_EVENT (2)
	 */
	public int getEventType();

	/**
	 * An id of the event: the same for events of the same text.
	 */
	public String getEventId();

	/** The event time, an xsd:dateTime. */
	public String getEventTime();

	/** The EPCs of an object event, the child EPCs of an aggregation event; never null. */
	public String[] getEpcList();

	/** The parent EPC of an aggregation event, else null. */
	public String getParentId();

	/** ADD, OBSERVE or DELETE. */
	public String getAction();

	/** The business step, or null. */
	public String getBizStep();

	/** The id of the business location, or null. */
	public String getBizLocationId();

	/**
	 * The elements of the event in the namespace (vendor extensions), in document order.
	 * @param localName the name of the elements, or null for all of the namespace
	 * @return org.apache.xmlbeans.XmlObject of each element; live, so later changes show
	 */
	public List getVendorExtension(String localName, String namespace);

	/**
	 * Sets the text of the first element of that name, adding the element when the event has
	 * none.
	 */
	public void setVendorExtension(String localName, String namespace, String value);

	/** The event element as XML text. */
	public String getText();
}
