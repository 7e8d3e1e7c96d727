/*
 * Resolves a class by name at run time; a ClassNotFoundException surfaces as an unchecked
 * NoClassDefFoundError carrying it as cause.
 */
package elroTra;

class SignatureMeaningType$1 {
    static Class class$elroTra$SignatureMeaningType;

    /* synthetic */ static Class class$ (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns a plain Throwable, so rethrow lets it be thrown without a checked
            // declaration.
            throw rethrow(new NoClassDefFoundError().initCause(e));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
