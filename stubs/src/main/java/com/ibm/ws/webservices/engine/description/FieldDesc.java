package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

/**
 * Stand-in for the field description of the WebSphere web-services engine: one field of a Java
 * type and the XML name and type it is written as. Its implementation ({@link ElementDesc}) is the
 * Axis 1.4 field description of the same role, which these setters are inherited from.
 */
public interface FieldDesc {

	void setFieldName(String fieldName);

	void setXmlName(QName xmlName);

	void setXmlType(QName xmlType);
}
