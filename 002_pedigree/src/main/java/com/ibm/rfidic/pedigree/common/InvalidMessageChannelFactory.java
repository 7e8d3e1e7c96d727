package com.ibm.rfidic.pedigree.common;

import com.ibm.rfidic.pharma.handlerchain.MessageContext;

/**
 * Gives the channel of the messages a handler chain could not process: the error log.
 */
public class InvalidMessageChannelFactory
{
	private InvalidMessageChannelFactory()
	{
	}

	/**
	 * A channel whose messages are logged after a line naming the context.
	 */
	public static IMessageChannel newInvalidMessageChannel(MessageContext msgContext)
	{
		return new InvalidMessageChannelLogger("Invalid message in " + msgContext + ":\n");
	}
}
