/*
 * Holds a TransactionIdentifierTypeType string-enumeration value by passing the schema type to
 * JavaStringEnumerationHolderEx; the public constructor fixes the flag to false, and the protected
 * one lets subclasses choose it.
 */
package elroTra.impl;

/**
 * An XML TransactionIdentifierTypeType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is an atomic type.
 */
public class TransactionIdentifierTypeTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements elroTra.TransactionIdentifierTypeType
{
    
    public TransactionIdentifierTypeTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected TransactionIdentifierTypeTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
