package standin.epcis;

import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the EPCIS repository (the event server the pedigree feature runs in): it keeps
 * the events captured, in the order of capture, and finds them by EPC. One repository serves
 * the process.
 */
public class EpcisRepository
{
	private static final EpcisRepository repository = new EpcisRepository();

	private final List events = new ArrayList();

	public static EpcisRepository getRepository()
	{
		return repository;
	}

	/**
	 * @param captured IEpcisEvent
	 */
	public synchronized void keep(List captured)
	{
		events.addAll(captured);
	}

	/**
	 * The events of the EPC: those that list it and the aggregation events with it as parent, in
	 * the order of capture.
	 */
	public synchronized List findEvents(String epc)
	{
		List found = new ArrayList();
		for (Iterator it = events.iterator(); it.hasNext();) {
			IEpcisEvent event = (IEpcisEvent) it.next();
			if (epc.equals(event.getParentId()) || Arrays.asList(event.getEpcList()).contains(epc)) {
				found.add(event);
			}
		}
		return found;
	}
}
