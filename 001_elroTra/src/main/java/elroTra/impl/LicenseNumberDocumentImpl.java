/*
 * Wraps a document whose single root element, licenseNumber, carries string text plus two optional
 * unqualified attributes, state and agency. The outer class finds, replaces or appends that root
 * element in the backing store. The nested class is the element itself: it holds the text and
 * reads and writes the attributes. Every accessor first takes the object's monitor and checks it
 * is still attached, then works on the store by qualified name. Attribute accessors come in pairs:
 * plain ones exchange Java strings, x-prefixed ones exchange typed XML values (an NMTOKEN for
 * state, a string for agency).
 */
package elroTra.impl;

import elroTra.LicenseNumberDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlNMTOKEN;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one licenseNumber(@urn:epcGlobal:Pedigree:xsd:1) element.
 *
 * This is a complex type.
 */
public class LicenseNumberDocumentImpl extends XmlComplexContentImpl implements LicenseNumberDocument
{
    public LicenseNumberDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * The root element lives in the pedigree namespace, unlike the attributes further down, which
     * are unqualified.
     */
    private static final QName LICENSENUMBER$0 = 
        new QName("urn:epcGlobal:Pedigree:xsd:1", "licenseNumber");
    
    
    /**
     * Gets the "licenseNumber" element
     */
    public LicenseNumberDocument.LicenseNumber getLicenseNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            // Returns the first licenseNumber element, or null while the document has none.
            target = (LicenseNumberDocument.LicenseNumber)get_store().find_element_user(LICENSENUMBER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "licenseNumber" element
     */
    public void setLicenseNumber(LicenseNumberDocument.LicenseNumber licenseNumber)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            // Overwrites an existing root element's content instead of adding a second; the
            // element is created only when missing.
            target = (LicenseNumberDocument.LicenseNumber)get_store().find_element_user(LICENSENUMBER$0, 0);
            if (target == null)
            {
                target = (LicenseNumberDocument.LicenseNumber)get_store().add_element_user(LICENSENUMBER$0);
            }
            target.set(licenseNumber);
        }
    }
    
    /**
     * Appends and returns a new empty "licenseNumber" element
     */
    public LicenseNumberDocument.LicenseNumber addNewLicenseNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            LicenseNumberDocument.LicenseNumber target = null;
            // Appends without checking, so calling this on a document that already has a root
            // leaves two licenseNumber elements, of which getLicenseNumber sees only the first.
            target = (LicenseNumberDocument.LicenseNumber)get_store().add_element_user(LICENSENUMBER$0);
            return target;
        }
    }
    
    /**
     * An XML licenseNumber(@urn:epcGlobal:Pedigree:xsd:1).
     *
     * This is a complex type.
     */
    public static class LicenseNumberImpl extends JavaStringHolderEx implements LicenseNumberDocument.LicenseNumber
    {
        /**
         * Passes true as the holder's complex flag because, besides its string text, the element
         * carries attributes.
         */
        public LicenseNumberImpl(SchemaType sType)
        {
            super(sType, true);
        }
    
        /**
         * Lets a subclass choose the complex flag itself.
         */
        protected LicenseNumberImpl(SchemaType sType, boolean b)
        {
            super(sType, b);
        }
        
        /**
         * Empty namespace URI: both attributes are matched unqualified, so a state attribute
         * placed in some namespace would not be found by these names.
         */
        private static final QName STATE$0 = 
            new QName("", "state");
        private static final QName AGENCY$2 = 
            new QName("", "agency");
        
        
        /**
         * Gets the "state" attribute
         */
        public String getState()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // A missing attribute gives null here, which getState returns as is; otherwise the
                // attribute's text is returned.
                target = (SimpleValue)get_store().find_attribute_user(STATE$0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "state" attribute
         */
        public XmlNMTOKEN xgetState()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlNMTOKEN target = null;
                // Gives the typed NMTOKEN view of the attribute, or null when absent; nothing is
                // created on read.
                target = (XmlNMTOKEN)get_store().find_attribute_user(STATE$0);
                return target;
            }
        }
        
        /**
         * Returns true if has "state" attribute
         */
        public boolean isSetState()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test only; the attribute's value plays no part.
                return get_store().find_attribute_user(STATE$0) != null;
            }
        }
        
        /**
         * Sets the "state" attribute
         */
        public void setState(String state)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Creates the attribute on first use, so setState on an element without one adds
                // it and a later call just rewrites the value.
                target = (SimpleValue)get_store().find_attribute_user(STATE$0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(STATE$0);
                }
                target.setStringValue(state);
            }
        }
        
        /**
         * Sets (as xml) the "state" attribute
         */
        public void xsetState(XmlNMTOKEN state)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlNMTOKEN target = null;
                // Same find-or-create step as setState, but the typed value is written with set
                // instead of a string.
                target = (XmlNMTOKEN)get_store().find_attribute_user(STATE$0);
                if (target == null)
                {
                    target = (XmlNMTOKEN)get_store().add_attribute_user(STATE$0);
                }
                target.set(state);
            }
        }
        
        /**
         * Unsets the "state" attribute
         */
        public void unsetState()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getState returns null and isSetState returns false.
                get_store().remove_attribute(STATE$0);
            }
        }
        
        /**
         * Gets the "agency" attribute
         */
        public String getAgency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Null when the agency attribute is absent, else its text.
                target = (SimpleValue)get_store().find_attribute_user(AGENCY$2);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "agency" attribute
         */
        public XmlString xgetAgency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Unlike state, agency is read as a plain XML string, not as a token.
                target = (XmlString)get_store().find_attribute_user(AGENCY$2);
                return target;
            }
        }
        
        /**
         * Returns true if has "agency" attribute
         */
        public boolean isSetAgency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().find_attribute_user(AGENCY$2) != null;
            }
        }
        
        /**
         * Sets the "agency" attribute
         */
        public void setAgency(String agency)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, so repeated calls keep a single agency attribute and only
                // replace its value.
                target = (SimpleValue)get_store().find_attribute_user(AGENCY$2);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(AGENCY$2);
                }
                target.setStringValue(agency);
            }
        }
        
        /**
         * Sets (as xml) the "agency" attribute
         */
        public void xsetAgency(XmlString agency)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Typed counterpart of setAgency, using the same find-or-create step.
                target = (XmlString)get_store().find_attribute_user(AGENCY$2);
                if (target == null)
                {
                    target = (XmlString)get_store().add_attribute_user(AGENCY$2);
                }
                target.set(agency);
            }
        }
        
        /**
         * Unsets the "agency" attribute
         */
        public void unsetAgency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getAgency returns null and isSetAgency returns false.
                get_store().remove_attribute(AGENCY$2);
            }
        }
    }
}
