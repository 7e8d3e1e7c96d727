/*
 * Holds the shared values for the validators. The integer mode values are grouped by validator
 * kind: 1xx for signature, 2xx for master data, 3xx for structural and 4xx for consistency. The
 * text values include ITEM_QUANTITY_VALIDATION_FAILED, which ConsistencyValidator logs and adds to
 * its failure object. Each validator reports its mode through getValidationMode, and
 * DocumentValidator compares that value with these constants to decide which validators to drop
 * during a layer walk.
 */
package com.ibm.rfidic.pedigree.doc.validation;

/**
 * This class contains the constants used by the validators.
 *
 */
public class ValidationConstants {

    public static final String copyright =
        "(c) Copyright Sample Vendor 2007.";

    public static final int UNABLE_TO_VALIDATE = -1;
    public static final int NOT_APPLICABLE = 0;
    /**
     * VALIDATED has the same value, 0, as NOT_APPLICABLE. DocumentValidator treats a merged error
     * code equal to VALIDATED as a pass and returns no failure object.
     */
    public static final int VALIDATED = 0;

    public static final String UNKNOWN = "UNKNOWN";

    //Signature validations
    public static final int SIGNATURE_LAST_LAYER = 101;
    public static final int SIGNATURE_ALL_LAYERS = 102;
    public static final String UNKNOWN_SIGNATURE = "UNKNOWN SIGNATURE";
    public static final String POTENTIAL_TAMPER = "POTENTIAL TAMPER";
    public static final String CERT_MISMATCH =
        "CERTICATE MISMATCH WITH MASTER DATA";
    public static final String KEYSIZE_VERIFICATION_FAILED =
        "KEY SIZE VERIFICATION FAILED";

    //MD validations
    public static final int MASTERDATA_LAST_LAYER = 201;
    public static final int MASTERDATA_ALL_LAYERS = 202;

    //Structural Validations
    public static final int STRUCTURAL_CASE = 301;
    public static final int STRUCTURAL_ITEM = 302;
    public static final int STRUCTURAL_NONE = 303;

    public static final String NOT_A_SHIPPED_PEDIGREE = "NO SHIPPED PEDIGREE";
    public static final String NOT_SERIALIZED = "NOT SERIALIZED";

    public static final String ITEM_SERIAL_FAILED =
        "ITEM PEDIGREE VALIDATION FAILED";
    public static final String NO_CONTAINER = "NO MATCHING CONTAINER FOUND";
    public static final String CASE_SERIAL_FAILED =
        "NUMBER OF ITEMS DOES NOT MATCH CONTAINER INFORMATION";

    //Consistency Validations
    public static final int CONSISTENCY_ON = 401;
    public static final int CONSISTENCY_OFF = 402;
    public static final String ITEM_QUANTITY_VALIDATION_FAILED =
        "ITEM QUANTITY COUNT DOES NOT MATCH ACTUAL ITEM COUNT";

}
