package com.ibm.rfidic.utils.messages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A message catalog read from a properties file (key: the numeric id, value: the text with
 * {0}.. for the arguments). The Messages classes of each feature read theirs through this class.
 * An id that the catalog lacks still gives "<id>: " followed by the arguments.
 */
public class MessageCatalog implements IMessageProvider
{
	private final Properties texts = new Properties();

	/**
	 * @param owner The class beside which the catalog lies.
	 * @param resource The catalog's file name, relative to the owner's package.
	 */
	public MessageCatalog(Class owner, String resource)
	{
		InputStream in = owner.getResourceAsStream(resource);
		if (in != null) {
			try {
				texts.load(in);
			}
			catch (IOException e) {
				// A catalog that cannot be read leaves only ids and arguments in the messages.
			}
			finally {
				try {
					in.close();
				}
				catch (IOException e) {
				}
			}
		}
	}

	public IMessage getMessage(int id, Object[] args)
	{
		return new Message(id, args);
	}

	public IMessage getMessage(String id, Object[] args)
	{
		return getMessage(Integer.parseInt(id.trim()), args);
	}

	/**
	 * Fills {n} with the n-th argument. Without a text for the id, the arguments are joined with
	 * ", ".
	 */
	String format(int id, Object[] args)
	{
		String text = texts.getProperty(Integer.toString(id));
		StringBuffer sb = new StringBuffer();
		if (text == null) {
			for (int i = 0; i < args.length; i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(args[i]);
			}
			return sb.toString();
		}
		int pos = 0;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			int end = c == '{' ? text.indexOf('}', pos) : -1;
			int index = end > pos + 1 ? argumentIndex(text.substring(pos + 1, end)) : -1;
			if (index >= 0 && index < args.length) {
				sb.append(args[index]);
				pos = end + 1;
			}
			else {
				sb.append(c);
				++pos;
			}
		}
		return sb.toString();
	}

	private static int argumentIndex(String s)
	{
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return -1;
			}
		}
		return s.length() > 3 ? -1 : Integer.parseInt(s);
	}

	private class Message implements IMessage
	{
		private final int id;
		private final Object[] args;

		Message(int id, Object[] args)
		{
			this.id = id;
			this.args = args != null ? args : new Object[0];
		}

		public int getId()
		{
			return id;
		}

		public String getMessage()
		{
			return format(id, args);
		}

		public String getIdAndMessage()
		{
			return id + ": " + getMessage();
		}

		public Object[] getArguments()
		{
			return args;
		}

		public String toString()
		{
			return getIdAndMessage();
		}
	}
}
