package com.ibm.mq;

import java.io.IOException;

/**
 * Stand-in for a message of IBM WebSphere MQ: its format name and the text written into it.
 */
public class MQMessage {

	public String format = "        ";

	private final StringBuffer text = new StringBuffer();

	public void writeString(String s) throws IOException {
		text.append(s);
	}

	String getText() {
		return text.toString();
	}
}
