package com.ibm.rfidic.pharma.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers. Null is accepted wherever a string is.
 */
public class StringUtil
{
	private StringUtil()
	{
	}

	/** True when both are null or both are equal. */
	public static boolean isEqual(String s1, String s2)
	{
		return s1 == null ? s2 == null : s1.equals(s2);
	}

	/** Compares with null first. */
	public static int compare(String s1, String s2)
	{
		if (s1 == null || s2 == null) {
			return s1 == s2 ? 0 : (s1 == null ? -1 : 1);
		}
		return s1.compareTo(s2);
	}

	/** Compares ignoring case, with null first. */
	public static int compareIgnoreCase(String s1, String s2)
	{
		if (s1 == null || s2 == null) {
			return s1 == s2 ? 0 : (s1 == null ? -1 : 1);
		}
		return s1.compareToIgnoreCase(s2);
	}

	/**
	 * Replaces every ${name} in the template by the value.
	 */
	public static String expandVariable(String template, String name, String value)
	{
		if (template == null) {
			return null;
		}
		String variable = "${" + name + "}";
		StringBuffer sb = new StringBuffer();
		int from = 0;
		int at;
		while ((at = template.indexOf(variable, from)) >= 0) {
			sb.append(template.substring(from, at)).append(value);
			from = at + variable.length();
		}
		return sb.append(template.substring(from)).toString();
	}

	/**
	 * Splits at every delimiter; empty pieces are kept, so "a||b" gives "a", "", "b".
	 * @param trim Whether each piece is trimmed.
	 * @return The list of the pieces (String).
	 */
	public static List splitAll(String s, char delimiter, boolean trim)
	{
		List pieces = new ArrayList();
		int from = 0;
		while (true) {
			int at = s.indexOf(delimiter, from);
			String piece = at >= 0 ? s.substring(from, at) : s.substring(from);
			pieces.add(trim ? piece.trim() : piece);
			if (at < 0) {
				return pieces;
			}
			from = at + 1;
		}
	}

	/**
	 * Cuts the string to at most maxLength characters.
	 * @param ellipsis Whether a cut string ends with "..." (counted in maxLength).
	 */
	public static String truncate(String s, int maxLength, boolean ellipsis)
	{
		if (s == null || s.length() <= maxLength) {
			return s;
		}
		if (ellipsis && maxLength > 3) {
			return s.substring(0, maxLength - 3) + "...";
		}
		return s.substring(0, maxLength);
	}

	/** Joins the strings with the separator between them. */
	public static String join(String[] strings, String separator)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < strings.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(strings[i]);
		}
		return sb.toString();
	}

	/**
	 * A new array with the string form of each element (null stays null).
	 * @return null for a null array.
	 */
	public static String[] stringArrayDeepCopy(Object[] array)
	{
		if (array == null) {
			return null;
		}
		String[] copy = new String[array.length];
		for (int i = 0; i < array.length; i++) {
			copy[i] = array[i] != null ? array[i].toString() : null;
		}
		return copy;
	}
}
