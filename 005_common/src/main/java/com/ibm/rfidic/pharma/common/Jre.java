package com.ibm.rfidic.pharma.common;

/**
 * Facts about the Java runtime the code runs in.
 */
public class Jre
{
	/**
	 * True where a WebSphere runtime class can be loaded (the same probe as
	 * ConfigurationConstants.runsInWAS).
	 */
	public static final boolean isWebSphereRuntime = canLoad("com.ibm.websphere.wlm.WsCorbaMinorCodes");

	private Jre()
	{
	}

	private static boolean canLoad(String className)
	{
		try {
			Class.forName(className, false, Jre.class.getClassLoader());
			return true;
		}
		catch (ClassNotFoundException e) {
			return false;
		}
		catch (LinkageError e) {
			return false;
		}
	}
}
