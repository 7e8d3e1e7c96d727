package com.ibm.btools.orion.chronology;

import java.util.Calendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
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
		value = INFINITE.equals(lexical) ? null : factory().newDuration(lexical);
	}

	public void addTo(Calendar calendar) {
		if (value == null) {
			calendar.setTimeInMillis(Long.MAX_VALUE);
		} else {
			value.addTo(calendar);
		}
	}

	static DatatypeFactory factory() {
		try {
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e.toString());
		}
	}
}
