package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the type description of the WebSphere web-services engine: the XML fields of a
 * Java type, handed on to the Axis 1.4 type description of the same role, so that Axis' bean
 * serializers read them. The engine's options (such as the build number a generated helper
 * records) are kept as plain name/value pairs.
 */
public class TypeDesc extends org.apache.axis.description.TypeDesc {

	private final Map options = new HashMap();

	public TypeDesc(Class javaClass) {
		super(javaClass);
	}

	public void setOption(String name, String value) {
		options.put(name, value);
	}

	/**
	 * Adds a field; every FieldDesc of the engine is an Axis field description.
	 */
	public void addFieldDesc(FieldDesc field) {
		super.addFieldDesc((org.apache.axis.description.FieldDesc) field);
	}
}
