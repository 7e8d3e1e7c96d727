package com.ibm.rfidic.pharma.context;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.util.Util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * LoadableRegistry is a generic collection of objects, probably singletons for a given
 * loadable set. The registry can also be used as a traditional collection of keyed objects.
 * 
 * Use register(String name, Object object) to register an object under a name that must
 * not be taken yet, get(String name) to retrieve it, and get(String name, IObjectFactory factory)
 * to retrieve the object or create and register a new one for the given name.
 *
 * This class is thread-safe.
 * 
 * @see LoadableFactory
 */
public class LoadableRegistry
{
    public static final String copyright = "(c) Copyright Example Ltd. 2007.";
    private static final Logger logger = Logger.getLogger(LoadableRegistry.class);
    
    // Maps names to their registered objects.
    private Map objects;
    
    // Marker object for Null value placeholder.
    private static final Object EMPTY_OBJECT = new Object();
    
    /**
     * Constructs a new LoadableRegistry with default loadable set capacity.
     */
    public LoadableRegistry()
    {
        // Default capacity of 16 when no estimate is given.
        objects = Util.createConcurrentMap(16);
    }
    
    /** 
     * Constructs a new LoadableRegistry with the given estimated loadable set size.
     */
    public LoadableRegistry(int size)
    {
        objects = Util.createConcurrentMap(size);
    }

    /**
     * Registers an object under the given name.
     * 
     * @throws IllegalStateException If an object is already registered under the name.
     */
    public void register(String name, Object object)
    {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        // The check and the add must be atomic. The same monitor guards get(name, factory),
        // unregister and unregisterObject.
        synchronized (objects) {
            Object oldObject = objects.get(name);
            // A name registered with null holds the placeholder, so it also counts as taken.
            if (oldObject != null) {
                String msg = Messages.getIdAndMessage(1065, name);
                logger.error(msg);
                throw new IllegalStateException(msg);
            }
            
            // Subclasses may override add; the prototype registry silently skips non-cloneable
            // objects here.
            add(name, object);
        }
    }

    /**
     * Register an object in the registry under the given name.
     * A null object is stored as a placeholder marker.
     * 
     * @param name
     * @param object
     */
    protected void add(String name, Object object)
    {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        synchronized (objects) {
            // Null is never stored, so a null lookup result always means "no entry". The lock is
            // reentrant when called from register or get(name, factory).
            objects.put(name, object != null ? object : EMPTY_OBJECT);
        }
    }
    
    /**
     * Get the registered object.
     *
     * @param name
     * @return Null if no object is found with the given 'name'.
     */
    public Object get(String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        Object registeredObject = objects.get(name);
        // The placeholder maps back to null, so use contains to tell "registered as null" from
        // "absent".
        return (registeredObject == EMPTY_OBJECT) ? null : registeredObject;
    }
    
    /**
     * Checks if the given object is registered with the registry.
     * 
     * @param name The name of the object being searched.
     * @return true if an entry exists for the name, false otherwise.
     */
    public boolean contains(String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        // True for names registered with null.
        return objects.containsKey(name);
    }

    /**
     * Gets the object with the given name.
     * 
     * If not found, uses supplied factory to create the object and
     * adds it to the registry under given name.
     * 
     * @param name The unique name to be used for this object.
     * @param factory To create a new object if non-existent.
     * @return The object for this name in the set.
     */
    public Object get(String name, IObjectFactory factory)
    {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        // Lookup, creation and registration must be atomic.
        synchronized (objects) {
            Object registeredObject = objects.get(name);
            // The placeholder is non-null, so a name registered with null is never recreated. The
            // factory runs only when there is no entry at all.
            if (registeredObject == null) {
                if (logger.isDebugEnabled()) {
                    logger.debug(new StringBuffer("Creating object instance for '")
                            .append(name)
                            .append("'")
                            .toString());
                }
                // If the factory throws, the add below is skipped and nothing is registered.
                registeredObject = factory.createObject();
                
                // add the object to the registry.
                add(name, registeredObject);
            }
            return (registeredObject != EMPTY_OBJECT) ? registeredObject : null;
        }
    }
    
    /**
     * Unregister an object from the registry.
     * 
     * @param name The name of the instance being unregistered. This should
     *          be the same name that was used for registration
     *          when creating the object.
     * @return The actual object instance that was registered, if any.
     */
    public Object unregister(String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        synchronized (objects) {
            Object removed = objects.remove(name);
            return (removed == EMPTY_OBJECT) ? null : removed;
        }
    }
    
    /**
     * Removes all occurences of the given object from the set.
     * This does a linear search for the element in the set
     * so it's less efficient. If possible the unregister(name)
     * method is recommended.
     * 
     * @param registeredObject The object being removed from the set.
     * @return The removed instance or null if none was removed.
     */
    public Object unregisterObject(Object registeredObject)
    {
        Object found = null;
        if (registeredObject == null) {
            // Maps null to the placeholder so entries registered with null can be found.
            registeredObject = EMPTY_OBJECT;
        }
        synchronized (objects) {
            Set entries = objects.entrySet();
            Iterator it = entries.iterator();
            while(it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                // Identity comparison: an equal but distinct object is not removed.
                if (registeredObject == entry.getValue()) {
                    // Removal through the iterator while the lock is held. Every matching entry is
                    // removed, not just the first.
                    it.remove();
                    // Null is returned both when nothing matched and when the null placeholder was
                    // removed.
                    found = (registeredObject == EMPTY_OBJECT) ? null : registeredObject;
                }
            }
            return found;
        }
    }

}
