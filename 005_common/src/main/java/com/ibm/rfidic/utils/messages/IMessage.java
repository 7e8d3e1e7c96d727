package com.ibm.rfidic.utils.messages;

/**
 * A message of a catalog: its numeric id, the arguments it was built with and its text.
 */
public interface IMessage
{
	/** The numeric id of the message in its catalog. */
	public int getId();

	/** The text with the arguments filled in. */
	public String getMessage();

	/** "<id>: <text>", the form the logs use. */
	public String getIdAndMessage();

	/** The arguments the message was built with; never null. */
	public Object[] getArguments();
}
