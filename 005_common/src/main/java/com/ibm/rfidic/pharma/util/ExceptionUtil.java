package com.ibm.rfidic.pharma.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Formats exceptions for logs and documents.
 */
public class ExceptionUtil
{
	private ExceptionUtil()
	{
	}

	/**
	 * The exception and its causes with their stack traces.
	 */
	public static String formatMessageWithCause(Throwable t)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/**
	 * The exception and each of its causes on one line, without stack traces:
	 * "a.B: text; caused by: c.D: text".
	 */
	public static String formatSummaryMessageWithCause(Throwable t)
	{
		StringBuffer sb = new StringBuffer(String.valueOf(t));
		Throwable cause = t.getCause();
		while (cause != null && cause != t) {
			sb.append("; caused by: ").append(cause);
			t = cause;
			cause = cause.getCause();
		}
		return sb.toString();
	}

	/**
	 * The summary as an XML comment. "--" cannot appear inside a comment, nor "-" at its end, so
	 * dashes are spaced out.
	 */
	public static String formatSummaryMessageWithCauseXmlComment(Throwable t)
	{
		String text = formatSummaryMessageWithCause(t);
		while (text.indexOf("--") >= 0) {
			text = text.replaceAll("--", "- -");
		}
		return "<!-- " + text + " -->";
	}
}
