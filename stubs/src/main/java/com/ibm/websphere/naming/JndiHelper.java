package com.ibm.websphere.naming;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Stand-in for the WebSphere naming helper of the same name: binds a name, creating the
 * intermediate subcontexts ("a/b/c" creates "a" and "a/b" where missing).
 */
public class JndiHelper
{
	private JndiHelper()
	{
	}

	public static void recursiveBind(Context ctx, String name, Object obj) throws NamingException
	{
		int slash = name.indexOf('/');
		while (slash > 0) {
			String prefix = name.substring(0, slash);
			try {
				ctx.lookup(prefix);
			}
			catch (NameNotFoundException e) {
				ctx.createSubcontext(prefix);
			}
			slash = name.indexOf('/', slash + 1);
		}
		ctx.bind(name, obj);
	}
}
