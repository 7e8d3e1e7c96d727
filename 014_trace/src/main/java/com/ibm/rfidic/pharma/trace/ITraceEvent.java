package com.ibm.rfidic.pharma.trace;

/**
 * An event of an item trace (commissioning, aggregation, shipping or receiving).
 */
public interface ITraceEvent
{
   /**
    * @return 1 commissioning, 2 aggregation, 3 shipping, 4 receiving
    */
   int getEventType();

   /**
    * @return the parent EPC of an aggregation, null for other events
    */
   String getParentEpc();
}
