package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;
import com.ibm.rfidic.pharma.context.IEventListener;
import com.ibm.rfidic.pharma.context.IEventMulticaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the load, save and flush event listeners and hands out
 * multicasters over them.
 */
public class PersistenceEventMulticasters
{
  public static final String copyright = "(c) Copyright IBM Corporation 2008.";

  /**
   * Each list is shared by every multicaster handed out for it, so a listener added or removed
   * through one is seen by all of them.
   */
  private final List loadEventListeners = new ArrayList();
  private final List saveEventListeners = new ArrayList();
  private final List flushEventListeners = new ArrayList();


  PersistenceEventMulticasters()
  {
    // Each list starts with its internal default listener, which therefore fires first.
    initMulticasters();
  }

  /**
   * Method getLoadEventMulticaster.
   * @return IEventMulticaster
   */
  public IEventMulticaster getLoadEventMulticaster()
  {
    // This is a new wrapper on each call; all state lives in the list.
    return new Multicaster( loadEventListeners );
  }

  /**
   * Method getSaveEventMulticaster.
   * @return IEventMulticaster
   */
  public IEventMulticaster getSaveEventMulticaster()
  {
    return new Multicaster( saveEventListeners );
  }

  /**
   * Method getFlushEventMulticaster.
   * @return IEventMulticaster
   */
  public IEventMulticaster getFlushEventMulticaster()
  {
    return new Multicaster( flushEventListeners );
  }

  /**
   * Method initMulticasters.
   * This method exists to initialize the multicasters with
   * any internal listeners.
   */
  private void initMulticasters()
  {
    // Add default listener for LoadEvent
    IEventMulticaster iem = getLoadEventMulticaster();
    iem.addEventListener( new LoadEventListener() );
    // Add default listener for SaveEvent
    iem = getSaveEventMulticaster();
    iem.addEventListener( new SaveEventListener() );
    // Add default listener for FlushEvent
    iem = getFlushEventMulticaster();
    iem.addEventListener( new FlushEventListener() );
  }

  /**
   * The implementation of a multicaster over a shared
   * list of listeners.
   */
  private static class Multicaster
    implements IEventMulticaster
  {
    private List listeners;

    /**
     * @pre listeners != null
     */
    Multicaster( List listeners )
    {
      // The list is kept by reference, not copied.
      this.listeners = listeners;
    }

    /**
     * @see com.ibm.rfidic.pharma.context.IEventMulticaster#addEventListener(com.ibm.rfidic.pharma.context.IEventListener)
     */
    public void addEventListener( IEventListener listener )
    {
      this.listeners.add( listener );
    }

    /**
     * @see com.ibm.rfidic.pharma.context.IEventMulticaster#fireEvent(com.ibm.rfidic.pharma.context.AbstractEvent)
     */
    public void fireEvent( AbstractEvent event )
    {
      // Listeners run in registration order. size() is read on every pass, so a listener added
      // during firing is called in the same pass. An exception from one listener stops the rest.
      for ( int i = 0; i < listeners.size(); i++ )
      {
        IEventListener listener = (IEventListener)this.listeners.get( i );
        listener.onEvent( event );
      }
    }

    /**
     * @see com.ibm.rfidic.pharma.context.IEventMulticaster#removeAllListeners()
     */
    public void removeAllListeners()
    {
      // This also drops the default listener added at construction.
      this.listeners.clear();
    }

    /**
     * @see com.ibm.rfidic.pharma.context.IEventMulticaster#removeEventListener(com.ibm.rfidic.pharma.context.IEventListener)
     */
    public void removeEventListener( IEventListener listener )
    {
      // Only the first equal entry is removed, so a listener added twice stays registered once.
      this.listeners.remove( listener );
    }

  } // private static class Multicaster

}
