/*
 * Holds the cached Class for PreviousPedigreeType's type field and loads it by name when that
 * cache is empty.
 */
package elroTra;

class PreviousPedigreeTypeClasses
{
    static java.lang.Class previousPedigreeTypeClass;
    
    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * original cause attached.
     */
    static java.lang.Class loadClass(java.lang.String className) { try { return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); } }
}
