/*
 * Checks that EPCIS documents put on the started server's queues become EPC traces, and that a
 * failing event goes to the invalid-message channel. Each test sends a file with
 * PedigreeServer.send and then polls awaitTrace until the wanted EPC's trace holds enough events.
 * eventTypes sorts the event types, so the asserts don't depend on stored order. The second test
 * gathers the channel's log4j messages through an in-memory appender, which a finally removes so
 * it never outlives the test.
 */
package com.ibm.rfidic.pedigree.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.common.InvalidMessageChannelLogger;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.trace.IEpcTrace;
import com.ibm.rfidic.pharma.trace.ITraceEvent;
import com.ibm.rfidic.pharma.trace.TraceManager;
import com.ibm.ws.server.PedigreeServer;
import com.ibm.ws.server.TestServer;

import standin.epcis.EpcisCapture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * EPCIS documents that reach the events queue of the started server (published by the capture of
 * the example pedigree, or sent as the local capture application's) run through the "eventchain"
 * of pedigree.xml.
 */
public class EventChainTest
{
	private static PedigreeServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		server = TestServer.start();
	}

	@Test
	public void eventsOfTheCapturedExamplePedigreeBecomeTracesOfItsItems() throws Exception
	{
		// Capturing the example pedigree publishes its events, which then pass through the event
		// chain.
		PedigreeServer.send(new String[] {"send", "epedigree/inQueue", "examples/shipped-pedigree.xml"}, TestServer.settings);

		// The item's trace must reach two events, of sorted types 1 and 3.
		assertArrayEquals(new int[] {1, 3}, eventTypes(awaitTrace("urn:epc:id:sgtin:0712345.012345.1002", 2)));
	}

	@Test
	public void localCaptureDocumentUpdatesTheItemTracesAndAFailingEventGoesAloneToTheInvalidChannel() throws Exception
	{
		// Declared final so the anonymous appender can add to it; it holds each rendered message
		// logged on the channel.
		final List logged = new ArrayList();
		Logger channel = Logger.getLogger(InvalidMessageChannelLogger.class);
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event)
			{
				logged.add(event.getRenderedMessage());
			}
			public void close()
			{
			}
			// No layout is needed because append takes the rendered message itself.
			public boolean requiresLayout()
			{
				return false;
			}
		};
		channel.addAppender(appender);
		try {
			PedigreeServer.send(new String[] {"send", "jms/ped/localqueue", "src/test/resources/epcis/local-capture.xml"},
				TestServer.settings);
			// the item's trace holds the shipping of the case that holds it; the case's trace
			// starts with the packing
			assertArrayEquals(new int[] {1, 3}, eventTypes(awaitTrace("urn:epc:id:sgtin:0614141.011111.4002", 2)));
			IEpcTrace kit = awaitTrace("urn:epc:id:sscc:0614141.0000004000", 0);
			// Flag bits are masked off, so only the base status must equal STAT_INITIAL_KIT.
			assertEquals(IEpcTrace.STAT_INITIAL_KIT, kit.getTraceStatus() & ~IEpcTrace.STAT_FLAGS_MASK);

			// the receiving without business location
			assertEquals(1, logged.size());
			String invalid = (String) logged.get(0);
			// Splitting on "<ObjectEvent" gives one more piece than there are events, so a result
			// of 1 means the logged document holds only the failing event.
			assertEquals(1, invalid.split("<ObjectEvent").length - 1);
			assertTrue(invalid, invalid.contains("bizstep:receiving</bizStep>"));
			// The logged text must end with the document followed by an XML comment carrying code
			// 1000608.
			assertTrue(invalid, invalid.matches("(?s).*</epcis:EPCISDocument><!-- .*1000608: .* -->"));
		}
		finally {
			channel.removeAppender(appender);
		}
	}

	/**
	 * Sorting makes the result order-free: a trace with types 3 then 1 gives {1, 3}.
	 */
	private static int[] eventTypes(IEpcTrace trace)
	{
		ITraceEvent[] events = trace.getEvents();
		int[] types = new int[events.length];
		for (int i = 0; i < events.length; i++) {
			types[i] = events[i].getEventType();
		}
		Arrays.sort(types);
		return types;
	}

	/** The trace of the EPC once it has the events, read in an entity manager of its own. */
	private static IEpcTrace awaitTrace(String epc, int events) throws Exception
	{
		IEpcTrace trace = null;
		// Polls up to 100 times with 100 ms sleeps, about 10 s, until the trace exists and holds
		// at least events; with events 0 it stops once a trace exists.
		for (int i = 0; i < 100 && (trace == null || trace.getEvents().length < events); i++) {
			Thread.sleep(100);
			// A fresh entity manager is opened and closed in each pass.
			EntityManager emgr = new EpcisCapture(server.getDataSource()).newEntityManager();
			try {
				MessageContext ctx = new MessageContext("test", PedigreeApplicationContext.getApplicationContext());
				ctx.putProperty(PedigreeApplicationContext.PERSISTENCE_MGR_NAME, emgr);
				// The trace manager is looked up through a message context that carries this
				// entity manager as its persistence manager.
				trace = ((TraceManager) ctx.getLoadableFactory().getLoadable("traceManager")).getTrace(epc, ctx);
			}
			finally {
				emgr.close();
			}
		}
		// Names the EPC in the failure message when no trace turned up in time.
		assertNotNull(epc, trace);
		return trace;
	}
}
