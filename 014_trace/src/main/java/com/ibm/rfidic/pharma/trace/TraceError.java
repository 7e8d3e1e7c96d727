package com.ibm.rfidic.pharma.trace;

import com.ibm.rfidic.utils.messages.IMessage;

/**
 * An error found on a trace event, kept as the message id (its code) and its arguments.
 */
public class TraceError
{
   private final IMessage message;

   public TraceError(IMessage message)
   {
      this.message = message;
   }

   /**
    * @return the message id, the code stored with the event
    */
   public String getMessageId()
   {
      return String.valueOf(message.getId());
   }

   public Object[] getArguments()
   {
      return message.getArguments();
   }
}
