/*
 * Supplies web-service engine metadata and codec factories for RepositoryException. A static
 * initializer builds a single TypeDesc that describes the message field as an unqualified XML
 * element of XML Schema type string. The serializer and deserializer factories both reuse that
 * description.
 */
package com.ibm.rfidic.pedigree.doc.repository.ws;

import com.ibm.ws.webservices.engine.description.TypeDesc;

public class RepositoryException_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc;

	/**
	 * Caches the Class object so the name lookup below runs only while this is null.
	 */
	static Class repositoryExceptionClass;

    static {
    /**
     * Get class from class name
     */
		Class c = repositoryExceptionClass;

	if (c == null) {
	try {
	c = Class.forName("com.ibm.rfidic.pedigree.doc.repository.ws.RepositoryException");
	} catch (ClassNotFoundException e) {
	// A missing class surfaces as an Error, so this helper fails to initialize.
	throw new NoClassDefFoundError( e.getMessage() );
	}
	repositoryExceptionClass = c;
	}
	typeDesc = new TypeDesc(c);
        typeDesc.setOption("buildNum","cf330901.06");
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("message");
        // The empty namespace writes the element unqualified, as message.
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "message"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new serializer on each call; mechType is unused, and all instances share the
        // static typeDesc.
        return 
          new  RepositoryException_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  RepositoryException_Deser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Create Proxy
     */
    public static java.lang.Object createProxy() {
        // Returns a new proxy that receives no type information here.
        return  new RepositoryException_DeserProxy();
    }
}
