package com.ibm.rfidic.pedigree.doc.common;

import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.common.PropertyHelper;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.utils.messages.IMessage;

/**
 * Helper class that contains configuration constants
 */
public class ConfigurationConstants {
    public static final String copyright = "(c) Copyright Example Vendor 2007.";

    /**
     * Is this code running in WAS or JavaSE
     */
    private static Boolean runsInWAS = null;

    /**
     * Message resource used to construct messageEvent
     */
    public static IMessage msg = null;

    // PUBLISHING SPECIFIC SETTINGS
    /**
     * EPCIS WebService URL
     */
    public static String RFIDIC_WS_URL = "http://127.0.0.1:9080/com.ibm.rfidic.web/services/EPCglobalEPCISServicePort";

    /**
     * User Name and password of RFIDIC account
     */
    public static String RFIDIC_USER = null;
    /**
     * refreshConfiguration does not assign RFIDIC_PASSWORD.
     */
    public static String POST_DESTINATION = null;
    public static String RFIDIC_PASSWORD = null;

    // PEDIGREE SPECIFIC SETTINGS
    public static boolean SERIALIZE_OUTBOUND_PEDIGREE = true;

    /**
     * This setting decides whether the new pedigree should contain the
     * pedigree received which the new pedigree is derived from (i.e. chained)
     * or not.
     * TRUE implies the new pedigree will contain the incoming pedigree
     * inside it.
     * FALSE implies the new pedigree won't contain the incoming pedigree
     */
    public static boolean INCLUDE_PREVIOUS_PEDIGREE = false;

    /**
     * Value for the schema version in all outgoing pedigree
     */
    public static String SCHEMA_VERSION = "20070105";

    // KEYSTORE SPECIFIC SETTINGS    
    /**
     * Physical file and its password that will be used to construct KeyStore
     * object
     */
    public static String KS_FILE_PATH = "";
    public static String KS_STORE_PASSWD = "";

    /**
     * Private Key entry password.
     */
    public static String KS_KEY_PASSWD = "";

    /**
     * Keystore implementation to be used. <BR/>
     * Use "JKS" for java keystore implementation. <BR/>
     * Use "PKCS12" for PKCS12 keystore implementation. <BR/>
     * Default value is jks <BR/>
     */
    public static String KEYSTORE_TYPE = "jks";

    /**
     * This setting decides whether to validate the minimum key size requirement
     * for the certificate used for digital signature verification.
     */
    public static boolean VERIFY_KEY_SIZE = true;

    /**
     * This setting indicates the minimum value of key size which should be
     * matched while verifying digital signature
     */
    public static int MIN_KEYSIZE = 1024;

    /**
     * TrustStore location and its password that will be used to construct
     * TrustStore object
     */
    public static String TRUSTSTORE_FILE_PATH = "";
    public static String TS_STORE_PASSWD = "";

    /**
     * Certificate type to be used while verifying signature
     */
    public static String CERT_TYPE = "X.509";

    // LDAP SPECIFIC SETTINGS
    /**
     * LDAP settings for publishing certificate
     * LDAP_CERT_PUBLISHING - ON/OFF feature of certificate publishing in LDAP
     * LDAP_SEARCH_BASE_DN - used while searching for a user or a company name.
     */
    public static boolean LDAP_CERT_PUBLISHING = false;
    public static String LDAP_SEARCH_BASE_DN = "ou=people,DC=EXAMPLE,DC=COM";

    /**
     * Provider information for LDAP access. <BR/>
     * INITIAL_CONTEXT_FACTORY, PROVIDER_URL etc. <BR/>
     */
    public static String INITIAL_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
    /**
     * refreshConfiguration does not assign any LDAP setting.
     */
    public static String PROVIDER_URL = "ldap://localhost:389";
    public static String SECURITY_AUTHENTICATION = "simple";
    public static String SECURITY_PRINCIPAL = "cn=root";
    public static String SECURITY_CREDENTIALS = "YOUR_LDAP_PASSWORD";

    /**
     * LDAP attribute names for storing certificate
     * LDAP_ATTR_NAME - Name of the user
     * LDAP_ATTR_TITLE - Additional title for a person.
     * LDAP_ATTR_TELEPHONE - Telephone number of the user
     * LDAP_ATTR_EMAIL - E-mail ID of the user
     * LDAP_ATTR_URL - Website URI
     * LDAP_ATTR_CERTIFICATE - Certificate attribute name
     */
    public static String LDAP_ATTR_NAME = "displayName";
    public static String LDAP_ATTR_TITLE = "title";
    public static String LDAP_ATTR_TELEPHONE = "telephoneNumber";
    public static String LDAP_ATTR_EMAIL = "mail";
    public static String LDAP_ATTR_URL = "labeledURI";
    public static String LDAP_ATTR_CERTIFICATE_ID = "userCertificate";

    /**
     * Setting the Pedigree doc Root elements
     */
    public static final String PEDIGREEDOC_ROOT_ELEMENT = "pedigree";
    public static final String ENVELOPDOC_ROOT_ELEMENT = "pedigreeEnvelope";
    public static final String PEDIGREEEVENT_ROOT_ELEMENT = "EPCISDocument";

    /**
     * JNDI binding of datasource to be used for backend persistence.
     */
    public static String DATASOURCE_JNDI_NAME = "jdbc/ibm/epcis/pedigree/dbXA";

    /**
     * Path to back up PedigreeDocument
     */
    public static String REPOSITORY_BACKUP_DIR = "";

    /**
     * Path to save the Failed PedigreeDocument
     */
    public static String FAILED_DOCUMENT_DIR = "";

    /**
     * Proprietary DataBase access user_name and password <BR/>
     * Database and corresponding driver <BR/>
     */
    public static String DB_USERNAME = "informix";
    /**
     * refreshConfiguration leaves the database settings untouched.
     */
    public static String DB_PASSWORD = "YOUR_DB_PASSWORD";
    public static String DB_URL = "jdbc:informix-sqli://localhost:1526/pedigree:INFORMIXSERVER=IBMIFX_DSv11";
    public static String DRIVER_CLASS_NAME = "com.informix.jdbc.IfxDriver";

    /**
     * Event publishing configuration setting
     * Turn the flag OFF to disable the Event Publishing.
     */
    public static boolean GENERATE_PUB_EVENTS = true;

    /**
     * Validation mode for structural validation
     * Possible values could be   -       NONE/ALL_LAYER_VALIDATION/LAST_LAYER_VALIDATION
     * Where,
     * NONE - indicates structural validation will not be performed
     * ALL_LAYER_VALIDATION - indicates structural validation will be checked for each pedigree layer.
     * LAST_LAYER_VALIDATION - indicates only last layer structural validation will be checked.
     */
    public static String STRUCTURAL_VALIDATION_MODE = "NONE";

    /**
     * Validation mode for digital signature
     * Possible values could be -   ALL_LAYER_VALIDATION/LAST_LAYER_VALIDATION/CASE_PEDIGREE_VALIDATION/ITEM_PEDIGREE_VALIDATION/NONE
     * Where,
     * NONE - indicates signature validation will not be performed
     * ALL_LAYER_VALIDATION - indicates signature validation will be checked for each pedigree layer
     * LAST_LAYER_VALIDATION - indicates only last layer signature validation will be checked
     * CASE_PEDIGREE_VALIDATION - case pedigree(s) contained within item pedigree document will be validated
     * ITEM_PEDIGREE_VALIDATION - indicates only item pedigree document signature validation will be checked
     */
    public static String SIGNATURE_VALIDATION_MODE = "NONE";

    /**
     * Validation mode for masterdata validation
     * Possible values could be -   ALL_LAYER_VALIDATION/LAST_LAYER_VALIDATION/NONE
     * Where,
     * NONE - indicates masterdata validation will not be performed
     * ALL_LAYER_VALIDATION - indicates masterdata validation will be checked for each pedigree layer
     * LAST_LAYER_VALIDATION - indicates only last layer masterdata validation will be checked
     */
    public static String MASTERDATA_VALIDATION_MODE = "NONE";

    /**
     * VERIFY_CERTIFICATE_IN_MASTERDATA - Enable verifying the certificate details against the master data.
     * VERIFY_ITEM_QUANTITY - Enable verifying the item quantity against the actual quantity in the aggregation/transport/transformation events.
     * VERIFY_CONTACT - Enable verifying the item's raw material manufacturer is present in master data
     * VERIFY_PARTNER - Enable verifying the ship from/ship to partner is present in master data
     * VERIFY_LICENCE - Enable verifying there is a valid licence present in master data
     * VERIFY_PRODUCT - Enable verifying the item's ndc is present in master data
     * VERIFY_LOCATION - Enable verifying the location is present in master data
     * CONSISTENCY_VALIDATION - Enable verifying the item epc is present in transform/aggregation events
     */
    public static boolean VERIFY_CERTIFICATE_IN_MASTERDATA = true;
    /**
     * Like the other VERIFY flags, these default to true and keep their current value when the
     * property is missing.
     */
    public static boolean VERIFY_CONTACT = true;
    public static boolean VERIFY_PARTNER = true;
    public static boolean VERIFY_LICENCE = true;
    public static boolean VERIFY_PRODUCT = true;
    public static boolean VERIFY_LOCATION = true;
    public static boolean CONSISTENCY_VALIDATION = true;
    public static boolean VERIFY_ITEM_QUANTITY = true;

    /**
     * PEDIGREE PUBLISH RETRY COUNT AND INTERVAL SETTINGS
     * DOCUMENT_REPOSITORY_URL - DocumentRepositoryDestination for validation.
     */
    public static String DEFAULT_KEYSTORE_LOCATION = "NONE";
    public static int DOC_SEND_ATTEMPTS = 5;
    public static int RETRY_INTERVAL = 10;
    public static String QUEUE_MANAGER_NAME = "";
    public static String QUEUE_NAME = "";
    public static int MQ_LISTENER_PORT = 1414;
    public static String MQ_CHANNEL = "SYSTEM.ADMIN.SVRCONN";
    public static String HOST_NAME = "";
    /**
     * Stays null unless the context has a DOCUMENT_REPOSITORY_URL key.
     */
    public static String DOCUMENT_REPOSITORY_URL = null;
    public static boolean SAVE_OUTBOUND_PEDIGREE = false;
    
    /**
     * The file path of the xml file that specifies the events
     * that have to be signed
     */
    public static String EVENT_CONFIG_FILEPATH = "./../com.ibm.rfidic.pedigree.doc.digitalSignature.junit/data/EventSignatureConfig/eventsToSign.xml";

    
    /**
     * Time Stamp Configuration Parameter
     * 
     * TS_ENABLED - flag to indicate whether to include timestamp
     *              in the signature.
     */
    public static boolean TS_ENABLED = false; 


    /**
     * Pedigree Types
     */
    public static String INBOUND_PEDIGREE = "inbound";
    /**
     * These names also exist in PedigreeDocumentConstants as int codes 12 to 14, so code using
     * both must qualify them.
     */
    public static String OUTBOUND_PEDIGREE = "outbound";
    public static String INTERNAL_PEDIGREE = "internal";

    static {
        // This block comes after every field initializer, so the fallbacks passed in
        // refreshConfiguration see the declared defaults. Moved above the fields, it would let
        // their initializers overwrite the loaded values.
        refreshConfiguration();
    }

    /**
     * This method will be used to populate the properties defined
     */
    public static void refreshConfiguration() {

        IApplicationContext context = null;
        context = PedigreeApplicationContext.getApplicationContext();
        
        // These reads pass no fallback, so the declared empty strings are replaced by whatever the
        // helper yields for a missing key.
        KS_FILE_PATH = PropertyHelper.getStringProperty(context, "KS_FILE_PATH");
        KS_STORE_PASSWD = PropertyHelper.getStringProperty(context, "KS_STORE_PASSWD");
        KS_KEY_PASSWD = PropertyHelper.getStringProperty(context, "KS_KEY_PASSWD");

        TRUSTSTORE_FILE_PATH = PropertyHelper.getStringProperty(context,
                "TRUSTSTORE_FILE_PATH");
        TS_STORE_PASSWD = PropertyHelper.getStringProperty(context, "TS_STORE_PASSWD");

        REPOSITORY_BACKUP_DIR = PropertyHelper.getStringProperty(context,
                "REPOSITORY_BACKUP_DIR");

        // RETRY_INTERVAL and DOC_SEND_ATTEMPTS also pass no fallback, so the declared 10 and 5 are
        // not kept when the key is absent.
        RETRY_INTERVAL = PropertyHelper.getIntegerProperty(context, "RETRY_INTERVAL");


        DOC_SEND_ATTEMPTS = PropertyHelper.getIntegerProperty(context, "DOC_SEND_ATTEMPTS");
        QUEUE_MANAGER_NAME = PropertyHelper.getStringProperty(context,"QUEUE_MANAGER_NAME");
        QUEUE_NAME = PropertyHelper.getStringProperty(context, "QUEUE_NAME");
        HOST_NAME = PropertyHelper.getStringProperty(context, "HOST_NAME");
        MQ_LISTENER_PORT = PropertyHelper.getIntegerProperty(context, "MQ_LISTENER_PORT");
        MQ_CHANNEL = PropertyHelper.getStringProperty(context, "MQ_CHANNEL");
        POST_DESTINATION = PropertyHelper.getStringProperty(context, "POST_DESTINATION");
        
        TS_ENABLED = PropertyHelper.getBooleanProperty(context, "TS_ENABLED");

        // From here on the current value is the fallback. For example, with no VERIFY_KEY_SIZE or
        // MIN_KEYSIZE key they stay true and 1024.
        VERIFY_KEY_SIZE = PropertyHelper.getBooleanProperty(context,
                "VERIFY_KEY_SIZE", VERIFY_KEY_SIZE);
        MIN_KEYSIZE = PropertyHelper.getIntegerProperty(context, "MIN_KEYSIZE",
                MIN_KEYSIZE);
        SAVE_OUTBOUND_PEDIGREE = PropertyHelper.getBooleanProperty(context,
                "SAVE_OUTBOUND_PEDIGREE", SAVE_OUTBOUND_PEDIGREE);
        KEYSTORE_TYPE = PropertyHelper.getStringProperty(context, "KEYSTORE_TYPE",
                KEYSTORE_TYPE);
        GENERATE_PUB_EVENTS = PropertyHelper.getBooleanProperty(context,
                "GENERATE_PUB_EVENTS", GENERATE_PUB_EVENTS);

        // Mode strings are stored as given with no check. The accepted spellings equal the mode
        // constants in PedigreeDocumentConstants, such as LAST_LAYER_VALIDATION.
        STRUCTURAL_VALIDATION_MODE = PropertyHelper.getStringProperty(context,
                "STRUCTURAL_VALIDATION_MODE", STRUCTURAL_VALIDATION_MODE);
        SIGNATURE_VALIDATION_MODE = PropertyHelper.getStringProperty(context,
                "SIGNATURE_VALIDATION_MODE", SIGNATURE_VALIDATION_MODE);
        MASTERDATA_VALIDATION_MODE = PropertyHelper.getStringProperty(context,
                "MASTERDATA_VALIDATION_MODE", MASTERDATA_VALIDATION_MODE);
        VERIFY_CERTIFICATE_IN_MASTERDATA = PropertyHelper.getBooleanProperty(
                context, "VERIFY_CERTIFICATE_IN_MASTERDATA",
                VERIFY_CERTIFICATE_IN_MASTERDATA);
        VERIFY_CONTACT = PropertyHelper.getBooleanProperty(context,
                "VERIFY_CONTACT", VERIFY_CONTACT);
        VERIFY_PARTNER = PropertyHelper.getBooleanProperty(context,
                "VERIFY_PARTNER", VERIFY_PARTNER);
        VERIFY_LICENCE = PropertyHelper.getBooleanProperty(context,
                "VERIFY_LICENCE", VERIFY_LICENCE);
        VERIFY_PRODUCT = PropertyHelper.getBooleanProperty(context,
                "VERIFY_PRODUCT", VERIFY_PRODUCT);
        VERIFY_LOCATION = PropertyHelper.getBooleanProperty(context,
                "VERIFY_LOCATION", VERIFY_LOCATION);
        CONSISTENCY_VALIDATION = PropertyHelper.getBooleanProperty(context,
                "CONSISTENCY_VALIDATION", CONSISTENCY_VALIDATION);

        VERIFY_ITEM_QUANTITY = PropertyHelper.getBooleanProperty(context,
                "VERIFY_ITEM_QUANTITY", VERIFY_ITEM_QUANTITY);
        DATASOURCE_JNDI_NAME = PropertyHelper.getStringProperty(context,
                "DATASOURCE_JNDI_NAME", DATASOURCE_JNDI_NAME);
        FAILED_DOCUMENT_DIR = PropertyHelper.getStringProperty(context,
                "FAILED_DOCUMENT_DIR", FAILED_DOCUMENT_DIR);
        // Assigned only when the key exists, so an absent key leaves the previous value, which is
        // null on first load. The cast throws ClassCastException if the context holds a
        // non-String.
        if (context.containsProperty("DOCUMENT_REPOSITORY_URL")) {
            DOCUMENT_REPOSITORY_URL = (String) context.getProperty("DOCUMENT_REPOSITORY_URL");
        }
    }
    
    /**
     * Detects WebSphere by probing for one of its classes and caches the answer for the life of
     * this class. There is no locking, so racing first calls each probe and store the same result.
     */
    public static boolean runsInWAS() {
        if (runsInWAS == null) {
            try {
                // When the class is found, Class.forName also initializes it through this class's
                // loader, so the answer depends on what that loader can see.
                Class.forName("com.ibm.websphere.wlm.WsCorbaMinorCodes");
                runsInWAS = Boolean.TRUE;
            } catch (ClassNotFoundException cnfe) {
                runsInWAS = Boolean.FALSE;
            }
        }
        
        // Never null here, because both branches above assign it before unboxing.
        return runsInWAS;
    }
}
