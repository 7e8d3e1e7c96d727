package com.ibm.rfidic.pedigree.handler;

/**
 * Text helpers for the debug output of the handlers.
 */
public class EpcisEventUtils
{
	private EpcisEventUtils()
	{
	}

	/**
	 * The title framed by lines of '=' as long as the title.
	 */
	public static String makeBanner(String title)
	{
		StringBuffer line = new StringBuffer(title.length());
		for (int i = 0; i < title.length(); i++) {
			line.append('=');
		}
		return line + "\n" + title + "\n" + line;
	}
}
