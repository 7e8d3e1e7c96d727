/*
 * Loads a class by name and turns a missing class into a NoClassDefFoundError whose cause is the
 * original ClassNotFoundException.
 */
package elroTra;

class SignatureInfoType$1 {
    static Class class$elroTra$SignatureInfoType;

    /* synthetic */ static Class class$ (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw rethrow(new NoClassDefFoundError().initCause(e));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

}
