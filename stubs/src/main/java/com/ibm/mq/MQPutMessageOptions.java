package com.ibm.mq;

/**
 * Stand-in for the put options of IBM WebSphere MQ; the options are kept as given.
 */
public class MQPutMessageOptions {

	public int options = 0;
}
