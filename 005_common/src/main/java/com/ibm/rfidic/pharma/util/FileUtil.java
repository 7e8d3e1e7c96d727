package com.ibm.rfidic.pharma.util;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * File helpers.
 */
public class FileUtil
{
	/** The line separator of this platform. */
	public static final String newline = System.getProperty("line.separator");

	private FileUtil()
	{
	}

	/**
	 * The file a file: URL names, or null for any other URL.
	 */
	public static File fromUrl(URL url)
	{
		if (url == null || !"file".equalsIgnoreCase(url.getProtocol())) {
			return null;
		}
		try {
			return new File(url.toURI());
		}
		catch (URISyntaxException e) {
			return new File(url.getPath());
		}
		catch (IllegalArgumentException e) {
			return new File(url.getPath());
		}
	}

	/**
	 * Deletes the file; a file that cannot be deleted now is deleted when the JVM exits.
	 * @return Whether the file is gone now.
	 */
	public static boolean beDelete(File file)
	{
		if (file.delete() || !file.exists()) {
			return true;
		}
		file.deleteOnExit();
		return false;
	}
}
