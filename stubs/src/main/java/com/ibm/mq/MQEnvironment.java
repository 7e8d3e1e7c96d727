package com.ibm.mq;

import java.util.Hashtable;

/**
 * Stand-in for the MQ client environment of IBM WebSphere MQ: where the next queue manager
 * connection goes. Here host and port name the ActiveMQ broker (tcp) that takes the messages.
 */
public class MQEnvironment {

	public static String hostname = null;

	public static int port = 1414;

	public static String channel = null;

	public static Hashtable properties = new Hashtable();
}
