package com.ibm.ws.runtime.deploy;

/**
 * Stand-in for the application server's deployed object event: a property of a deployed object
 * changed, e.g. property "state" from "STARTING" to "STARTED".
 */
public class DeployedObjectEvent {

	private final DeployedObject deployedObject;
	private final String propertyName;
	private final Object oldValue;
	private final Object newValue;

	public DeployedObjectEvent(DeployedObject deployedObject, String propertyName,
			Object oldValue, Object newValue) {
		this.deployedObject = deployedObject;
		this.propertyName = propertyName;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public DeployedObject getDeployedObject() {
		return deployedObject;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getNewValue() {
		return newValue;
	}

	public String toString() {
		return propertyName + " " + oldValue + " -> " + newValue;
	}
}
