package elroTra.impl;

import elroTra.PartnerIdValueType;
import elroTra.PartnerIdValueTypeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlNMTOKEN;
import org.apache.xmlbeans.impl.values.XmlUnionImpl;

/**
 * An XML partnerIdValueType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a union type. Instances are of one of the following types:
 *     elroTra.PartnerIdValueTypeType
 *     org.apache.xmlbeans.XmlNMTOKEN
 */
public class PartnerIdValueTypeImpl extends XmlUnionImpl implements PartnerIdValueType, XmlNMTOKEN, PartnerIdValueTypeType
{
    public PartnerIdValueTypeImpl(SchemaType sType)
    {
        // False marks a simple type. Implementing both member interfaces lets a value be handled
        // as the enumeration or as a plain NMTOKEN.
        super(sType, false);
    }
    
    protected PartnerIdValueTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
