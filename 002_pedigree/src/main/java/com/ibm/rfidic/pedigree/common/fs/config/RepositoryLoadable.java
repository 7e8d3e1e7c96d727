package com.ibm.rfidic.pedigree.common.fs.config;

import com.ibm.btools.orion.chronology.duration;
import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.fs.FileRepositoryException;
import com.ibm.rfidic.pedigree.common.fs.FileRepositoryFactory;
import com.ibm.rfidic.pedigree.common.fs.PurgeByLastMod;
import com.ibm.rfidic.pedigree.common.fs.PurgeTask;
import com.ibm.rfidic.pharma.context.AbstractLoadable;

import java.io.IOException;

/**
 * Loadable that opens a file repository (the loadable tempMessageRepository). Properties:
 * location (required, the folder), minFile and minZipFile (sizes in bytes), purgePeriod (an
 * xs:duration, the life of a file and the delay between purges; infinite by default).
 */
public class RepositoryLoadable extends AbstractLoadable {

	private String location;

	private Long minFile;

	private Long minZipFile;

	private duration purgePeriod = PurgeTask.InfiniteLife;

	private FileRepository repository;

	private boolean purging;

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMinFile(String size) {
		minFile = Long.valueOf(size);
	}

	public void setMinZipFile(String size) {
		minZipFile = Long.valueOf(size);
	}

	public void setPurgePeriod(String period) {
		purgePeriod = new duration(period);
	}

	protected void validateProperties() {
		super.validateProperties();
		if (location == null) {
			signalInvalidProperty("location", null);
		}
	}

	/**
	 * The repository, opened in the given mode by the first call. With purge, its files are purged
	 * by last modification every purgePeriod, from the first such call on.
	 */
	public synchronized FileRepository getRepository(String mode, boolean purge) throws FileRepositoryException {
		if (repository == null) {
			repository = FileRepositoryFactory.getRepository(location, minFile, minZipFile, mode);
		}
		if (purge && !purging) {
			try {
				FileRepositoryFactory.setPurgeStrategy(repository, new PurgeByLastMod(repository, purgePeriod));
			} catch (IOException e) {
				throw new FileRepositoryException(e.toString());
			}
			purging = true;
		}
		return repository;
	}
}
