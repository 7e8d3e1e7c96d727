package com.ibm.rfidic.pedigree.common.jms;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The payload of a JMS text message: either the text itself, or a file of a file repository
 * that the message names. Built by StreamMessageFactory.
 */
public class StreamMessage {

	/** The embedded payload, when location is null. */
	final String text;

	/** The file holding the payload (UTF-8), or null. */
	final File location;

	StreamMessage(String text, File location) {
		this.text = text;
		this.location = location;
	}

	/**
	 * The payload text, read from its file when the message names one.
	 */
	public String getTextString() throws StreamMessageException {
		if (location == null) {
			return text;
		}
		try {
			return new String(Files.readAllBytes(location.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new StreamMessageException(e);
		}
	}
}
