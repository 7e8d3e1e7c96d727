package com.ibm.rfidic.pedigree.event;

import com.ibm.rfidic.pharma.event.IEpcisEvent;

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
		String text = PedigreeEventExt.text(event, ELEMENT, NAMESPACE);
		if (text != null) {
			flags = Long.parseLong(text);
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
