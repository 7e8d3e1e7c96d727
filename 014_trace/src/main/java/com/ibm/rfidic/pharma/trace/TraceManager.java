package com.ibm.rfidic.pharma.trace;

import com.ibm.rfidic.pharma.context.IApplicationContext;

import java.util.Calendar;

/**
 * Keeps the item traces: the loadable "traceManager".
 */
public interface TraceManager
{
   /**
    * Adds the event to the trace of each of its EPCs and of its parent EPC.
    */
   void insertEvent(ITraceEvent traceEvent, IApplicationContext context);

   /**
    * @return the trace of the EPC, or null if there is none
    */
   IEpcTrace getTrace(String epc, IApplicationContext context);

   /**
    * Counts the traces whose events after since carry errors of the category.
    */
   int countTracesWithErrors(String category, Calendar since, IApplicationContext context);

   IEpcTrace[] getTracesWithErrors(String category, Calendar since, IApplicationContext context);
}
