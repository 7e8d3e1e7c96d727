/*
 * Represents an element whose text is a string and which carries one optional unqualified
 * attribute, type, whose typed form is the partner-id value union. Each accessor takes the
 * object's monitor, checks that the object is still attached, then finds the attribute in the
 * backing store, creating it only when a setter needs it. String methods exchange the attribute's
 * text; x-prefixed methods exchange its typed value.
 */
package elroTra.impl;

import elroTra.PartnerIdType;
import elroTra.PartnerIdValueType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML partnerIdType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class PartnerIdTypeImpl extends JavaStringHolderEx implements PartnerIdType
{
    public PartnerIdTypeImpl(SchemaType sType)
    {
        // Passes true as the complex flag because the element has an attribute besides its string
        // text.
        super(sType, true);
    }

    protected PartnerIdTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
    
    /**
     * Empty namespace URI, so only an unqualified type attribute matches.
     */
    private static final QName TYPE$0 = 
        new QName("", "type");
    
    
    /**
     * Gets the "type" attribute
     */
    public String getType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Gives null when the element has no type attribute; otherwise its text is returned.
            target = (SimpleValue)get_store().find_attribute_user(TYPE$0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "type" attribute
     */
    public PartnerIdValueType xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PartnerIdValueType target = null;
            // Typed view through the union type; null when absent, and nothing is created on read.
            target = (PartnerIdValueType)get_store().find_attribute_user(TYPE$0);
            return target;
        }
    }
    
    /**
     * Sets the "type" attribute
     */
    public void setType(String type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Creates the attribute on first use so that repeated calls keep a single type
            // attribute.
            target = (SimpleValue)get_store().find_attribute_user(TYPE$0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(TYPE$0);
            }
            target.setStringValue(type);
        }
    }
    
    /**
     * Sets (as xml) the "type" attribute
     */
    public void xsetType(PartnerIdValueType type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PartnerIdValueType target = null;
            // Typed counterpart of setType with the same find-or-create rule.
            target = (PartnerIdValueType)get_store().find_attribute_user(TYPE$0);
            if (target == null)
            {
                target = (PartnerIdValueType)get_store().add_attribute_user(TYPE$0);
            }
            target.set(type);
        }
    }
}
