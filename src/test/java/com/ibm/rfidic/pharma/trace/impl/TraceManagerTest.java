/*
 * Runs the pedigree.xml trace manager against a fresh in-memory H2 database for each test, with
 * tables from the shipped DDL plus the trace messages script, and an EpcisCapture that hands out
 * entity managers. The tests check that events inserted out of order give an ordered trace that
 * survives a commit and reload, that traces with errors are found by category and start time, and
 * that persistence errors carry their ids. The constants and event builders here are also imported
 * by EpcTraceTest.
 */
package com.ibm.rfidic.pharma.trace.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.trace.IEpcTrace;
import com.ibm.rfidic.pharma.trace.ITraceEvent;
import com.ibm.rfidic.pharma.trace.TraceError;
import com.ibm.rfidic.pharma.trace.TraceManager;
import com.ibm.ws.server.PedigreeDatabase;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Iterator;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.epcis.EpcisCapture;

/**
 * The trace manager of pedigree.xml on an H2 database made from the shipped DDL.
 */
public class TraceManagerTest
{
	static final String LOCAL = "urn:epc:id:sgln:0614141.00000.0";
	static final String PARTNER = "urn:epc:id:sgln:0712345.00000.0";
	static final String EPC = "urn:epc:id:sgtin:0712345.012345.1";
	static final String KIT = "urn:epc:id:sscc:0614141.0000000001";

	/**
	 * Counts databases across tests so that each setUp gets its own database name.
	 */
	private static int databases;

	private JdbcDataSource ds;
	private IApplicationContext context;
	private TraceManager traceManager;
	private EpcisCapture capture;
	private EntityManager emgr;

	@Before
	public void setUp() throws Exception
	{
		PedigreeApplicationContext.clearApplicationContext();
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
		context = PedigreeApplicationContext.getApplicationContext();
		traceManager = (TraceManager) context.getLoadableFactory().getLoadable("traceManager");

		ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the memory database alive after its last connection closes, so
		// it lasts across the entity managers a test opens; without a new name each time, rows
		// would carry over into the next test. MODE=DB2 sets H2's DB2 compatibility mode for the
		// shipped DDL.
		ds.setURL("jdbc:h2:mem:trace" + (++databases) + ";MODE=DB2;DB_CLOSE_DELAY=-1");
		PedigreeDatabase.createMissingTables(ds);
		Connection con = ds.getConnection();
		Statement st = con.createStatement();
		// The trace messages script runs one statement at a time, after the tables exist.
		for (Iterator it = PedigreeDatabase.readStatements("trace/trace-messages.sql").iterator(); it.hasNext();) {
			st.execute((String) it.next());
		}
		con.close();
		capture = new EpcisCapture(ds);
		openEntityManager();
	}

	@After
	public void tearDown()
	{
		emgr.close();
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_JNDI;
		PedigreeApplicationContext.clearApplicationContext();
	}

	/** What the code running one captured document does: a new manager in the context. */
	private void openEntityManager() throws Exception
	{
		emgr = capture.newEntityManager();
		// Each reopen replaces this property, so the context never keeps pointing at the manager
		// that was just closed.
		context.putProperty(PedigreeApplicationContext.PERSISTENCE_MGR_NAME, emgr);
	}

	private void commitAndReopen() throws Exception
	{
		// Commits, then closes and opens a fresh manager, so everything read after this goes
		// through a new manager against the committed rows.
		emgr.commit();
		emgr.close();
		openEntityManager();
	}

	static Calendar day(int day)
	{
		Calendar c = Calendar.getInstance();
		// clear() zeroes the seconds and milliseconds, so two calls with the same day give equal
		// times; the millisecond comparison after the reload relies on this.
		c.clear();
		c.set(2008, Calendar.JUNE, day, 12, 0);
		return c;
	}

	static ShippingEvent shipping(String epc, int day, String from, String to)
	{
		// The event id is "s" plus the day, for example "s11" for day 11; the from location fills
		// three arguments and the to location two.
		return new ShippingEvent("s" + day, new String[] {epc}, day(day), from, from, from, to, to);
	}

	static ReceivingEvent receiving(String epc, int day, String from, String to)
	{
		// Unlike shipping, the first location argument here is the destination.
		return new ReceivingEvent("r" + day, new String[] {epc}, day(day), to, from, from, to, to);
	}

	static InitialEvent commissioning(String epc, int day, String at)
	{
		return new InitialEvent("i" + day, new String[] {epc}, day(day), at);
	}

	private static int[] types(IEpcTrace trace)
	{
		ITraceEvent[] events = trace.getEvents();
		int[] types = new int[events.length];
		for (int i = 0; i < events.length; i++) {
			types[i] = events[i].getEventType();
		}
		return types;
	}

	private static void assertTypes(int[] expected, IEpcTrace trace)
	{
		assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(types(trace)));
	}

	@Test
	public void eventsInAnyOrderGiveAnOrderedTraceThatSurvivesAReload() throws Exception
	{
		// Inserted out of time order: the day-14 aggregation first and the day-10 commissioning
		// third.
		traceManager.insertEvent(new CompositeEvent("c", new String[] {EPC}, day(14), LOCAL, KIT, false), context);
		traceManager.insertEvent(shipping(EPC, 11, PARTNER, LOCAL), context);
		traceManager.insertEvent(commissioning(EPC, 10, PARTNER), context);
		traceManager.insertEvent(receiving(EPC, 12, PARTNER, LOCAL), context);

		IEpcTrace trace = traceManager.getTrace(EPC, context);
		// The events come back sorted by time, days 10, 11, 12 and 14, which gives the type
		// sequence 1, 3, 4, 2.
		assertTypes(new int[] {1, 3, 4, 2}, trace);
		// the aggregation here ends the trace of the item, received here last; every event leads to the next
		int status = IEpcTrace.STAT_END_KIT | IEpcTrace.STAT_F_HAS_FINAL_KIT | IEpcTrace.STAT_F_HAS_INITIAL
			| IEpcTrace.STAT_F_IS_HERE | IEpcTrace.STAT_F_CONNECTED;
		assertEquals(Integer.toHexString(status), Integer.toHexString(trace.getTraceStatus()));
		int kitStatus = traceManager.getTrace(KIT, context).getTraceStatus();
		// Only the status part of the kit is compared, with the flag bits masked off.
		assertEquals(IEpcTrace.STAT_INITIAL_KIT, kitStatus & ~IEpcTrace.STAT_FLAGS_MASK);
		commitAndReopen();

		trace = traceManager.getTrace(EPC, context);
		assertEquals(Integer.toHexString(status), Integer.toHexString(trace.getTraceStatus()));
		// aggregations are stored as events but not as part of the trace
		assertTypes(new int[] {1, 3, 4}, trace);
		// The shipping time read back from the database must equal day 11 to the millisecond.
		assertEquals(day(11).getTimeInMillis(), ((TraceEvent) trace.getEvents()[1]).getEventTime().getTimeInMillis());
		// The kit's status, flags included, is the same after the reload.
		assertEquals(kitStatus, traceManager.getTrace(KIT, context).getTraceStatus());
	}

	@Test
	public void tracesWithErrorsAreFoundByCategoryAndDate() throws Exception
	{
		String other = "urn:epc:id:sgtin:0712345.012345.2";
		ShippingEvent shipped = shipping(EPC, 11, PARTNER, LOCAL);
		// EPC's shipment gets a master data error and the other EPC's commissioning gets a
		// signature error, so each category search below finds exactly one trace.
		shipped.addError(new TraceError(Messages.getMessage(1000608, "null", "bizLocation")));
		traceManager.insertEvent(commissioning(EPC, 10, PARTNER), context);
		traceManager.insertEvent(shipped, context);
		InitialEvent commissioned = commissioning(other, 10, PARTNER);
		commissioned.addError(new TraceError(Messages.getMessage(1000206, "7")));
		traceManager.insertEvent(commissioned, context);
		commitAndReopen();

		// From day 1 on, both traces have errors, but only EPC's falls under masterdata.
		assertEquals(1, traceManager.countTracesWithErrors("masterdata", day(1), context));
		IEpcTrace[] found = traceManager.getTracesWithErrors("masterdata", day(1), context);
		assertEquals(1, found.length);
		assertEquals(EPC, found[0].getEpc());
		assertEquals(other, traceManager.getTracesWithErrors("signature", day(1), context)[0].getEpc());
		// A start after every event finds nothing, both in the count and in the list.
		assertEquals(0, traceManager.countTracesWithErrors("masterdata", day(20), context));
		assertEquals(0, traceManager.getTracesWithErrors("masterdata", day(20), context).length);
		// the shipping was at noon: an hour later on that day it is not after the start
		Calendar afterShipping = day(11);
		afterShipping.add(Calendar.HOUR_OF_DAY, 1);
		assertEquals(0, traceManager.countTracesWithErrors("masterdata", afterShipping, context));
		assertEquals(0, traceManager.getTracesWithErrors("masterdata", afterShipping, context).length);
	}

	@Test
	public void anUnknownPersistentNameIsRejected()
	{
		try {
			// The class name given has no persistent mapping, and loading fails with id 1520.
			emgr.load("com.ibm.rfidic.pharma.trace.impl.NoSuchEvent", new Integer(1));
			fail();
		}
		catch (PersistenceException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("1520:"));
		}
	}

	@Test
	public void aTraceCannotBeSavedBeforeItsEventsNorLoadedWithoutARow()
	{
		EpcTrace trace = new EpcTrace();
		trace.setEpc(EPC);
		// A trace built by hand with the manager's local context; its event has never been saved.
		trace.setLocalContext(((BaseResourceManager) traceManager).getLocalContext());
		trace.insertEvent(commissioning(EPC, 10, PARTNER));
		try {
			// Saving fails with 1526 because the trace's commissioning event has no stored row
			// yet.
			emgr.save(trace);
			fail();
		}
		catch (PersistenceException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("1526:"));
		}
		try {
			// A fresh database has no trace row with key 4711, so loading fails with 1517.
			emgr.load(EpcTrace.class, new Integer(4711));
			fail();
		}
		catch (PersistenceException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("1517:"));
		}
	}
}
