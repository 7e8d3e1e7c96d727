package com.ibm.btools.orion.chronology;

import com.ibm.rfidic.pharma.util.Util;

import java.util.Calendar;

import javax.xml.datatype.Duration;

/**
 * Stands in for the duration type of the chronology library the code was written against: an
 * xs:duration (on javax.xml.datatype). The lexical form "-P", which the code uses for an infinite
 * life, is taken as a duration without end: adding it to a calendar moves the calendar to the
 * latest representable time.
 */
public class duration {

	private static final String INFINITE = "-P";

	/** null for the infinite duration */
	private final Duration value;

	public duration(String lexical) {
		value = INFINITE.equals(lexical) ? null : Util.datatypes().newDuration(lexical);
	}

	public void addTo(Calendar calendar) {
		if (value == null) {
			calendar.setTimeInMillis(Long.MAX_VALUE);
		} else {
			value.addTo(calendar);
		}
	}
}
