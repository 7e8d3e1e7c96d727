package com.ibm.rfidic.pedigree.common.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.rfidic.pedigree.common.fs.FileRepository;
import com.ibm.rfidic.pedigree.common.fs.config.RepositoryLoadableTest;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.jms.TextMessage;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.After;
import org.junit.Test;

/** Payloads carried in JMS text messages, embedded or by their file in a repository. */
public class StreamMessageFactoryTest {

	private File file;

	@After
	public void reset() {
		file.delete();
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_JNDI;
		PedigreeApplicationContext.clearApplicationContext();
	}

	/**
	 * Prepares a message with a payload file of about size bytes in the temp message repository
	 * (minFile 32768) and reads the payload back.
	 */
	private TextMessage sendAndReadBack(int size, boolean embedded) throws Exception {
		FileRepository repo = RepositoryLoadableTest.tempMessageRepository(false);
		StringBuffer text = new StringBuffer("<pedigree>");
		while (text.length() < size) {
			text.append("<x>\u00e9</x>");
		}
		text.append("</pedigree>");
		file = new File(repo.getPath(), "payload-" + size + ".xml");
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));

		TextMessage msg = new ActiveMQTextMessage();
		assertEquals(embedded, StreamMessageFactory.prepareMessage(msg, repo, file));
		assertEquals(text.toString(), StreamMessageFactory.getStreamMessage(msg).getTextString());
		return msg;
	}

	@Test
	public void payloadInTheRepositoryIsReadBackFromItsLocation() throws Exception {
		TextMessage msg = sendAndReadBack(40000, false);
		assertNull(msg.getText());
		assertEquals(file.getAbsolutePath(), msg.getStringProperty("payload_location"));
	}

	@Test
	public void payloadSmallerThanTheMinimumFileIsEmbedded() throws Exception {
		TextMessage msg = sendAndReadBack(1000, true);
		assertNull(msg.getStringProperty("payload_location"));
	}
}
