/*
 * Caches the Class objects that PedigreeDocument's type fields need, since an interface cannot
 * hold them mutably, and loads those classes by name.
 */
package elroTra;

class PedigreeDocumentClasses
{
    /**
     * Null until the document type field first loads the class; the ternary there fills it in.
     */
    static java.lang.Class pedigreeDocumentClass;
    static java.lang.Class pedigreeDocumentPedigreeClass;
    
    /**
     * Rethrows a missing class as the unchecked NoClassDefFoundError, keeping the cause. The cast
     * is needed because initCause returns Throwable.
     */
    static java.lang.Class loadClass(java.lang.String className) { try { return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); } }
}
