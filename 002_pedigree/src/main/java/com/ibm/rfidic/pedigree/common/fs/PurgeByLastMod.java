package com.ibm.rfidic.pedigree.common.fs;

import com.ibm.btools.orion.chronology.duration;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

/**
 * PurgeTask that deletes the files last modified longer ago than its period; the period is both
 * the life of a file and the delay between purges.
 */
public class PurgeByLastMod extends PurgeTask {

	public PurgeByLastMod(FileRepository repoFolder, duration period) throws IOException {
		super(repoFolder, period);
	}

	public PurgeByLastMod(FileRepository repoFolder, long period) throws IOException {
		super(repoFolder, period);
	}

	public long getPeriod() {
		return period;
	}

	protected boolean isExpired(Calendar timeNow, File file) {
		return timeNow.getTimeInMillis() - file.lastModified() > period;
	}
}
