/*
 * Exposes the contact child elements of an XML node (a name, a title, a telephone, an email and a
 * url) as typed properties over the XMLBeans store inherited from BaseExtensibleTypeImpl. Each
 * accessor locks on monitor(), calls check_orphaned(), then uses get_store() to work on the first
 * element that matches a fixed QName. The plain getters and setters pass string values, while the
 * x-prefixed variants pass the XmlString element itself. Name has only get and set; the other four
 * also have isSet and unset methods, which count or remove their element.
 */
package elroTra.impl;

import elroTra.ContactType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

public class ContactTypeImpl extends BaseExtensibleTypeImpl implements ContactType
{

    /**
     * The SchemaType goes straight to the base class, and the constructor adds no state of its
     * own, so all element data lives in the inherited store.
     */
    public ContactTypeImpl(SchemaType sType)
    {
        super(sType);
    }


    /**
     * Each QName pairs the shared namespace URI with a local name, and QName equality needs both
     * parts, so an element with the same local name in another namespace does not match these
     * accessors.
     */
    private static final QName NAME = new QName("urn:epcGlobal:Pedigree:xsd:1", "name");
    private static final QName TITLE = new QName("urn:epcGlobal:Pedigree:xsd:1", "title");
    private static final QName TELEPHONE = new QName("urn:epcGlobal:Pedigree:xsd:1", "telephone");
    private static final QName EMAIL = new QName("urn:epcGlobal:Pedigree:xsd:1", "email");
    private static final QName URL = new QName("urn:epcGlobal:Pedigree:xsd:1", "url");


    /**
     * Gets the "name" element
     */
    public String getName()
    {
        // Locking on monitor() keeps the lookup and the read together as one step for any thread
        // that takes the same lock.
        synchronized (monitor())
        {
            // check_orphaned() runs before any store access, so a wrapper whose node is no longer
            // attached fails here instead of reaching get_store().
            check_orphaned();
            SimpleValue target = null;
            // Index 0 picks the first name element, and every accessor in this class reads or
            // writes only that first occurrence.
            target = (SimpleValue) get_store().find_element_user(NAME, 0);
            // An absent element gives null rather than an empty string, so callers can tell a
            // missing name from an empty one.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "name" element
     */
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // The element object comes back as found, or null when absent, so changes made through
            // it land directly in this store.
            target = (XmlString) get_store().find_element_user(NAME, 0);
            return target;
        }
    }


    /**
     * Sets the "name" element
     */
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Finding before adding makes the setter overwrite the existing element; for example,
            // setName("A") then setName("B") leaves one name element holding B, where adding on
            // every call would leave two.
            target = (SimpleValue) get_store().find_element_user(NAME, 0);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(NAME);
            }
            target.setStringValue(name);
        }
    }


    /**
     * Sets (as xml) the "name" element
     */
    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(NAME, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(NAME);
            }
            // set copies the argument's value into the element owned by this store, so the
            // argument object is not itself placed in the document.
            target.set(name);
        }
    }


    /**
     * Gets the "title" element
     */
    public String getTitle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TITLE, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "title" element
     */
    public XmlString xgetTitle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(TITLE, 0);
            return target;
        }
    }


    /**
     * True if has "title" element
     */
    public boolean isSetTitle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // count_elements counts every title element, not just the first, so one title gives 1
            // != 0 and the result is true.
            return get_store().count_elements(TITLE) != 0;
        }
    }


    /**
     * Sets the "title" element
     */
    public void setTitle(String title)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TITLE, 0);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(TITLE);
            }
            target.setStringValue(title);
        }
    }


    /**
     * Sets (as xml) the "title" element
     */
    public void xsetTitle(XmlString title)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(TITLE, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(TITLE);
            }
            target.set(title);
        }
    }


    /**
     * Unsets the "title" element
     */
    public void unsetTitle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the first title is removed, so with two titles the count drops from 2 to 1 and
            // isSetTitle still returns true afterwards.
            get_store().remove_element(TITLE, 0);
        }
    }


    /**
     * Gets the "telephone" element
     */
    public String getTelephone()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // As with name, an absent telephone yields null.
            target = (SimpleValue) get_store().find_element_user(TELEPHONE, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "telephone" element
     */
    public XmlString xgetTelephone()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(TELEPHONE, 0);
            return target;
        }
    }


    /**
     * True if has "telephone" element
     */
    public boolean isSetTelephone()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After setTelephone on a contact with no telephone, the setter's add step makes the
            // count 1, so this returns true.
            return get_store().count_elements(TELEPHONE) != 0;
        }
    }


    /**
     * Sets the "telephone" element
     */
    public void setTelephone(String telephone)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TELEPHONE, 0);
            if (target == null)
            {
                // The element is created only on the first write; later writes reuse it.
                target = (SimpleValue) get_store().add_element_user(TELEPHONE);
            }
            target.setStringValue(telephone);
        }
    }


    /**
     * Sets (as xml) the "telephone" element
     */
    public void xsetTelephone(XmlString telephone)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(TELEPHONE, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(TELEPHONE);
            }
            target.set(telephone);
        }
    }


    /**
     * Unsets the "telephone" element
     */
    public void unsetTelephone()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After one setTelephone and this call, the count is back to 0 and getTelephone
            // returns null.
            get_store().remove_element(TELEPHONE, 0);
        }
    }


    /**
     * Gets the "email" element
     */
    public String getEmail()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(EMAIL, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "email" element
     */
    public XmlString xgetEmail()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(EMAIL, 0);
            return target;
        }
    }


    /**
     * True if has "email" element
     */
    public boolean isSetEmail()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The result reflects presence only; an email element holding an empty string still
            // counts as set.
            return get_store().count_elements(EMAIL) != 0;
        }
    }


    /**
     * Sets the "email" element
     */
    public void setEmail(String email)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(EMAIL, 0);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(EMAIL);
            }
            // The text is stored as given, and this method does no format check of its own on the
            // email value.
            target.setStringValue(email);
        }
    }


    /**
     * Sets (as xml) the "email" element
     */
    public void xsetEmail(XmlString email)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(EMAIL, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(EMAIL);
            }
            target.set(email);
        }
    }


    /**
     * Unsets the "email" element
     */
    public void unsetEmail()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing the element also makes xgetEmail return null, since both use the same
            // index-0 lookup.
            get_store().remove_element(EMAIL, 0);
        }
    }


    /**
     * Gets the "url" element
     */
    public String getUrl()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(URL, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Gets (as xml) the "url" element
     */
    public XmlString xgetUrl()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(URL, 0);
            return target;
        }
    }


    /**
     * True if has "url" element
     */
    public boolean isSetUrl()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A url written through either setUrl or xsetUrl makes this true, because both create
            // the same element.
            return get_store().count_elements(URL) != 0;
        }
    }


    /**
     * Sets the "url" element
     */
    public void setUrl(String url)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(URL, 0);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(URL);
            }
            // The setter keeps the single-element invariant: it writes through the first url
            // element rather than appending.
            target.setStringValue(url);
        }
    }


    /**
     * Sets (as xml) the "url" element
     */
    public void xsetUrl(XmlString url)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(URL, 0);
            if (target == null)
            {
                target = (XmlString) get_store().add_element_user(URL);
            }
            // The argument's value is written into the stored url element, which keeps its place
            // in the document.
            target.set(url);
        }
    }


    /**
     * Unsets the "url" element
     */
    public void unsetUrl()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Calling this before any url is set leaves nothing of url to remove, so isSetUrl
            // stays false.
            get_store().remove_element(URL, 0);
        }
    }
}
