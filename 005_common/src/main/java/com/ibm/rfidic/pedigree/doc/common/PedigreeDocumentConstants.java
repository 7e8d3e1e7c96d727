package com.ibm.rfidic.pedigree.doc.common;

/**
 * This class contains the constants used to report validation failures.
 */
public interface PedigreeDocumentConstants {
    
    /**
     * All status code constants.
     */
    public int VALIDATED = 0;
    /**
     * Interface fields are implicitly static and final, and their values are copied into each
     * class compiled against them. A changed code only reaches classes that are recompiled.
     */
    public int POTENTIAL_TAMPER = 1;
    public int UNKNOWN_SIGNATURE = 2;
    public int KEYSIZE_VERIFICATION_FAILED = 4;
    
    /*
     * Do Not change the codes of the following constants. If need to remove any constant use them
     * and sequence the code removed
     */
    
    public int INCOMPATIBLE_XML = 3;
    public int NOT_A_SHIPPED_PEDIGREE = 4;
    public int FAILED_VALIDATION_ITEM_PEDIGREE_MODE = 5;
    public int FAILED_VALIDATION_CASE_PEDIGREE_MODE = 6;
    public int FAILED_VALIDATION_ALL_LAYER_MODE = 7;
    public int FAILED_VALIDATION_LAST_LAYER_MODE = 8;
    public int FAILED_STRUCTURAL_VALIDATION = 9;
    public int FAILED_EVENT_PUBLISHING = 10;
    public String CASE_PEDIGREE_VALIDATION_MODE = "CASE_PEDIGREE_VALIDATION";
    public String ITEM_PEDIGREE_VALIDATION_MODE = "ITEM_PEDIGREE_VALIDATION";
    public String LAST_LAYER_SIGNATURE_VALIDATION_MODE = "LAST_LAYER_VALIDATION";
    public String ALL_LAYER_SIGNATURE_VALIDATION_MODE = "ALL_LAYER_VALIDATION";
    public String MASTER_DATA_LAST_LAYER = "LAST_LAYER_VALIDATION";
    public String MASTER_DATA_ALL_LAYERS = "ALL_LAYER_VALIDATION";
    public int NOT_XSD_COMPATIABLE = 11;
    public int INBOUND_PEDIGREE = 12;
    public int OUTBOUND_PEDIGREE = 13;
    public int INTERNAL_PEDIGREE = 14;
    public int FAILED_VALIDATION_ITEM_QUANTITY = 15;

    /**
     * This is a separate 0/1 scale that overlaps VALIDATED and POTENTIAL_TAMPER, so keep envelope
     * results apart from status codes.
     */
    public int ENVELOPE_VALIDATION_PASSED = 0;
    public int ENVELOPE_VALIDATION_FAILED = 1;
        
    /**
     * Event Time offset hour. CST = GMT -6 in Non Day-light saving.
     */
    public int EVENT_TIME_OFFSET  = -6;

    /**
     * This differs from ConfigurationConstants.SCHEMA_VERSION, which is a String.
     */
    public double SCHEMA_VERSION = 1.0;
}
