/*
 * Exposes the trace errors recorded for an event as a TraceError array.
 */
package com.ibm.rfidic.pharma.trace;

public interface ITraceEventMessages
{
   public TraceError[] getTraceEventMessages();
}
