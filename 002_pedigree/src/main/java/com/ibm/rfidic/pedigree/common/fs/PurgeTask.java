/*
 * A TimerTask that deletes expired XML files from a repository folder, where subclasses decide
 * expiry through isExpired. Building the task creates a ".purge" lock file in the repository and
 * keeps a writer open on it; cancel stops the timer task, then closes the writer and deletes that
 * file. Each run lists non-hidden ".xml" files, deletes those judged expired, and logs how many
 * there were along with the time of the previous run that deleted anything.
 */
package com.ibm.rfidic.pedigree.common.fs;

import com.ibm.btools.orion.chronology.dateTime;
import com.ibm.btools.orion.chronology.duration;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.util.FileUtil;
import com.ibm.rfidic.utils.messages.IMessage;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public abstract class PurgeTask extends TimerTask {

    public static final String copyright = "(c) Copyright Example Vendor 2007.";

    private Writer repoLock;
    private final File lockFile;
    private static final String purgeName = ".purge";
    
    protected static final Logger l = Logger.getLogger(PurgeTask.class);
    
    protected final FileRepository repository;
    
    public static final duration InfiniteLife = new duration("-P");

    protected long period;

    public abstract long getPeriod();

    /**
     * Adds the duration to the current time and returns the difference in milliseconds.
     * Calendar-based lengths therefore depend on today: "P1D" is 86,400,000 ms on an ordinary day
     * but differs across a daylight-saving change.
     */
    private static long calcPeriod(duration interval) {
        Calendar thereAndThen = new GregorianCalendar();
        Calendar now = (Calendar)thereAndThen.clone();
        interval.addTo(thereAndThen);
        long period = thereAndThen.getTimeInMillis() - now.getTimeInMillis();
        return period;
    }
    
    /**
     * @param repoFolder the folder where repository files are stored
     * @param purgeFreq delay between purges, a non-negative duration
     * @throws IOException if there is a problem locking the repository
     */
    protected PurgeTask(FileRepository repoFolder, duration purgeFreq) throws IOException {
        this(repoFolder, calcPeriod(purgeFreq));
    }
    
    /**
     * @param repoFolder the folder where repository files are stored
     * @param purgeFreq delay between purges, typically in milliseconds
     * @throws IOException
     */
    protected PurgeTask(FileRepository repoFolder, long purgeFreq) throws IOException {
        // The lock is taken before the period is stored. If opening the lock file throws
        // IOException, no task is built.
        repository = repoFolder;

        lockFile = new File(repoFolder.getPath().toString()
                + File.separator + purgeName);
        lockRepo();
        
        period = purgeFreq;
        String[] args = { 
                repository.getPath().toString(),
                Long.toString(purgeFreq/1000)
        };
        IMessage msg = Messages.getMessage(1101519, args);
        l.info(msg.getIdAndMessage());
    }

    
    /**
     * Locks the repository from multiple accesses
     * @throws IOException
     */
    private void lockRepo() throws IOException {
        // The writer stays open until cancel closes it. A repeated lock truncates and rewrites the
        // same file.
        repoLock = new FileWriter(lockFile);
        repoLock.write("Purging");
        repoLock.flush();
    }

    /**
     * Future runs are stopped first, then the lock is released. An IOException is only logged, and
     * TimerTask's result is returned.
     */
    public boolean cancel() {
        boolean r =  super.cancel();
        try {
            unlockRepo();
        } catch (IOException e) {
            l.error(e);
        }
        return r;
    }
    
    private void unlockRepo() throws IOException {
        if (repoLock != null) {
            repoLock.close();
        }
        // The delete result is ignored.
        lockFile.delete();
    }
    
    
    private class XmlFileFilter implements FileFilter {
        public static final String copyright = "(c) Copyright Example Vendor 2009.";

        /**
         * Names starting with "." are excluded, which also excludes the ".purge" lock. The ".xml"
         * match is case-sensitive, so "a.XML" is kept.
         */
        public boolean accept(File file) {
            if (file.getName().startsWith(".")) {
                return false;
            }
            return file.getName().endsWith(".xml");
        }
    }

    
    /**
     * Holds the construction time until a run deletes something, then the time of that run.
     */
    private dateTime prevPurge = new dateTime();
    
    /* (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    public void run() {
        Calendar timeNow = new GregorianCalendar();
        File[] files = repository.getPath().listFiles(new XmlFileFilter());
        
        int deleted = 0;
        for (int i = 0; i < files.length; i++) {
            // Every file in one run is judged against the same timeNow.
            if (isExpired(timeNow, files[i])) {
                // Counted once it is passed to FileUtil.beDelete.
                FileUtil.beDelete(files[i]);
                ++deleted;
            }
        }
        if (deleted > 0) {
            String[] args = {
                    Long.toString(deleted),
                    prevPurge.toString()
            };
            IMessage msg = Messages.getMessage(1101521, args);
            l.info(msg.getIdAndMessage());

            // Only updated when at least one file was deleted, so empty runs do not move it.
            prevPurge = new dateTime();
        }
    }

    /**
     * Called once for each candidate file per run; returning true gets the file deleted.
     */
    protected abstract boolean isExpired(Calendar timeNow, File file);
    
}
