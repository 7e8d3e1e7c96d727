package com.ibm.rfidic.pharma.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Value helpers: xsd date/time conversions, hashing and equality with null, time zone shifts.
 */
public class Util
{
	private static DatatypeFactory datatypeFactory;

	private Util()
	{
	}

	/** A map safe for use by several threads, with the given initial capacity. */
	public static Map createConcurrentMap(int size)
	{
		return new ConcurrentHashMap(Math.max(size, 1));
	}

	/**
	 * Parses an xsd:dateTime (or xsd:date) such as "2007-03-01T10:00:00.000-05:00".
	 * @return null for null.
	 * @throws IllegalArgumentException if the text is no xsd date or dateTime.
	 */
	public static Calendar calendarValueOf(String xsdDateTime)
	{
		if (xsdDateTime == null) {
			return null;
		}
		return datatypes().newXMLGregorianCalendar(xsdDateTime.trim()).toGregorianCalendar();
	}

	/** Parses an xsd date or dateTime into a Date; null for null. */
	public static Date dateValueOf(String xsdDateTime)
	{
		Calendar cal = calendarValueOf(xsdDateTime);
		return cal != null ? cal.getTime() : null;
	}

	/** The xsd:dateTime form of the calendar; null for null. */
	public static String stringValueOf(Calendar cal)
	{
		if (cal == null) {
			return null;
		}
		GregorianCalendar gc = new GregorianCalendar(cal.getTimeZone());
		gc.setTimeInMillis(cal.getTimeInMillis());
		return datatypes().newXMLGregorianCalendar(gc).toXMLFormat();
	}

	/** "true" in any case gives true; anything else, null included, false. */
	public static boolean booleanValueOf(String value)
	{
		return value != null && Boolean.valueOf(value.trim()).booleanValue();
	}

	/** The current time in the default time zone. */
	public static Calendar currentTime()
	{
		return Calendar.getInstance();
	}

	public static int hashCode(Object o)
	{
		return o != null ? o.hashCode() : 0;
	}

	public static int booleanHashCode(boolean b)
	{
		return b ? 1231 : 1237;
	}

	/** True when both are null or both are equal. */
	public static boolean equals(Object o1, Object o2)
	{
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	/**
	 * Shifts an instant so that its wall-clock reading in the default time zone becomes its
	 * reading in GMT (for storing as a GMT timestamp through the default-zone JDBC mapping).
	 */
	public static long fromDefaultTZToGMTMillis(long millis)
	{
		return millis - TimeZone.getDefault().getOffset(millis);
	}

	/** The inverse of fromDefaultTZToGMTMillis. */
	public static long fromGMTToDefaultTZMillis(long millis)
	{
		TimeZone tz = TimeZone.getDefault();
		long guess = millis + tz.getOffset(millis);
		return millis + tz.getOffset(guess);
	}

	/**
	 * The URL with "user:password@" as its user info; the URL itself when user is null. Both are
	 * URL-encoded.
	 */
	public static URL addURLUserInfo(URL url, String user, String password) throws MalformedURLException
	{
		if (user == null) {
			return url;
		}
		String userInfo = encode(user) + (password != null ? ":" + encode(password) : "");
		StringBuffer sb = new StringBuffer(url.getProtocol()).append("://").append(userInfo).append('@')
			.append(url.getHost());
		if (url.getPort() != -1) {
			sb.append(':').append(url.getPort());
		}
		sb.append(url.getFile());
		if (url.getRef() != null) {
			sb.append('#').append(url.getRef());
		}
		return new URL(sb.toString());
	}

	private static String encode(String s)
	{
		try {
			return URLEncoder.encode(s, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	public static synchronized DatatypeFactory datatypes()
	{
		if (datatypeFactory == null) {
			try {
				datatypeFactory = DatatypeFactory.newInstance();
			}
			catch (DatatypeConfigurationException e) {
				throw new IllegalStateException(e.toString());
			}
		}
		return datatypeFactory;
	}
}
