package standin.epcis;

import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.epedigree.IContainmentManager;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the containment service of the EPCIS repository (the loadable
 * "containmentManager"): what a container holds at a time follows from the aggregation events
 * of the {@link EpcisRepository} with that container as parent up to that time, in time order:
 * ADD and OBSERVE put the child EPCs in, DELETE takes them out (all of them when it names none).
 */
public class ContainmentManager extends AbstractLoadable implements IContainmentManager
{
	public String[] getLeafChildren(String epc, Date time)
	{
		List leaves = new ArrayList();
		addLeaves(epc, time, leaves, new LinkedHashSet());
		return (String[]) leaves.toArray(new String[leaves.size()]);
	}

	/**
	 * Adds the leaves below the container; a container met again below itself is not opened
	 * again.
	 */
	private void addLeaves(String container, Date time, List leaves, Set opened)
	{
		opened.add(container);
		for (Iterator it = children(container, time).iterator(); it.hasNext();) {
			String child = (String) it.next();
			if (opened.contains(child) || children(child, time).isEmpty()) {
				leaves.add(child);
			}
			else {
				addLeaves(child, time, leaves, opened);
			}
		}
	}

	/** The EPCs the container holds at the time. */
	private Set children(String container, Date time)
	{
		List events = EpcisRepository.getRepository().findAggregationEvents(container);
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
}
