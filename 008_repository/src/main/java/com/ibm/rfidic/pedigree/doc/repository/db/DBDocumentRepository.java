/*
 * Stores pedigree XML documents, envelopes and their index rows in DOCPEDIGREE tables, and reads
 * them back, over one JDBC connection that all instances share; when no connection is available or
 * an insert fails, it writes the data to files under the backup directory instead. The public save
 * methods call init, store the XML with insertDocument or insertEnvelope, add failure XML with
 * insertFailureInfo, and then add item-serial, lot, UUID and envelope-map rows; each of these
 * private inserts checks con and either runs SQL or appends pipe-separated lines to a text file.
 * When init fails, the save methods still run every insert against the file system and then throw
 * the init exception carrying the handler. The finder, load and update methods call init first,
 * run parameterized SQL through the shared QueryRunner, and use result-set handlers that turn rows
 * into lists, grouped maps or CLOB text. Every statement passes through a lazily resolved
 * HintProcessor, which may rewrite the SQL before it runs.
 */
package com.ibm.rfidic.pedigree.doc.repository.db;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.common.beans.LotSerialNumbersBean;
import com.ibm.rfidic.pedigree.doc.common.beans.NonSerializedPedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException;
import com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.persistence.HintProcessor;
import com.ibm.rfidic.utils.messages.IMessage;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.log4j.Logger;

/**
 * The DBDocumentRepository provides implementation for the 
 *	IDocumentRepository. It provides methods for readign or storing documents
 *	and/or related information in the database. 
 * 
 */
public class DBDocumentRepository extends QueryRunner
				implements IDocumentRepository {
	
	public final static String copyright = "(c) Copyright IBM Corporation 2007.";

	/**
	 * Static, so one connection is shared by every instance and opened at most once; while it
	 * stays null, the insert methods write to backup files instead of the database.
	 */
	protected static Connection con = null;
	private final static Logger logger = Logger.getLogger(DBDocumentRepository.class);
	/**
	 * Shared runner for finders and updates, created in init together with con; the insert methods
	 * declare local anonymous runners that hide this field.
	 */
	protected static QueryRunner queryRunner;
	
	/**
	 * Field delimiter for the append-only backup text files, so that a row like (s1, t1, L1, p1,
	 * h1, 0) becomes the line "s1|t1|L1|p1|h1|0".
	 */
	private final static String separator = "|";
	/**
	 * Resolved on first use by hintProcessor() and cached per instance, so the loadable factory is
	 * consulted only until a processor has been set.
	 */
	private HintProcessor hintProcessor;

	/**
	 * Initializes the database connection i.e. get the Datasource and opens
	 *	database connection. 
	 */
	protected void init() throws RepositoryException {
		DataSource ds = null;
		IMessage msg = null;
		// Only connects when no connection exists yet; a failed attempt leaves con null, so the
		// next call of any public method tries again with a new PedigreeDataSource.
		if(con == null) {
			try {
				ds = new PedigreeDataSource();
				msg = Messages.getMessage(1106601);
				logger.debug(msg.getIdAndMessage());
				con = ds.getConnection(); //may throw SQLException
				msg = Messages.getMessage(1106602);
				logger.debug(msg.getIdAndMessage());
				// The shared runner is only assigned after getConnection succeeds, so con and
				// queryRunner are set together.
				queryRunner = new QueryRunner();
			} catch (SQLException e) {
				msg = Messages.getMessage(1006604);
				logger.error(msg.getIdAndMessage() + e.getMessage(), e);
				// The third argument marks this exception with a flag that the list-based save
				// reads back through getFileSystem() to decide whether to keep going with file
				// fallback or stop.
				throw new RepositoryException(msg.getIdAndMessage() + e.getMessage(), e,  true);
			} 
		}
	}

	/**
	 * Inserts a document i.e. a pedigree or an envelope or a failed document. 
	 *	It stores ASCII stream of XML to the CLOB column of the database table.
	 *	@param handler - handler of the document to be stored.
	 *	@param xml - Document to be stored
	 *	@param status - long value representing status code of the document 
	 *	@param type - type of the document i.e. shipment, inventory, receipt 
	 */
	private void insertDocument(String handler, String xml, long status, int type)	
			throws RepositoryException{
		// Overrides fillStatement so that the second parameter, the XML bytes, is bound as an
		// ASCII stream for the CLOB column; this depends on obj holding exactly handler, bytes,
		// status and type in that order.
		QueryRunner queryRunner = new QueryRunner() {

			protected void fillStatement(PreparedStatement stmt, Object[] params)
					throws SQLException {
				byte[] bytes = (byte[])(params[1]);
				if (params == null) {
					return;
				}
				stmt.setObject(1, params[0]);
				stmt.setAsciiStream(2, new ByteArrayInputStream(bytes), bytes.length);
				stmt.setObject(3, params[2]);
				stmt.setObject(4, params[3]);
		    }
		};

    	// Parameter order must match the column list of the INSERT and the indexes the anonymous
    	// fillStatement reads.
    	Object[] obj = new Object[4];
		obj[0] = handler;
		// getBytes uses the platform default charset, and those bytes are then sent as an ASCII
		// stream of the same length.
		obj[1] = xml.getBytes();
		obj[2] =  new Long(status);
		obj[3] = new Integer(type);
		IMessage msg = null;
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" +
				handler + ".xml";
		String failedDocumentName = ConfigurationConstants.FAILED_DOCUMENT_DIR
				+ "/" + handler + ".xml";
		
		//Create a filename for creating a file for failed document - Start
		try {
			// A copy of any document with a non-zero status goes to the failed-document directory
			// whenever that directory is configured, before and independent of the database write;
			// a write error here ends the call before anything is inserted.
			if(!ConfigurationConstants.FAILED_DOCUMENT_DIR.equals("")) {
				if(status != 0L) {
					storeDocumentInFileSystem(ConfigurationConstants.FAILED_DOCUMENT_DIR, handler + ".xml", xml);
					msg = Messages.getMessage(1106643, failedDocumentName);
					logger.debug(msg.getIdAndMessage()); 
				}
			}
		} catch (IOException e){
			msg = Messages.getMessage(1006608, failedDocumentName);
			logger.error(e.getMessage(), e);
			throw new RepositoryException(msg.getIdAndMessage(), e);
		}
		//Create a filename for failed  document - END
		
		try {
			// No connection means init failed, so the document is written as <handler>.xml in the
			// backup directory, and the caller learns of the failure from the exception that save
			// throws afterwards.
			if(con == null) {
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());
				storeDocumentInFileSystem(ConfigurationConstants.REPOSITORY_BACKUP_DIR, handler + ".xml", xml);
				msg = Messages.getMessage(1106606, handler, fileName);
				logger.info(msg.getIdAndMessage());
			} else {
				String sql = "INSERT INTO DOCPEDIGREE.DOCUMENTTABLE (documenthandler,document,status,type) values (?, ?, ?, ?)";
				
				//Add Hint to the query.
				sql = addNamedHint(sql,"HINT-insertDocument");
				// Passes the local CLOB-aware runner, not the shared field, so the stream binding
				// in fillStatement is used; queryRunnerUpdate also adds the general hint on top of
				// the named one.
				queryRunnerUpdate(queryRunner, con,sql,obj);
				msg = Messages.getMessage(1106607, handler);
				logger.info(msg.getIdAndMessage());
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			try {
				// A failed insert still leaves a backup file; if that write also fails, the
				// IOException is only logged and the SQL error is the one reported.
				storeDocumentInFileSystem(ConfigurationConstants.REPOSITORY_BACKUP_DIR, handler + ".xml", xml);
				msg = Messages.getMessage(1106606, handler, fileName);
				logger.info(msg.getIdAndMessage());
			} catch (IOException e1) {
				logger.error(e1.getMessage(), e1);
			}
			// Built from the SQLException alone, unlike the exception from init, so save
			// propagates it straight away instead of treating it as a file-system fallback.
			throw new RepositoryException(e);
		} catch (IOException e) {
			msg = Messages.getMessage(1006608, fileName);
			logger.error(e.getMessage(), e);
			throw new RepositoryException(msg.getIdAndMessage(), e);
		}	
	}
	
	/**
	 * @param fileName
	 * @param xml
	 * @throws IOException
	 */
	private void storeDocumentInFileSystem(String dir, String name, String xml)
			throws IOException {
		// Colons become underscores, and if the result is not a bare file name (for example
		// "a/b.xml", whose getName is "b.xml"), the call fails with an IOException instead of
		// writing outside dir.
		String localName = name.replace(':', '_');
		if (!localName.equals(new File(localName).getName())) {
			throw new IOException("Invalid document name: " + name);
		}
		// The unmodified name is passed on, because the two-argument overload does its own colon
		// replacement over the whole path.
		storeDocumentInFileSystem(dir + "/" + name, xml);
	}

	/**
	 * @param fileName
	 * @param xml
	 * @throws IOException
	 */
	private void storeDocumentInFileSystem(String fileName, String xml)
			throws IOException {
		char[] newName = new char[fileName.length()];
		for(int i = 0; i < fileName.length(); i++) {
			// Colons at index 0 or 1 are kept so that a drive prefix survives, while later ones
			// become underscores; for example "C:/bak/urn:a.xml" becomes "C:/bak/urn_a.xml".
			if((i > 1) && (fileName.charAt(i) == ':')) {
				newName[i] = '_';
			} else {
				newName[i] = fileName.charAt(i);
			}
		}
		fileName = new String(newName);
		BufferedWriter fw = null;
		
		// FileWriter without the append flag replaces any existing file of the same name, so
		// saving the same handler again overwrites the earlier copy.
		fw = new BufferedWriter(new FileWriter(fileName));
		fw.write(xml);
		fw.close();
	}

	/**
	 * @param queryRunner
	 * @param con
	 * @param sql
	 * @param obj
	 * @throws SQLException
	 */
	protected void queryRunnerUpdate(QueryRunner queryRunner, Connection con,
			String sql, Object[] obj) throws SQLException { 
		
		// Applies the general hint after any named hint the caller has already added, then runs
		// the update on the given connection with that runner's fillStatement.
		sql  = addHint(sql);
			
		queryRunner.update(con,sql, obj);
	}

/**
 * 	Method to insert serialized pedigree related information in the
 * 	epedigreedoc table
 * 	@param itemSerialNo -  String array of item serial no. of serialized pedigree only
 * 	@param transId - String transaction id of the pedigree
 * 	@param lotNo - String lot no of the pedigree
 * 	@param productCode - String product code of the pedigree
 * 	@param handler - String handler of the pedigree to be stored which is 
 *                   generated when the pedigree is stored in the doc table
 * 	@param status - status of the pedigree returned by the validation process
 */	

	private void insertEpedigree(String[] itemSerialNo, String transId, String lotNo, String productCode, String handler, long status) throws RepositoryException {
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" + "epedigreedoc.txt";
		IMessage msg = null;

	    try {
	    	// With a connection, one row per serial number is inserted in a single batch; without
	    	// one, the same rows go to epedigreedoc.txt as pipe-separated lines.
	    	if (con!=null) {
				// Each row repeats the transaction, lot, product, handler and status, and differs
				// only in its serial; for example three serials give three rows that share handler
				// h1.
				Object[][] obj = new Object[itemSerialNo.length][6];
				for (int i=0; i< itemSerialNo.length; i++) {
					obj[i][0] = itemSerialNo[i];
					obj[i][1] = transId;
					obj[i][2] = lotNo;
					obj[i][3] = productCode;
					obj[i][4] = handler;
					obj[i][5] = new Long(status);
				}
				
				String sql = "INSERT INTO DOCPEDIGREE.EPEDIGREEDOC (itemserialno,transactionid,lot,productCode,documenthandler,status) values (?, ?, ?, ?, ?, ?)";
				
				//Add Hint to the query.
				sql = addNamedHint(sql,"HINT-insertPedigreeInfo");
				
				// Runs through this class's batchUpdate, which adds the general hint and binds
				// values with the inherited fillStatement, so all six values are bound as plain
				// objects.
				batchUpdate(con, sql , obj);
				msg = Messages.getMessage(1106610);
				logger.debug(msg.getIdAndMessage());
			} else {
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());
				storeSerPedigreeInfoInFileSystem(fileName, itemSerialNo, transId, lotNo, productCode, handler, status);
				msg = Messages.getMessage(1106609, fileName);	
				logger.debug(msg.getIdAndMessage());
			} 
	    } catch (SQLException e) {
			logger.error(e.getMessage(), e);
			try {
				// After a failed batch the rows are appended to the backup file, and then the SQL
				// error is thrown; an error while writing the file is only logged.
				storeSerPedigreeInfoInFileSystem(fileName, itemSerialNo, transId, lotNo, productCode, handler, status);
				msg = Messages.getMessage(1106609, fileName);	
				logger.info(msg.getIdAndMessage());
			} catch (IOException e1) {
				logger.error(e1.getMessage(), e1);
			}
			throw new RepositoryException(e);
	    } catch (IOException e3) {
			msg = Messages.getMessage(1006608, fileName);
			logger.error(e3.getMessage(), e3);
			throw new RepositoryException(msg.getIdAndMessage(), e3);
	    }
	}	
	
	/**
	 * @param fileName
	 * @param itemSerialNo
	 * @param transId
	 * @param lotNo
	 * @param productCode
	 * @param handler
	 * @param status
	 * @throws IOException
	 */
	private void storeSerPedigreeInfoInFileSystem(String fileName, String[] itemSerialNo, String transId, String lotNo, String productCode, String handler, long status)
			throws IOException {
		BufferedWriter fw = null;
		
		// Opened in append mode, because this file collects rows from every call, unlike the
		// per-handler XML backup files.
		fw = new BufferedWriter(new FileWriter(fileName, true));
		for(int i = 0; i < itemSerialNo.length; i++) {
			StringBuffer data = new StringBuffer();
			data.append(itemSerialNo[i]).append(separator).append(transId).append(separator).append(lotNo).append(separator)
				.append(productCode).append(separator).append(handler).append(separator).append(status);
			fw.write(data.toString());
			fw.newLine();
		}
		fw.close();
	}	
	
/**
 * 	Method to insert non-serialized pedigree related information in the
 * 	epedigreedoc table
 * 	@param itemSerialNo -  String item serial no. of non-serialized pedigree only
 * 	@param transId - String transaction id of the pedigree
 * 	@param lot - List of LotSerialNumberBean containing the quantity serial no.
 * 	@param productCode - String product code of the pedigree
 * 	@param handler - String handler of the pedigree to be stored which is 
 *                   generated when the pedigree is stored in the doc table
 * 	@param status - status of the pedigree returned by the validation process
 */	
	
	private void insertNonSerPedigree(String itemSerialNo, String transId, List lot, String productCode, String handler, long status) throws RepositoryException {
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" + "epedigreedoc.txt";
		IMessage msg = null;

	    try {
	    	if (con!=null) {
	    		// For non-serialized pedigrees, each lot bean yields getQuantity() rows that all
	    		// carry the same item serial; for example lots (L1, 3) and (L2, 2) give three L1
	    		// rows and two L2 rows.
	    		int lotSize = lot.size();
	    		for (int i=0; i< lotSize; i++) {
					LotSerialNumbersBean bean =(LotSerialNumbersBean)lot.get(i);					
					// One batch is built and run per lot, so lots before a failing batch stay
					// inserted while the whole call falls back to writing every lot to the file.
					Object[][] obj = new Object[bean.getQuantity()][6];
					int quantity = bean.getQuantity();
					for (int j=0; j< quantity; j++) {
						obj[j][0] = itemSerialNo;
						obj[j][1] = transId;
						obj[j][2] = bean.getLot();
						obj[j][3] = productCode;
						obj[j][4] = handler;
						obj[j][5] = new Long(status);
					}
				
					String sql = "INSERT INTO DOCPEDIGREE.EPEDIGREEDOC (itemserialno,transactionid,lot,productCode,documenthandler,status) values (?, ?, ?, ?, ?, ?)";
					//Add Hint to the query.
					sql = addNamedHint(sql,"HINT-insertPedigreeInfo");
					// The SQL and the hint are rebuilt inside the loop on each lot, so each batch
					// gets its own prepared statement from batchUpdate.
					batchUpdate(con, sql, obj);
					msg = Messages.getMessage(1106610);
					logger.debug(msg.getIdAndMessage());
	    		}
			} else {
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());
				insertNonSerPedigreeInfoInFileSystem(fileName, itemSerialNo, transId, lot, productCode, handler, status);
				msg = Messages.getMessage(1106609, fileName);	
				logger.debug(msg.getIdAndMessage());
			} 
	    } catch (SQLException e) {
			logger.error(e.getMessage(), e);
			try {
				insertNonSerPedigreeInfoInFileSystem(fileName, itemSerialNo, transId, lot, productCode, handler, status);
				msg = Messages.getMessage(1106609, fileName);	
				logger.info(msg.getIdAndMessage());
			} catch (IOException e1) {
				logger.error(e1.getMessage(), e1);
			}
			throw new RepositoryException(e);
	    } catch (IOException e2) {
			msg = Messages.getMessage(1006608, fileName);
			logger.error(e2.getMessage(), e2);
			throw new RepositoryException(msg.getIdAndMessage(), e2);
	    }
	}

	/**
	 * @param fileName
	 * @param itemSerialNo
	 * @param transId
	 * @param lot
	 * @param productCode
	 * @param handler
	 * @param status
	 * @throws IOException
	 */
	private void insertNonSerPedigreeInfoInFileSystem(String fileName, String itemSerialNo, String transId,
			List lot, String productCode, String handler, long status)
			throws IOException {
		BufferedWriter fw = null;
		int lotSize = lot.size();
		// Appends quantity lines for each lot bean, the same rows the database path would insert,
		// in lot order.
		fw = new BufferedWriter(new FileWriter(fileName, true));
		for(int i = 0; i < lotSize; i++) {
			LotSerialNumbersBean bean =(LotSerialNumbersBean)lot.get(i);
			int quantity = bean.getQuantity();
			for(int j = 0; j < quantity; j++){
				StringBuffer data = new StringBuffer();
				data.append(itemSerialNo).append(separator).append(transId).append(separator).append(bean.getLot()).append(separator)
					.append(productCode).append(separator).append(handler).append(separator).append(status);
				fw.write(data.toString());
				fw.newLine();
			}
		}
		fw.close();
	}	

	/**
	 * Inserts an envelope in the Envelope datatable
	 *	It stores ASCII stream of XML to the CLOB column of the database table.
	 *	@param envHandler - handler of the envelope to be stored  
	 *	@param envelope - Document to be stored 
	 * 	@param status - status of the pedigree returned by the validation process 
	 */
	private void insertEnvelope(String envHandler, final String envelope, long status, int type) 
			throws RepositoryException {
    	String envelopeData = envelope;
		// Same stream-binding override as in insertDocument: parameter 2 carries the envelope
		// bytes and must be a byte array.
		QueryRunner queryRunner = new QueryRunner() {

			protected void fillStatement(PreparedStatement stmt, Object[] params)
					throws SQLException {
				if (params == null) {
					return;
				}
				stmt.setObject(1, params[0]);
		        stmt.setAsciiStream(2, new ByteArrayInputStream((byte[])params[1]), ((byte[])params[1]).length);
				stmt.setObject(3, params[2]);
				stmt.setObject(4, params[3]);
		    }
		};


		Object[] obj = new Object[4];
		obj[0] = envHandler;
		// Parameter order is envHandler, bytes, status and type, matching the ENVELOPETABLE column
		// list and the indexes fillStatement reads.
		obj[1] = envelope.getBytes();
		obj[2] = new Long(status);
		obj[3] = new Integer(type);
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" + envHandler + ".xml";
		String failedDocumentName = ConfigurationConstants.FAILED_DOCUMENT_DIR + "/" 
				+"env_"+ envHandler + ".xml";
		IMessage msg = null;
		
		//Create a filename for failed  document - Start
		try {
			// Failed envelopes are stored with an "env_" prefix, so they do not collide with a
			// document of the same handler in the failed-document directory.
			if(!ConfigurationConstants.FAILED_DOCUMENT_DIR.equals("")) {
				if(status != 0L) {
					storeDocumentInFileSystem(ConfigurationConstants.FAILED_DOCUMENT_DIR, "env_" + envHandler + ".xml", envelope);
					msg = Messages.getMessage(1106644, failedDocumentName);
					logger.debug(msg.getIdAndMessage());
				}
			}
		} catch (IOException e3){
			msg = Messages.getMessage(1006608, failedDocumentName);
			logger.error(e3.getMessage(), e3);
			throw new RepositoryException(msg.getIdAndMessage(), e3);
		}
		//Create a filename for failed  document - END

		try {
			// The backup copy uses <envHandler>.xml without the prefix, the same naming scheme as
			// document backups in the same directory.
			if(con == null) {			
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());
				storeDocumentInFileSystem(ConfigurationConstants.REPOSITORY_BACKUP_DIR, envHandler + ".xml", envelope);
				msg = Messages.getMessage(1106611, envHandler, fileName);
				logger.info(msg.getIdAndMessage());
			} else {
				String sql = "INSERT INTO DOCPEDIGREE.ENVELOPETABLE (envhandler,envelope,status,type) values (?, ?, ?, ?)";
				//Add Hint to the query.
				queryRunnerUpdate(queryRunner,con, sql ,obj);
				msg = Messages.getMessage(1106612, envHandler);
				logger.info(msg.getIdAndMessage());
			}
		} catch (SQLException e1) {
			logger.error(e1.getMessage(), e1);
			try {
				storeDocumentInFileSystem(ConfigurationConstants.REPOSITORY_BACKUP_DIR, envHandler + ".xml", envelope);
				msg = Messages.getMessage(1106611, envHandler, fileName);	
				logger.info(msg.getIdAndMessage());
			} catch (IOException e2) {
				logger.error(e2.getMessage(), e2);
			}
			throw new RepositoryException(e1);
		}catch (IOException e2) {
				msg = Messages.getMessage(1006608, fileName);
				logger.error(e2.getMessage(), e2);
				throw new RepositoryException(msg.getIdAndMessage(), e2);
		}		
	}
	
	
	/**
	 * Inserts the mapping of the document and envelope handler to the database 
	 *	@param docHandler - List of document handlers i.e. of pedigree or lot 
	 *		or inventory or receipt
	 *	@param envHandler - Enevelope handler
	 */	
	private void insertEnvMap(List docHandler, String envHandler) throws RepositoryException {
		// Builds one (dochandler, envhandler) row per document handler, so every document saved
		// under an envelope points back to that envelope in DOCENVMAP.
		int size = docHandler.size();
    	Object[][] obj = new Object[size][2];
		for(int i = 0; i < size; i++) {
			obj[i][0] = docHandler.get(i);
			obj[i][1] = envHandler;
		}
		
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" + "docenvmap.txt";
		IMessage msg = null;
		try {
			if(con == null) {
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());
				storeEnvMapInFileSystem(fileName, envHandler, docHandler);
				msg = Messages.getMessage(1106613, fileName);	
				logger.debug(msg.getIdAndMessage());
			} else {
				String sql = "INSERT INTO DOCPEDIGREE.DOCENVMAP (dochandler,envhandler) values (?, ?)";
				
				//Add Hint to the query.
				batchUpdate(con , sql,obj);
				msg = Messages.getMessage(1106614);		
				logger.debug(msg.getIdAndMessage());
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			try {
				storeEnvMapInFileSystem(fileName, envHandler, docHandler);
				msg = Messages.getMessage(1106613, fileName);	
				logger.info(msg.getIdAndMessage());
			} catch (IOException e1) {
				logger.error(e1.getMessage(), e1);
			}
			throw new RepositoryException(e);
		} catch (IOException e2) {
			msg = Messages.getMessage(1006608, fileName);
			logger.error(e2.getMessage(), e2);
			throw new RepositoryException(msg.getIdAndMessage(), e2);
		}	
	}
	
	/**
	 * @param fileName
	 * @param envHandler
	 * @param docHandler
	 * @throws IOException
	 */
	private void storeEnvMapInFileSystem(String fileName, String envHandler,
			List docHandler) throws IOException {
		BufferedWriter fw = null;
		
	    // Appends one "dochandler|envhandler" line per document to docenvmap.txt.
	    fw = new BufferedWriter(new FileWriter(fileName, true));
		int size = docHandler.size();
		for(int i = 0; i < size; i++) {
			fw.write(new StringBuffer().append(docHandler.get(i)).append(separator).append(envHandler).toString());
			fw.newLine();
		}
		fw.close();
	}



/**
 * 	Method to insert inner:outer UUID mapping information in PEDIGREEUUIDMAP table
 *  @param innerUUID - List of innerUUID of pedigrees made by manufacturer or info provider
 *					 - each list may have multiple inner UUIDs if several pedigrees
 * 					   contain the same set of serial numbers/lot.
 * 	@param outerUUID - outerUUID of the pedigree
 * 	@param type - type of the pedigree
 */	

	private void insertPedigreeUUIDMap(List innerUUID, String outerUUID, int type) throws RepositoryException {
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" + "pedigreeuuidmap.txt";
		IMessage msg = null;
		int innerUUIDSize = innerUUID.size();
	    try {
	    	if (con!=null) {
				// One row per inner UUID, all pointing to the same outer UUID (the document
				// handler) and type, so that findDocumentByUUID can go from any inner UUID to the
				// stored document.
				Object[][] obj = new Object[innerUUID.size()][3];
				for (int i=0; i < innerUUIDSize; i++) {
					obj[i][0] = innerUUID.get(i);
					obj[i][1] = outerUUID;
					obj[i][2] = new Integer(type);
				}
				
				String sql = "INSERT INTO DOCPEDIGREE.PEDIGREEUUIDMAP "+
					"(INNERUUID, OUTERUUID, TYPE) values (?, ?, ?)";
				
				//Add Hint to the query.
				batchUpdate(con,sql,obj);
				msg = Messages.getMessage(1106624);
				logger.debug(msg.getIdAndMessage());
			} else {
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());
				storePedigreeUUIDMapInFileSystem(innerUUID, outerUUID, type, fileName);
				msg = Messages.getMessage(1106623, fileName);	
				logger.debug(msg.getIdAndMessage());
			} 
	    } catch (SQLException e) {
			logger.error(e.getMessage(), e);
			try {
				storePedigreeUUIDMapInFileSystem(innerUUID, outerUUID, type, fileName);
				msg = Messages.getMessage(1106623, fileName);	
				logger.info(msg.getIdAndMessage());
			} catch (IOException e1) {
				logger.error(e1.getMessage(), e1);
			}
			throw new RepositoryException(e);
	    } catch (IOException e2) {
			msg = Messages.getMessage(1006608, fileName);
			logger.error(e2.getMessage(), e2);
			throw new RepositoryException(msg.getIdAndMessage(), e2);
	    }
	}	
	
	/**
	 * @param innerUUID
	 * @param outerUUID
	 * @param type
	 * @param fileName
	 * @throws IOException
	 */
	private void storePedigreeUUIDMapInFileSystem(List innerUUID,
			String outerUUID, int type, String fileName) throws IOException {
		BufferedWriter fw = null;
		
		fw = new BufferedWriter(new FileWriter(fileName, true));
		int innerUUIDSize = innerUUID.size();
		for (int i=0; i < innerUUIDSize; i++) {
			// Line format is inner|outer|type; for example inner u1, outer h1 and type 2 give
			// "u1|h1|2".
			fw.write(new StringBuffer().append(innerUUID.get(i)).append(separator).append(outerUUID).append(separator).append(type).toString());
			fw.newLine();
		}
		fw.close();
	}

	
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#findByItemSerialNo(java.lang.String, int)
	 */
	public String findByItemSerialNo(String itemSerialNo, int type) throws RepositoryException {
		// Returns one document handler for a serial and type, or null if none matches; the query
		// joins EPEDIGREEDOC to DOCUMENTTABLE so that only documents of the given type count.
		init();
		String handler = null;
		List docHandler = new ArrayList();
		ResultSetHandler rs2 = getResultSetHandler();
		Object[] obj = new Object[2];
		obj[0] = itemSerialNo;
		obj[1] = new Integer(type);
		String query = "SELECT DISTINCT PED.DOCUMENTHANDLER FROM DOCPEDIGREE.EPEDIGREEDOC " +
				"PED, DOCPEDIGREE.DOCUMENTTABLE DOC WHERE PED.ITEMSERIALNO = ? AND " +
				"PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND " +
				"DOC.TYPE = ?";
		
		//Add Hint to the query.
		query = addNamedHint(query, "HINT-handlerItemSerialNo");

		IMessage msg = null;
		try {
			logger.debug(query);
			// The handler from getResultSetHandler always returns a list, empty when no rows
			// match, so the size check below never meets null.
			docHandler = (List) queryRunner.query(con,query, obj, rs2);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}		

		if(docHandler.size() != 0) {
			// When several distinct handlers match, only the first one returned by the database is
			// used, and the query sets no order.
			handler = (String) docHandler.get(0);		/* get the 1st element as only returned value is tested */
		} else {
			// The message parameters are padded with an empty fourth entry so that the same
			// four-argument message fits every finder.
			Object[] parameter = new Object[4];
			parameter[0] = query;
			parameter[1] = obj[0];
			parameter[2] = obj[1];
			parameter[3] = "";
			msg = Messages.getMessage(1106615,parameter);
			logger.debug(msg);
		}
		return handler;
	}    
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#findByTransactionId(java.lang.String, int)
	 */
	public String[] findByTransactionId(String transactionId, int type)
	throws RepositoryException {
		init();
		List docHandler = new ArrayList();
		Object[] obj = new Object[2];
		obj[0] = transactionId;
		obj[1] = new Integer(type);
		ResultSetHandler rs = getResultSetHandler();
		// Despite the variable name, this returns item serial numbers of documents of the given
		// type that carry the transaction id; without DISTINCT, a serial listed in several rows
		// appears more than once.
		String query = "SELECT PED.ITEMSERIALNO FROM DOCPEDIGREE.EPEDIGREEDOC PED, "+
			"DOCPEDIGREE.DOCUMENTTABLE DOC WHERE TRANSACTIONID = ? AND PED.DOCUMENTHANDLER = " +
			"DOC.DOCUMENTHANDLER AND DOC.TYPE = ?";
		//Add Hint to the query.
		query = addNamedHint(query,"HINT-pedigreeTransId");
		IMessage msg = null;
		try {
			logger.debug(query);
			docHandler = (List)queryRunner.query(con, query, obj, rs);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}

		if(docHandler.size() == 0) {
			Object[] parameter = new Object[4];
			parameter[0] = query;
			parameter[1] = obj[0];
			parameter[2] = obj[1];
			parameter[3] = "";
			msg = Messages.getMessage(1106615,parameter);
			logger.debug(msg);
		}
		// The list is turned into a String[] of the same length; no match gives an empty array,
		// not null.
		return (String[]) returnStringArray(docHandler);
	}	

	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#findByStatus(long, int)
	 */
	public String[] findByStatus(long status, int type) throws RepositoryException {
		init();
		List docHandler = new ArrayList();
		Object[] obj = new Object[2];
		obj[0] = new Long(status);
		obj[1] = new Integer(type);
		ResultSetHandler rs = getResultSetHandler();
		// Returns distinct handlers from DOCUMENTTABLE alone, with no join, so documents that have
		// no item rows are found as well.
		String query = "SELECT DISTINCT DOCUMENTHANDLER FROM DOCPEDIGREE.DOCUMENTTABLE WHERE" +
		" STATUS = ? AND TYPE = ?";
		
		//Add Hint to the query.
		query =addNamedHint(query,"HINT-documentHandlerStatusType");
		IMessage msg = null;
		try {
			logger.debug(query);
			docHandler = (List)queryRunner.query(con, query, obj, rs);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}
		if(docHandler.size() == 0) {
			Object[] parameter = new Object[4];
			parameter[0] = query;
			parameter[1] = obj[0];
			parameter[2] = obj[1];
			parameter[3] = "";
			msg = Messages.getMessage(1106615,parameter);
			logger.debug(msg);
		}
		return (String[]) returnStringArray(docHandler);
	}

	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#findByItemSerialNo(java.lang.String[], int)
	 */
	public Map findByItemSerialNo(String[] itemSerialNo, int type) throws RepositoryException {
		init();
		Map m = new HashMap();
		
		// Builds one placeholder per serial; for three serials the loop gives "?,?,?," and
		// deleteCharAt trims it to "?,?,?". The array must hold at least one serial, because an
		// empty one makes deleteCharAt(-1) throw.
		StringBuffer moresql = new StringBuffer("");
		for(int i = 0; i < itemSerialNo.length; i++) {
			moresql.append("?,");
		}
		moresql.deleteCharAt((moresql.length()-1));
		String sql = new StringBuffer("SELECT PED.DOCUMENTHANDLER,PED.ITEMSERIALNO FROM DOCPEDIGREE.EPEDIGREEDOC PED, " +
			"DOCPEDIGREE.DOCUMENTTABLE DOC WHERE PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND DOC.TYPE = ? AND PED.ITEMSERIALNO IN " +
			"(").append(moresql).append(") ORDER BY PED.DOCUMENTHANDLER").toString();

		//Add Hint to the query.
		
		sql = addNamedHint(sql,"HINT-docItemMap");
		
		// The type goes first because DOC.TYPE = ? comes before the IN list in the SQL; the
		// serials fill slots 1 to n in array order.
		Object[] obj = new Object[itemSerialNo.length + 1];
		
		obj[0] = new Integer(type);
		for(int i = 0; i <itemSerialNo.length; i++) {
			obj[i+1] = itemSerialNo[i];
		}
	
		try {
			ResultSetHandler rs = getValues();
			logger.debug(sql);
			// getValues groups the rows into handler -> list of serials, so the result is keyed by
			// document handler and not by serial.
			m = (Map) queryRunner.query(con, sql, obj, rs);
			if(m.size() == 0) {
				StringBuffer parameters = new StringBuffer();
				IMessage msg = null;
				for(int j = 0; j < itemSerialNo.length; j++) {
					parameters.append(itemSerialNo[j]);
					parameters.append(" ");
				}
				Object[] parameter = new Object[4];
				parameter[0] = sql;
				parameter[1] = obj[0];
				parameter[2] = parameters;
				parameter[3] = "";
				msg = Messages.getMessage(1106615,parameter);
				logger.debug(msg);
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}
		return m;
	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#findByLot(java.lang.String, java.lang.String, int)
	 */
	public String[] findByLot(String productCode, String lotNo, int type) throws RepositoryException {
		init();
		List handler = new ArrayList();
		Object[] obj = new Object[3];
		obj[0] = productCode;
		obj[1] = lotNo;
		obj[2] = new Integer(type);

		ResultSetHandler rs = getResultSetHandler();
		// Matches on both product code and lot, restricted by the join to documents of the given
		// type, and returns distinct handlers.
		String query = "SELECT DISTINCT PED.DOCUMENTHANDLER FROM DOCPEDIGREE.EPEDIGREEDOC " +
				"PED, DOCPEDIGREE.DOCUMENTTABLE DOC WHERE PED.PRODUCTCODE = ? " +
				"AND PED.LOT = ? AND PED.documenthandler = DOC.documenthandler " +
				"AND DOC.TYPE = ?";

		//Add Hint to the query.
		
		query = addNamedHint(query,"HINT-findLotHandler");
		
		IMessage msg = null;
		try {
			handler = (List)queryRunner.query(con,query,obj,rs);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}
		
		if(handler.size() == 0) {
			Object[] parameter = new Object[4];
			parameter[0] = query;
			parameter[1] = obj[0];
			parameter[2] = obj[1];
			// Unlike the other finders, all four message parameters carry values here, since this
			// query has three binds.
			parameter[3] = obj[2];
			msg = Messages.getMessage(1106615,parameter);
			logger.debug(msg);
		}
		return (String[]) returnStringArray(handler);
	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#getLotNo(java.lang.String[], int)
	 */
	public Map getLotNo(String[] itemSerialNo, int type) 
		throws RepositoryException {
			init();
			Map m = new HashMap();

			StringBuffer moresql = new StringBuffer("");
			for(int i = 0; i < itemSerialNo.length; i++) {
				moresql.append("?,");
			}
			moresql.deleteCharAt((moresql.length()-1));
			// Same placeholder construction and bind order as the array form of
			// findByItemSerialNo, but the first column is the lot, so the map groups serials by
			// lot.
			String sql = new StringBuffer("SELECT PED.LOT,PED.ITEMSERIALNO FROM DOCPEDIGREE.EPEDIGREEDOC PED, " +
				"DOCPEDIGREE.DOCUMENTTABLE DOC WHERE PED.DOCUMENTHANDLER = DOC.DOCUMENTHANDLER AND DOC.TYPE = ? AND PED.ITEMSERIALNO IN " +
				"(").append(moresql).append(") ORDER BY PED.LOT").toString();

			//Add Hint
			
			sql = addNamedHint(sql,"HINT-lotNoItemMap");
			
			Object[] obj = new Object[itemSerialNo.length + 1];
			
			obj[0] = new Integer(type);
			for(int i = 0; i <itemSerialNo.length; i++) {
				obj[i+1] = itemSerialNo[i];
			}

			try {
				ResultSetHandler rs = getValues();
				logger.debug(sql);
				// An empty map is logged and returned as it is, so callers get an empty map rather
				// than null when nothing matches.
				m = (Map) queryRunner.query(con, sql, obj, rs);
				if(m.size() == 0) {
					StringBuffer parameters = new StringBuffer();
					IMessage msg = null;
					
					for(int j = 0; j < itemSerialNo.length; j++) {
						parameters.append(itemSerialNo[j]);
						parameters.append(" ");
					}
					Object[] parameter = new Object[4];
					parameter[0] = sql;
					parameter[1] = obj[0];
					parameter[2] = parameters;
					parameter[3] = "";
					msg = Messages.getMessage(1106615,parameter);
					logger.debug(msg);
				}
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
				throw new RepositoryException(e);
			}
			return m;
	}
	
	/**
	 * Groups two-column rows into key -> list of second-column values, in row order; for example
	 * rows (h1,s1), (h1,s2) and (h2,s3) give {h1=[s1,s2], h2=[s3]}.
	 */
	private ResultSetHandler getValues() throws SQLException {
		ResultSetHandler rs = new ResultSetHandler() {
			public Object handle(ResultSet rs) throws SQLException {
				Map m = new HashMap();
				while(rs.next()) {
					String key = rs.getString(1);
					String value = rs.getString(2);
					List items;
					// For a key seen before, the value is added to the stored list in place; for a
					// new key a new list is created, and the put stores it under the key.
					if(m.containsKey(key)) {
						items = (List) m.get(key);
						items.add(value);
					} else {
						items = new ArrayList();
						items.add(value);
					}
					m.put(key, items);
				}
				return m;
			}
		};
		return rs;
	}

	
	/**
	 * @param docHandler
	 * @return String[]
	 */
	private String[] returnStringArray(List docHandler) {
		// A presized array lets toArray fill and return it, so the runtime type is String[] and
		// the cast cannot fail.
		String[] s = new String[docHandler.size()];
		return (String[]) docHandler.toArray(s);
	}

	/**
	 * Returns messageID which can be used as Handler. It return the message ID by
	 * appending the current MS.
	 * @return String
	 */
	private String getId() {
		// Builds "doc" followed by the current millisecond count, for example "doc12345" for 12345
		// ms; two calls within the same millisecond give the same handler.
		return new StringBuffer("doc").append(System.currentTimeMillis()).toString();
	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#load(java.lang.String)
	 */
	public String load(String handler) throws RepositoryException {
		init();
		String clobDataString = null;

		// The single handler is passed as one Object bind parameter, which the QueryRunner query
		// overload with one parameter accepts.
		Object obj = new Object();
		obj = handler;
		String query = "SELECT DOCUMENT FROM DOCPEDIGREE.DOCUMENTTABLE " +
			"WHERE DOCUMENTHANDLER = ?";

		//Add Hint
		query = addNamedHint(query,"HINT-document");
		IMessage msg = null;
		
		try {
			logger.debug(query);
			// The CLOB handler reads only the first row; no row gives null, which is logged and
			// returned.
			clobDataString = (String)queryRunner.query(con, query, obj, getClobResultSetHandler());
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		} 
		
        if(clobDataString == null) {
			Object[] parameter = new Object[4];
			parameter[0] = query;
			parameter[1] = obj;
			parameter[2] = "";
			parameter[3] = "";
			msg = Messages.getMessage(1106615,parameter);
			logger.debug(msg);
        }
		return clobDataString;
	}

	/**
	 * @param reader
	 * @return
	 * @throws IOException
	 */
	private String getClob(Reader reader) throws IOException {
		// Copies the reader one character at a time until it returns -1, so the whole CLOB is held
		// in memory as a single String.
		CharArrayWriter writer = new CharArrayWriter();
		int i = -1;
		while((i = reader.read()) != -1) {
			writer.write(i);
		}
		String clobData = new String(writer.toCharArray());
		return clobData;
	}

	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#save(com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean)
	 */
	public String save(PedigreeBean pedigree) throws RepositoryException {
		// An init failure is caught, not thrown, so the document is still written through each
		// insert's file fallback; the exception is rethrown at the end with the handler attached.
		boolean fileSystem = false;
		RepositoryException e = null;
		
		try {
			init();
		} catch (RepositoryException e1) {
			fileSystem = true;
			e = e1;
		}
		
		String handler = null;
		
		String xml = pedigree.getPedigreeXml();
		String transId = pedigree.getTransactionId();
		String productCode = pedigree.getProductCode();
		long status = pedigree.getStatus();
		int type = pedigree.getType();
		List innerUUID = pedigree.getInnerUUID();
		String failureXml = pedigree.getFailureXml();
		List listLottSerialNumberBean = pedigree.getListOfLotSerialNumberBean();
		String[] lotNo = (String[]) null;
		String[][] itemSerialNo = (String[][]) null;
	    // When bit 0x4000 of status is clear, the pedigree's own id becomes the handler and the
	    // lot and serial arrays are filled; when it is set, a generated "doc..." handler is used
	    // and no UUID or item rows are written later.
	    if (16384L != (status & 0x4000L)) {
		    handler = pedigree.getPedigreeId();
		    // lotNo[i] and itemSerialNo[i] come from the same bean, so the later insert loop pairs
		    // each lot with its own serials.
		    lotNo = new String[listLottSerialNumberBean.size()];
		    itemSerialNo = new String[listLottSerialNumberBean.size()][];
		    int size = listLottSerialNumberBean.size();
		    for (int i=0; i < size; i++ ) {
		    	LotSerialNumbersBean bean = (LotSerialNumbersBean) listLottSerialNumberBean.get(i);
	    		lotNo[i] = bean.getLot();
	    		itemSerialNo[i] = bean.getSerialnumbers();
	    	}
	    } else {
	    	handler = getId();
	    }

	    // The document row is written first, and the index rows that follow refer to its handler;
	    // an exception from any insert ends save before the remaining rows are written.
	    insertDocument(handler, xml, status, type);		
	    // Failure XML is stored only for a non-zero status, and only when the bean supplies it.
	    if (status!=0L && failureXml!=null) {
	    	insertFailureInfo(handler, failureXml);
	    }
		
	    // Repeats the same bit test as above, so lotNo and itemSerialNo are only read on the
	    // branch that filled them.
	    if (16384L != (status & 0x4000L)) {
	    	insertPedigreeUUIDMap(innerUUID, handler, type);
	    	for (int j=0; j<lotNo.length; j++) {
	    		insertEpedigree(itemSerialNo[j], transId, lotNo[j], productCode, handler, status);
	    	}
	    }
		// With fileSystem set, every insert above has used the backup files, and the init
		// exception now carries the handler through setInformation so that a caller can still
		// record it.
		if(fileSystem) {
			e.setInformation(handler);
			throw e;
		} else {
			IMessage msg = null;
			msg = Messages.getMessage(1106616);
			logger.debug(msg.getIdAndMessage());
			return handler;
		}			
	}

	/**
	 * Method to insert failed pedigree into the FAILEDDOC table 
	 *	@param handler - handler of the lot or pedigree to be stored  
	 *	@param xmldata - failure document to be stored 
	 */
	private void insertFailureInfo(String handler, final String xmldata)
			throws RepositoryException {
		// Binds only two parameters, the handler and the failure XML as an ASCII stream, matching
		// the two-column FAILEDDOC insert.
		QueryRunner queryRunner = new QueryRunner() {

			protected void fillStatement(PreparedStatement stmt, Object[] params)
					throws SQLException {
				if (params == null) {
					return;
				}
				stmt.setObject(1, params[0]);
		        stmt.setAsciiStream(2, new ByteArrayInputStream((byte[])params[1]), ((byte[])params[1]).length);
		    }
		};

		Object[] obj = new Object[2];
		obj[0] = handler;
		obj[1] = xmldata.getBytes();
		IMessage msg = null;
		
		String fileName = ConfigurationConstants.REPOSITORY_BACKUP_DIR + "/" + "failedDocument.txt"; 
		try {
			// Without a connection, the entry is appended to failedDocument.txt as "handler|xml"
			// with no newline, so consecutive entries run together on one line.
			if(con == null) {
				msg = Messages.getMessage(1106605, fileName);	
				logger.info(msg.getIdAndMessage());

				BufferedWriter fw = null;

				fw = new BufferedWriter(new FileWriter(fileName, true));
				fw.write(new StringBuffer(String.valueOf(handler)).append(separator).append(xmldata).toString());
				fw.close();
				msg = Messages.getMessage(1106625);	
				logger.debug(msg.getIdAndMessage());
			} else {
				//Add hint to the query.
				String query = addHint("INSERT INTO DOCPEDIGREE.FAILEDDOC (DOCHANDLER, FAILURE) values (?,?)");
			queryRunner.update(con, query, obj);
				msg = Messages.getMessage(1106626);	
				logger.debug(msg.getIdAndMessage());
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		} catch (IOException e1) {
			msg = Messages.getMessage(1006608, fileName);
			logger.error(e1.getMessage(), e1);
			throw new RepositoryException(msg.getIdAndMessage(), e1);
		}
	}	
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#save(com.ibm.rfidic.pedigree.doc.common.beans.NonSerializedPedigreeBean)
	 */
	public String save(NonSerializedPedigreeBean pedigree)
					throws RepositoryException {
		boolean fileSystem = false;
		RepositoryException e = null;
		try {
			init();
		} catch (RepositoryException e1) {
			fileSystem = true;
			e = e1;
		}
		
		String xml = pedigree.getPedigreeXml();
		String productCode = pedigree.getProductCode();
		long status = pedigree.getStatus();
		List lot = pedigree.getListOfLotQuantity();
		// Non-serialized pedigrees have no real serials; this single value is stored as the item
		// serial of every row that insertNonSerPedigree writes.
		String itemSerialNo = pedigree.getDummySerialNumber();
		String transId = pedigree.getTransactionId();
		List innerUUID = pedigree.getInnerUUID();
		String failureXml = pedigree.getFailureXml();
		int type = pedigree.getType();

		String handler;
	    // Same rule as the serialized save: bit 0x4000 of status decides between the bean's id and
	    // a generated handler, and whether UUID and item rows are written.
	    if (16384L != (status & 0x4000L)) {
		    handler = pedigree.getPedigreeId();
	    } else {
	    	handler = getId();
	    }

	    insertDocument(handler, xml, status, type);		
	    if (status!=0L && failureXml!=null) {
	    	insertFailureInfo(handler, failureXml);
	    }
		
	    if (16384L != (status & 0x4000L)) {
	    	insertPedigreeUUIDMap(innerUUID, handler, type);
	    	// One row is written per unit of each lot quantity, all under this handler.
	    	insertNonSerPedigree(itemSerialNo, transId, lot, productCode, handler, status);
	    }
		
		if(fileSystem) {
			e.setInformation(handler);
			throw e;
		} else {
			IMessage msg = null;
			msg = Messages.getMessage(1106616);
			logger.debug(msg.getIdAndMessage());
			return handler;
		}
	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#save(java.util.List, java.util.List, java.lang.String, java.lang.String, long, int)
	 */
	public List save(List serializedPedigree, List nonSerializedPedigree, String envelope, String envelopeHandler, long status, int type) throws RepositoryException {
		// Stores the envelope, then each contained pedigree, then the document-to-envelope map; it
		// returns the handlers of the serialized pedigrees whose saves completed without an
		// exception.
		boolean fileSystem = false;
		RepositoryException e = null;
		try {
			init();
		} catch (RepositoryException e1) {
			e = e1;
			fileSystem = true;
		}
		int serSize;
		int nonSerSize; 

		List handler = new ArrayList();
		List serHandler = new ArrayList();
		String docHandler = null;
		
		String envHandler = envelopeHandler;
		// Without a given handler, the envelope gets "env" plus getId(), for example
		// "envdoc12345".
		if(envelopeHandler == null) {
			envHandler = new StringBuffer("env").append(getId()).toString();
		}
		
		// The envelope is stored before any pedigree; if this throws, nothing else is saved.
		insertEnvelope(envHandler , envelope,status, type);
	
	    // With bit 0x4000 set, no pedigree in either list is saved and only the envelope is
	    // stored.
	    if (16384L != (status & 0x4000L)) {
		    serSize = serializedPedigree.size();
		    for(int i = 0; i < serSize; i++) {
		    	PedigreeBean serializedPedigreeBean = (PedigreeBean) serializedPedigree.get(i);
		    	try {
		    		docHandler = save(serializedPedigreeBean);
					handler.add(docHandler);
					serHandler.add(docHandler);
		    	} catch (RepositoryException e1) {
		    		// A file-system fallback from a nested save is recorded and its handler still
		    		// goes into the map list, and the loop continues; any other repository error
		    		// stops the whole save at once.
		    		if(e1.getFileSystem()) {
		    			fileSystem = true;
		    			e = e1;
		    			docHandler = e.getInformation();
						handler.add(docHandler);
		    		} else {
		    			throw e1;
		    		}
		    	}
			}
			nonSerSize = nonSerializedPedigree.size();
		    for(int i = 0; i < nonSerSize; i++) {
				NonSerializedPedigreeBean nonSerializedPedigreeBean = (NonSerializedPedigreeBean)nonSerializedPedigree.get(i);
		    	try {
		    		docHandler = save(nonSerializedPedigreeBean);
		    		handler.add(docHandler);
		    	} catch (RepositoryException e1) {
		    		if(e1.getFileSystem()) {
		    			fileSystem = true;
		    			e = e1;
		    			docHandler = e.getInformation();
						handler.add(docHandler);
		    		} else {
		    			throw e1;
		    		}
		    	}
			}
	    }
			
		// Skips the map insert when no pedigree handler was collected, which also avoids an empty
		// batch.
		if(handler.size() != 0) {
			insertEnvMap(handler, envHandler);
		}
		// Only the last file-system exception is thrown, whether it came from init here or from a
		// nested save; earlier ones are dropped.
		if(fileSystem) {
			throw e;
		} else {
			IMessage msg = null;
			msg = Messages.getMessage(1106617);
			logger.debug(msg.getIdAndMessage());
			// serHandler holds only serialized handlers from completed saves, while handler also
			// holds non-serialized and file-fallback handlers, which go only into the envelope
			// map.
			return serHandler;
		}

	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#updateDocumentStatus(java.lang.String, long)
	 */	
	public void updateDocumentStatus(String docHandler, long status)
			throws RepositoryException {
		init();
		Object[] obj = new Object[2];
		obj[0] = new Long(status);
		obj[1] = docHandler;
		IMessage msg = null;
		try {
			String query = "UPDATE DOCPEDIGREE.DOCUMENTTABLE SET STATUS = ? WHERE DOCUMENTHANDLER = ?";

			query = addNamedHint(query,"HINT-updateDocumentStatus");
			
			logger.debug(query);
			// The same two-value array serves both updates, because both statements bind status
			// first and handler second.
			queryRunner.update(con,query, obj);
			// Item rows of the document get the same status as the document row, which keeps the
			// two tables in step for this handler.
			query = "UPDATE DOCPEDIGREE.EPEDIGREEDOC SET STATUS = ? WHERE DOCUMENTHANDLER = ?";
			
			query = addNamedHint(query,"HINT-updateDocItemStatus");
			logger.debug(query);
		queryRunner.update(con,query, obj);
			msg = Messages.getMessage(1106618);
			logger.debug(msg.getIdAndMessage());
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}		
	}



	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#updateDocumentStatus(java.lang.String[], long[])
	 */	
	public void updateDocumentStatus(String[] docHandler, long[] status)
			throws RepositoryException {		
		init();
		// Arrays are paired by index, so status must be at least as long as docHandler, or the
		// loop throws ArrayIndexOutOfBoundsException before any SQL runs.
		Object[][] params =  new Object[docHandler.length][2];
		IMessage msg = null;
		try {
			for(int i = 0; i < docHandler.length; i++) {
				params[i][0] = new Long(status[i]);
				params[i][1] = docHandler[i];
			}
			String query = "UPDATE DOCPEDIGREE.DOCUMENTTABLE SET STATUS = ? WHERE DOCUMENTHANDLER = ?";

			//Add Hint
			
			query = addNamedHint(query,"HINT-updateDocumentStatus");
			
			logger.debug(query);
			// The document table batch runs before the item table batch, each as its own prepared
			// statement through batchUpdate.
			batchUpdate(con,query, params);
			query = "UPDATE DOCPEDIGREE.EPEDIGREEDOC SET STATUS = ? WHERE DOCUMENTHANDLER = ?";

			//Add Hint
			query = addNamedHint(query,"HINT-updateDocItemStatus");
			
			logger.debug(query);
		batchUpdate(con,query, params);
			msg = Messages.getMessage(1106618);
			logger.debug(msg.getIdAndMessage());
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}		
	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#updateItemStatus(java.lang.String, long, int)
	 */
	public void updateItemStatus(String itemSerialNo, long status, int type)
			throws RepositoryException {
		init();
		Object[] obj = new Object[3];
		obj[0] = new Long(status);
		obj[1] = itemSerialNo;
		obj[2] = new Integer(type);
		IMessage msg = null;
	    try {
			// The subquery limits the update to rows whose document has the given type, so the
			// same serial under a document of another type keeps its status.
			String query = "UPDATE DOCPEDIGREE.EPEDIGREEDOC SET STATUS = ? WHERE " +
					"ITEMSERIALNO = ? AND DOCUMENTHANDLER  IN ( " +
					"SELECT  DOCUMENTHANDLER FROM DOCPEDIGREE.DOCUMENTTABLE WHERE TYPE = ? )";
	 		
			//Add Hint.
			query = addNamedHint(query,"HINT-updateItemStatus");
		
			logger.debug(query);
			queryRunner.update(con,query,obj);
			msg = Messages.getMessage(1106619);
			logger.debug(msg.getIdAndMessage());
		} catch (SQLException e) {
			logger.error(e.getMessage(),e);
			throw new RepositoryException(e);
		}
	}

	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#updateItemStatus(java.lang.String[], long[], int)
	 */
	public void updateItemStatus(String[] itemSerialNo, long[] status, int type)
			throws RepositoryException {
		init();
		// Each row binds status, serial and type in that order, to match the SET, WHERE and
		// subquery placeholders.
		Object[][] params = new Object[itemSerialNo.length][3];
		for(int i = 0; i < itemSerialNo.length; i++) {
			params[i][0] = new Long(status[i]);
			params[i][1] = itemSerialNo[i];
			params[i][2] = new Integer(type);
		}
		IMessage msg = null;
	    try {
			String query = "UPDATE DOCPEDIGREE.EPEDIGREEDOC SET STATUS = ? WHERE " +
				"ITEMSERIALNO = ? AND DOCUMENTHANDLER  IN ( " +
				"SELECT  DOCUMENTHANDLER FROM DOCPEDIGREE.DOCUMENTTABLE WHERE TYPE = ? )";

			//Add Hint
			query = addNamedHint(query,"HINT-updateItemStatus");
			// This method skips the debug logging of the SQL, but batchUpdate logs it itself.
			batchUpdate(con, query, params);
			msg = Messages.getMessage(1106619);
			logger.debug(msg.getIdAndMessage());
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		}
	}
	
/*
 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#findDocumentByUUID(java.lang.String, int)
 */
public String findDocumentByUUID(String innerUUID, int type)
								throws RepositoryException {
	init();
	String document = null;
	Object[] obj = new Object[2];
	obj[0] = innerUUID;
	obj[1] = new Integer(type);
	
	// Goes from an inner UUID to its outer UUID, which is the document handler, and loads that
	// document's CLOB. The = comparison expects the subquery to give at most one OUTERUUID for the
	// inner UUID and type, since a scalar subquery that yields several rows is an SQL error.
	String query = "SELECT DOCUMENT FROM DOCPEDIGREE.DOCUMENTTABLE WHERE DOCUMENTHANDLER =" +
		" ( SELECT OUTERUUID FROM DOCPEDIGREE.PEDIGREEUUIDMAP WHERE INNERUUID = ?" +
		" AND TYPE = ?)";

	//Add Hint
	query = addNamedHint(query,"HINT-findDocumentByUUID");
	
	IMessage msg = null;
	try {
		logger.debug(query);
		document = (String)queryRunner.query(con, query, obj, getClobResultSetHandler());
	} catch (SQLException e) {
		logger.error(e.getMessage(), e);
		throw new RepositoryException(e);
	} 
	
    if(document == null) {
		Object[] params = new Object[4];
		params[0] = query;
		params[1] = obj[0];
		params[2] = obj[1];
		params[3] = "";
		msg = Messages.getMessage(1106615,params);
		logger.debug(msg);
    }
	return document;	
}

	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#loadEnvelope(java.lang.String)
	 */
	public String loadEnvelope(String handler) throws RepositoryException {
		String envelope;
		init();
		Object obj = new Object();
		obj = handler;
		String query = "SELECT ENVELOPE FROM DOCPEDIGREE.ENVELOPETABLE WHERE " +
			"ENVHANDLER = ?";
		
		//Add Hint.
		query = addNamedHint(query,"HINT-envelopeGivenId");
		
		try {
			// Reads the envelope CLOB by its own handler; no match gives null, which is logged
			// below and returned.
			envelope = (String) queryRunner.query(con, query, obj, getClobResultSetHandler());
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new RepositoryException(e);
		} 
		
		if(envelope == null) {
			Object[] parameter = new Object[4];
			parameter[0] = query;
			parameter[1] = obj;
			parameter[2] = "";
			parameter[3] = "";
			IMessage msg = Messages.getMessage(1106615,parameter);
			logger.debug(msg);
		}
		return envelope;
	}
	
	/*
	 * @see com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository#loadDocumentEnvelope(java.lang.String, boolean)
	 */
	public String loadDocumentEnvelope(String handler, boolean loadEnvelope) throws RepositoryException {
		// With the flag set, the handler is taken as a document handler and the envelope that
		// contains it is found through DOCENVMAP; the = comparison expects exactly one mapping row
		// for that document.
		if(loadEnvelope){
			init();
			String envelope;
			Object obj = new Object();
			obj = handler;
			String query = "SELECT ENVELOPE FROM DOCPEDIGREE.ENVELOPETABLE WHERE " +
				"ENVHANDLER = ( SELECT ENVHANDLER FROM DOCPEDIGREE.DOCENVMAP WHERE DOCHANDLER = ? )";

			//Add Hint.
			query = addNamedHint(query,"HINT-envelope");
			
			try {
				envelope = (String) queryRunner.query(con, query, obj, getClobResultSetHandler());
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
				throw new RepositoryException(e);
			} 
			
			if(envelope == null) {
				Object[] parameter = new Object[4];
				parameter[0] = query;
				parameter[1] = obj;
				parameter[2] = "";
				parameter[3] = "";
				IMessage msg = Messages.getMessage(1106615,parameter);
				logger.debug(msg);
			}
			return envelope;
		} else {
			// Without the flag, this is the same as load and returns the document itself.
			return load(handler);	
		}
		
	}	
	
	/**
	 * Collects column 1 of every row as a string; no rows give an empty list, never null.
	 */
	private ResultSetHandler getResultSetHandler() {
		ResultSetHandler rs = new ResultSetHandler() {
			public Object handle(ResultSet result) throws SQLException {
				List docHandler = new ArrayList();
				while (result.next()) {
					docHandler.add(result.getString(1));
				}
				return docHandler;
			}
		};
	return rs;
	}

	private ResultSetHandler getClobResultSetHandler() {
		ResultSetHandler rs = new ResultSetHandler() {
			public Object handle(ResultSet result) throws SQLException {
	    		String clobDataString = null;
	    		Clob clobData = null;
	    		// Only the first row is read and any further rows are ignored; an empty result
	    		// leaves the string null.
	    		if (result.next()) {
					clobData = result.getClob(1);
					Reader reader = clobData.getCharacterStream();
					try {
						clobDataString = getClob(reader);
					} catch (IOException e) {
						logger.error(e.getMessage(), e);
						// The IOException is wrapped in an SQLException because handle may only
						// throw SQLException, so callers see a read failure as a
						// RepositoryException.
						throw new SQLException(e.getMessage());
					}
	    		}
	    	return clobDataString;
    		}
		};
	return rs;
	}

/**
 * Uses prepareStatement and fillStatement inherited from QueryRunner on this instance, not the
 * anonymous CLOB runners, so every value is bound as a plain object.
 */
protected int[] batchUpdate(Connection conn, String sql, Object[][] params) throws SQLException {
	PreparedStatement stmt = null;
	int[] rows = (int[]) null;
	IMessage msg = null;
	int i = 0;
	try {
		// The general hint is added here as well, so callers that already added a named hint end
		// up with both.
		sql = addHint(sql);
		stmt = prepareStatement(conn, sql);
		
		msg = Messages.getMessage(1106620);
		logger.debug(msg.getIdAndMessage());
		logger.debug(sql);
		for (i = 0; i < params.length; i++) {
			// All rows go into one batch and run in a single executeBatch; rows holds one update
			// count per row.
			fillStatement(stmt, params[i]);
			stmt.addBatch();
		}
		rows = stmt.executeBatch();

	} catch (SQLException e) {
		// If the failure came while a row was being bound, that row's values go into the rethrown
		// message; if it came from executeBatch, the loop has finished and the first row's values
		// are reported.
		if(i < params.length) {
			rethrow(e, sql, params[i]);
		} else {
			rethrow(e, sql, params[0]);
		}
	} finally {
		// The statement is closed whether or not the batch succeeds; the connection stays open
		// because it is the shared one.
		DbUtils.close(stmt);
	}
	return rows;
  }  

/**
 * Falls back to the unchanged SQL when no processor is available.
 */
private String addHint(String sql){
	HintProcessor hintProcessor = hintProcessor();
	return hintProcessor != null ? hintProcessor.addHint(sql) : sql;
}

private String addNamedHint(String sql , String hintName){
	HintProcessor hintProcessor = hintProcessor();
	return hintProcessor != null ? hintProcessor.addNamedHint(sql, hintName) : sql;
}

/**
 * The processor is fetched once per instance from the application context; a configured
 * "hintProcessor" loadable takes precedence over a default HintProcessor.
 */
private HintProcessor hintProcessor(){
	if (hintProcessor == null) {
		LoadableFactory loadableFactory = PedigreeApplicationContext
		.getApplicationContext().getLoadableFactory();
		if (loadableFactory.containsLoadableDescription("hintProcessor")) {
			hintProcessor = (HintProcessor) loadableFactory
					.getLoadable("hintProcessor");
		}else {
			hintProcessor = (HintProcessor) new HintProcessor();
		}
	}
	return hintProcessor;
}
}
