package com.ibm.ws.webservices.engine.encoding;

/**
 * Stand-in for the deserializer type of the WebSphere web-services engine: an Axis 1.4
 * deserializer, so the one a type's helper hands out reads the type under Axis.
 */
public interface Deserializer extends org.apache.axis.encoding.Deserializer {
}
