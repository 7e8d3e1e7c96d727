/*
 * Provides the mutable Class cache used by PreviousProductInfoType's type field and a by-name
 * loader for it.
 */
package elroTra;

class PreviousProductInfoTypeClasses
{
    static java.lang.Class previousProductInfoTypeClass;
    
    /**
     * Turns a missing class into NoClassDefFoundError, keeping the cause, so the static
     * initializer that calls it declares no checked exception.
     */
    static java.lang.Class loadClass(java.lang.String className) { try { return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); } }
}
