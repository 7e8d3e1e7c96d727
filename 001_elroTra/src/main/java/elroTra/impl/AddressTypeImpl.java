/*
 * Binds an address element in the XML store to typed Java accessors. Each method looks up a child
 * element by one of the qualified names below in the store returned by get_store(). Seven
 * single-valued string children have plain-string and XmlString get/set pairs, with street2 alone
 * also testable and removable. AddressId is a repeating child handled by index. Every method first
 * takes the lock from monitor() and calls check_orphaned(), so reads and writes on the node are
 * serialized. Setters add a missing child before writing to it.
 */
package elroTra.impl;

import elroTra.AddressIdType;
import elroTra.AddressType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Implements AddressType on top of XmlComplexContentImpl, whose store, lock and orphan check every
 * accessor below relies on.
 */
public class AddressTypeImpl extends XmlComplexContentImpl implements AddressType {
    public AddressTypeImpl(SchemaType sType) {
        super( sType );
    }

    /**
     * Qualified names of the child elements, all in one namespace URI. A lookup matches only when
     * both the namespace and the local name agree, so a same-named child in another namespace
     * reads as absent.
     */
    private static final QName BUSINESSNAME$0 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "businessName" );
    private static final QName STREET1$2 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "street1" );
    private static final QName STREET2$4 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "street2" );
    private static final QName CITY$6 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "city" );
    private static final QName STATEORREGION$8 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "stateOrRegion" );
    private static final QName POSTALCODE$10 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "postalCode" );
    private static final QName COUNTRY$12 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "country" );
    private static final QName ADDRESSID$14 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "AddressId" );


    /**
     * Returns the text of the first businessName child, or null when there is none. Index 0 means
     * any further businessName elements are ignored.
     */
    public String getBusinessName() {
        synchronized (monitor()) {
            // Checked before any store access, so a node detached from its store fails here
            // instead of returning stale data.
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( BUSINESSNAME$0, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    /**
     * Returns the XmlString node itself instead of its text, so callers can work with its schema
     * type. The result is null when the element is absent.
     */
    public XmlString xgetBusinessName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( BUSINESSNAME$0, 0 );
            return target;
        }
    }

    
    /**
     * Writes into the first businessName child and appends a new one only if none exists, so
     * repeated calls do not create duplicates.
     */
    public void setBusinessName(String businessName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( BUSINESSNAME$0, 0 );
            if (target == null) {
                // Without this step a first set on a fresh address would have no node to write
                // into.
                target = (SimpleValue) get_store().add_element_user( BUSINESSNAME$0 );
            }
            target.setStringValue( businessName );
        }
    }

    
    /**
     * Same find-or-add path as setBusinessName, but takes the whole XmlString value through set()
     * instead of a plain string.
     */
    public void xsetBusinessName(XmlString businessName) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( BUSINESSNAME$0, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( BUSINESSNAME$0 );
            }
            target.set( businessName );
        }
    }


    
    /**
     * Same lookup as getBusinessName, keyed by STREET1$2. It returns null for a missing street1
     * and the text of the first one otherwise.
     */
    public String getStreet1() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( STREET1$2, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    /**
     * Typed counterpart of getStreet1, returning the first street1 node or null.
     */
    public XmlString xgetStreet1() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( STREET1$2, 0 );
            return target;
        }
    }

    
    /**
     * Find-or-add: the first call creates street1, and later calls overwrite that same element.
     */
    public void setStreet1(String street1) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( STREET1$2, 0 );
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user( STREET1$2 );
            }
            target.setStringValue( street1 );
        }
    }

    
    /**
     * XmlString variant of setStreet1, using the same find-or-add step.
     */
    public void xsetStreet1(XmlString street1) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( STREET1$2, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( STREET1$2 );
            }
            target.set( street1 );
        }
    }


    
    /**
     * Returns null when street2 is absent, which isSetStreet2 reports without reading the text.
     */
    public String getStreet2() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( STREET2$4, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    public XmlString xgetStreet2() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( STREET2$4, 0 );
            return target;
        }
    }

    
    /**
     * Tests presence, not content. An empty street2 element still counts, so this can be true
     * while getStreet2 returns an empty string.
     */
    public boolean isSetStreet2() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements( STREET2$4 ) != 0;
        }
    }

    
    /**
     * Creates street2 when absent, so isSetStreet2 is true afterwards.
     */
    public void setStreet2(String street2) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( STREET2$4, 0 );
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user( STREET2$4 );
            }
            target.setStringValue( street2 );
        }
    }

    
    /**
     * XmlString variant of setStreet2, creating the element when absent.
     */
    public void xsetStreet2(XmlString street2) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( STREET2$4, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( STREET2$4 );
            }
            target.set( street2 );
        }
    }

    
    /**
     * Removes only the first street2 child (index 0). With two street2 elements present,
     * isSetStreet2 stays true after one call.
     */
    public void unsetStreet2() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element( STREET2$4, 0 );
        }
    }


    
    /**
     * City, stateOrRegion, postalCode and country have no isSet or unset methods here, so for
     * these fields absence shows up only as a null from the getter.
     */
    public String getCity() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( CITY$6, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    /**
     * Returns the first city node, or null.
     */
    public XmlString xgetCity() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( CITY$6, 0 );
            return target;
        }
    }

    
    /**
     * Find-or-add write of the city text.
     */
    public void setCity(String city) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( CITY$6, 0 );
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user( CITY$6 );
            }
            target.setStringValue( city );
        }
    }

    
    public void xsetCity(XmlString city) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( CITY$6, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( CITY$6 );
            }
            target.set( city );
        }
    }


    
    /**
     * Returns the text of the first stateOrRegion child, or null.
     */
    public String getStateOrRegion() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( STATEORREGION$8, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    public XmlString xgetStateOrRegion() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( STATEORREGION$8, 0 );
            return target;
        }
    }

    
    /**
     * Creates stateOrRegion on the first call and overwrites it after that.
     */
    public void setStateOrRegion(String stateOrRegion) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( STATEORREGION$8, 0 );
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user( STATEORREGION$8 );
            }
            target.setStringValue( stateOrRegion );
        }
    }

    
    public void xsetStateOrRegion(XmlString stateOrRegion) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( STATEORREGION$8, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( STATEORREGION$8 );
            }
            target.set( stateOrRegion );
        }
    }


    
    /**
     * Returns the text of the first postalCode child, or null; the value is read as a plain
     * string.
     */
    public String getPostalCode() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( POSTALCODE$10, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    public XmlString xgetPostalCode() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( POSTALCODE$10, 0 );
            return target;
        }
    }

    
    /**
     * Find-or-add write of the postal code text.
     */
    public void setPostalCode(String postalCode) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( POSTALCODE$10, 0 );
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user( POSTALCODE$10 );
            }
            target.setStringValue( postalCode );
        }
    }

    
    public void xsetPostalCode(XmlString postalCode) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( POSTALCODE$10, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( POSTALCODE$10 );
            }
            target.set( postalCode );
        }
    }


    
    /**
     * Returns the text of the first country child, or null.
     */
    public String getCountry() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( COUNTRY$12, 0 );
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    
    public XmlString xgetCountry() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( COUNTRY$12, 0 );
            return target;
        }
    }

    
    /**
     * Find-or-add write of the country text.
     */
    public void setCountry(String country) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user( COUNTRY$12, 0 );
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user( COUNTRY$12 );
            }
            target.setStringValue( country );
        }
    }

    
    public void xsetCountry(XmlString country) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user( COUNTRY$12, 0 );
            if (target == null) {
                target = (XmlString) get_store().add_element_user( COUNTRY$12 );
            }
            target.set( country );
        }
    }


    
    /**
     * Collects every AddressId child in document order into a new array. With no AddressId
     * elements the result is an empty array, not null.
     */
    public AddressIdType[] getAddressIdArray() {
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users( ADDRESSID$14, targetList );
            // Sizing the array to the list lets toArray fill it in place.
            AddressIdType[] result = new AddressIdType[ targetList.size() ];
            targetList.toArray( result );
            return result;
        }
    }

    
    /**
     * Unlike the single-value getters, a missing element throws. For example, with two AddressId
     * children, i = 2 finds nothing and raises IndexOutOfBoundsException instead of returning
     * null.
     */
    public AddressIdType getAddressIdArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            AddressIdType target = null;
            target = (AddressIdType) get_store().find_element_user( ADDRESSID$14, i );
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    
    /**
     * Counts the AddressId children; this is the valid upper bound (exclusive) for the indexed
     * accessors.
     */
    public int sizeOfAddressIdArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements( ADDRESSID$14 );
        }
    }

    
    /**
     * Makes the AddressId children match the given array: arraySetterHelper brings the element
     * count to the array length and sets each element from the entry at the same position.
     */
    public void setAddressIdArray(AddressIdType[] addressIdArray) {
        synchronized (monitor()) {
            check_orphaned();
            arraySetterHelper( addressIdArray, ADDRESSID$14 );
        }
    }

    
    /**
     * Writes into the existing i-th AddressId with set() and never appends. The index i must be
     * below sizeOfAddressIdArray(), or IndexOutOfBoundsException is thrown.
     */
    public void setAddressIdArray(int i, AddressIdType addressId) {
        synchronized (monitor()) {
            check_orphaned();
            AddressIdType target = null;
            target = (AddressIdType) get_store().find_element_user( ADDRESSID$14, i );
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set( addressId );
        }
    }

    
    /**
     * Inserts an empty AddressId before the current i-th one and returns it for filling. For
     * example, with children [A, B], insertNewAddressId(1) yields [A, new, B].
     */
    public AddressIdType insertNewAddressId(int i) {
        synchronized (monitor()) {
            check_orphaned();
            AddressIdType target = null;
            target = (AddressIdType) get_store().insert_element_user( ADDRESSID$14, i );
            return target;
        }
    }

    
    /**
     * Appends an empty AddressId after the existing ones and returns it; the caller fills in its
     * content.
     */
    public AddressIdType addNewAddressId() {
        synchronized (monitor()) {
            check_orphaned();
            AddressIdType target = null;
            target = (AddressIdType) get_store().add_element_user( ADDRESSID$14 );
            return target;
        }
    }

    
    /**
     * Removes the i-th AddressId, and later elements shift down by one. For example, with [A, B,
     * C], calling removeAddressId(0) twice leaves [C].
     */
    public void removeAddressId(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element( ADDRESSID$14, i );
        }
    }


}
