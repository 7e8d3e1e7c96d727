package com.ibm.ws.exception;

/**
 * Stand-in for the application server's exception of the same name: a component's configuration has a problem it can run with.
 * Thrown by the life cycle and listener methods of the server's runtime components.
 */
public class ConfigurationWarning extends Exception {

	private static final long serialVersionUID = 1L;
}
