package elroTra;

/**
 * Holder for the cached DocumentInfoType class and a by-name class lookup.
 */
class DocumentInfoType$1
{
    /**
     * Cache slot for a Class object. It stays null until something assigns it.
     */
    static java.lang.Class documentInfoTypeClass;
    
    // A missing class is rethrown as NoClassDefFoundError.
    static java.lang.Class classForName(java.lang.String className)
    {
        try
        {
          return java.lang.Class.forName( className );
        }
        catch (java.lang.ClassNotFoundException e)
        {
          // initCause returns Throwable, hence the cast. The original exception is kept as the
          // cause.
          throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause( e );
        }
    }
}
