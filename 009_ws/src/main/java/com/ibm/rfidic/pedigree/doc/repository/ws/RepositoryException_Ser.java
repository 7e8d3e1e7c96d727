package com.ibm.rfidic.pedigree.doc.repository.ws;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Serializer;

/**
 * Serializer for RepositoryException, handed out by RepositoryException_Helper: writes the
 * exception as a bean of the fields its type description names (the message).
 */
public class RepositoryException_Ser extends org.apache.axis.encoding.ser.BeanSerializer implements Serializer {

	public RepositoryException_Ser(Class javaType, QName xmlType, TypeDesc typeDesc) {
		super(javaType, xmlType, typeDesc);
	}
}
