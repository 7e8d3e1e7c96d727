package com.ibm.ws.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the application server's naming service: every initial context of the process
 * shares one in-memory name space ({@link MemoryContext}). Chosen by
 * <code>java.naming.factory.initial</code> in <code>jndi.properties</code>.
 */
public class MemoryInitialContextFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable environment) {
		return new MemoryContext("", environment);
	}
}
