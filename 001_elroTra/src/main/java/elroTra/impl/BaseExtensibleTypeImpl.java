/*
 * Implements BaseExtensibleType with no members of its own; all of its behavior comes from
 * XmlComplexContentImpl.
 */
package elroTra.impl;

import elroTra.BaseExtensibleType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class BaseExtensibleTypeImpl extends XmlComplexContentImpl implements BaseExtensibleType {
    public BaseExtensibleTypeImpl(SchemaType sType) {
        super( sType );
    }

}
