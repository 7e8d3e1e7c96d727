package com.ibm.ws.webservices.engine.encoding;

/**
 * Stand-in for the serializer type of the WebSphere web-services engine: an Axis 1.4 serializer,
 * so the one a type's helper hands out writes the type under Axis.
 */
public interface Serializer extends org.apache.axis.encoding.Serializer {
}
