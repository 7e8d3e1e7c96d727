package com.ibm.rfidic.pharma.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest
{
	@Test
	public void idMissingFromTheCatalogStillGivesIdAndArguments()
	{
		assertEquals("99999999: a, 2", Messages.getIdAndMessage(99999999, "a", new Integer(2)));
		assertEquals("99999999: ", Messages.getMessage(99999999).toString());
	}
}
