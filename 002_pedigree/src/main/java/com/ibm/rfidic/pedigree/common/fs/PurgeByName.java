package com.ibm.rfidic.pedigree.common.fs;

import com.ibm.btools.orion.chronology.duration;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.utils.messages.IMessage;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

/**
 * PurgeTask subclass based on the Java timer task mechanism for purging files
 * from a repository, based on file name. This will be useful for purging files
 * from a repository that have no persistent time stamp.
 * 
 * The part of the file name before the first '.' is read as a time in
 * milliseconds written in base 36. Files whose names cannot be read this way
 * are kept.
 * 
 * @see FileRepositoryFactory
 *
 */
public class PurgeByName extends PurgeByLastMod {

	public static final String copyright = "(c) Copyright Example Vendor 2009.";
	
	public PurgeByName(FileRepository repoFolder, duration period) throws IOException {
		super(repoFolder, period);
	}

	public PurgeByName(FileRepository repoFolder, long period) throws IOException {
		super(repoFolder, period);
	}

	/**
	 * Should the given file be purged now?
	 */
	protected boolean isExpired(Calendar timeNow, File file) {
		long t1 = timeNow.getTimeInMillis();
		long t2 = 0L;
		try {
			String title = file.getName();
			int i = title.indexOf('.');
			title = title.substring(0, i);
			t2 = Long.parseLong(title, 36);
		} catch (NumberFormatException ex) {
			IMessage msg = Messages.getMessage(1201518);
			l.warn(msg.getIdAndMessage(), ex);
			return false;
		}

		if (t1 > t2) {
			return true;
		} else {
			return false;
		}
	}

}
