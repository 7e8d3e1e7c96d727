package com.ibm.rfidic.pedigree.common.fs;

import java.io.File;
import java.util.Timer;

/**
 * A folder where message payloads and composed documents are kept as files, emptied by purge
 * tasks on a timer. Built by FileRepositoryFactory once the folder is prepared.
 */
public class FileRepository {

	private final File path;

	/** Payloads smaller than this many bytes travel inside the message; null: none does. */
	private final Long minFile;

	private Timer timer;

	/** minZipFile and accessMode are not kept: nothing in the program zips payloads or reads the mode. */
	FileRepository(String location, Long minFile, Long minZipFile, String accessMode) {
		this.path = new File(location);
		this.minFile = minFile;
	}

	public File getPath() {
		return path;
	}

	public Long getMinFile() {
		return minFile;
	}

	/**
	 * Runs the task now and then every task.getPeriod() ms, on a daemon timer of this repository.
	 */
	public synchronized void startPurge(PurgeTask task) {
		if (timer == null) {
			timer = new Timer("purge " + path, true);
		}
		timer.schedule(task, 0L, task.getPeriod());
	}
}
