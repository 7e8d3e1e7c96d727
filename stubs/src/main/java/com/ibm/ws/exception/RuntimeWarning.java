package com.ibm.ws.exception;

/**
 * Stand-in for the application server's exception of the same name: a component or listener met a problem at run time and goes on.
 * Thrown by the life cycle and listener methods of the server's runtime components.
 */
public class RuntimeWarning extends Exception {

	private static final long serialVersionUID = 1L;
}
