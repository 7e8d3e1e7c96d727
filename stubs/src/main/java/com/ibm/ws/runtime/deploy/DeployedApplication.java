package com.ibm.ws.runtime.deploy;

/**
 * Stand-in for the application server's deployed application: an application known by its name
 * (for instance the enterprise archive "com.ibm.epcis.pharma.pedigreeEAR").
 */
public class DeployedApplication implements DeployedObject {

	private final String name;

	public DeployedApplication(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
