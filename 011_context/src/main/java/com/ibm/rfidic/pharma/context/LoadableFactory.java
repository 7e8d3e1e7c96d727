package com.ibm.rfidic.pharma.context;

import com.ibm.rfidic.pharma.configuration.ConfigurationException;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.util.ClassUtil;
import com.ibm.rfidic.pharma.util.ExceptionUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.log4j.Logger;

/**
 * LoadableFactory contains the implementation for creating loadable objects according to the
 * configuration supplied by 'Loadable descriptions'. The factory creates and returns instances
 * of loadables for the names specified in the loadable descriptions.
 * 
 * This component is not thread-safe as a whole but internal components are.
 * 
 */
public class LoadableFactory
{
    public static final String copyright = "(c) Copyright Example Ltd. 2007.";
    private static final Logger logger = Logger.getLogger(LoadableFactory.class);
    
    private LoadableRegistry singletons;
    private LoadablePrototypeRegistry prototypes;
    
    /**
     * Initial capacity only; addLoadableDescriptions replaces this map with a new one, so the
     * value matters only while no descriptions have been added.
     */
    private static int DESC_MAP_INITIAL_SIZE = 32;
    
    private volatile Map descriptions = new HashMap(DESC_MAP_INITIAL_SIZE);
    private ClassLoader classLoader = ClassUtil.getClassLoader();
    
    private static final boolean EARLY_INSTANTIATION = false;
    
    /** Loadable factory setter method name. */
    public static final String LOADABLEFACTORY_SETTER_NAME = "setLoadableFactory";
    
    /**
     * Loadable factory setter method signature.
     * Setter methods allows loadables access to the loadable factory (that is
     * useful when loadables have to obtain other loadables).
     */
    private static final Class[] LOADABLEFACTORY_SETTER_ARGTYPES = new Class[] { LoadableFactory.class };
    
    /**
     * Constructs a LoadableFactory instance with the given loadable descriptions.
     * 
     * @param loadableDescriptions
     */
    public LoadableFactory(List loadableDescriptions)
    {
        // A null argument selects the default loader from ClassUtil, overriding the field
        // initialiser with the same choice.
        setClassLoader(null);
        // The registries must exist before any lookup. The list size is only a capacity hint, and
        // a null list gives 0.
        initRegistries(loadableDescriptions != null ? loadableDescriptions.size() : 0);
        // Duplicate IDs within the list make this constructor throw ConfigurationException.
        addLoadableDescriptions(loadableDescriptions);
    }
    
    /**
     * Add new loadable descriptions to the factory.
     * 
     * @param loadableDescriptions
     * @return The number of singleton descriptions among the added ones.
     * @throws ConfigurationException If 'loadableDescriptions' contains an ID
     *          that is already defined.
     */
    public synchronized int addLoadableDescriptions(List loadableDescriptions)
    {
        if (loadableDescriptions == null) {
        	return 0;
        }
        int singletonCount = 0;

        // Copy-on-write: the published map is never modified. A full copy is built and swapped in
        // at the end, so readers that take no lock see either the old or the new set.
        Map oldDesc = descriptions == null ? new HashMap() : descriptions;
        Map newDesc = new HashMap(oldDesc.size() + loadableDescriptions.size());
        newDesc.putAll(oldDesc);
        
        Iterator it = loadableDescriptions.iterator();
        while(it.hasNext()) {
        	LoadableDescription desc = (LoadableDescription)it.next();
            String id = desc.getId();
            // Checks against both earlier definitions and entries earlier in the same list. On a
            // duplicate, the exception is thrown before the swap, so none of the list is added.
            if (newDesc.containsKey(id)) {
                String msg = Messages.getIdAndMessage(1063, id);
        		logger.error(msg);
        		throw new ConfigurationException(msg);
            }
            else {
                newDesc.put(id, desc);
                // Only singletons are counted. Prototypes and descriptions of neither kind are
                // stored but not counted.
                if (desc.isSingleton()) {
                	++singletonCount;
                }
            }
        }
        // The swap happens only after every entry passed the duplicate check, which makes the
        // whole call all-or-nothing.
        descriptions = newDesc;
        return singletonCount;
    }
    
    /**
     * Gets the loadable for the given loadable reference.
     * 
     * @param loadableRef Reference to the loadable being retrieved.
     * @return The loadable instance, or null if none is created.
     */
    public Object getLoadable(LoadableReference loadableRef)
    {
        // loadableRef must not be null.
        return getLoadable(loadableRef.getReference());
    }
    
    /**
     * Gets the loadable corresponding to the given identifier.
     * The factory returns an existing singleton or new instance for
     * prototype loadables depending upon the description of the loadable.
     *
     * @param loadableId Identifier of the loadable being retrieved.
     * @return The loadable instance, or null if none is created.
     * @throws LoadableCreationException If no loadable with the given identifier
     *          is defined or it cannot be created.
     */
    public Object getLoadable(String loadableId)
    {
        // The assert only runs when assertions are enabled. Otherwise a null ID reaches the
        // registry, which throws IllegalArgumentException.
        assert loadableId != null : "'loadableId' must not be null";
        Object loadableInstance = null;
            
        // Check if we have a registered singleton.
        loadableInstance = getSingleton(loadableId);
        // Fast path without the registry lock. A singleton registered as null also reads as null
        // here, so it falls through to newLoadableInstance, where the stored marker is found and
        // null is returned without recreating it.
        if (loadableInstance != null) {
        	if (logger.isDebugEnabled()) {
                logger.debug(new StringBuffer("Returning cached singleton instance for '")
                        .append(loadableId)
                        .append("'")
                        .toString());
            }
        }
        else {
            // We always create a new instance for prototype loadables
            loadableInstance = newLoadableInstance(loadableId, null, true);
        }
        // Null is returned when the description is neither singleton nor prototype, or when the
        // created singleton was null.
        return loadableInstance;
    }
    
    /**
     * Checks if the given loadable description has been defined in the factory.
     *
     * @param beanId Identifier of the loadable being checked.
     * @return true if the beanId is available, false otherwise.
     */
    public boolean containsLoadableDescription(String beanId)
    {
        // Reads the current map without locking; safe to call during addLoadableDescriptions
        // because that map is never mutated.
        return descriptions.containsKey(beanId);
    }
    
    /**
     * Gets the loadable description for the given loadable identifier.
     * Null is returned if the loadable with the given identifier is not found.
     *
     * @param beanId Identifier of the loadable being retrieved.
     * @return The LoadableDescription for the given identifier.
     */ 
    public LoadableDescription getLoadableDescription(String beanId)
    {
    	return (LoadableDescription)descriptions.get(beanId);
    }
    
    /**
     * Checks whether the given loadable identifier is a singleton.
     *
     * @param beanId Identifier of the loadable being checked.
     * @return true if the beanId is singleton, false otherwise.
     * @throws NoSuchElementException If the given loadable identifier is not defined in the
     *          factory.
     */
    public boolean isSingleton(String beanId)
    {
    	LoadableDescription desc = getLoadableDescription(beanId);
    	if (desc == null) {
    		// An unknown ID throws rather than returning false, so callers wanting a plain check
    		// should use containsLoadableDescription first.
    		throw new NoSuchElementException(beanId);
    	}
    	return desc.isSingleton();
    }

    /**
     * Checks whether the given loadable identifier is a prototype.
     *
     * @param beanId Identifier of the loadable being checked.
     * @return true if the beanId is prototype, false otherwise.
     * @throws NoSuchElementException If the given loadable identifier is not defined in the
     *          factory.
     */    
    public boolean isPrototype(String beanId)
    {
        LoadableDescription desc = getLoadableDescription(beanId);
        if (desc == null) {
            throw new NoSuchElementException(beanId);
        }
        return desc.isPrototype();
    }

    /**
     * Removes the given singleton from the factory. 
     * @param singleton The singleton to be removed.
     * @return The singleton instance or null if it is unknown.
     */
    public Object removeSingleton(Object singleton)
    {
        // Matches by identity, not by ID, and removes every singleton entry holding that object.
        // Prototype masters are not touched.
        return singletons.unregisterObject(singleton);
    }
    
    /**
     * Sets the classloader that's used when creating instances of the loadables.
     * @param classLoader
     */
    public void setClassLoader(ClassLoader classLoader)
    {
        this.classLoader = classLoader != null ? classLoader : ClassUtil.getClassLoader();
    }
    
    /**
     * Gets the classloader that's used to resolve loadable classes.
     */
    public ClassLoader getClassLoader()
    {
        return classLoader;
    }

    /**
     * Instantiates the registries for singletons and prototype beans.
     * Must be called before any other methods.
     * 
     * @param size The estimated number of loadables to expect. Used as initial registry capacity.
     */
    private void initRegistries(int size)
    {
        // Both registries get the same estimate, although only a subset of descriptions ends up in
        // each.
        singletons = new LoadableRegistry(size);
        prototypes = new LoadablePrototypeRegistry(size);
    }
    
    /**
     * Create a new instance of the specified loadable.
     * Singleton instances are registered in the singleton registry.
     *
     * @param beanId Identifier of the loadable being retrieved.
     * @param beanDescription The bean description of the loadable
     *          to create an instance for, or null to look it up by beanId.
     * @param createPrototypeInstance Whether to create an instance for a given
     *          prototype bean name.
     * @return The loadable instance, or null if none is created.
     * @throws LoadableCreationException If the loadable cannot be created.
     */
    private Object newLoadableInstance(final String beanId, final LoadableDescription beanDescription, boolean createPrototypeInstance)
        throws LoadableCreationException
    {
        assert beanId != null : "'beanId' must not be null";
        Object loadableInstance = null;

        // Check if we have a registered singleton.
        Object singletonInstance = getSingleton(beanId);
        // Repeats the check in getLoadable so this method is also correct when entered directly.
        if (singletonInstance != null) {
            if (logger.isDebugEnabled()) {
                logger.debug(new StringBuffer("Returning cached singleton instance for '")
                        .append(beanId)
                        .append("'")
                        .toString());
            }
            loadableInstance = singletonInstance;
        }
        else {
            // Calculate, factor in given bean description if applicable.
            final LoadableDescription desc = (beanDescription != null ? beanDescription : getLoadableDescription(beanId));
            // An unknown ID is reported with message 1068. It is thrown outside the try below, so
            // it is not wrapped in the 1201 exception.
            if (desc == null) {
                String msg = Messages.getIdAndMessage(1068, beanId);
            	logger.error(msg);
                throw new LoadableCreationException(msg);
            }
            try {
                // The registry holds its lock while createBean runs. Loads of other singletons
                // from the same thread (for example through setLoadableFactory) re-enter the lock,
                // while other threads wait.
                if (desc.isSingleton()) {
                    // Construct singleton factory
                    singletonInstance = getSingleton(beanId, new IObjectFactory() {
                        public Object createObject() throws LoadableCreationException {
                            try {
                                return createBean(beanId, desc);
                            }
                            catch (LoadableCreationException ex) {
                                // Remove traces of the failed singleton.
                                destroySingleton(beanId);
                                throw ex;
                            }
                            catch (Throwable ex) {
                                // Remove traces of the failed singleton.
                                destroySingleton(beanId);
                                // Non-creation failures are wrapped so the callback signature
                                // holds.
                                throw new LoadableCreationException(ex);
                            }
                        }
                    });
                    loadableInstance = singletonInstance;
                }
                else if (desc.isPrototype() && createPrototypeInstance) {
                    // Construct prototype factory
                    Object prototypeInstance = getPrototype(beanId, new IObjectFactory() {
                        public Object createObject() throws LoadableCreationException {
                            try {
                                return createBean(beanId, desc);
                            }
                            catch (LoadableCreationException ex) {
                                // Remove traces of the failed prototype.
                                removePrototype(beanId);
                                throw ex;
                            }
                            catch (Throwable ex) {
                                // Remove traces of the failed prototype.
                                removePrototype(beanId);
                                throw new LoadableCreationException(ex);
                            }
                        }
                    });
                    
                    loadableInstance = prototypeInstance;
                }
            }
            catch (Throwable ex) {
                String msg = Messages.getIdAndMessage(1201, beanId);
                LoadableCreationException lce = new LoadableCreationException(msg, ex);
                if (logger.isDebugEnabled()) {
                    logger.debug(ExceptionUtil.formatMessageWithCause(lce));
                }
                else {
                    logger.error(ExceptionUtil.formatSummaryMessageWithCause(lce));
                }
                throw lce;
            }
        }
        return loadableInstance;
    }
    
    /**
     * Creates a bean instance with the given beanId.
     * @param beanId The beanId to use for the bean.
     * @param desc The loadable description of the bean instance to be be created.
     * @return The created bean instance.
     * @throws LoadableCreationException
     */
    private Object createBean(String beanId, LoadableDescription desc)
        throws LoadableCreationException
    {
        assert beanId != null;
        logger.info(Messages.getIdAndMessage(101073, beanId, desc.getClassName()));

        // May throw LoadableCreationException with message 1061 or 1062.
        Class beanClass = resolveBeanClass(desc);
        Object bean = ClassUtil.instantiateClass(beanClass);

        // Invoke loadable factory setter method, if the loadable declares one,
        // so that it can make calls to the factory.
        Method setLoadableFactory = ClassUtil.getMethodIfExists(beanClass, LOADABLEFACTORY_SETTER_NAME,
                LOADABLEFACTORY_SETTER_ARGTYPES);
        if (setLoadableFactory != null) {
            ClassUtil.invokeMethod(setLoadableFactory, bean, new Object[] {this});
        }
        // Runs after factory injection and before the callback below, so afterInvokingBeanSetters
        // sees a fully configured bean.
        ClassUtil.invokeBeanSetters(desc, bean);
        
        // Get hold of any callbacks and invoke them.
        if (bean instanceof AbstractLoadable) {
            // A LoadableCreationException passes through unchanged; anything else is wrapped so
            // the method only ever throws LoadableCreationException.
            try {
                ((AbstractLoadable)bean).afterInvokingBeanSetters();
            }
            catch (LoadableCreationException ex) {
                // rethrow it as it is
                throw ex;
            }
            catch (Throwable ex) {
                throw new LoadableCreationException(ex);
            }
        }
        return bean;
    }
    
    /**
     * Resolves the class corresponding to the given bean description.
     * 
     * @param desc The loadable description of the bean instance to be resolved.
     * @return The resolved class.
     */
    private Class resolveBeanClass(LoadableDescription desc)
        throws LoadableCreationException
    {
        try {
            // Uses the loader current at call time, so setClassLoader affects only classes
            // resolved afterwards.
            return desc.resolveClass(getClassLoader());
        }
        catch (ClassNotFoundException ex) {
        	String msg = Messages.getIdAndMessage(1061, desc.getId(), desc.getClassName());
            logger.error(msg);
            throw new LoadableCreationException(msg, ex);
        }
        catch (LinkageError err) {
        	// Covers class loading errors such as a missing dependency or a failing static
        	// initialiser. They are converted so the Error does not escape as-is.
        	String msg = Messages.getIdAndMessage(1062, desc.getId(), desc.getClassName());
            logger.error(msg);
            throw new LoadableCreationException(msg, err);
        }
    }
    
    /**
     * Returns the singleton registered with the given object identifier.
     * @param beanId
     * @return The registered singleton, or null if none is registered.
     */
    private Object getSingleton(String beanId)
    {
        assert beanId != null : "'beanId' must not be null";
        // Unlocked read. A missing entry and a null-registered one both give null.
        return singletons.get(beanId);
    }

    /**
     * Returns a singleton object for the given identifier. The singleton
     * will be created using the supplied object factory.
     * @param beanId The bean identifier
     * @param singletonFactory Callback to create singleton
     * @return The singleton object.
     */
    private Object getSingleton(String beanId, IObjectFactory singletonFactory)
    {
        assert beanId != null : "'beanId' must not be null";
        return singletons.get(beanId, singletonFactory);
    }
    
    /**
     * Destroy the singleton with the given bean name.
     * @param beanId The bean name to unregister.
     */
    private void destroySingleton(String beanId)
    {
        assert beanId != null : "'beanId' must not be null";
        singletons.unregister(beanId);
    }

    /**
     * Get/create a prototype instance.
     * @param beanId The bean name.
     * @param factory The prototype factory.
     * @return The prototype instance.
     */
    private Object getPrototype(String beanId, IObjectFactory factory)
    {
        assert beanId != null : "'beanId' must not be null";
        Object prototype = prototypes.get(beanId, factory);
        // Only Cloneable objects are ever stored in the prototype registry, so a stored master is
        // always cloned. A fresh non-stored instance is returned as-is.
        return isCloneable(prototype) ? ClassUtil.cloneObject(prototype) : prototype;
    }
    
    /**
     * Remove the given prototype.
     * @param beanId The bean name to unregister.
     */
    private void removePrototype(String beanId)
    {
        assert beanId != null : "'beanId' must not be null";
        prototypes.unregister(beanId);
    }
    
    /**
     * Checks whether the given loadable implements Cloneable.
     * 
     * @param obj
     * @return true if the given object can be cloned, else false.
     */
    private static boolean isCloneable(Object obj)
    {
    	return (obj instanceof Cloneable);
    }
    
    /**
     * Use a new registry type here in order to force verifications
     * on the type of the stored entries.
     */
    private static class LoadablePrototypeRegistry extends LoadableRegistry
    {
        public LoadablePrototypeRegistry(int size)
        {
            super(size);
        }
        
        /**
         * Override parent add method in order to force verification
         * of the object added to the registry.
         */
        protected void add(String name, Object object)
        {
            // Also rejects null, because null is not Cloneable. Null prototypes are therefore
            // never stored as the placeholder, and the factory runs again on the next request.
            if (isCloneable(object)) {
                super.add(name, object);
            }
            else {
                // A prototype must be cloneable; non-cloneable objects are not
                // stored and a warning is logged instead.
                String msg = Messages.getIdAndMessage(201085, name);
                // The object is still returned to the caller by get(name, factory); it just is not
                // cached.
                logger.warn(msg);
            }
        }
    }
}
