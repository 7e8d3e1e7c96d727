/*
 * Gives access to a previous-product-information XML element with three children: drugName and
 * manufacturer, which hold text, and productCode, which holds a ProductCodeType structure. The
 * text children have two forms of access: get and set use Java strings through SimpleValue, while
 * xget and xset use the XmlString element itself. Only drugName has isSet and unset; manufacturer
 * has get, set, xget and xset, and productCode has get, set and addNew. Each method locks on
 * monitor(), checks that the object is still attached, and addresses the first matching child.
 */
package elroTra.impl;

import elroTra.PreviousProductInfoType;
import elroTra.ProductCodeType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML previousProductInfoType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class PreviousProductInfoTypeImpl extends XmlComplexContentImpl
        implements PreviousProductInfoType
{
    public PreviousProductInfoTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    private static final QName DRUGNAME$0 = new QName("urn:epcGlobal:Pedigree:xsd:1", "drugName");
    private static final QName MANUFACTURER$2 = new QName("urn:epcGlobal:Pedigree:xsd:1", "manufacturer");
    private static final QName PRODUCTCODE$4 = new QName("urn:epcGlobal:Pedigree:xsd:1", "productCode");
    
    /**
     * Gets the "drugName" element
     */
    @Override
    public String getDrugName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The same store element is viewed as SimpleValue here to read its text.
            target = (SimpleValue)get_store().find_element_user(DRUGNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            
            // Returns the element's text as a string; a missing element gives null rather than an
            // exception.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "drugName" element
     */
    @Override
    public XmlString xgetDrugName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(DRUGNAME$0, 0);
            // Returns the XmlString element itself, or null when absent, so changes made through
            // it alter this document.
            return target;
        }
    }
    
    /**
     * Tells whether the "drugName" element is set
     */
    @Override
    public boolean isSetDrugName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // True for one or more drugName children, false for zero.
            return get_store().count_elements(DRUGNAME$0) != 0;
        }
    }
    
    /**
     * Sets the "drugName" element
     */
    @Override
    public void setDrugName(String drugName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            SimpleValue target = null;
            // Finds the first drugName or appends one, so repeated calls overwrite the same
            // element.
            target = (SimpleValue)get_store().find_element_user(DRUGNAME$0, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(DRUGNAME$0);
            }
            
            // Writes the text through the SimpleValue view of the found or newly appended element.
            target.setStringValue(drugName);
        }
    }
    
    /**
     * Sets (as xml) the "drugName" element
     */
    @Override
    public void xsetDrugName(XmlString drugName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Same find-or-append step as setDrugName, but typed as XmlString.
            target = (XmlString)get_store().find_element_user(DRUGNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(DRUGNAME$0);
            }
            
            // Replaces the element's value with that of the given XmlString; this is the typed
            // counterpart of setDrugName.
            target.set(drugName);
        }
    }
    
    /**
     * Unsets the "drugName" element
     */
    @Override
    public void unsetDrugName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            // Removes the first drugName child.
            get_store().remove_element(DRUGNAME$0, 0);
        }
    }
    
    /**
     * Gets the "manufacturer" element
     */
    @Override
    public String getManufacturer()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Null from the store means no manufacturer child, and the getter returns null.
            target = (SimpleValue)get_store().find_element_user(MANUFACTURER$2, 0);
            if (target == null)
            {
                return null;
            }
            
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "manufacturer" element
     */
    @Override
    public XmlString xgetManufacturer()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Returns the first manufacturer as an XmlString, or null when absent.
            target = (XmlString)get_store().find_element_user(MANUFACTURER$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "manufacturer" element
     */
    @Override
    public void setManufacturer(String manufacturer)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            SimpleValue target = null;
            // Reuses the first manufacturer or appends one, and then sets its text.
            target = (SimpleValue)get_store().find_element_user(MANUFACTURER$2, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(MANUFACTURER$2);
            }
            
            target.setStringValue(manufacturer);
        }
    }
    
    /**
     * Sets (as xml) the "manufacturer" element
     */
    @Override
    public void xsetManufacturer(XmlString manufacturer)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Find-or-append as in setManufacturer, but typed as XmlString.
            target = (XmlString)get_store().find_element_user(MANUFACTURER$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(MANUFACTURER$2);
            }
            
            target.set(manufacturer);
        }
    }
    
    /**
     * Gets the "productCode" element
     */
    @Override
    public ProductCodeType getProductCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            ProductCodeType target = null;
            // Returns the first productCode, or null when none is present.
            target = (ProductCodeType)get_store().find_element_user(PRODUCTCODE$4, 0);
            if (target == null)
            {
                return null;
            }
            
            return target;
        }
    }
    
    /**
     * Sets the "productCode" element
     */
    @Override
    public void setProductCode(ProductCodeType productCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            ProductCodeType target = null;
            // Reuses the first productCode when present, otherwise appends one, and then copies in
            // the argument's value.
            target = (ProductCodeType)get_store().find_element_user(PRODUCTCODE$4, 0);
            if (target == null)
            {
                target = (ProductCodeType)get_store().add_element_user(PRODUCTCODE$4);
            }
            
            target.set(productCode);
        }
    }
    
    /**
     * Appends and returns a new empty "productCode" element
     */
    @Override
    public ProductCodeType addNewProductCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            
            ProductCodeType target = null;
            
            // Always appends a new empty productCode; on an element that already has one,
            // getProductCode and setProductCode keep using the first.
            target = (ProductCodeType)get_store().add_element_user(PRODUCTCODE$4);
            return target;
        }
    }
}
