package elroTra.impl;

/**
 * An XML signatureMeaning(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is an atomic type that is a restriction of elroTra.SignatureMeaningType.
 */
public class SignatureMeaningTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements elroTra.SignatureMeaningType
{
    
    /**
     * The public constructor always passes false.
     */
    public SignatureMeaningTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    /**
     * The protected constructor lets subclasses pass the flag through.
     */
    protected SignatureMeaningTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
