package com.ibm.rfidic.pedigree.doc;

import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;

import org.junit.rules.ExternalResource;

/** The application context built from pedigree.xml (with the example master data) for a test class. */
public class LoaderContext extends ExternalResource {

	protected void before() {
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
	}

	protected void after() {
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_JNDI;
		PedigreeApplicationContext.clearApplicationContext();
		MasterDataHelper.clearCache();
	}
}
