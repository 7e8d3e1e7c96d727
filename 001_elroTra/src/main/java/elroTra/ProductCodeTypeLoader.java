package elroTra;

/**
 * Lazily loads the class whose class loader locates the schema type system.
 */
class ProductCodeTypeLoader {
    /** Cached class object, set on first use. */
    static Class typeClass;

    /** Loads a class by name, rethrowing any failure unchecked. */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException actual) {
                throw new NoClassDefFoundError().initCause(actual);
            }
        } catch (Throwable t) {
            // rethrow never returns. The throw keeps the compiler from requiring a return value.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // The cast is erased, so the original Throwable propagates unchanged.
        throw (T) t;
    }

}
