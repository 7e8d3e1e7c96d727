package com.ibm.ws.webservices.engine.utils;

import javax.xml.namespace.QName;

/**
 * Stand-in for the qualified-name table of the WebSphere web-services engine, as Axis 1.4 has
 * none: creates the qualified name of a namespace and a local part.
 */
public class QNameTable {

	private QNameTable() {
	}

	public static QName createQName(String namespaceURI, String localPart) {
		return new QName(namespaceURI, localPart);
	}
}
