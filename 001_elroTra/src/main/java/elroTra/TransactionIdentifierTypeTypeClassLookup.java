/*
 * Loads TransactionIdentifierTypeType's class by name for its static type field. It rethrows
 * ClassNotFoundException as NoClassDefFoundError with the original cause, since field initializers
 * cannot throw checked exceptions.
 */
package elroTra;

class TransactionIdentifierTypeTypeClassLookup {
    // Cached class whose loader resolves the schema type system
    static Class transactionIdentifierTypeTypeClass;

    TransactionIdentifierTypeTypeClassLookup() {
    }

    static Class classForName(String typeName) {
        try {
            return Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError err = new NoClassDefFoundError();
            err.initCause(e);
            throw err;
        }
    }
}
