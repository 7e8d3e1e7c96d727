/*
 * Only hands its schema type to XmlComplexContentImpl; ContainerTypeImpl builds its element
 * accessors on top of it.
 */
package x1.epcGlobalPedigreeEnvelopeXsd1.impl;

/**
 * An XML BaseExtensibleType(@urn:epcGlobal:PedigreeEnvelope:xsd:1.1).
 */
public class BaseExtensibleTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements x1.epcGlobalPedigreeEnvelopeXsd1.BaseExtensibleType
{
    public BaseExtensibleTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
}
