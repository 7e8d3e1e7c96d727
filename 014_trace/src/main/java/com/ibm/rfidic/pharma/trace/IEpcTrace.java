package com.ibm.rfidic.pharma.trace;

public interface IEpcTrace
{
   /**
    * The mask covers bits 16 to 31, where the STAT_F_* flags live; the STAT_* values 0 to 5 all
    * lie below it, so one int can carry a flag set and a status.
    */
   int STAT_FLAGS_MASK = 0xffff0000;
   
   /**
    * Flag bit 31: the trace is connected.
    */
   int STAT_F_CONNECTED = 0x1 << 31;
   
   /**
    * Flag bit 30: the item is here.
    */
   int STAT_F_IS_HERE = 0x1 << 30;
   
   /**
    * Flag bit 29: the item is on its way here.
    */
   int STAT_F_TO_HERE = 0x1 << 29;
   
   /**
    * Flag bit 28: the item has left from here.
    */
   int STAT_F_FROM_HERE = 0x1 << 28;
   
   /**
    * Flag bit 27: the trace has an initial event.
    */
   int STAT_F_HAS_INITIAL = 0x1 << 27;
   
   /**
    * Flag bit 26: the trace starts with an aggregation (kit) event.
    */
   int STAT_F_HAS_INITIAL_KIT = 0x1 << 26;
   
   /**
    * Flag bit 25: the trace ends with an aggregation (kit) event.
    */
   int STAT_F_HAS_FINAL_KIT = 0x1 << 25;
   
   /**
    * These are plain numbers, not bits (1 | 2 equals 3), so only one status can be held at a time.
    */
   int STAT_UNINITIALIZED = 0;
   
   int STAT_INITIAL = 1;
   
   int STAT_INITIAL_KIT = 2;
   
   /**
    * Shipped to somewhere else
    */
   int STAT_SHIPPED = 3;
   
   /**
    * Received here
    */
   int STAT_RECEIVED = 4;
   
   int STAT_END_KIT = 5;
   
   /**
    * Get the EPC code for this item.
    */
   String getEpc();
   
   /**
    * @return The list of all (read only) events.
    */
   ITraceEvent[] getEvents();
   
   /**
    * 
    * @return The status of this trace, according to the connection logic.
    */
   int getTraceStatus();
   
   
   /**
    * @return The initial event leading to this trace, or null if none found.
    */
   ITraceEvent getInitialEvent();
}
