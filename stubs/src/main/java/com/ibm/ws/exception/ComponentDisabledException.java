package com.ibm.ws.exception;

/**
 * Stand-in for the application server's exception of the same name: a component is disabled and does not start.
 * Thrown by the life cycle and listener methods of the server's runtime components.
 */
public class ComponentDisabledException extends Exception {

	private static final long serialVersionUID = 1L;
}
