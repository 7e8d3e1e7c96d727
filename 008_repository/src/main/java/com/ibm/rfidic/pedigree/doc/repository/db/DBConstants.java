/*
 * Gathers the schema, table and file names and the SQL text for the pedigree document database,
 * with each statement built by concatenating SCHEMA_NAME and a table constant so that every table
 * is named DOCPEDIGREE.<table>. Many statements come paired with a hint-name constant. Parameters
 * are positional question marks, so callers must bind values in the order they appear in the text.
 * The two IN-list lookups are split into a head ending in "IN (" and a separate tail, so callers
 * must put a placeholder list between them.
 */
package com.ibm.rfidic.pedigree.doc.repository.db;

/**
 * This interface describes all the database related constants that are
 * frequently referred to by other classes within the database package
 */

public interface DBConstants {
    String copyright = "(c) Copyright Sample Vendor 2007.";

    // DocumentTable status
    long E_DOC_SYNTAX_FAILED = 0x00004000;

    // Define the names of the database schemas, tables, indices
    public static final String SCHEMA_NAME = "DOCPEDIGREE";

    /**
     * Holds one row per stored document; the lookups join it to EPEDIGREEDOC on DOCUMENTHANDLER
     * and filter on its TYPE column.
     */
    public static final String DOCUMENTTABLE_NAME = "DOCUMENTTABLE";

    /**
     * Holds one row per item, carrying serial number, transaction id, lot, product code, status
     * and the handler of the document it belongs to.
     */
    public static final String EPEDIGREEDOC_NAME = "EPEDIGREEDOC";

    public static final String ENVELOPETABLE_NAME = "ENVELOPETABLE";

    public static final String DOCENVMAP_NAME = "DOCENVMAP";

    /**
     * Maps an INNERUUID and TYPE to an OUTERUUID, which FIND_DOCUMENT_BY_UUID uses as a document
     * handler.
     */
    public static final String PEDIGREEUUIDMAP_NAME = "PEDIGREEUUIDMAP";

    // Define the name of the input file
    public static final String EPEDIGREEDOCFILE_NAME = "epedigreedoc.txt";

    public static final String EPEDIGREEDOCENVMAPFILE_NAME = "docenvmap.txt";

    public static final String PEDIGREEUUIDMAP_FILE_NAME = "pedigreeuuidmap.txt";

    /**
     * Table written by INSERT_FAILEDDOC with a document handler and its failure text.
     */
    public static final String FAILEDDOCTABLE = "FAILEDDOC";

    public static final String FAILEDDOC_FILE_NAME = "failedDocument.txt";

    // Define the prepared statements and their hint names
    //
    public static final String INSERT_DOCUMENT_HINT_NAME = "HINT-insertDocument";

    /**
     * Binding order is handler, document body, status, type.
     */
    public static final String INSERT_DOCUMENT = "INSERT INTO "
            + SCHEMA_NAME + "." + DOCUMENTTABLE_NAME
            + " (documenthandler,document,status,type) values (?, ?, ?, ?)";

    public static final String INSERT_PEDIGREEINFO_HINT_NAME = "HINT-insertPedigreeInfo";

    /**
     * Six parameters in column order: serial number, transaction id, lot, product code, document
     * handler, status.
     */
    public static final String INSERT_PEDIGREEINFO = "INSERT INTO "
            + SCHEMA_NAME + "." + EPEDIGREEDOC_NAME
            + " (itemserialno,transactionid,lot,productCode,documenthandler,status) values (?, ?, ?, ?, ?, ?)";

    public static final String SELECT_PEDIGREETRANSID_HINT_NAME = "HINT-pedigreeTransId";

    /**
     * Bind the transaction id first and the document type second; the query returns item serial
     * numbers rather than handlers.
     */
    public static final String SELECT_PEDIGREETRANSID = "SELECT PED.ITEMSERIALNO FROM "
            + SCHEMA_NAME
            + "."
            + EPEDIGREEDOC_NAME
            + " PED, "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " DOC WHERE TRANSACTIONID = ? AND PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND DOC.TYPE = ?";

    public static final String SELECT_HANDLER_ITEMSERIALNO_HINT_NAME = "HINT-handlerItemSerialNo";

    /**
     * DISTINCT makes a document that holds several rows for the same serial number yield its
     * handler only once.
     */
    public static final String SELECT_HANDLER_ITEMSERIALNO = "SELECT DISTINCT PED.DOCUMENTHANDLER FROM "
            + SCHEMA_NAME
            + "."
            + EPEDIGREEDOC_NAME
            + " PED, "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " DOC WHERE PED.ITEMSERIALNO = ? AND PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND DOC.TYPE = ?";

    public static final String SELECT_DOCUMENTHANDLER_STATUS_TYPE_HINT_NAME = "HINT-documentHandlerStatusType";

    /**
     * Parameters are status then type; DISTINCT gives each handler at most once.
     */
    public static final String SELECT_DOCUMENTHANDLER_STATUS_TYPE = "SELECT DISTINCT DOCUMENTHANDLER FROM "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " WHERE STATUS = ? AND TYPE = ?";

    public static final String SELECT_DOCUMENT_HINT_NAME = "HINT-document";

    public static final String SELECT_DOCUMENT = "SELECT DOCUMENT FROM "
            + SCHEMA_NAME + "." + DOCUMENTTABLE_NAME
            + " WHERE DOCUMENTHANDLER = ?";

    public static final String INSERT_ENVELOPE = "INSERT INTO "
            + SCHEMA_NAME + "." + ENVELOPETABLE_NAME
            + " (envhandler,envelope,status,type) values (?, ?, ?, ?)";

    public static final String INSERT_DOCENVMAP = "INSERT INTO "
            + SCHEMA_NAME + "." + DOCENVMAP_NAME
            + " (dochandler,envhandler) values (?, ?)";

    public static final String GET_LOTNO_ITEMMAP_HINT_NAME = "HINT-lotNoItemMap";

    /**
     * Callers append one placeholder per serial number and then GET_LOTNO_ITEMMAPEND; with three
     * serials the text becomes "... IN (?,?,?) ORDER BY PED.LOT", with type bound as parameter 1
     * and the serials as parameters 2 to 4.
     */
    public static final String GET_LOTNO_ITEMMAP = "SELECT PED.LOT,PED.ITEMSERIALNO FROM "
            + SCHEMA_NAME
            + "."
            + EPEDIGREEDOC_NAME
            + " PED, "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " DOC WHERE PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND DOC.TYPE = ? AND PED.ITEMSERIALNO IN (";

    /**
     * Sorting by lot places rows with the same lot next to each other in the result.
     */
    public static final String GET_LOTNO_ITEMMAPEND = ") ORDER BY PED.LOT";

    public static final String GET_DOC_ITEMMAP_HINT_NAME = "HINT-docItemMap";

    public static final String GET_DOC_ITEMMAP = "SELECT PED.DOCUMENTHANDLER,PED.ITEMSERIALNO FROM "
            + SCHEMA_NAME
            + "."
            + EPEDIGREEDOC_NAME
            + " PED, "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " DOC WHERE PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND DOC.TYPE = ? AND PED.ITEMSERIALNO IN (";

    /**
     * Sorting by handler places the items of each document next to each other.
     */
    public static final String GET_DOC_ITEMMAPEND = ") ORDER BY PED.DOCUMENTHANDLER";

    public static final String UPDATE_DOCUMENT_STATUS_HINT_NAME = "HINT-updateDocumentStatus";

    public static final String UPDATE_DOCUMENT_STATUS = "UPDATE "
            + SCHEMA_NAME + "." + DOCUMENTTABLE_NAME
            + " SET STATUS = ? WHERE DOCUMENTHANDLER = ?";

    public static final String UPDATE_DOC_ITEM_STATUS_HINT_NAME = "HINT-updateDocItemStatus";

    /**
     * Sets the status on every item row of one document; parameters are status then handler, as in
     * UPDATE_DOCUMENT_STATUS.
     */
    public static final String UPDATE_DOC_ITEM_STATUS = "UPDATE "
            + SCHEMA_NAME + "." + EPEDIGREEDOC_NAME
            + " SET STATUS = ? WHERE DOCUMENTHANDLER = ?";

    public static final String UPDATE_ITEM_STATUS_HINT_NAME = "HINT-updateItemStatus";

    /**
     * Parameters are status, serial number and type; the subquery limits the change to item rows
     * whose document has that type.
     */
    public static final String UPDATE_ITEM_STATUS = "UPDATE "
            + SCHEMA_NAME + "." + EPEDIGREEDOC_NAME
            + " SET STATUS = ? WHERE ITEMSERIALNO = ? AND DOCUMENTHANDLER "
            + " IN ( SELECT  DOCUMENTHANDLER FROM " + SCHEMA_NAME + "."
            + DOCUMENTTABLE_NAME + " WHERE TYPE = ? )";

    public static final String FIND_LOT_HANDLER_HINT_NAME = "HINT-findLotHandler";

    /**
     * Parameters are product code, lot and type, in that order.
     */
    public static final String FIND_LOT_HANDLER = "SELECT DISTINCT PED.DOCUMENTHANDLER FROM "
            + SCHEMA_NAME
            + "."
            + EPEDIGREEDOC_NAME
            + " PED, "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " DOC WHERE PED.PRODUCTCODE = ? AND PED.LOT = ? AND PED.documenthandler = DOC.documenthandler AND DOC.TYPE = ?";

    public static final String FIND_DOCUMENT_BY_UUID_HINT_NAME = "HINT-findDocumentByUUID";

    /**
     * The subquery is compared with "=", so it must return at most one OUTERUUID for an INNERUUID
     * and TYPE pair; the database raises an error if it returns more.
     */
    public static final String FIND_DOCUMENT_BY_UUID = "SELECT DOCUMENT FROM "
            + SCHEMA_NAME
            + "."
            + DOCUMENTTABLE_NAME
            + " WHERE DOCUMENTHANDLER = "
            + "( SELECT OUTERUUID FROM "
            + SCHEMA_NAME
            + "."
            + PEDIGREEUUIDMAP_NAME
            + " WHERE INNERUUID = ? AND TYPE = ?)";

    public static final String SELECT_ENVELOPE_GIVEN_ID_HINT_NAME = "HINT-envelopeGivenId";

    public static final String SELECT_ENVELOPE_GIVEN_ID = "SELECT ENVELOPE FROM "
            + SCHEMA_NAME + "." + ENVELOPETABLE_NAME + " WHERE ENVHANDLER = ?";

    /**
     * Writes the rows that FIND_DOCUMENT_BY_UUID reads through its subquery.
     */
    public static final String INSERT_PEDIGREEUUIDMAP = "INSERT INTO "
            + SCHEMA_NAME + "." + PEDIGREEUUIDMAP_NAME
            + " (INNERUUID, OUTERUUID, TYPE) values (?, ?, ?)";

    public static final String SELECT_ENVELOPE_HINT_NAME = "HINT-envelope";

    /**
     * As with FIND_DOCUMENT_BY_UUID, the "=" subquery requires at most one DOCENVMAP row per
     * document handler, as written by INSERT_DOCENVMAP.
     */
    public static final String SELECT_ENVELOPE = "SELECT ENVELOPE FROM "
            + SCHEMA_NAME
            + "."
            + ENVELOPETABLE_NAME
            + " WHERE ENVHANDLER = "
            + "( SELECT ENVHANDLER FROM "
            + SCHEMA_NAME
            + "."
            + DOCENVMAP_NAME
            + " WHERE DOCHANDLER = ? )";

    public static final String INSERT_FAILEDDOC = "INSERT INTO " + SCHEMA_NAME
            + "." + FAILEDDOCTABLE + " (DOCHANDLER, FAILURE) values (?,?)";
}
