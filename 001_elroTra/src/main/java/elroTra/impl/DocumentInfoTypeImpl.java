/*
 * Exposes the serialNumber and version child elements of a document-information node as typed
 * properties over the XMLBeans store inherited from BaseExtensibleTypeImpl. Every accessor locks
 * on monitor(), checks with check_orphaned() that the wrapper is still attached, then reads or
 * writes the first element matching its QName. Getters return null when the element is absent;
 * setters create the element on first use and overwrite it afterwards. Neither property has isSet
 * or unset methods, so once written an element cannot be removed through this class.
 */
package elroTra.impl;

import elroTra.DocumentInfoType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

public class DocumentInfoTypeImpl extends BaseExtensibleTypeImpl implements DocumentInfoType
{

    public DocumentInfoTypeImpl(SchemaType sType)
    {
        super(sType);
    }


    /**
     * Both names share the namespace URI used for the contact elements, and a match needs both the
     * URI and the local name.
     */
    private static final QName SERIALNUMBER = new QName("urn:epcGlobal:Pedigree:xsd:1", "serialNumber");
    private static final QName VERSION = new QName("urn:epcGlobal:Pedigree:xsd:1", "version");


    /**
     * Gets the "serialNumber" element
     */
    public String getSerialNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Only the first serialNumber element, at index 0, is ever read here.
            target = (SimpleValue) get_store().find_element_user(SERIALNUMBER, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "serialNumber" element
     */
    public XmlString xgetSerialNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(SERIALNUMBER, 0);
            // The live element or null is returned; edits made through it change this document
            // directly.
            return target;
        }
    }


    /**
     * Sets the "serialNumber" element
     */
    public void setSerialNumber(String serialNumber)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Look-up-then-add ordering means repeated calls keep one serialNumber element instead
            // of appending a new one each time.
            target = (SimpleValue) get_store().find_element_user(SERIALNUMBER, 0);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(SERIALNUMBER);
            }
            target.setStringValue(serialNumber);
        }
    }


    /**
     * Sets (as xml) the "serialNumber" element
     */
    public void xsetSerialNumber(XmlString serialNumber)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(SERIALNUMBER, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(SERIALNUMBER);
            }
            // The argument's value is copied into the stored element, not linked in as a child.
            target.set(serialNumber);
        }
    }


    /**
     * Gets the "version" element
     */
    public String getVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(VERSION, 0);
            if (target == null)
            {
                return null;
            }
            // The element's text content is returned as a string, with no parsing into a numeric
            // or structured version.
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "version" element
     */
    public XmlString xgetVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(VERSION, 0);
            return target;
        }
    }


    /**
     * Sets the "version" element
     */
    public void setVersion(String version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // On the first call the element is appended through add_element_user; every later call
            // rewrites that same element.
            target = (SimpleValue) get_store().find_element_user(VERSION, 0);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(VERSION);
            }
            target.setStringValue(version);
        }
    }


    /**
     * Sets (as xml) the "version" element
     */
    public void xsetVersion(XmlString version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(VERSION, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(VERSION);
            }
            // This writes through the same first version element that getVersion and xgetVersion
            // read.
            target.set(version);
        }
    }
}
