package elroTra.impl;

/**
 * An XML AddressIdValueType.
 *
 * This is a union type. Instances are of one of the following itemTypes:
 *     http://www.w3.org/2001/XMLSchema#NMTOKEN
 *     AddressIdValueTypeType
 */
public class AddressIdValueTypeImpl extends org.apache.xmlbeans.impl.values.XmlUnionImpl implements elroTra.AddressIdValueType, org.apache.xmlbeans.XmlNMTOKEN, elroTra.AddressIdValueTypeType {
    
    /**
     * A simple type with no attributes or children. Its value must fit either the NMTOKEN or the
     * enumeration member type.
     */
    public AddressIdValueTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType, false);
    }
    
    protected AddressIdValueTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b) {
        super(sType, b);
    }
}
