/*
 * A WebSphere runtime component that also acts as a JNDI object factory for the pedigree
 * application context. When the naming service asks it for an object, it builds the context once
 * through PedigreeApplicationContext.getDefaultApplicationContext, marks it container managed and
 * keeps it in a static field shared by all instances. After the first build it registers itself
 * with the application manager for deployment events. When the pedigree EAR reports STOPPING, it
 * drops both its own cached context and the one in PedigreeApplicationContext, so the next lookup
 * builds a fresh one from the configuration file.
 */
package com.ibm.rfidic.pedigree.p2;

import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.runtime.component.ComponentImpl;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;
import com.ibm.ws.runtime.service.ApplicationMgr;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import org.apache.log4j.Logger;

public class PedigreeRefContextFactory extends ComponentImpl
    implements DeployedObjectListener, ObjectFactory {

    /**
     * Static, so every instance the naming service creates shares one context; it is read and
     * written only while holding the PedigreeRefContextFactory class lock.
     */
    private static IApplicationContext refAppContext = null;
    /**
     * Set only after registration succeeds and never reset, not even on STOPPING, so the listener
     * is added at most once per class load.
     */
    private static boolean listenerRegistered = false;
    /**
     * Only state events from the deployed application with exactly this name are acted on.
     */
    private static String EPedigreeAppEARName = "com.ibm.epcis.pharma.pedigreeEAR";
    private static final Logger logger;

    static Class refContextFactoryClass;
    static Class applicationMgrClass;
    static {
    	//initialize logger
    	Class cl = refContextFactoryClass;
    	if (cl == null) {
    		try {
    			 cl = Class.forName("com.ibm.rfidic.pedigree.p2.PedigreeRefContextFactory");
    		} catch (ClassNotFoundException e) {
    			 throw new NoClassDefFoundError(e.getMessage());
    		}
    		refContextFactoryClass = cl;
    	}
		logger = Logger.getLogger(cl);
    }

    /**
     * The lock is the class object, shared by all instances, as refAppContext is static and
     * shared by all instances. Once built, the same context is returned for every lookup, whatever the arguments
     * hold, until a STOPPING event clears it.
     */
    public synchronized Object getObjectInstance(Object obj, Name name,
        Context nameCtx, Hashtable environment) throws Exception {
        synchronized (PedigreeRefContextFactory.class) {
        if (refAppContext != null) {
            return refAppContext;
        }
        // 1- Load the application context from the configuration file
        int loadMode = PedigreeApplicationContext.loadMode;
        PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
        try {
        refAppContext = PedigreeApplicationContext.getDefaultApplicationContext();
        // Mark the context as container managed
        refAppContext.putProperty(
                "CONTAINER_MANAGED", "true");
        } finally {
        PedigreeApplicationContext.loadMode = loadMode;
        }
        // The first instance that loads is registered once; reloads after STOPPING, and the
        // instances that naming makes for later lookups, reuse that registration.
        if (!listenerRegistered) {
            registerObjectListener();
            listenerRegistered = true;
        }
        // 2- Return the created application context
        return refAppContext;
        }
    }

    private void registerObjectListener() {
    	// The ApplicationMgr class is resolved by name once and cached. The service is fetched
    	// through getService, inherited from ComponentImpl, and this instance becomes the listener
    	// whose stateChanged receives deployment events.
    	Class cl = applicationMgrClass;
    	if (cl == null) {
    		try {
    			 cl = Class.forName("com.ibm.ws.runtime.service.ApplicationMgr");
    		} catch (ClassNotFoundException e) {
    			 throw new NoClassDefFoundError(e.getMessage());
    		}
    		applicationMgrClass = cl;
    	}
        // 3- Register the object
        ApplicationMgr appMgr = (ApplicationMgr) getService(cl);
        appMgr.addDeployedObjectListener(this);
    }

    public void stateChanged(DeployedObjectEvent doe)
        throws RuntimeError, RuntimeWarning {
        DeployedObject object = doe.getDeployedObject();
        String property = doe.getPropertyName();
        // Objects that are not applications, and properties other than "state", are ignored.
        if ((object instanceof DeployedApplication)
            && property.equals("state")) {
            DeployedApplication app = (DeployedApplication) object;
            String state = (String) doe.getNewValue();
            String appName = app.getName();
            if (!EPedigreeAppEARName.equals(appName)) {
                // Skip processing - not the pedigree application
                return;
            }
            if (logger.isDebugEnabled())
            logger.debug("State " + state + " on " + appName);
            if (state.equals("STARTING")) {
                validateConfiguration();
            }
            // Both caches are cleared under the same class lock that getObjectInstance takes, so a
            // concurrent lookup either finishes first or finds null afterwards and rebuilds.
            if (state.equals("STOPPING")) {
                synchronized (PedigreeRefContextFactory.class) {
            	PedigreeApplicationContext.clearApplicationContext();
                refAppContext = null;
                }
            }
        }
    }

    private void validateConfiguration() {
    }

    public void initialize(Object config)
        throws ConfigurationWarning, ConfigurationError, ComponentDisabledException {
        // The lifecycle methods only delegate to ComponentImpl and log at debug level; none of
        // them builds or clears the context.
        super.initialize(config);
        if (logger.isDebugEnabled()) logger.debug("Ped.init");
    }

    public void start() throws RuntimeWarning, RuntimeError {
        super.start();
        if (logger.isDebugEnabled()) logger.debug("Ped.start");
        validateConfiguration();
    }

    public void stop() {
        super.stop();
        if (logger.isDebugEnabled()) logger.debug("Ped.stop");
    }
}
