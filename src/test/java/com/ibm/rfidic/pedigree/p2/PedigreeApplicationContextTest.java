/*
 * Checks that loader mode makes PedigreeApplicationContext build one shared context from the
 * pedigree configuration, with its log4j file applied and its properties resolved. After each
 * test, reset puts the static mode, loader and cached context back to the JNDI defaults.
 */
package com.ibm.rfidic.pedigree.p2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pharma.common.PropertyHelper;
import com.ibm.rfidic.pharma.context.IApplicationContext;

import java.net.URL;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Test;

public class PedigreeApplicationContextTest
{
	@After
	public void reset()
	{
		// The mode, loader and cached context are static fields, so they must be restored here or
		// later tests in the same JVM would get the loader-built context.
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_JNDI;
		PedigreeApplicationContext.configurationLoader = null;
		PedigreeApplicationContext.clearApplicationContext();
	}

	@Test
	public void loaderModeBuildsTheContextFromPedigreeXml()
	{
		PedigreeApplicationContext.clearApplicationContext();
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
		IApplicationContext context = PedigreeApplicationContext.getApplicationContext();
		// A second call returns the cached instance and does not build a new one.
		assertSame(context, PedigreeApplicationContext.getApplicationContext());

		URL logConfig = (URL) context.getProperty(PedigreeApplicationContext.PROPERTY_LOGGER_CFG);
		assertTrue(logConfig.toString().endsWith("features/pedigree/log4j.properties"));
		// configured from that file, not by the BasicConfigurator fallback
		assertNotNull(Logger.getRootLogger().getAppender("console"));

		assertEquals(1024, PropertyHelper.getIntegerProperty(context, "MIN_KEYSIZE"));
		assertTrue(context.containsProperty("POST_DESTINATION"));
		// No unresolved ${...} placeholder may be left in the directory path.
		assertTrue(PropertyHelper.getStringProperty(context, "FAILED_DOCUMENT_DIR").indexOf("${") < 0);
	}
}
