/*
 * A single catalog is built when the class initializes and is shared by all calls. Each getMessage
 * overload packs its arguments into an Object array for the catalog, and each getIdAndMessage
 * returns that message's getIdAndMessage text.
 */
package com.ibm.rfidic.pharma.messages;

import com.ibm.rfidic.utils.messages.IMessage;
import com.ibm.rfidic.utils.messages.MessageCatalog;

/**
 * The messages of the framework (context, configuration, handler chains, partners, persistence
 * and traces), read from Messages.properties beside this class.
 */
public class Messages
{
	private static final MessageCatalog catalog = new MessageCatalog(Messages.class, "Messages.properties");

	private Messages()
	{
	}

	public static IMessage getMessage(int id)
	{
		// With no arguments the catalog receives null, not an empty array.
		return catalog.getMessage(id, null);
	}

	public static IMessage getMessage(int id, Object arg)
	{
		// An argument whose static type is Object is wrapped as one element even when it is an
		// array; an Object[] goes to the array overload instead.
		return catalog.getMessage(id, new Object[] {arg});
	}

	public static IMessage getMessage(int id, Object arg1, Object arg2)
	{
		return catalog.getMessage(id, new Object[] {arg1, arg2});
	}

	public static IMessage getMessage(int id, Object[] args)
	{
		return catalog.getMessage(id, args);
	}

	public static String getIdAndMessage(int id)
	{
		return getMessage(id).getIdAndMessage();
	}

	public static String getIdAndMessage(int id, Object arg)
	{
		return getMessage(id, arg).getIdAndMessage();
	}

	public static String getIdAndMessage(int id, Object arg1, Object arg2)
	{
		return getMessage(id, arg1, arg2).getIdAndMessage();
	}

	public static String getIdAndMessage(int id, Object[] args)
	{
		return getMessage(id, args).getIdAndMessage();
	}
}
