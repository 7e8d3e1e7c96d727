package com.ibm.ws.runtime.deploy;

import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;

/**
 * Stand-in for the application server's listener of deployed object changes; registered with
 * {@link com.ibm.ws.runtime.service.ApplicationMgr#addDeployedObjectListener}.
 */
public interface DeployedObjectListener {

	void stateChanged(DeployedObjectEvent event) throws RuntimeError, RuntimeWarning;
}
