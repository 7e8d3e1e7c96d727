/*
 * Holds the pedigree feature's shared IApplicationContext in static fields and defines the
 * property keys, JNDI names and loadable ids used to read its configuration. getApplicationContext
 * picks a source by the static loadMode. In USE_JNDI mode on a WebSphere runtime it looks the
 * context up in the default naming context, binding an ApplicationContextReference first when the
 * lookup yields nothing. In USE_LOADER mode it builds one from an IConfigurationLoader only while
 * appContext is null. Every context built in this class goes through loadContext, which also
 * configures log4j from the new context's logger property. appContext, loadMode and
 * configurationLoader are public mutable statics shared with callers such as
 * PedigreeRefContextFactory, and clearApplicationContext resets the cache so the next USE_LOADER
 * call rebuilds it.
 */
package com.ibm.rfidic.pedigree.p2;

import com.ibm.rfidic.pedigree.common.PedigreeException;
import com.ibm.rfidic.pharma.common.Jre;
import com.ibm.rfidic.pharma.configuration.FileConfigurationLoader;
import com.ibm.rfidic.pharma.configuration.IConfigurationLoader;
import com.ibm.rfidic.pharma.context.ApplicationContextFactory;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.util.FileUtil;
import com.ibm.websphere.naming.JndiHelper;

import java.io.File;
import java.net.URL;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Provides access to the {@link IApplicationContext} of the pedigree
 * feature.
 *
 * Under WebSphere the context is obtained through an
 * {@link ApplicationContextReference} bound at
 * {@link #JNDI_CONFIGURATION_CTX}; otherwise it is built from a
 * {@link IConfigurationLoader}. Features interested in acquiring an
 * <code>IApplicationContext</code> use static method
 * {@link #getApplicationContext()}.
 */
public class PedigreeApplicationContext {
    public static final String copyright =
        "(c) Copyright IBM Corporation 2007.";
	/**
	 * Final, so the language requires it to be assigned exactly once; that happens in the static
	 * initializer near the end of the class, which runs before any method can log.
	 */
	private static final Logger logger;

    /**
     * Environment subcontext that loadContextFromJNDI opens first; the configuration names,
     * datasources and the context binding are then looked up relative to it.
     */
    private static final String JNDI_ENV_ROOT = "java:comp/env";
    /**
     * Read by loadContextFromJNDI as the directory and file name handed to
     * FileConfigurationLoader.
     */
    public static final String JNDI_CONFIGURATION_REPOSITORY = "ibm/epcis/pedigree/ConfigurationDir";
    public static final String JNDI_CONFIGURATION_FILE = "ibm/epcis/pedigree/ConfigurationFile";
    /**
     * Looked up by loadContextFromJNDI and stored in the context's properties under
     * PROPERTY_DATASOURCE and PROPERTY_XA_DATASOURCE respectively.
     */
    public static final String JNDI_DATASOURCE = "jdbc/ibm/epcis/pedigree/db";
    public static final String JNDI_DATASOURCE_XA = "jdbc/ibm/epcis/pedigree/dbXA";
    /**
     * getReferencedApplicationContext looks this name up and binds the reference to it directly on
     * the default InitialContext, not under JNDI_ENV_ROOT.
     */
    public static final String JNDI_CONFIGURATION_CTX = "java:comp/ibm/epcis/pedigree/PedigreeApplicationContext";
    public static final String SERVLET_CTX_ATTRIBUTE = "ibm/epcis/pedigree/PedigreeApplicationContext";
    public static final String NAME = "IBM EPCIS Pedigree Feature";
    public static final String PROPERTY_JMSPROP_SOURCE = "rfidic.jms.src";
    /**
     * Keys under which loadContextFromJNDI puts DataSource objects, not names, into the context's
     * properties.
     */
    public static final String PROPERTY_XA_DATASOURCE = "PedigreeApplicationContext.XADataSource";
    public static final String PROPERTY_DATASOURCE = "PedigreeApplicationContext.DataSource";
    /**
     * Property whose value configureLogging casts to URL; a value of any other type throws inside
     * its try block and ends in the fallback basic log4j setup.
     */
    public static final String PROPERTY_LOGGER_CFG = "loggerConfiguration";
    public static final String PROPERTY_PRODUCT_CODE_TYPE = "productCodeType";
    public static final String PROPERTY_UPDATE_PEDIGREE = "updatePedigreeOn";
    public static final String PROPERTY_UPDATE_PEDIGREE_VALUE_ON_ACTION_RECEIPT = "receipt";
    public static final String PROPERTY_UPDATE_PEDIGREE_VALUE_ON_ACTION_SHIPPING = "shipping";
    public static final String PROPERTY_MUST_SIGN_RECEIPT = "mustSignReceipt";
    public static final String PROPERTY_SIGN_OUTBOUND_PEDIGREE = "signOutboundPedigree";
    public static final String LOADABLEID_PEDIGREE_PROVIDER = "pedigreeProvider";
    public static final String LOADABLEID_EPCIS_RESOLVER = "epcis.resolver";
    public static final String LOADABLEID_LOCAL_EPCIS = "epcis.local";
    public static final String LOADABLEID_LOCAL_EPCIS_PEDIGREE_EVENTS = "epcis.local.pedigreeEvents";
    public static final String LOADABLEID_REMOTE_EPCIS = "epcis.remote";
    public static final String LOADABLEID_PARTNERS = "partnerManager";
    public static final String LOADABLEID_EPCIS_EVENT_CHAIN = "eventchain";
    public static final String LOADABLEID_MDM = "mdmManager";
    public static final String LOADABLEID_TRACE_MGR = "traceManager";
    public static final String LOADABLEID_MQ_REPO = "tempMessageRepository";
    public static final String LOADABLEID_QRY_BIZSTEP =
        "epcis.qry.bizstep";
    public static final String LOADABLEID_QRY_SHIPPING =
        "queryShippingEvents";
    public static final String LOADABLEID_QRY_DATAEXCHANGE =
        "queryDataExchange";
    public static final String LOADABLEID_QRY_PUSH_ALL_DATAEXCHANGE =
        "queryPushAllDataExchange";
    public static final String LOADABLEID_QRY_DATA_EXCHANGE_PUSH_PEDIGREE_EVENTS_AE_PARENTID_AS   =
        "queryPedigreeEventsApproachAEParentIdAs";
    public static final String LOADABLEID_QRY_DATA_EXCHANGE_PUSH_PEDIGREE_EVENTS_CE   =
        "queryPedigreeEventsApproachCE";
    public static final String LOADABLEID_QRY_DATA_EXCHANGE_PUSH_PEDIGREE_EVENTS_SE   =
        "queryPedigreeEventsApproachSE";
    public static final String LOADABLEID_MANAGED_PERSISTENCE =
        "managedPersistence";
    public static final String LOADABLEID_PERSISTENCE =
        "jdbcPersistence";
    public static final String LOADABLEID_TNT_MANAGER =
        "trackAndTraceManager";
    public static final String LOADABLEID_CONTAINMENT_MANAGER =
        "containmentManager";
    public static final String LOADABLEID_ENVELOPE_BUILDER =
        "envelopeBuilder";
    public static final String LOADABLEID_HINT_PROCESSOR =
        "hintProcessor";
    public static final String PERSISTENCE_MGR_NAME =
        "persistenceContext";

    /**
     * Document Property keys required for document processing.
     */
    public static final String DOCPED_PROPERTY_RFIDIC_WS_URL = "RFIDIC_WS_URL";
    public static final String DOCPED_PROPERTY_RFIDIC_USER = "RFIDIC_USER";
    public static final String DOCPED_PROPERTY_RFIDIC_PASSWORD = "RFIDIC_PASSWORD";
    public static final String DOCPED_PROPERTY_SERIALIZE_OUTBOUND_PEDIGREE = "SERIALIZE_OUTBOUND_PEDIGREE";
    public static final String DOCPED_PROPERTY_INCLUDE_PREVIOUS_PEDIGREE = "INCLUDE_PREVIOUS_PEDIGREE";
    public static final String DOCPED_PROPERTY_POST_DESTINATION = "POST_DESTINATION";
    public static final String DOCPED_PROPERTY_SCHEMA_VERSION = "SCHEMA_VERSION";
    public static final String DOCPED_PROPERTY_KS_FILE_PATH = "KS_FILE_PATH";
    public static final String DOCPED_PROPERTY_KS_STORE_PASSWD = "KS_STORE_PASSWD";
    public static final String DOCPED_PROPERTY_KS_KEY_PASSWD = "KS_KEY_PASSWD";
    public static final String DOCPED_PROPERTY_KEYSTORE_TYPE = "KEYSTORE_TYPE";
    public static final String DOCPED_PROPERTY_VERIFY_KEY_SIZE = "VERIFY_KEY_SIZE";
    public static final String DOCPED_PROPERTY_MIN_KEYSIZE = "MIN_KEYSIZE";
    public static final String DOCPED_PROPERTY_TRUSTSTORE_FILE_PATH = "TRUSTSTORE_FILE_PATH";
    public static final String DOCPED_PROPERTY_TS_STORE_PASSWD = "TS_STORE_PASSWD";
    public static final String DOCPED_PROPERTY_CERT_TYPE = "CERT_TYPE";
    public static final String DOCPED_PROPERTY_LDAP_CERT_PUBLISHING = "LDAP_CERT_PUBLISHING";
    public static final String DOCPED_PROPERTY_LDAP_SEARCH_BASE_DN = "LDAP_SEARCH_BASE_DN";
    public static final String DOCPED_PROPERTY_INITIAL_CONTEXT_FACTORY = "INITIAL_CONTEXT_FACTORY";
    public static final String DOCPED_PROPERTY_PROVIDER_URL = "PROVIDER_URL";
    public static final String DOCPED_PROPERTY_SECURITY_AUTHENTICATION = "SECURITY_AUTHENTICATION";
    public static final String DOCPED_PROPERTY_SECURITY_PRINCIPAL = "SECURITY_PRINCIPAL";
    public static final String DOCPED_PROPERTY_SECURITY_CREDENTIALS = "SECURITY_CREDENTIALS";
    public static final String DOCPED_PROPERTY_LDAP_ATTR_NAME = "LDAP_ATTR_NAME";
    public static final String DOCPED_PROPERTY_LDAP_ATTR_TITLE = "LDAP_ATTR_TITLE";
    public static final String DOCPED_PROPERTY_LDAP_ATTR_TELEPHONE = "LDAP_ATTR_TELEPHONE";
    public static final String DOCPED_PROPERTY_LDAP_ATTR_EMAIL = "LDAP_ATTR_EMAIL";
    public static final String DOCPED_PROPERTY_LDAP_ATTR_URL = "LDAP_ATTR_URL";
    public static final String DOCPED_PROPERTY_LDAP_ATTR_CERTIFICATE_ID = "LDAP_ATTR_CERTIFICATE_ID";
    public static final String DOCPED_PROPERTY_DATASOURCE_JNDI_NAME = "DATASOURCE_JNDI_NAME";
    public static final String DOCPED_PROPERTY_REPOSITORY_BACKUP_DIR = "REPOSITORY_BACKUP_DIR";
    public static final String DOCPED_PROPERTY_FAILED_DOCUMENT_DIR = "FAILED_DOCUMENT_DIR";
    public static final String DOCPED_PROPERTY_GENERATE_PUB_EVENTS = "GENERATE_PUB_EVENTS";
    public static final String DOCPED_PROPERTY_STRUCTURAL_VALIDATION_MODE = "STRUCTURAL_VALIDATION_MODE";
    public static final String DOCPED_PROPERTY_SIGNATURE_VALIDATION_MODE = "SIGNATURE_VALIDATION_MODE";
    public static final String DOCPED_PROPERTY_DEFAULT_KEYSTORE_LOCATION = "DEFAULT_KEYSTORE_LOCATION";
    public static final String DOCPED_PROPERTY_DELIVER_FAIL_DUMP_DIR = "DELIVER_FAIL_DUMP_DIR";
    public static final String DOCPED_PROPERTY_QUEUE_MANAGER_NAME = "QUEUE_MANAGER_NAME";
    public static final String DOCPED_PROPERTY_QUEUE_NAME = "QUEUE_NAME";
    public static final String DOCPED_PROPERTY_MQ_LISTENER_PORT = "MQ_LISTENER_PORT";
    public static final String DOCPED_PROPERTY_MQ_CHANNEL = "MQ_CHANNEL";
    public static final String DOCPED_DOCUMENT_REPOSITORY_URL = "DOCUMENT_REPOSITORY_URL";
    public static final String DOCPED_PROPERTY_HOST_NAME = "HOST_NAME";
    
    public static final String DOCPED_PROPERTY_SAVE_OUTBOUND_PEDIGREE = "SAVE_OUTBOUND_PEDIGREE";
    public static final String DOCPED_PROPERTY_MASTERDATA_VALIDATION_MODE = "MASTERDATA_VALIDATION_MODE";
    public static final String DOCPED_PROPERTY_VERIFY_CERTIFICATE_IN_MASTERDATA = "VERIFY_CERTIFICATE_IN_MASTERDATA";

    public static final String DOCPED_PROPERTY_VERIFY_CONTACT = "VERIFY_CONTACT";
    public static final String DOCPED_PROPERTY_VERIFY_PARTNER = "VERIFY_PARTNER";
    public static final String DOCPED_PROPERTY_VERIFY_LICENCE = "VERIFY_LICENCE";
    public static final String DOCPED_PROPERTY_VERIFY_PRODUCT = "VERIFY_PRODUCT";
    public static final String DOCPED_PROPERTY_VERIFY_LOCATION = "VERIFY_LOCATION";
    
    public static final String DOCPED_PROPERTY_CONSISTENCY_VALIDATION = "CONSISTENCY_VALIDATION";
    public static final String DOCPED_PROPERTY_VERIFY_ITEM_QUANTITY = "VERIFY_ITEM_QUANTITY";
    public static final String DOCPED_PROPERTY_TS_ENABLED = "TS_ENABLED";
    public static final String DOCPED_PROPERTY_DOC_SEND_ATTEMPTS = "DOC_SEND_ATTEMPTS";
    public static final String DOCPED_PROPERTY_RETRY_INTERVAL = "RETRY_INTERVAL";    
    
    
	public static final String PROPERTY_SHIPPER_LICENSE_SOURCE = "SHIPPER_LICENSE_SOURCE";
	public static final String PROPERTY_RECIPIENT_LICENSE_SOURCE = "RECIPIENT_LICENSE_SOURCE";
	public static final String PROPERTY_HANDLER_POSTMODE = "documentPostMode";
	
	/**
	 * Distinct single-bit values, so they can be combined with | and tested with &; for example
	 * LICENSE_SOURCE_EVENT | LICENSE_SOURCE_MASTERDATA = 0x0003 still contains both bits.
	 */
	public static final int LICENSE_SOURCE_EVENT = 0x0001;
	public static final int LICENSE_SOURCE_MASTERDATA = 0x0002;
	public static final int LICENSE_SOURCE_MERGE = 0x0004;

	/**
     * The loading modes available for 
     * indirect access to the application context instance
     */
    public static final int USE_JNDI = 0x0001;
    /**
     * getApplicationContext compares loadMode with == against each mode, so a combined value such
     * as USE_JNDI | USE_LOADER = 3 matches neither branch and the call just returns the current
     * appContext.
     */
    public static final int USE_LOADER = 0x0002;
    /**
     * Public and mutable; PedigreeRefContextFactory switches it to USE_LOADER while it builds a
     * context and restores it afterwards. With the default USE_JNDI, getApplicationContext goes
     * through naming on WebSphere and otherwise leaves appContext as it is.
     */
    public static int loadMode = USE_JNDI;
    /**
     * Set by loadContextFromJNDI to a loader for the names found in JNDI, or lazily by
     * getDefaultApplicationContext to the default loader; once non-null it is reused by every
     * later default build.
     */
    public static IConfigurationLoader configurationLoader = null;
    /**
     * Set to "true" on contexts built for the container; PedigreeRefContextFactory writes the same
     * key as a string literal rather than through this constant.
     */
    private static final String CONTAINER_MANAGED = "CONTAINER_MANAGED";

    /**
     * This reference to {@link IApplicationContext}.
     */
    public static IApplicationContext appContext;

    /**
     * Returns the {@link IApplicationContext}. In {@link #USE_JNDI} mode
     * on a WebSphere runtime it is obtained through the reference bound
     * at {@link #JNDI_CONFIGURATION_CTX}; in {@link #USE_LOADER} mode it
     * is built from the configuration loader if not yet available.
     * 
     * @return the current {@link IApplicationContext}, possibly null.
     * @throws PedigreeException if the context cannot be loaded.
     */
    public static IApplicationContext getApplicationContext() {
        // The monitor is the ApplicationContext Class object, resolved by name on first use and
        // cached in applicationContextClass; if that class cannot be found, the call fails with
        // NoClassDefFoundError.
        Class cl = applicationContextClass;
        if (cl == null) {
            try {
                cl = Class.forName("com.ibm.rfidic.pharma.context.ApplicationContext");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            applicationContextClass = cl;
        }
        synchronized(cl) {
        	try {
				// In USE_JNDI mode the naming lookup runs on every call, even when appContext is
				// already set, and its result replaces appContext, null included. Off WebSphere
				// this branch does nothing.
				if (loadMode == USE_JNDI) {
				    if (Jre.isWebSphereRuntime) {
				        // Acquire if through WebSphere
						appContext = getReferencedApplicationContext();
				    }
				}
			} catch (Exception e) {
				// processConfigError never returns normally, so the caller gets a
				// PedigreeException instead of a null or stale context.
				processConfigError(e);
			}
            // Loader mode builds only while nothing is cached, so repeated calls return the same
            // instance until clearApplicationContext resets it; getDefaultApplicationContext
            // itself does not cache.
            if (loadMode == USE_LOADER && appContext == null) {
				try {
					appContext = getDefaultApplicationContext();
				} catch (Exception e) {
					processConfigError(e);
				}
            }
        }
        return appContext;
    }
    
    /**
     * The exception is logged with its cause, but the thrown PedigreeException carries only the
     * message text. Since this method is not declared to throw, PedigreeException must be
     * unchecked.
     */
    private static void processConfigError(Exception e){
    	String msg = Messages.getIdAndMessage(1000554, e.getLocalizedMessage());
    	logger.error(msg, e);
    	throw new PedigreeException(msg);
    }
    
    /**
     * Only the cached reference is dropped; whatever is bound at JNDI_CONFIGURATION_CTX is left in
     * place.
     */
    public static void clearApplicationContext() {
        synchronized(PedigreeApplicationContext.class) {
            PedigreeApplicationContext.appContext = null;
        }
    }

    /**
     * Loads the {@link IApplicationContext}
     * 
     * @return the {@link IApplicationContext} stored in the JNDI naming
     *         directory.
     * 
     * @throws PedigreeException If the
     *         {@link IApplicationContext} has not been loaded
     *         correctly into JNDI
     */
    private static IApplicationContext loadContextFromJNDI()
        throws PedigreeException {
        // The binding is checked once without a lock and again while holding
        // PedigreeApplicationContext.class, so only a caller that still sees null after taking the
        // lock builds, configures and binds a context.
        InitialContext ictx = null;
        try {
            ictx = new InitialContext();
            Context ctx = (Context) ictx.lookup(JNDI_ENV_ROOT);

            // Fast checking
            IApplicationContext appContext =
                (IApplicationContext) ctx.lookup(
                    JNDI_CONFIGURATION_CTX);
            if (null == appContext) {
                synchronized(PedigreeApplicationContext.class) {
                    // Right checking (i.e.) already created?
                    appContext =
                        (IApplicationContext) ctx.lookup(
                            JNDI_CONFIGURATION_CTX);
                    if (appContext == null) {
                        // The configuration directory and file come from java:comp/env, and the
                        // new loader replaces the shared configurationLoader, which later calls to
                        // getDefaultApplicationContext then reuse.
                        String repository =
                            (String) ctx.lookup(JNDI_CONFIGURATION_REPOSITORY);
                        String name =
                            (String) ctx.lookup(JNDI_CONFIGURATION_FILE);
                        configurationLoader =
                            new FileConfigurationLoader(repository, name);
                        // The context is bound only after both datasource lookups succeed, so a
                        // NamingException at any point up to the bind leaves nothing bound and the
                        // next call starts the build again.
                        appContext = loadContext(configurationLoader);
                        // Mark the context as container managed
                        appContext.putProperty(CONTAINER_MANAGED, "true");
                        // Cache the datasources
                        DataSource xads =
                            (DataSource) ctx.lookup(JNDI_DATASOURCE_XA);
                        appContext.putProperty(PROPERTY_XA_DATASOURCE, xads);
                        DataSource jds = (DataSource) ctx.lookup(JNDI_DATASOURCE);
                        appContext.putProperty(PROPERTY_DATASOURCE, jds);
                        // Cache the application context
                        ctx.bind(JNDI_CONFIGURATION_CTX, appContext);
                    }
                }
            }
            return appContext;
        }
        catch (NamingException ne) {
        	// Every naming failure, including a missing environment entry, becomes a
        	// PedigreeException that keeps the original cause.
        	String msg = Messages.getIdAndMessage(1000553, JNDI_ENV_ROOT, ne.getMessage());
        	logger.error(msg, ne);
            throw new PedigreeException(msg, ne);
        }
        finally {
            // A failure while closing is only logged, so it never replaces the returned context or
            // an exception already propagating.
            if (ictx != null) {
                try {
                    ictx.close();
                }
                catch (NamingException ne) {
                	String msg = Messages.getIdAndMessage(1200555);
                	logger.warn(msg,  ne);
                }
            }
        }
    }

    /**
     * Loads the {@link IApplicationContext} from file using an
     * {@link IConfigurationLoader}.
     * 
     * @param loader an implementation of an
     *        {@link IConfigurationLoader} from which the application
     *        context will be built.
     * 
     * @return a new {@link IApplicationContext} built using the
     *         <code>loader</code>.
     * 
     * @throws IllegalArgumentException if the loader is null.
     * @throws PedigreeException If the
     *         {@link IApplicationContext} has not been loaded
     *         correctly.
     */
    private static IApplicationContext loadContext(IConfigurationLoader loader)
        throws PedigreeException {
        // Each call creates a new context from the loader; caching is left to callers. Logging is
        // configured from the new context before the info message, so that message already uses
        // the new log4j setup, and -1 requests a one-time configuration without a file watch.
        if (loader == null) {
            throw new IllegalArgumentException("loader=null");
        }
        IApplicationContext context =
            ApplicationContextFactory.createContext(
                NAME, loader);
        configureLogging(context, -1);
        String msg = Messages.getIdAndMessage(1100556, loader.getSource());
        logger.info(msg);
        return context;
    }
    // Default location of the pedigree configuration
    private static IConfigurationLoader getDefaultConfigurationLoader() {
        return new FileConfigurationLoader(null,
            "features/pedigree/pedigree.xml");
    }

    /**
     * A period of -1 reads the log4j properties file once; any other value goes to
     * configureAndWatch as the delay in milliseconds between checks for changes. If the property
     * is absent, the URL yields no File, or the file does not exist, log4j is reset to the basic
     * console setup and a warning names the property key.
     */
    private static void configureLogging(IApplicationContext context, int period) {
        URL loggingConfigFileUrl = null;
        File configFile = null;
        try {
            loggingConfigFileUrl =
                (URL) context.getProperty(PROPERTY_LOGGER_CFG);
            if (loggingConfigFileUrl != null) {
                configFile = FileUtil.fromUrl(loggingConfigFileUrl);
            }
            if (configFile != null && configFile.exists()) {
            	// Every call within this class passes -1, so the watch branch is not reached from
            	// here.
            	if (period == -1)
            		PropertyConfigurator.configure(configFile.getAbsolutePath());
            	else
            		PropertyConfigurator.configureAndWatch(configFile.getAbsolutePath(), period);
            }
            else {
                // Reset configuration
                BasicConfigurator.resetConfiguration();
                // Configure using BasicConfigurator
                BasicConfigurator.configure();
                String msg = Messages.getIdAndMessage(1000003, PROPERTY_LOGGER_CFG);
                logger.warn(msg);
            }
        }
        catch (Exception e) {
            // Reset configuration
            BasicConfigurator.resetConfiguration();
            // Configure using BasicConfigurator
            BasicConfigurator.configure();
            // The error names the most specific item known when the failure happened: the file if
            // one was derived, else the URL, else just the property key, as when the property
            // value was not a URL and the cast threw.
            String arg = null;
            if (configFile != null) {
                arg = configFile.toString();
            } else if (loggingConfigFileUrl != null) {
                arg = loggingConfigFileUrl.toString();
            } else {
                arg = PROPERTY_LOGGER_CFG;
            }           
            String msg = Messages.getIdAndMessage(1000009, arg);
            logger.error(msg, e);
        }
    }

    /**
     * Package-private so PedigreeRefContextFactory can build a context; it touches neither
     * appContext nor loadMode. A loader set earlier, for example by loadContextFromJNDI, takes
     * priority over the default file.
     */
    static IApplicationContext getDefaultApplicationContext() {
        if (configurationLoader == null) {
        	configurationLoader = getDefaultConfigurationLoader();
        }
        return loadContext(configurationLoader);
    }

    /**
     * Class objects resolved by name on first use and kept for reuse: the static block below fills
     * pedigreeContextClass, and getApplicationContext fills applicationContextClass.
     */
    static Class pedigreeContextClass;
    static Class applicationContextClass;
    
	static {
		// initialize logger
		Class cl = pedigreeContextClass;
		// Static initialization runs in textual order and this field has no initializer, so it is
		// still null here and the lookup always runs; a ClassNotFoundException becomes
		// NoClassDefFoundError and fails class initialization.
		if (cl == null) {
			try {
				 cl = Class.forName("com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext");
			} catch (ClassNotFoundException e) {
				 throw new NoClassDefFoundError(e.getMessage());
			}
			pedigreeContextClass = cl;
		}
		logger = Logger.getLogger(cl);
	}

    /**
     * Binds an {@link ApplicationContextReference} at
     * {@link #JNDI_CONFIGURATION_CTX} if nothing is bound there yet and
     * returns the dereferenced {@link IApplicationContext}.
     * 
     * @return an application context or null if it cannot be looked up.
     * @throws NamingException if the naming context cannot be created,
     *         bound or closed.
     */
    private static IApplicationContext
        getReferencedApplicationContext() throws NamingException {

    	// Uses a new default naming context, which the finally block closes on both normal return
    	// and exception.
    	Context ctx = getWASInitialContext();
        try {

        IApplicationContext appCtx = derefAppContext(ctx);
        // Fast checking
        if (appCtx == null) {
            // A new reference is bound only when the first lookup gives nothing; the second lookup
            // then resolves what was just bound, and a null result is returned as is.
            ApplicationContextReference ref =
                new ApplicationContextReference();
            JndiHelper.recursiveBind(ctx, JNDI_CONFIGURATION_CTX, ref);
            appCtx = derefAppContext(ctx);
        }
        return appCtx;
        } finally {
            if (ctx != null) {
                ctx.close();
            }
        }
    }

    /**
     * Every NamingException, not only a missing binding, is reported as null, which makes
     * getReferencedApplicationContext attempt a bind. A bound object that is not an
     * IApplicationContext throws ClassCastException instead.
     */
    private static IApplicationContext derefAppContext(Context ctx) {
        IApplicationContext appCtx = null;
        try {
            appCtx =
                (IApplicationContext) ctx.lookup(JNDI_CONFIGURATION_CTX);
        }
        catch (NamingException ne) {
        }
        return appCtx;
    }

	/**
	 * Creates a new InitialContext with the default environment on each call; the caller owns it
	 * and must close it.
	 */
	private static Context getWASInitialContext() throws NamingException {
		InitialContext wctx = null;
		wctx = new InitialContext();
		return wctx;
	}
}
