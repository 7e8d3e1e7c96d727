package com.ibm.rfidic.pedigree.common;

/**
 * A channel that messages are sent to.
 */
public interface IMessageChannel
{
	public void send(Object message);
}
