package com.ibm.rfidic.pharma.event;

import com.ibm.rfidic.pharma.messages.Messages;

import epcglobalEpcisXsd1.AggregationEventType;
import epcglobalEpcisXsd1.EPCISDocumentDocument1;
import epcglobalEpcisXsd1.EPCISDocumentType;
import epcglobalEpcisXsd1.EventListType;
import epcglobalEpcisXsd1.ObjectEventType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Reads the events of an EPCIS document through the generated EPCIS types, and composes EPCIS
 * documents of events.
 */
public class EventFactory
{
	/** Whether documents are checked against the EPCIS schema, unless a chain says otherwise. */
	public static boolean SCHEMA_VALIDATION = false;

	/** Whether an event reads its fields from the XML only when first asked. */
	public static boolean LAZY_PARSING = true;

	public static final int OBJECT_EVENT = 1;
	public static final int AGGREGATION_EVENT = 2;

	private static final String EPCIS_NAMESPACE = "urn:epcglobal:epcis:xsd:1";

	private EventFactory()
	{
	}

	/**
	 * The element name of the event type: "ObjectEvent", "AggregationEvent", else the number.
	 */
	public static String eventTypeValue(int eventType)
	{
		switch (eventType) {
			case OBJECT_EVENT:
				return "ObjectEvent";
			case AGGREGATION_EVENT:
				return "AggregationEvent";
			default:
				return Integer.toString(eventType);
		}
	}

	public static EPCISDocumentDocument1 parseDocument(String xml) throws XmlException
	{
		return EPCISDocumentDocument1.Factory.parse(xml);
	}

	/**
	 * The object and aggregation events of the document, in document order; other elements of
	 * the event list are left out.
	 * @param validateSchema whether the document is first checked against the EPCIS schema
	 * @throws IllegalArgumentException (1157) if the check fails
	 */
	public static List newEvents(EPCISDocumentDocument1 document, boolean validateSchema, boolean lazyParsing)
	{
		if (validateSchema) {
			List errors = new ArrayList();
			if (!document.validate(new XmlOptions().setErrorListener(errors))) {
				throw new IllegalArgumentException(Messages.getIdAndMessage(1157, errors.toString()));
			}
		}
		List events = new ArrayList();
		EPCISDocumentType doc = document.getEPCISDocument();
		EventListType eventList = doc.getEPCISBody() != null ? doc.getEPCISBody().getEventList() : null;
		if (eventList == null) {
			return events;
		}
		XmlCursor c = eventList.newCursor();
		try {
			for (boolean more = c.toFirstChild(); more; more = c.toNextSibling()) {
				XmlObject ev = c.getObject();
				if (ev instanceof ObjectEventType) {
					events.add(new EpcisEvent((ObjectEventType) ev, lazyParsing));
				}
				else if (ev instanceof AggregationEventType) {
					events.add(new EpcisEvent((AggregationEventType) ev, lazyParsing));
				}
			}
		}
		finally {
			c.dispose();
		}
		return events;
	}

	/**
	 * An EPCIS document (schema version 1.0, created now) holding the events in the order given.
	 * @param events IEpcisEvent
	 */
	public static String composeDocument(List events) throws XmlException
	{
		EPCISDocumentDocument1 document = EPCISDocumentDocument1.Factory.newInstance();
		EPCISDocumentType doc = document.addNewEPCISDocument();
		doc.setSchemaVersion(new BigDecimal("1.0"));
		doc.setCreationDate(Calendar.getInstance());
		EventListType eventList = doc.addNewEPCISBody().addNewEventList();
		XmlCursor to = eventList.newCursor();
		try {
			to.toEndToken();
			for (Iterator it = events.iterator(); it.hasNext();) {
				XmlCursor from = XmlObject.Factory.parse(((IEpcisEvent) it.next()).getText()).newCursor();
				try {
					from.toFirstChild();
					from.copyXml(to);
				}
				finally {
					from.dispose();
				}
			}
		}
		finally {
			to.dispose();
		}
		Map prefixes = new HashMap();
		prefixes.put(EPCIS_NAMESPACE, "epcis");
		return document.xmlText(new XmlOptions().setSavePrettyPrint().setSaveAggressiveNamespaces()
			.setSaveSuggestedPrefixes(prefixes));
	}
}
