/*
 * Holds an AddressId value as XML string content and exposes its "type" attribute in two forms: as
 * a plain Java string or as an AddressIdValueType XML object. Each accessor locks the shared
 * monitor, rejects use of an orphaned object, and then looks the attribute up in the backing
 * store. Getters return null when the attribute is absent, while setters add it first.
 */
package elroTra.impl;

/**
 * An XML AddressIdType: string content with a "type" attribute.
 */
public class AddressIdTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements elroTra.AddressIdType {
    
    public AddressIdTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType, true);
    }
    
    protected AddressIdTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b) {
        super(sType, b);
    }
    
    /**
     * The namespace URI is empty, so only an unqualified "type" attribute is matched.
     */
    private static final javax.xml.namespace.QName TYPE$0 = 
        new javax.xml.namespace.QName("", "type");
    
    
    /**
     * Gets the "type" attribute
     */
    public java.lang.String getType() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // This is a lookup, not a creation, so reading never adds the attribute to the
            // document.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "type" attribute
     */
    public elroTra.AddressIdValueType xgetType() {
        synchronized (monitor()) {
            check_orphaned();
            elroTra.AddressIdValueType target = null;
            target = (elroTra.AddressIdValueType)get_store().find_attribute_user(TYPE$0);
            return target;
        }
    }
    
    /**
     * Sets the "type" attribute
     */
    public void setType(java.lang.String type) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$0);
            if (target == null) {
                // The attribute is created only when it is missing, so repeated sets rewrite the
                // same attribute instead of adding a second one.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TYPE$0);
            }
            target.setStringValue(type);
        }
    }
    
    /**
     * Sets (as xml) the "type" attribute
     */
    public void xsetType(elroTra.AddressIdValueType type) {
        synchronized (monitor()) {
            check_orphaned();
            elroTra.AddressIdValueType target = null;
            // This uses the same find-then-add order as setType, so both setters write to the one
            // attribute.
            target = (elroTra.AddressIdValueType)get_store().find_attribute_user(TYPE$0);
            if (target == null) {
                target = (elroTra.AddressIdValueType)get_store().add_attribute_user(TYPE$0);
            }
            target.set(type);
        }
    }
}
