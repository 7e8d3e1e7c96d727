package com.ibm.rfidic.utils.messages;

/**
 * Builds the messages of one catalog. The id is the numeric id in its string form, as it is
 * kept in the database.
 */
public interface IMessageProvider
{
	public IMessage getMessage(String id, Object[] args);
}
