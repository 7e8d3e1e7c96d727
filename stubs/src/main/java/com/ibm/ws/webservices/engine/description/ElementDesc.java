package com.ibm.ws.webservices.engine.description;

/**
 * Stand-in for the element field description of the WebSphere web-services engine: a field
 * written as an XML element. It is the Axis 1.4 element description, which Axis' bean serializer
 * and deserializer expect for element fields.
 */
public class ElementDesc extends org.apache.axis.description.ElementDesc implements FieldDesc {

	public ElementDesc() {
		super();
	}
}
