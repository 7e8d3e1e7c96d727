package com.ibm.websphere.wlm;

/**
 * Stand-in for the application server's class of the same name. The code only loads it, to learn
 * whether it runs inside the server (Jre.isWebSphereRuntime, ConfigurationConstants.runsInWAS);
 * with the stand-in on the class path it does.
 */
public class WsCorbaMinorCodes {
}
