/*
 * Builds a context named "test" from context/test-context.xml before each test and checks how its
 * loadable factory makes beans. It covers property values with system-property substitution,
 * singletons against fresh instances, and references resolved through TestBean's setters. It also
 * checks the message-id prefix that each kind of creation failure carries.
 */
package com.ibm.rfidic.pharma.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.rfidic.pharma.configuration.ConfigurationException;
import com.ibm.rfidic.pharma.configuration.FileConfigurationLoader;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class ApplicationContextTest
{
	private IApplicationContext context;

	@Before
	public void createContext()
	{
		// This must be set before the context is built, because substitution happens while
		// loading; ${fw.test.unset} has no matching property and stays as literal text.
		System.setProperty("fw.test.who", "world");
		context = ApplicationContextFactory.createContext("test",
			new FileConfigurationLoader(null, "context/test-context.xml"));
	}

	@Test
	public void loadablesAndPropertiesComeFromTheConfiguration()
	{
		assertEquals("hello world", context.getProperty("greeting"));
		assertEquals(new Integer(7), context.getProperty("count"));

		LoadableFactory factory = context.getLoadableFactory();
		TestBean single = (TestBean) factory.getLoadable("single");
		assertSame(single, factory.getLoadable("single"));
		assertEquals("single", single.loadableId());
		assertEquals("world and ${fw.test.unset}", single.text);
		assertEquals(Boolean.TRUE, single.flag);
		assertEquals(new Integer(42), single.number);
		assertTrue(single.location.toString().endsWith("context/test-context.xml"));
		// Exactly one validation ran, during creation, even though "single" was fetched twice.
		assertEquals(1, single.validations);

		// The reference was resolved by the public setter that takes a LoadableReference; had the
		// private Object setter been chosen, other would hold a String and this cast would fail.
		TestBean proto = (TestBean) single.other;
		TestBean proto2 = (TestBean) factory.getLoadable("proto");
		// Each request for "proto" yields a new object, unlike "single".
		assertNotSame(proto, proto2);
		assertEquals("p", proto2.text);
	}

	@Test
	public void failuresCarryTheirMessageIds()
	{
		LoadableFactory factory = context.getLoadableFactory();
		assertFails("1068: ", factory, "nothing");
		// a property the loadable rejects, a class that cannot be loaded
		assertTrue(assertFails("1201: ", factory, "invalid").getCause().getCause().getMessage().startsWith("1070: "));
		// The depth of the cause chain differs by failure: a rejected property sits two causes
		// down with 1070, and an unloadable class sits one cause down with 1061.
		assertTrue(assertFails("1201: ", factory, "unloadable").getCause().getMessage().startsWith("1061: "));
		try {
			// A description is registered under "proto", an id that already exists, and is
			// rejected with 1063.
			factory.addLoadableDescriptions(Collections.singletonList(
				new LoadableDescription("proto", TestBean.class.getName(), "singleton", new HashMap(), null)));
			fail();
		}
		catch (ConfigurationException e) {
			assertTrue(e.getMessage().startsWith("1063: "));
		}
	}

	/**
	 * Returns the exception so callers can walk its causes; the return after fail is never
	 * reached, because fail throws, but the compiler needs it.
	 */
	private static Throwable assertFails(String prefix, LoadableFactory factory, String id)
	{
		try {
			factory.getLoadable(id);
		}
		catch (LoadableCreationException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(prefix));
			return e;
		}
		fail(id);
		return null;
	}
}
