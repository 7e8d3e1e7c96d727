/*
 * Wraps a document node holding an altPedigree element, giving get, set and add-new access to it
 * through the element store. It also nests the implementation of that element's own type. The
 * nested type reads and writes one unqualified boolean attribute, wasRepackaged, and falls back to
 * a schema default when the attribute is absent. Every method locks monitor() and calls
 * check_orphaned() before touching the store.
 */
package elroTra.impl;

import elroTra.AltPedigreeDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class AltPedigreeDocumentImpl extends XmlComplexContentImpl implements AltPedigreeDocument {
    public AltPedigreeDocumentImpl(SchemaType sType) {
        super( sType );
    }

    private static final QName ALTPEDIGREE$0 = new QName( "urn:epcGlobal:Pedigree:xsd:1", "altPedigree" );


    /**
     * Returns the first altPedigree child itself, or null when the document has none.
     */
    public AltPedigreeDocument.AltPedigree getAltPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            AltPedigreeDocument.AltPedigree target = null;
            target = (AltPedigreeDocument.AltPedigree) get_store()
                    .find_element_user( ALTPEDIGREE$0, 0 );
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    
    /**
     * Writes the given value into the existing altPedigree through set(), first creating that
     * element when absent, so this method never adds a second one.
     */
    public void setAltPedigree(AltPedigreeDocument.AltPedigree altPedigree) {
        synchronized (monitor()) {
            check_orphaned();
            AltPedigreeDocument.AltPedigree target = null;
            target = (AltPedigreeDocument.AltPedigree) get_store()
                    .find_element_user( ALTPEDIGREE$0, 0 );
            if (target == null) {
                target = (AltPedigreeDocument.AltPedigree) get_store()
                        .add_element_user( ALTPEDIGREE$0 );
            }
            target.set( altPedigree );
        }
    }

    
    /**
     * Always appends a new altPedigree, even when one already exists, and returns it. After that,
     * getAltPedigree still returns the earlier one at index 0.
     */
    public AltPedigreeDocument.AltPedigree addNewAltPedigree() {
        synchronized (monitor()) {
            check_orphaned();
            AltPedigreeDocument.AltPedigree target = null;
            target = (AltPedigreeDocument.AltPedigree) get_store()
                    .add_element_user( ALTPEDIGREE$0 );
            return target;
        }
    }

    /**
     * Element type of altPedigree. It inherits its content handling from ForeignDataTypeImpl and
     * adds only the wasRepackaged attribute.
     */
    public static class AltPedigreeImpl extends ForeignDataTypeImpl implements AltPedigreeDocument.AltPedigree {
        public AltPedigreeImpl(SchemaType sType) {
            super( sType );
        }

        /**
         * The empty namespace URI makes this an unqualified attribute, matched only when written
         * without a prefix.
         */
        private static final QName WASREPACKAGED$0 = new QName( "", "wasRepackaged" );


        /**
         * Resolves in three steps: the attribute on the element, else the schema default, else
         * false. An absent attribute with no default therefore reads as false; only
         * isSetWasRepackaged tells this apart from an explicit false.
         */
        public boolean getWasRepackaged() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user( WASREPACKAGED$0 );
                if (target == null) {
                    target = (SimpleValue) get_default_attribute_value( WASREPACKAGED$0 );
                }
                if (target == null) {
                    return false;
                }
                return target.getBooleanValue();
            }
        }

        
        /**
         * Same lookup as getWasRepackaged but returns the XmlBoolean node. The result is null when
         * neither the attribute nor a default exists.
         */
        public XmlBoolean xgetWasRepackaged() {
            synchronized (monitor()) {
                check_orphaned();
                XmlBoolean target = null;
                target = (XmlBoolean) get_store().find_attribute_user( WASREPACKAGED$0 );
                if (target == null) {
                    target = (XmlBoolean) get_default_attribute_value( WASREPACKAGED$0 );
                }
                return target;
            }
        }

        
        /**
         * True only when the attribute is actually on the element; a schema default alone does not
         * count.
         */
        public boolean isSetWasRepackaged() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().find_attribute_user( WASREPACKAGED$0 ) != null;
            }
        }

        
        /**
         * Creates the attribute when it is absent, so after this call isSetWasRepackaged is true
         * even when writing false.
         */
        public void setWasRepackaged(boolean wasRepackaged) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user( WASREPACKAGED$0 );
                if (target == null) {
                    target = (SimpleValue) get_store().add_attribute_user( WASREPACKAGED$0 );
                }
                target.setBooleanValue( wasRepackaged );
            }
        }

        
        /**
         * XmlBoolean variant of setWasRepackaged, with the same create-when-absent step.
         */
        public void xsetWasRepackaged(XmlBoolean wasRepackaged) {
            synchronized (monitor()) {
                check_orphaned();
                XmlBoolean target = null;
                target = (XmlBoolean) get_store().find_attribute_user( WASREPACKAGED$0 );
                if (target == null) {
                    target = (XmlBoolean) get_store().add_attribute_user( WASREPACKAGED$0 );
                }
                target.set( wasRepackaged );
            }
        }

        
        /**
         * Removes the attribute, after which getWasRepackaged falls back to the default or to
         * false.
         */
        public void unsetWasRepackaged() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_attribute( WASREPACKAGED$0 );
            }
        }
    }

}
