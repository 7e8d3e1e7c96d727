/*
 * Drives EpcTrace directly with events built by TraceManagerTest's helpers and checks the status
 * and flags it derives as each event arrives, including events that arrive out of time order.
 * setUp takes the local context of the pedigree.xml partner manager, which tells each trace which
 * locations count as here. tearDown restores JNDI mode and clears the cached context.
 */
package com.ibm.rfidic.pharma.trace.impl;

import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.EPC;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.KIT;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.LOCAL;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.PARTNER;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.commissioning;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.day;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.receiving;
import static com.ibm.rfidic.pharma.trace.impl.TraceManagerTest.shipping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.partner.PartnerManager;
import com.ibm.rfidic.pharma.trace.IEpcTrace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Status and flags of a trace as events come in, with the locations of the local partner of
 * pedigree.xml.
 */
public class EpcTraceTest
{
	private LocalContext localContext;

	@Before
	public void setUp()
	{
		PedigreeApplicationContext.clearApplicationContext();
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
		localContext = ((PartnerManager) PedigreeApplicationContext.getApplicationContext()
			.getLoadableFactory().getLoadable("partnerManager")).getLocalContext();
	}

	@After
	public void tearDown()
	{
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_JNDI;
		PedigreeApplicationContext.clearApplicationContext();
	}

	private EpcTrace trace(String epc)
	{
		EpcTrace trace = new EpcTrace();
		trace.setEpc(epc);
		trace.setLocalContext(localContext);
		return trace;
	}

	private static void assertStatus(int expected, IEpcTrace trace)
	{
		// Hex strings are compared so that a failure shows which flag bits differ.
		assertEquals(Integer.toHexString(expected), Integer.toHexString(trace.getTraceStatus()));
	}

	@Test
	public void aFragmentKeepsTheTraceUnconnectedUntilTheMissingLinkArrives()
	{
		// Events arrive for days 10, 11 and 13, and the receipt for day 12 is held back until
		// later.
		EpcTrace trace = trace(EPC);
		trace.insertEvent(commissioning(EPC, 10, PARTNER));
		ShippingEvent inbound = shipping(EPC, 11, PARTNER, LOCAL);
		trace.insertEvent(inbound);
		ShippingEvent outbound = shipping(EPC, 13, LOCAL, PARTNER);
		trace.insertEvent(outbound);
		// the shipment out of here does not follow the shipment in: a fragment
		assertSame(outbound, trace.getEvents()[2]);
		// With no receipt yet, the trace is not CONNECTED and keeps TO_HERE from the inbound
		// shipment alongside FROM_HERE from the outbound one.
		assertStatus(IEpcTrace.STAT_SHIPPED | IEpcTrace.STAT_F_HAS_INITIAL | IEpcTrace.STAT_F_TO_HERE
			| IEpcTrace.STAT_F_FROM_HERE, trace);

		ReceivingEvent received = receiving(EPC, 12, PARTNER, LOCAL);
		trace.insertEvent(received);
		// The late receipt is placed by its time at index 2, between the two shipments, which
		// pushes the outbound shipment to index 3; TO_HERE drops and CONNECTED is set.
		assertSame(received, trace.getEvents()[2]);
		assertSame(outbound, trace.getEvents()[3]);
		assertStatus(IEpcTrace.STAT_SHIPPED | IEpcTrace.STAT_F_HAS_INITIAL | IEpcTrace.STAT_F_FROM_HERE
			| IEpcTrace.STAT_F_CONNECTED, trace);
	}

	@Test
	public void anAggregationElsewhereThanTheReceiptBreaksTheConnection()
	{
		EpcTrace trace = trace(EPC);
		trace.insertEvent(commissioning(EPC, 10, PARTNER));
		trace.insertEvent(shipping(EPC, 11, PARTNER, LOCAL));
		trace.insertEvent(receiving(EPC, 12, PARTNER, LOCAL));
		assertStatus(IEpcTrace.STAT_RECEIVED | IEpcTrace.STAT_F_HAS_INITIAL | IEpcTrace.STAT_F_IS_HERE
			| IEpcTrace.STAT_F_CONNECTED, trace);

		// The item was last received here, but it is aggregated into the kit at PARTNER on day 14;
		// the status turns to END_KIT and CONNECTED is lost, while IS_HERE stays.
		trace.insertEvent(new CompositeEvent("c", new String[] {EPC}, day(14), PARTNER, KIT, false));
		assertStatus(IEpcTrace.STAT_END_KIT | IEpcTrace.STAT_F_HAS_INITIAL | IEpcTrace.STAT_F_IS_HERE
			| IEpcTrace.STAT_F_HAS_FINAL_KIT, trace);
	}

	@Test
	public void anAggregationStartsTheKitTraceAndEndsTheItemTrace()
	{
		// One event object is shared by both traces: it is the start of the kit's trace and the
		// end of the item's trace.
		CompositeEvent packed = new CompositeEvent("c", new String[] {EPC}, day(14), LOCAL, KIT, true);
		EpcTrace kit = trace(KIT);
		kit.insertEvent(packed);
		EpcTrace item = trace(EPC);
		item.insertEvent(packed);
		// Neither trace has a commissioning event, yet both count as connected from the
		// aggregation alone.
		assertStatus(IEpcTrace.STAT_INITIAL_KIT | IEpcTrace.STAT_F_HAS_INITIAL_KIT | IEpcTrace.STAT_F_CONNECTED, kit);
		assertStatus(IEpcTrace.STAT_END_KIT | IEpcTrace.STAT_F_HAS_FINAL_KIT | IEpcTrace.STAT_F_CONNECTED, item);

		// the kit shipped from where it was made stays connected
		kit.insertEvent(shipping(KIT, 15, LOCAL, PARTNER));
		// Shipping the kit onward from the place where it was packed adds FROM_HERE and keeps
		// CONNECTED.
		assertStatus(IEpcTrace.STAT_SHIPPED | IEpcTrace.STAT_F_HAS_INITIAL_KIT | IEpcTrace.STAT_F_FROM_HERE
			| IEpcTrace.STAT_F_CONNECTED, kit);
	}
}
