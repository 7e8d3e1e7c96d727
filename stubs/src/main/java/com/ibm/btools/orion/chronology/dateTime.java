package com.ibm.btools.orion.chronology;

import com.ibm.rfidic.pharma.util.Util;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stands in for the dateTime type of the chronology library the code was written against: an
 * xs:dateTime (on javax.xml.datatype), taken at the moment it is created.
 */
public class dateTime {

	private final XMLGregorianCalendar value;

	public dateTime() {
		value = Util.datatypes().newXMLGregorianCalendar(new GregorianCalendar());
	}

	public Calendar getCalendar() {
		return value.toGregorianCalendar();
	}

	public String toString() {
		return value.toXMLFormat();
	}
}
