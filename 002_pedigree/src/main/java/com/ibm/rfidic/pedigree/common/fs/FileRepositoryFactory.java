/*
 * Builds FileRepository instances after preparing their folder, and attaches purge tasks to them.
 * getRepository calls prepareFolder first, then the constructor, and the primitive overload simply
 * boxes its limits. prepareFolder rejects a location that still looks like an unresolved "${...}"
 * placeholder and uses an existing folder as is. Otherwise it tries to create the folder. A failed
 * creation is only logged as a warning, so the repository is still constructed.
 */
package com.ibm.rfidic.pedigree.common.fs;

import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.utils.messages.IMessage;

import java.io.File;

import org.apache.log4j.Logger;

public class FileRepositoryFactory {

	public static final String copyright = "(c) Copyright Example Vendor 2007.";

	private static Logger logger = Logger.getLogger(FileRepositoryFactory.class);

	static FileRepository getRepository(String repositoryLocation, long minFile, long minZipFile, String accessMode)
			throws FileRepositoryException {
		// Package-private overload that boxes the two limits and delegates.
		return getRepository(repositoryLocation, new Long(minFile), new Long(minZipFile), accessMode);
	}

	public static FileRepository getRepository(String repositoryLocation, Long minFile, Long minZipFile, String accessMode)
			throws FileRepositoryException {
		prepareFolder(repositoryLocation);
		FileRepository repo = new FileRepository(repositoryLocation, minFile, minZipFile, accessMode);
		return repo;
	}

	/**
	 * Sets the purge strategy for the repository and starts it.
	 */
	public static void setPurgeStrategy(FileRepository repository, PurgeTask purgeTask) {
		// The repository receives the task through startPurge.
		repository.startPurge(purgeTask);
	}

	private static void prepareFolder(String repositoryLocation) throws FileRepositoryException {

		// A path is rejected when it contains both "${" and "}". For example, "${repo.dir}/ped"
		// throws FileRepositoryException, but "/data/{x}" passes because it has no "${".
		if (repositoryLocation.indexOf("${") != -1 && repositoryLocation.indexOf('}') != -1) {
			// probably not substituted with real value.
			String[] args = { repositoryLocation };
			IMessage msg = Messages.getMessage(1001515, args);
			throw new FileRepositoryException(msg.getIdAndMessage());
		}

		File repoDir = new File(repositoryLocation);
		if (repoDir.exists())
			return;

		// mkdirs also creates missing parent folders. Success is logged at info with the absolute
		// path.
		if (repoDir.mkdirs()) {
			String[] args = { repoDir.getAbsolutePath() };
			IMessage msg = Messages.getMessage(1101516, args);
			logger.info(msg.getIdAndMessage());
		} else {
			String[] args = { repositoryLocation };
			IMessage msg = Messages.getMessage(1201517, args);
			logger.warn(msg.getIdAndMessage());
		}
	}

}
