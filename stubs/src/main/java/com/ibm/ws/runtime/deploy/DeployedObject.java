package com.ibm.ws.runtime.deploy;

/**
 * Stand-in for the application server's deployed object: something the server has deployed
 * (here only applications) whose state changes are reported to {@link DeployedObjectListener}s.
 */
public interface DeployedObject {
}
