package com.ibm.rfidic.pharma.epedigree;

import org.apache.log4j.Logger;

/**
 * Marks points of the processing in the log of this class (at debug level), with the time in
 * milliseconds and the thread, so the time between two points can be read off.
 */
public class PerformanceLog
{
	public static final String startingTraceUpdate = "starting trace update";
	public static final String endingTraceUpdate = "ending trace update";

	private static final Logger logger = Logger.getLogger(PerformanceLog.class);

	private PerformanceLog()
	{
	}

	public static void Log(String point)
	{
		if (logger.isDebugEnabled()) {
			logger.debug(System.currentTimeMillis() + " " + Thread.currentThread().getName() + " " + point);
		}
	}
}
