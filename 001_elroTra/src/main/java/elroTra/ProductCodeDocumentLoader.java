package elroTra;

/**
 * Lazily loads the class whose class loader locates the schema type system.
 */
class ProductCodeDocumentLoader {
    /** Cached class object, set on first use. */
    static Class typeClass;

    /** Loads a class by name, rethrowing any failure unchecked. */
    static Class loadClass(String className) {
        try {
            try {
                // Initializing a class that this thread is already initializing returns at once.
                return Class.forName(className);
            } catch (ClassNotFoundException actual) {
                throw new NoClassDefFoundError().initCause(actual);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * T is inferred without a check, so t escapes without a throws clause.
     */
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
