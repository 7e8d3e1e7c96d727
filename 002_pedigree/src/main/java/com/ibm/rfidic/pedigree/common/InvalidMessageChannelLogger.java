/*
 * Sends each message to the error log with the prefix given at construction, where String.valueOf
 * turns a null message into the text "null".
 */
package com.ibm.rfidic.pedigree.common;

import org.apache.log4j.Logger;

public class InvalidMessageChannelLogger implements IMessageChannel {
    
    public static final String copyright = "(c) Copyright Example Vendor 2009.";
    
    private static final Logger logger = Logger.getLogger(InvalidMessageChannelLogger.class);
    
    private String prefix;
    
    
    public void send(Object message) {
        StringBuffer sb = new StringBuffer(10000);
        sb.append(prefix).append(String.valueOf(message));
        logger.error(sb.toString());
    }


    /**
     * Package-private, so only classes in this package can create a logging channel.
     */
    InvalidMessageChannelLogger(String messagePrefix) {
        this.prefix = messagePrefix;
    }

}
