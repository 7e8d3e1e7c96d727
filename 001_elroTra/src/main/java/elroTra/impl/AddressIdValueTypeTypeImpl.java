/*
 * Holds an AddressIdValueTypeType string enumeration; both constructors just forward the schema
 * type and flag to the XMLBeans enumeration holder.
 */
package elroTra.impl;

/**
 * An XML AddressIdValueTypeType.
 *
 * This is a string enumeration type.
 */
public class AddressIdValueTypeTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements elroTra.AddressIdValueTypeType {
    
    public AddressIdValueTypeTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType, false);
    }
    
    protected AddressIdValueTypeTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b) {
        super(sType, b);
    }
}
