/*
 * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError, and holds one
 * lazily filled static Class field that PedigreeHandleType reads.
 */
package x1.epcGlobalPedigreeEnvelopeXsd1;

// Caches the class literal used to find the schema type system's class loader
class ClassLiterals
    {
        static Class pedigreeHandleTypeClass;
        
        static Class classForName(String className) {
            try {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError().initCause(e);
                }
            }catch(Throwable t) {
                throw rethrow(t);
            }
        }
        
        /**
         * The erased cast lets a checked Throwable escape undeclared.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
