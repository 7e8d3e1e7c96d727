package elroTra;

/**
 * Lazily loads the class whose class loader locates the schema type system.
 */
class PreviousProductTypeLoader
{
	/**
	 * Cached class object, set on first use.
	 */
	static Class typeClass;

	/**
	 * Loads a class by name, rethrowing any failure unchecked.
	 */
	static Class loadClass( String className )
	{	
		try
		{
			try
			{
				return Class.forName( className );
			}
			catch (ClassNotFoundException actual)
			{
				// The checked failure becomes an Error, with the original kept as its cause.
				throw new NoClassDefFoundError().initCause(actual);
			}
		}
		catch(Throwable t)
		{
			throw rethrow(t);
		}
	}
	/**
	 * Throws t unchanged without declaring it.
	 */
	private static <T extends Throwable> T rethrow(Throwable t) throws T
	{
		throw (T)t;
	}

}
