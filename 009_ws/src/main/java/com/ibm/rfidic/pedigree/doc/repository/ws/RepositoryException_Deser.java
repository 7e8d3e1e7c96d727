package com.ibm.rfidic.pedigree.doc.repository.ws;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;

/**
 * Deserializer for RepositoryException, handed out by RepositoryException_Helper: reads the
 * fields its type description names (the message). RepositoryException has no no-argument
 * constructor, so the bean deserializer builds it through its constructor once the message is read.
 */
public class RepositoryException_Deser extends org.apache.axis.encoding.ser.BeanDeserializer implements Deserializer {

	public RepositoryException_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
		super(javaType, xmlType, typeDesc);
	}
}
