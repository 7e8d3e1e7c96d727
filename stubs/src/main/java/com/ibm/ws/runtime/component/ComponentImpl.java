package com.ibm.ws.runtime.component;

import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.runtime.service.ApplicationMgr;

/**
 * Stand-in for the application server's base class of runtime components. The server runs a
 * component's life cycle ({@link #initialize}, {@link #start}, {@link #stop}); a component reaches
 * the server's services, such as {@link com.ibm.ws.runtime.service.ApplicationMgr}, through
 * {@link #getService(Class)}. As in the server, the application manager exists for the whole
 * life of the process, one for all components.
 */
public class ComponentImpl {

	private static final ApplicationMgr applicationMgr = new ApplicationMgr();

	/**
	 * Returns the server's service of the given type, or null if the server offers none (the
	 * only service here is the {@link ApplicationMgr}).
	 */
	public Object getService(Class type) {
		return type.isInstance(applicationMgr) ? applicationMgr : null;
	}

	/**
	 * First step of the life cycle; the configuration object is the component's own business.
	 */
	public void initialize(Object config)
		throws ConfigurationWarning, ConfigurationError, ComponentDisabledException {
	}

	public void start() throws RuntimeWarning, RuntimeError {
	}

	public void stop() {
	}
}
