package com.ibm.rfidic.pharma.epedigree;

import com.ibm.rfidic.pedigree.epcis.EpcisAdapter;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.partner.IServiceAddress;
import com.ibm.rfidic.pharma.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The loadable "containmentManager": what a container holds at a time follows from the
 * aggregation events with that container as parent up to that time, in time order, which the
 * local EPCIS answers at its query address (property queryAddress): ADD and OBSERVE put the
 * child EPCs in, DELETE takes them out (all of them when it names none).
 */
public class ContainmentManager extends AbstractLoadable implements IContainmentManager
{
	private String queryAddress;

	public void setQueryAddress(String queryAddress)
	{
		this.queryAddress = queryAddress;
	}

	protected void validateProperties()
	{
		if (queryAddress == null) {
			signalInvalidProperty("queryAddress", null);
		}
	}

	public String[] getLeafChildren(String epc, Date time)
	{
		List leaves = new ArrayList();
		addLeaves(epc, children(epc, time), time, leaves, new LinkedHashSet());
		return (String[]) leaves.toArray(new String[leaves.size()]);
	}

	/**
	 * Adds the leaves below the container, which holds the children; a container met again
	 * below itself is not opened again. Each container's children are asked for once.
	 */
	private void addLeaves(String container, Set children, Date time, List leaves, Set opened)
	{
		opened.add(container);
		for (Iterator it = children.iterator(); it.hasNext();) {
			String child = (String) it.next();
			Set held = opened.contains(child) ? Collections.EMPTY_SET : children(child, time);
			if (held.isEmpty()) {
				leaves.add(child);
			}
			else {
				addLeaves(child, held, time, leaves, opened);
			}
		}
	}

	/** The EPCs the container holds at the time. */
	private Set children(String container, Date time)
	{
		List events = new ArrayList();
		IEpcisEvent[] found = new EpcisAdapter(new LocalEpcis()).queryDataExchangeEvents(new String[] {container});
		for (int i = 0; i < found.length; i++) {
			if (found[i].getEventType() == EventFactory.AGGREGATION_EVENT && container.equals(found[i].getParentId())) {
				events.add(found[i]);
			}
		}
		Collections.sort(events, new Comparator() {
			public int compare(Object o1, Object o2)
			{
				return eventDate((IEpcisEvent) o1).compareTo(eventDate((IEpcisEvent) o2));
			}
		});
		Set children = new LinkedHashSet();
		for (Iterator it = events.iterator(); it.hasNext();) {
			IEpcisEvent event = (IEpcisEvent) it.next();
			if (eventDate(event).after(time)) {
				break;
			}
			String[] epcs = event.getEpcList();
			if (!"DELETE".equals(event.getAction())) {
				Collections.addAll(children, epcs);
			}
			else if (epcs.length == 0) {
				children.clear();
			}
			else {
				for (int i = 0; i < epcs.length; i++) {
					children.remove(epcs[i]);
				}
			}
		}
		return children;
	}

	private static Date eventDate(IEpcisEvent event)
	{
		return Util.dateValueOf(event.getEventTime());
	}

	/** The local EPCIS' query address, read without credentials. */
	private class LocalEpcis implements IServiceAddress
	{
		public URL getUrl()
		{
			try {
				return new URL(queryAddress);
			}
			catch (MalformedURLException e) {
				throw new IllegalStateException(e.getMessage());
			}
		}

		public String getUser()
		{
			return null;
		}

		public String getPassword()
		{
			return null;
		}
	}
}
