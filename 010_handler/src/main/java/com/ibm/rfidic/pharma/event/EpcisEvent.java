/*
 * Wraps one ObjectEvent or AggregationEvent element and exposes its fields as strings. parse fills
 * them together, in the constructor or, with lazy parsing, on the first getter call, and later
 * calls return at once. Vendor extensions, the text and the id work on the live XML instead.
 */
package com.ibm.rfidic.pharma.event;

import epcglobalEpcisXsd1.AggregationEventType;
import epcglobalEpcisXsd1.BusinessLocationType;
import epcglobalEpcisXsd1.EPCListType;
import epcglobalEpcisXsd1.ObjectEventType;
import epcglobalXsd1.EPC;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An event read from the generated EPCIS types. Its fields are read from the XML once, either
 * when it is made or (lazy parsing) on the first call that needs them.
 */
class EpcisEvent implements IEpcisEvent
{
	private final XmlObject xml;
	private final int eventType;
	/**
	 * Set only after every field is filled, so if reading the XML throws, the next getter parses
	 * again.
	 */
	private boolean parsed;
	private String eventTime;
	private String[] epcList;
	/**
	 * Stays null for object events; only aggregation events set it.
	 */
	private String parentId;
	private String action;
	private String bizStep;
	private String bizLocationId;

	EpcisEvent(ObjectEventType xml, boolean lazyParsing)
	{
		this.xml = xml;
		this.eventType = EventFactory.OBJECT_EVENT;
		if (!lazyParsing) {
			parse();
		}
	}

	EpcisEvent(AggregationEventType xml, boolean lazyParsing)
	{
		this.xml = xml;
		this.eventType = EventFactory.AGGREGATION_EVENT;
		if (!lazyParsing) {
			parse();
		}
	}

	private synchronized void parse()
	{
		if (parsed) {
			return;
		}
		BusinessLocationType location;
		EPCListType epcs;
		if (xml instanceof ObjectEventType) {
			ObjectEventType ev = (ObjectEventType) xml;
			eventTime = ev.xgetEventTime().getStringValue();
			epcs = ev.getEpcList();
			action = ev.xgetAction().getStringValue();
			bizStep = ev.getBizStep();
			location = ev.getBizLocation();
		}
		else {
			AggregationEventType ev = (AggregationEventType) xml;
			eventTime = ev.xgetEventTime().getStringValue();
			epcs = ev.getChildEPCs();
			parentId = ev.getParentID();
			action = ev.xgetAction().getStringValue();
			bizStep = ev.getBizStep();
			location = ev.getBizLocation();
		}
		bizLocationId = location != null ? location.getId() : null;
		// A missing EPC list yields an empty array, so getEpcList never returns null; each EPC is
		// trimmed.
		EPC[] epcArray = epcs != null ? epcs.getEpcArray() : new EPC[0];
		epcList = new String[epcArray.length];
		for (int i = 0; i < epcArray.length; i++) {
			epcList[i] = epcArray[i].getStringValue().trim();
		}
		parsed = true;
	}

	public int getEventType()
	{
		return eventType;
	}

	public String getEventId()
	{
		try {
			// A name-based UUID of the UTF-8 bytes of the event text: identical text gives the
			// same id, and setting a vendor extension to a new value changes it.
			return "urn:uuid:" + UUID.nameUUIDFromBytes(getText().getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	public String getEventTime()
	{
		parse();
		return eventTime;
	}

	public String[] getEpcList()
	{
		parse();
		return epcList;
	}

	public String getParentId()
	{
		parse();
		return parentId;
	}

	public String getAction()
	{
		parse();
		return action;
	}

	public String getBizStep()
	{
		parse();
		return bizStep;
	}

	public String getBizLocationId()
	{
		parse();
		return bizLocationId;
	}

	public List getVendorExtension(String localName, String namespace)
	{
		List result = new ArrayList();
		XmlCursor c = xml.newCursor();
		try {
			// Only direct children of the event element are checked; a null localName matches
			// every child in the namespace.
			for (boolean more = c.toFirstChild(); more; more = c.toNextSibling()) {
				QName name = c.getName();
				if (name.getNamespaceURI().equals(namespace)
					&& (localName == null || localName.equals(name.getLocalPart()))) {
					result.add(c.getObject());
				}
			}
		}
		finally {
			c.dispose();
		}
		return result;
	}

	public synchronized void setVendorExtension(String localName, String namespace, String value)
	{
		List present = getVendorExtension(localName, namespace);
		XmlCursor c = present.isEmpty() ? xml.newCursor() : ((XmlObject) present.get(0)).newCursor();
		try {
			// With no match the cursor sits on the event: toEndToken moves it before the closing
			// tag, so the new element becomes the last child, and beginElement leaves the cursor
			// inside it for insertChars.
			if (present.isEmpty()) {
				c.toEndToken();
				c.beginElement(new QName(namespace, localName));
			}
			else {
				// Only the first match changes; its old content is removed before the text goes
				// in.
				c.removeXmlContents();
				c.toEndToken();
			}
			c.insertChars(value);
		}
		finally {
			c.dispose();
		}
	}

	public String getText()
	{
		// setSaveOuter keeps the event element itself in the text, not just its contents.
		return xml.xmlText(new XmlOptions().setSaveOuter().setSaveAggressiveNamespaces());
	}

	public String toString()
	{
		return EventFactory.eventTypeValue(eventType) + "(" + getEventTime() + ", " + getBizStep() + ")";
	}
}
