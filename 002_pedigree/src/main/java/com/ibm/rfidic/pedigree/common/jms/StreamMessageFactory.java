package com.ibm.rfidic.pedigree.common.jms;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;

import java.io.File;

import javax.jms.JMSException;
import javax.jms.TextMessage;

/**
 * Carries payloads in JMS text messages: a payload either travels as the text of the message, or
 * stays in a file whose path the message holds in its payload_location property.
 */
public class StreamMessageFactory {

	public static final String PAYLOAD_LOCATION = "payload_location";

	/**
	 * The payload of a received message: the file named by payload_location, else its text.
	 */
	public static StreamMessage getStreamMessage(TextMessage message) throws JMSException {
		String location = message.getStringProperty(PAYLOAD_LOCATION);
		if (location == null) {
			return new StreamMessage(message.getText(), null);
		}
		return new StreamMessage(null, new File(location));
	}

	/**
	 * Puts the payload into the message: its file as payload_location, or else its text.
	 */
	public static void setLocation(TextMessage message, StreamMessage payload) throws StreamMessageException {
		try {
			if (payload.location == null) {
				message.setText(payload.text);
			} else {
				message.setStringProperty(PAYLOAD_LOCATION, payload.location.getAbsolutePath());
			}
		} catch (JMSException e) {
			throw new StreamMessageException(e);
		}
	}

	/**
	 * Fills the message with the payload file: a file smaller than the repository's minimum file
	 * size is embedded as the text, a larger one is named by payload_location.
	 * 
	 * @return true if the payload is embedded, so the file is no longer needed
	 */
	public static boolean prepareMessage(TextMessage message, FileRepository repository, File file)
			throws JMSException, StreamMessageException {
		Long minFile = repository.getMinFile();
		boolean embedded = minFile != null && file.length() < minFile.longValue();
		StreamMessage payload = new StreamMessage(null, file);
		if (embedded) {
			payload = new StreamMessage(payload.getTextString(), null);
		}
		setLocation(message, payload);
		return embedded;
	}
}
