/*
 * Tests purge tasks on a file repository made in a temporary folder. One test checks which files a
 * name-based purge deletes and which it keeps. The other checks that a .purge lock file exists
 * once a task is constructed and is gone after cancel.
 */
package com.ibm.rfidic.pedigree.common.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.common.fs.config.RepositoryLoadable;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The purge tasks of a file repository. */
public class PurgeTaskTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FileRepository repository() throws Exception {
		RepositoryLoadable loadable = new RepositoryLoadable();
		loadable.setLocation(tmp.getRoot() + "/repo");
		return loadable.getRepository("rw", false);
	}

	private static void touch(FileRepository repo, String name, long lastModified) throws Exception {
		File f = new File(repo.getPath(), name);
		assertTrue(f.createNewFile());
		f.setLastModified(lastModified);
	}

	private static HashSet names(FileRepository repo) {
		return new HashSet(Arrays.asList(repo.getPath().list()));
	}

	@Test
	public void purgeByNameDeletesXmlFilesWhoseNamedExpiryHasPassed() throws Exception {
		FileRepository repo = repository();
		long now = System.currentTimeMillis();
		// Each name starts with a millisecond time written in base 36. This one lies 60000 ms in
		// the past, and alive lies 3600000 ms ahead, so the purge must delete only this one.
		String expired = Long.toString(now - 60000, 36) + ".1.xml";
		String alive = Long.toString(now + 3600000, 36) + ".2.xml";
		touch(repo, expired, now);
		touch(repo, alive, now);
		// These three must survive the purge: a name that is not a base-36 time, a hidden name
		// starting with a dot, and a past time without the .xml suffix.
		touch(repo, "not-a-time.xml", now);
		touch(repo, "." + expired, now);
		touch(repo, Long.toString(now - 60000, 36) + ".txt", now);

		PurgeTask task = new PurgeByName(repo, 3600000L);
		task.run();

		// The .purge lock is still listed after run, since only cancel removes it.
		assertEquals(new HashSet(Arrays.asList(alive, "not-a-time.xml", "." + expired,
				Long.toString(now - 60000, 36) + ".txt", ".purge")), names(repo));
		task.cancel();
	}

	@Test
	public void cancelRemovesTheLock() throws Exception {
		FileRepository repo = repository();
		// The lock already exists right after construction, before any run, even with InfiniteLife
		// as the lifetime.
		PurgeTask task = new PurgeByLastMod(repo, PurgeTask.InfiniteLife);
		assertTrue(new File(repo.getPath(), ".purge").exists());
		task.cancel();
		assertFalse(new File(repo.getPath(), ".purge").exists());
	}
}
