/*
 * Each context is only a prefix over two static collections, so every context made in the process
 * reads and writes one shared set of bindings and subcontexts.
 */
package com.ibm.ws.naming;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.spi.NamingManager;

/**
 * Stand-in for the application server's naming context: a view, below a prefix, of one flat
 * in-memory name space shared by the whole process. Names are plain strings with '/' between
 * the parts, including names such as "java:comp/env/epedigree/inCF". A subcontext is a prefix:
 * it exists once created or once a name below it is bound. A bound {@link Reference} is
 * dereferenced on lookup through {@link NamingManager#getObjectInstance}, which runs the object
 * factory the reference names.
 */
public class MemoryContext implements Context {

	private static final Map bindings = new ConcurrentHashMap();
	private static final Set subcontexts = Collections.synchronizedSet(new HashSet());

	private final String prefix;
	private final Hashtable environment;

	MemoryContext(String prefix, Hashtable environment) {
		this.prefix = prefix;
		this.environment = environment == null ? new Hashtable() : (Hashtable) environment.clone();
	}

	private String fullName(String name) {
		if (prefix.length() == 0) {
			return name;
		}
		return name.length() == 0 ? prefix : prefix + "/" + name;
	}

	private boolean isSubcontext(String full) {
		if (subcontexts.contains(full)) {
			return true;
		}
		String below = full + "/";
		for (Iterator it = bindings.keySet().iterator(); it.hasNext();) {
			if (((String) it.next()).startsWith(below)) {
				return true;
			}
		}
		return false;
	}

	public Object lookup(String name) throws NamingException {
		String full = fullName(name);
		if (name.length() == 0) {
			return new MemoryContext(prefix, environment);
		}
		Object obj = bindings.get(full);
		if (obj == null) {
			if (isSubcontext(full)) {
				return new MemoryContext(full, environment);
			}
			throw new NameNotFoundException(full);
		}
		if (obj instanceof Reference) {
			try {
				return NamingManager.getObjectInstance(obj, new CompositeName(full), this, environment);
			} catch (NamingException e) {
				throw e;
			} catch (Exception e) {
				NamingException ne = new NamingException(full + ": " + e);
				ne.setRootCause(e);
				throw ne;
			}
		}
		return obj;
	}

	public void bind(String name, Object obj) throws NamingException {
		String full = fullName(name);
		synchronized (bindings) {
			if (bindings.containsKey(full) || isSubcontext(full)) {
				throw new NameAlreadyBoundException(full);
			}
			bindings.put(full, obj);
		}
	}

	public void rebind(String name, Object obj) throws NamingException {
		bindings.put(fullName(name), obj);
	}

	public void unbind(String name) throws NamingException {
		bindings.remove(fullName(name));
	}

	public Context createSubcontext(String name) throws NamingException {
		String full = fullName(name);
		synchronized (bindings) {
			if (bindings.containsKey(full) || isSubcontext(full)) {
				throw new NameAlreadyBoundException(full);
			}
			subcontexts.add(full);
		}
		return new MemoryContext(full, environment);
	}

	/**
	 * The name space outlives every context, so closing one releases nothing.
	 */
	public void close() throws NamingException {
	}

	public Object lookup(Name name) throws NamingException {
		return lookup(name.toString());
	}

	public void bind(Name name, Object obj) throws NamingException {
		bind(name.toString(), obj);
	}

	public void rebind(Name name, Object obj) throws NamingException {
		rebind(name.toString(), obj);
	}

	public void unbind(Name name) throws NamingException {
		unbind(name.toString());
	}

	public Context createSubcontext(Name name) throws NamingException {
		return createSubcontext(name.toString());
	}

	public Hashtable getEnvironment() throws NamingException {
		return (Hashtable) environment.clone();
	}

	public String getNameInNamespace() throws NamingException {
		return prefix;
	}

	/**
	 * Here rename, and below it list, listBindings, destroySubcontext, getNameParser and
	 * composeName, throw OperationNotSupportedException, where a full JNDI context carries them
	 * out.
	 */
	public void rename(Name oldName, Name newName) throws NamingException {
		throw new OperationNotSupportedException("rename");
	}

	public void rename(String oldName, String newName) throws NamingException {
		throw new OperationNotSupportedException("rename");
	}

	public NamingEnumeration list(Name name) throws NamingException {
		throw new OperationNotSupportedException("list");
	}

	public NamingEnumeration list(String name) throws NamingException {
		throw new OperationNotSupportedException("list");
	}

	public NamingEnumeration listBindings(Name name) throws NamingException {
		throw new OperationNotSupportedException("listBindings");
	}

	public NamingEnumeration listBindings(String name) throws NamingException {
		throw new OperationNotSupportedException("listBindings");
	}

	public void destroySubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException("destroySubcontext");
	}

	public void destroySubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException("destroySubcontext");
	}

	/**
	 * Unlike JNDI's lookupLink, which returns a terminal link without following it, this runs the
	 * plain lookup, so a bound Reference is dereferenced.
	 */
	public Object lookupLink(Name name) throws NamingException {
		return lookup(name);
	}

	public Object lookupLink(String name) throws NamingException {
		return lookup(name);
	}

	public NameParser getNameParser(Name name) throws NamingException {
		throw new OperationNotSupportedException("getNameParser");
	}

	public NameParser getNameParser(String name) throws NamingException {
		throw new OperationNotSupportedException("getNameParser");
	}

	public Name composeName(Name name, Name prefix) throws NamingException {
		throw new OperationNotSupportedException("composeName");
	}

	public String composeName(String name, String prefix) throws NamingException {
		throw new OperationNotSupportedException("composeName");
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		return environment.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName) throws NamingException {
		return environment.remove(propName);
	}
}
