package com.ibm.ws.runtime.service;

import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Stand-in for the application server's application manager service: it keeps the registered
 * {@link DeployedObjectListener}s and tells them when an application changes state (property
 * "state", values such as "STARTING" and "STOPPING"). Components obtain it through
 * {@link com.ibm.ws.runtime.component.ComponentImpl#getService(Class)}.
 */
public class ApplicationMgr {

	private static final Logger logger = Logger.getLogger(ApplicationMgr.class);

	public static final String PROPERTY_STATE = "state";

	private final List listeners = new CopyOnWriteArrayList();

	/**
	 * A listener registered twice is told once.
	 */
	public void addDeployedObjectListener(DeployedObjectListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Tells every registered listener that the state of the deployed object changed. A listener
	 * that fails is logged and the others are still told.
	 */
	public void fireStateChanged(DeployedObject object, String oldState, String newState) {
		DeployedObjectEvent event = new DeployedObjectEvent(object, PROPERTY_STATE, oldState, newState);
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			DeployedObjectListener listener = (DeployedObjectListener) it.next();
			try {
				listener.stateChanged(event);
			} catch (Exception e) {
				logger.error("Listener " + listener.getClass().getName() + " failed on " + event, e);
			}
		}
	}
}
