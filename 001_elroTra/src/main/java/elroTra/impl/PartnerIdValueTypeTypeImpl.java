/*
 * Binds a string enumeration type from the pedigree schema, one member of the partner-id value
 * union; both constructors defer entirely to the enumeration holder base.
 */
package elroTra.impl;

import elroTra.PartnerIdValueTypeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML partnerIdValueType.Type(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is an atomic string enumeration type.
 */
public class PartnerIdValueTypeTypeImpl extends JavaStringEnumerationHolderEx implements PartnerIdValueTypeType
{
    public PartnerIdValueTypeTypeImpl(SchemaType sType)
    {
        // Passes false as the complex flag: this is a plain atomic value with no attributes or
        // children.
        super(sType, false);
    }
    
    protected PartnerIdValueTypeTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
