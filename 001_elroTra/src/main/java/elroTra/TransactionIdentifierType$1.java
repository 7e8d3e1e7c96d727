/*
 * Looks up a class by name and rethrows a lookup failure as a NoClassDefFoundError chained to the
 * original exception.
 */
package elroTra;

class TransactionIdentifierType$1 {
    static Class class$elroTra$TransactionIdentifierType;

    /* synthetic */ static Class class$ (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw rethrow(new NoClassDefFoundError().initCause(e));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the throwable passes through unchanged.
        throw (T) thrown;
    }

}
