package com.ibm.rfidic.pedigree.event;

import com.ibm.rfidic.pharma.event.IEpcisEvent;

import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * The flags of an event, a number kept in its f:flags element: the status bits of the pedigree
 * document the event was generated from, with PEDIGREE_DOCUMENT set, and DATA_EXCHANGE on the
 * events fetched from a partner's EPCIS. An event without the element has no flags.
 */
public class EventFlags
{
	public static final String NAMESPACE = "urn:ibm:rfidic:pedigree:1";
	public static final String ELEMENT = "flags";

	/** The event was generated from a pedigree document. */
	public static final long PEDIGREE_DOCUMENT = 65536L;

	/** The event was fetched from a partner's EPCIS by data exchange. */
	public static final long DATA_EXCHANGE = 131072L;

	private long flags;

	/**
	 * @throws NumberFormatException if the event's flags are not a number
	 */
	public EventFlags(IEpcisEvent event)
	{
		List elements = event.getVendorExtension(ELEMENT, NAMESPACE);
		if (!elements.isEmpty()) {
			XmlCursor c = ((XmlObject) elements.get(0)).newCursor();
			try {
				flags = Long.parseLong(c.getTextValue().trim());
			}
			finally {
				c.dispose();
			}
		}
	}

	public boolean hasFlag(long flag)
	{
		return (flags & flag) == flag;
	}

	/**
	 * Adds the flag to these flags.
	 * @param updateEvent whether the event's f:flags element is set to the new flags (and added
	 *        if missing)
	 */
	public void addFlag(IEpcisEvent event, long flag, boolean updateEvent)
	{
		flags |= flag;
		if (updateEvent) {
			event.setVendorExtension(ELEMENT, NAMESPACE, Long.toString(flags));
		}
	}
}
