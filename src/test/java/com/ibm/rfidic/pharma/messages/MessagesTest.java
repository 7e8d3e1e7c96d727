/*
 * Scans every module under the working directory for Messages.getMessage or getIdAndMessage calls
 * with a literal id and collects each id whose catalog text is empty. The test passes only when
 * that list is empty. The catalog used for a file depends on which of the two Messages classes it
 * imports.
 */
package com.ibm.rfidic.pharma.messages;

import static org.junit.Assert.assertEquals;

import com.ibm.rfidic.utils.messages.IMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Both message catalogs hold a text for every message id that the code uses. */
public class MessagesTest
{
	/**
	 * The lookbehind rejects a preceding dot or word character, so calls such as
	 * x.Messages.getMessage(12) or MyMessages.getMessage(12) are not counted; only a numeric
	 * literal id is captured.
	 */
	private static final Pattern CALL = Pattern.compile("(?<![.\\w])Messages\\s*\\.\\s*get(?:IdAndMessage|Message)\\s*\\(\\s*(\\d+)");

	@Test
	public void everyMessageIdUsedHasItsText() throws Exception
	{
		List missing = new ArrayList();
		// Each entry is treated as a module root; an entry with no src/main/java gives a null
		// listing, which check skips.
		File[] parts = new File(".").listFiles();
		for (int i = 0; i < parts.length; i++) {
			check(new File(parts[i], "src/main/java"), missing);
		}
		assertEquals("[]", missing.toString());
	}

	/** Checks the calls of the files that import exactly one of the two Messages classes. */
	private static void check(File dir, List missing) throws Exception
	{
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				check(files[i], missing);
				continue;
			}
			String code = new String(Files.readAllBytes(files[i].toPath()), "UTF-8");
			boolean pharma = code.contains("import com.ibm.rfidic.pharma.messages.Messages;");
			boolean epedigree = code.contains("import com.ibm.rfidic.pharma.epedigree.messages.Messages;");
			// Files that import neither class, or both, are skipped because the catalog for the
			// call cannot be chosen.
			if (pharma == epedigree) {
				continue;
			}
			for (Matcher m = CALL.matcher(code); m.find();) {
				int id = Integer.parseInt(m.group(1));
				IMessage msg = pharma ? Messages.getMessage(id)
					: com.ibm.rfidic.pharma.epedigree.messages.Messages.getMessage(id);
				if (msg.getMessage().length() == 0) {
					// Entries read as file name then id, for example "Foo.java: 1068", so a
					// failing run names the file.
					missing.add(files[i].getName() + ": " + id);
				}
			}
		}
	}
}
