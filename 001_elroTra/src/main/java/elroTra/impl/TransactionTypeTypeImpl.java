/*
 * Holds a TransactionTypeType string-enumeration value by delegating storage and enum mapping to
 * JavaStringEnumerationHolderEx; the public constructor passes false as the flag, and the
 * protected one lets subclasses choose it.
 */
package elroTra.impl;

/**
 * An XML TransactionTypeType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is an atomic type.
 */
public class TransactionTypeTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements elroTra.TransactionTypeType
{
    
    public TransactionTypeTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected TransactionTypeTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
