/*
 * Tests the file repository that the loadable registered under LOADABLEID_MQ_REPO gives, and the
 * refusal of a location holding an unexpanded ${...} property. The static helper switches the
 * application context to loader mode before fetching the loadable. The After method restores JNDI
 * mode and clears the context, so each test starts with a fresh context.
 */
package com.ibm.rfidic.pedigree.common.fs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.fs.FileRepositoryException;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/** The file repository of the loadable tempMessageRepository in pedigree.xml. */
public class RepositoryLoadableTest {

	/** The temp message repository, from the feature's application context. */
	public static FileRepository tempMessageRepository(boolean purge) throws FileRepositoryException {
		// Must be set before getApplicationContext so that the context is built in loader mode;
		// reset sets it back.
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
		RepositoryLoadable loadable = (RepositoryLoadable) PedigreeApplicationContext.getApplicationContext()
				.getLoadableFactory().getLoadable(PedigreeApplicationContext.LOADABLEID_MQ_REPO);
		return loadable.getRepository("rw", purge);
	}

	@After
	public void reset() {
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_JNDI;
		PedigreeApplicationContext.clearApplicationContext();
	}

	@Test
	public void repositoryFolderIsMadeWithItsLockAndPurgedOnTheTimer() throws Exception {
		File folder = new File(System.getProperty("pedigree.work.dir"), "messages");
		// A stale lock is removed first, so the test can show that getting the repository creates
		// it again.
		new File(folder, ".purge").delete();
		File old = new File(folder, "old.xml");
		folder.mkdirs();
		old.createNewFile();
		// This file is aged two days (2 * 86400000 ms), so the purge timer should delete it, while
		// recent.xml, made just now, must survive.
		old.setLastModified(System.currentTimeMillis() - 2 * 86400000L);
		File recent = new File(folder, "recent.xml");
		recent.createNewFile();

		FileRepository repo = tempMessageRepository(true);

		assertEquals(folder.getAbsoluteFile(), repo.getPath().getAbsoluteFile());
		assertTrue(new File(folder, ".purge").exists());
		// Polls at most 100 times every 50 ms, about five seconds, to give the timer time to
		// remove old.xml.
		for (int i = 0; i < 100 && old.exists(); i++) {
			Thread.sleep(50);
		}
		assertFalse(old.exists());
		// recent.xml must still exist. Deleting it also leaves the folder clean for later runs.
		assertTrue(recent.delete());
	}

	@Test
	public void unexpandedLocationIsRefused() throws Exception {
		RepositoryLoadable loadable = new RepositoryLoadable();
		// The placeholder names a property that is never set, so it stays in the path as written.
		loadable.setLocation(System.getProperty("java.io.tmpdir") + "/${no.such.property}/messages");
		try {
			loadable.getRepository("rw", false);
			fail();
		} catch (FileRepositoryException e) {
			assertTrue(e.getMessage().startsWith("1001515"));
		}
		// The refused location must not have been created on disk.
		assertFalse(new File(System.getProperty("java.io.tmpdir"), "${no.such.property}").exists());
	}
}
