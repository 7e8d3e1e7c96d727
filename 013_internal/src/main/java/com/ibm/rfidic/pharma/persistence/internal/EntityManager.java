/*
 * Runs persistence work for one unit of work over a single JDBC connection that is opened on first
 * use. Entity operations (get, load, save, flush) do not touch the database themselves. Each one
 * builds an event and fires it through the matching multicaster, and listeners read this manager
 * back as the event source to reach its cache and persisters. Raw SQL goes through list,
 * listFirst, update and batchUpdate. Each of these passes the text through the optional hint
 * processor first and shares the connection from getConnection. After close, the connection is
 * released, the cache is cleared, and the entity, query, transaction and persister methods throw.
 */
package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.IEventMulticaster;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.persistence.HintProcessor;
import com.ibm.rfidic.pharma.persistence.ICollectionPersister;
import com.ibm.rfidic.pharma.persistence.IEntityManager;
import com.ibm.rfidic.pharma.persistence.IEntityPersister;
import com.ibm.rfidic.pharma.persistence.NamedSQLQuery;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.PersisterHelper;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.util.ClassUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.log4j.Logger;

/**
 * Implementation of IEntityManager. 
 *
 */
public class EntityManager implements IEntityManager {

	public static final String copyright = "(c) Copyright Acme Widgets 2008.";

	/**
	 * Builds the manager with no persisters, so getEntityPersister fails for every name until
	 * initPersisters runs. The result-set handlers come from sqlFlavor, so rows from list and
	 * listFirst have the shape that flavor produces.
	 */
	public EntityManager(DataSource ds, boolean managedTransaction,
			boolean flushOnCommit, GetSafeTypes sqlFlavor,
			HintProcessor hintProcessor) {
		dataSource = ds;
		queryRunner = new QueryRunner(dataSource);
		
		this.sqlFlavor = sqlFlavor;
		this.hintProcessor = hintProcessor;
		
		arrayHandler = this.sqlFlavor.getResultSetHandler();
		arrayListHandler = this.sqlFlavor.getListResultSetHandler();

		entityManagerCache = new EntityManagerCache();
		this.managedTransaction = managedTransaction;
		this.flushOnCommit = flushOnCommit;
		closed = false;
	}
	
	/**
	 * Same as the basic constructor, then registers persisters, so a bad map makes construction
	 * itself throw PersistenceException.
	 */
	public EntityManager(DataSource ds, boolean managedTransaction,
			boolean flushOnCommit, GetSafeTypes sqlFlavor,
			HintProcessor hintProcessor, Map/*<String,Class>|<String,String>*/ entityPersisters,
			Map/*<String,Class>|<String,String>*/ collectionPersisters) {
		this(ds, managedTransaction, flushOnCommit, sqlFlavor, hintProcessor);
		initPersisters(entityPersisters, collectionPersisters);
	}

	/**
	 * Replaces both persister maps. Each entry maps a name to a class or to a class name. On any
	 * bad entry both maps are reset to empty before the exception is rethrown. For example, if a
	 * valid entity map was already stored and the collection map is then rejected, the entity map
	 * is cleared too.
	 */
	public void initPersisters(Map entityPersisters,
			Map collectionPersisters) {
		try {
			this.entityPersisters = parsePersisterEntries(entityPersisters,
					"entityPersisters");
			this.collectionPersisters = parsePersisterEntries(
					collectionPersisters, "collectionPersisters");
		} catch (ClassNotFoundException e) {
			clearPersisters();
			throw new PersistenceException(Messages
					.getIdAndMessage(1515), e);
		} catch (IllegalArgumentException e) {
			clearPersisters();
			throw new PersistenceException(Messages
					.getIdAndMessage(1515), e);
		}
	}

	private void clearPersisters() {
		entityPersisters = Collections.EMPTY_MAP;
		collectionPersisters = Collections.EMPTY_MAP;
	}
	/**
	 * Copies the entries into a new name-to-Class map. Keys must be Strings. Values may be a
	 * Class, used as is, or a class name, which is trimmed and resolved through ClassUtil, so "
	 * a.B " and "a.B" give the same class. A null map, or any other key or value type, throws
	 * IllegalArgumentException. A ClassNotFoundException from resolving a name passes up to
	 * initPersisters.
	 */
	private Map/*<String,Class>*/ parsePersisterEntries(Map argument,
			String argumentType) throws ClassNotFoundException,
			IllegalArgumentException {
		if (argument == null) {
			throw new IllegalArgumentException(argumentType + "=null");
		}
		Map/*<String,Class>*/ result = new HashMap/*<String,Class>*/(argument.size());
		Set entrySet = argument.entrySet();
		Iterator it = entrySet.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if (!(entry.getKey() instanceof String)) {
				String[] args = { argumentType, entry.getKey().getClass().getName(), entry.getKey().toString() };
				throw new IllegalArgumentException(Messages.getIdAndMessage(1516, args));
			}
			String key = (String) entry.getKey();
			Class value = null;
			if (entry.getValue() instanceof String) {
				value = ClassUtil
						.forName(((String) entry.getValue()).trim(), null);
			}
			else if (entry.getValue() instanceof Class) {
				value = (Class) entry.getValue();
			} else {
				String[] args = { argumentType, entry.getKey().getClass().getName(), entry.getKey().toString() };
				throw new IllegalArgumentException(Messages.getIdAndMessage(1516, args));
			}

			result.put(key, value);
		}
		return result;
	}

	/**
	 * Accepts only the four standard JDBC isolation levels; TRANSACTION_NONE or any other int
	 * throws. The value takes effect only when getConnection opens the next unmanaged connection,
	 * not on one already open.
	 */
	public void setTransactionIsolation(int isolationType) {
		if (isolationType != Connection.TRANSACTION_SERIALIZABLE &&
				isolationType != Connection.TRANSACTION_READ_UNCOMMITTED &&
				isolationType != Connection.TRANSACTION_READ_COMMITTED &&
				isolationType != Connection.TRANSACTION_REPEATABLE_READ) {
			throw new IllegalArgumentException("transactionIsolationType: " + new Integer(isolationType));
		}
		this.transactionIsolation = isolationType;
	}

	/**
	 * Fires a flush event so listeners write dirty cached entities; nothing is committed here.
	 */
	public void flush() throws PersistenceException {
		signalIfClosed();
		FlushEvent event = new FlushEvent(this);
		IEventMulticaster em = getEventMulticasters()
				.getFlushEventMulticaster();
		em.fireEvent(event);
	}

	public Object get(Class persistentClass, Serializable id)
			throws PersistenceException {
		return doGet(persistentClass.getName(), null, id);
	}

	public Object get(String persistentName, Serializable id)
			throws PersistenceException {
		return doGet(persistentName, null, id);
	}

	/**
	 * Shared path of get and load. It fires a load event and returns whatever a listener stored as
	 * the result, which is null when nothing was found.
	 */
	private Object doGet(String persistentName, Object instanceToLoadInto,
			Serializable entityId) throws PersistenceException {
		signalIfClosed();
		LoadEvent event = new LoadEvent(this, entityId, persistentName,
				instanceToLoadInto);
		IEventMulticaster em = getEventMulticasters()
				.getLoadEventMulticaster();
		em.fireEvent(event);
		return event.getResult();
	}

	public Object load(String persistentName, Serializable persistentId)
			throws PersistenceException {
		return load(persistentName, null, persistentId);
	}

	public Object load(Class persistentClass, Serializable persistentId)
			throws PersistenceException {
		return load(persistentClass.getName(), persistentId);
	}

	/**
	 * Like get, but a null result is logged and thrown as PersistenceException. With a null name,
	 * the class of instanceToLoadInto names the entity; if both are null, IllegalArgumentException
	 * is thrown.
	 */
	public Object load(String persistentName, Object instanceToLoadInto,
			Serializable persistentId) throws PersistenceException {
		signalIfClosed();
		if (persistentName == null) {
			if (instanceToLoadInto == null) {
				throw new IllegalArgumentException("null name");
			}
			persistentName = instanceToLoadInto.getClass().getName();
		}
		Object result = doGet(persistentName, instanceToLoadInto, persistentId);
		if (result == null) {
			String[] args = { String.valueOf(persistentId) };
			String msg = Messages.getIdAndMessage(1517, args);
			logger.error(msg);
			throw new PersistenceException(msg);
		}
		return result;
	}

	public Serializable save(String persistentName, Object instance)
			throws PersistenceException {
		SaveEvent event = new SaveEvent(this, persistentName, instance);
		return doSave(event);
	}

	/**
	 * Uses the runtime class name as the entity name, so a null instance throws
	 * NullPointerException here.
	 */
	public Serializable save(Object instance) throws PersistenceException {
		SaveEvent event = new SaveEvent(this, instance.getClass().getName(),
				instance);
		return doSave(event);
	}

	/**
	 * Returns the id that a save listener recorded on the event.
	 */
	private Serializable doSave(SaveEvent event) {
		signalIfClosed();
		IEventMulticaster em = getEventMulticasters()
				.getSaveEventMulticaster();
		em.fireEvent(event);
		return event.getResultId();
	}

	public SQLQuery createQuery(String queryString)
			throws PersistenceException {
		signalIfClosed();
		return new SQLQuery(queryString, this);
	}

	public NamedSQLQuery createNamedQuery(String queryString)
			throws PersistenceException {
		signalIfClosed();
		return new NamedSQLQuery(queryString, this);
	}

	/**
	 * Runs a query and returns all rows as built by the flavor's list handler. QueryRunner leaves
	 * the connection it is given open, so the connection stays available for later calls. Any
	 * failure, including in preprocessing or logging, is wrapped in PersistenceException.
	 */
	public List list(String sql, Object[] parameterValues)
			throws PersistenceException {
		try {
			sql = preprocessStatement(sql);
	          
			// Statements are logged only at info or debug level; dumpStatement decides what each
			// level prints.
			if (logger.isDebugEnabled() || logger.isInfoEnabled()) {
				dumpStatement(sql, parameterValues);
			}
			return (List) queryRunner.query(getConnection(), sql, parameterValues,
					arrayListHandler);
		} catch (Exception e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Same path as list, but uses the single-row handler.
	 */
	public Object[] listFirst(String sql, Object[] parameterValues)
			throws PersistenceException {
		try {
			sql = preprocessStatement(sql);
			
			if (logger.isDebugEnabled() || logger.isInfoEnabled()) {
				dumpStatement(sql, parameterValues);
			}
			return (Object[]) queryRunner.query(getConnection(), sql, parameterValues,
					arrayHandler);
		} catch (Exception e) {
			throw new PersistenceException(e);
		}
	}

	public int update(String sql, Object[] parameterValues) {
		try {
			sql = preprocessStatement(sql);
			
			if (logger.isDebugEnabled() || logger.isInfoEnabled()) {
				dumpStatement(sql, parameterValues);
			}
			return queryRunner.update(getConnection(), sql, parameterValues);
		} catch (Exception e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * With flushOnCommit, dirty entities are written first so they become part of this commit. The
	 * commit itself happens only for an unmanaged transaction whose connection was opened;
	 * otherwise this only flushes. A SQLException is logged and rethrown as PersistenceException
	 * without the cause attached.
	 */
	public void commit() throws PersistenceException {
		signalIfClosed();
		if (flushOnCommit) {
			flush();
		}
		if (!managedTransaction && conn != null) {
			try {
				conn.commit();
				logger.debug("Committed connection with hashCode="
						+ conn.hashCode());
			} catch (SQLException e) {
				String[] args = { Integer.toString(conn.hashCode()) };
				String msg = Messages.getIdAndMessage(1518, args);
				logger.error(msg, e);
				throw new PersistenceException(msg);
			}
		}
	}

	/**
	 * Rolls back only when the transaction is unmanaged and a connection was opened.
	 */
	public void rollback() throws PersistenceException {
		signalIfClosed();
		if (flushOnCommit) {
			flush();
		}
		if (!managedTransaction && conn != null) {
			try {
				conn.rollback();
				logger.debug("Rolled back connection with hashCode="
						+ conn.hashCode());
			} catch (SQLException e) {
				String[] args = { Integer.toString(conn.hashCode()) };
				String msg = Messages.getIdAndMessage(1519, args);
				logger.error(msg, e);
				throw new PersistenceException(msg);
			}
		}
	}

	/**
	 * Works only once, because a second call throws from signalIfClosed. The finally block clears
	 * the cache and marks the manager closed even if releasing the connection fails.
	 */
	public void close() {
		signalIfClosed();
		try {
			closeConnection();
		} catch (Throwable t) {
			String[] args = { Integer.toString(conn.hashCode()), t.getMessage() };
			logger.warn(Messages
					.getIdAndMessage(201524, args), t);
		} finally {
			clear();
			closed = true;
		}
	}

	public boolean isClosed() {
		return closed;
	}
	/**
	 * Package access so listeners such as the flush listener can walk the cached entities.
	 */
	EntityManagerCache getEntityManagerCache() {
		return entityManagerCache;
	}

	public GetSafeTypes getSqlFlavor() {
		return sqlFlavor;
	}

	/**
	 * Each call creates a new persister from the registered class through its no-arg constructor.
	 * An unknown name throws PersistenceException.
	 */
	public IEntityPersister getEntityPersister(String persisterName)
			throws PersistenceException {
		signalIfClosed();
		return (IEntityPersister) instantiateClass(retrievePersisterClass(
				entityPersisters, persisterName));
	}

	public ICollectionPersister getCollectionPersister(String persisterName) {
		signalIfClosed();
		return (ICollectionPersister) instantiateClass(retrievePersisterClass(
				collectionPersisters, persisterName));
	}


	/**
	 * A name with no registered class, including null (shown as "null" in the message), throws
	 * PersistenceException.
	 */
	private Class retrievePersisterClass(Map persisters, String persisterName)
			throws PersistenceException {
		Class persisterClass = (Class) persisters.get(persisterName);
		if (persisterClass == null) {
			String[] args = { String.valueOf(persisterName) };
			throw new PersistenceException(Messages
					.getIdAndMessage(1520, args));
		}
		return persisterClass;
	}
	

	
	private static final Logger logger = Logger.getLogger(EntityManager.class);

	private DataSource dataSource;

	/**
	 * When true, this class never commits, rolls back, or changes auto-commit or isolation on its
	 * connection; outside code owns the transaction.
	 */
	private boolean managedTransaction;

	private boolean flushOnCommit;

	private QueryRunner queryRunner;

	private ResultSetHandler arrayListHandler;

	private ResultSetHandler arrayHandler;


	/**
	 * Holds loaded entities; the flush listener walks its entity map and close clears it.
	 */
	private EntityManagerCache entityManagerCache;

	private Map/*<String,Class>*/ entityPersisters = Collections.EMPTY_MAP;

	private Map/*<String,Class>*/ collectionPersisters = Collections.EMPTY_MAP;

	private boolean closed;

	private GetSafeTypes sqlFlavor;

	/**
	 * The one connection shared by all SQL methods; it is null until first use and again after
	 * closeConnection.
	 */
	private Connection conn;
	
	/**
	 * Level applied to each newly opened unmanaged connection; it defaults to read uncommitted.
	 */
	private int transactionIsolation = Connection.TRANSACTION_READ_UNCOMMITTED;
	
	/**
	 * Sentinel meaning no earlier isolation level has been saved.
	 */
	private final static int INVALID_TX_ISOLATION_LEVEL = 4576297;
	
	/**
	 * Level the connection had before resetAutoCommit changed it; closeConnection restores it.
	 */
	private int oldTransactionIsolation = INVALID_TX_ISOLATION_LEVEL;
	
	/**
	 * Set once the driver fails to supply parameter metadata. After that, batchUpdate binds nulls
	 * with setObject without asking again.
	 */
	private boolean brokenDriverDoesNotSupportParameterMetaData = false;

	/**
	 * Thread that opened conn; used only for debug messages about use from other threads.
	 */
	private Thread connectionThread;
	
	private PersistenceEventMulticasters eventMulticasters = new PersistenceEventMulticasters();
	
	/**
	 * May be null, in which case SQL is run unchanged.
	 */
	private HintProcessor hintProcessor = null;

	PersistenceEventMulticasters getEventMulticasters() {
		return eventMulticasters;
	}

	/**
	 * Instantiates the specified class using its default no-arg constructor. 
	 * The class must have a public no-arg constructor; otherwise an exception
	 * will be thrown.
	 * @param c the class to instantiate.
	 * @return a new instance of the specified class.
	 * @throws PersistenceException not able to instantiate object.
	 */
	private static Object instantiateClass(Class c)
			throws PersistenceException {
		assert c != null : "Class must not be null";
		try {
			return c.newInstance();
		} catch (InstantiationException e) {
			throw new PersistenceException(c.toString(),e);
		} catch (IllegalAccessException e) {
			throw new PersistenceException(c.toString(),e);
		} catch (ExceptionInInitializerError e) {
			throw new PersistenceException(c.toString(),e);
		} catch (SecurityException e) {
			throw new PersistenceException(c.toString(),e);
		}
	}

	/**
	 * Opens the connection on the first call and returns that same connection until
	 * closeConnection runs. The method is synchronized, so two threads cannot both open one. On
	 * SQLException the message tells where setup stopped: a null conn means the data source failed
	 * (1521), and a non-null conn means resetAutoCommit failed (1522). In both cases any opened
	 * connection is closed before the exception is rethrown.
	 */
	public synchronized Connection getConnection() throws SQLException {

		if (conn == null) {
			try {
				conn = dataSource.getConnection();
				connectionThread = Thread.currentThread();
				resetAutoCommit(conn);
				logger.debug("Opened connection with hashCode="
						+ conn.hashCode());
			} catch (SQLException e) {
				int msgId = conn == null ? 1521 : 1522;
				String[] args = { e.getLocalizedMessage() };
				logger.error(Messages.getIdAndMessage(msgId, args));
				closeConnection();
				throw e;
			}
		} else if (logger.isDebugEnabled()) {
			Thread currentThread = Thread.currentThread();
			if (!currentThread.equals(connectionThread)) {
				logger
						.debug("Connection is being used by a thread different from the one that created it.");
			}
		}
		return conn;
	}

	/**
	 * Closes the current connection, if not null.
	 * This method never raises any exception.
	 */
	private void closeConnection() {
		if (conn != null) {
			try {
				if (logger.isDebugEnabled()) {
					Thread currentThread = Thread.currentThread();
					if (!currentThread.equals(connectionThread)) {
						logger
								.debug("Connection is being closed by a thread different from the one that opened it.");
					}
				}

				// Restores the isolation level saved by resetAutoCommit. The finally block still
				// resets the saved level and closes the connection if the restore fails.
				try {
					if (oldTransactionIsolation != INVALID_TX_ISOLATION_LEVEL) {
						conn.setTransactionIsolation(oldTransactionIsolation);
					}
				} finally {
					oldTransactionIsolation = INVALID_TX_ISOLATION_LEVEL;
					conn.close();
				}
				logger.debug("Closed connection with hashCode="
						+ conn.hashCode());
			} catch (Throwable t) {
				String[] args = { Integer.toString(conn.hashCode()),
						t.getMessage() };
				logger.warn(Messages
						.getIdAndMessage(201524, args));
			} finally {
				// Cleared in every case, so the next getConnection opens a fresh connection.
				conn = null;
				connectionThread = null;
			}
		}
	}

	/**
	 * Clears the transaction state (EntityManagerCache).
	 */
	private void clear() {
		this.entityManagerCache.clear();
	}

	/**
	 * Applies only to unmanaged transactions. It turns off auto-commit so commit and rollback
	 * control the work, saves the current isolation level for closeConnection, and applies
	 * transactionIsolation. If the driver still reports auto-commit on, the connection is rejected
	 * with PersistenceException.
	 */
	private void resetAutoCommit(Connection conn) throws SQLException {
		assert conn != null;
		if (!managedTransaction) {
			conn.setAutoCommit(false);
			
			oldTransactionIsolation = conn.getTransactionIsolation();

			conn.setTransactionIsolation(transactionIsolation);

			if (this.conn.getAutoCommit()) {
				String[] args = {Integer.toString(conn.hashCode())};
				throw new PersistenceException(Messages.getIdAndMessage(1525,args));
			}
		}
	}

	/**
	 * Guard at the start of the entity, query, transaction and persister methods; it throws
	 * message 1538 once close has run.
	 */
	private void signalIfClosed() {
		if (isClosed()) {
			throw new PersistenceException(Messages.getIdAndMessage(1538));
		}
		
	}

	/**
	 * At debug level, prepares the statement on the shared connection so PersisterHelper can print
	 * it with its parameters, which opens the connection if needed. Errors here are only logged,
	 * so a logging failure does not stop the real call. At info level it prints without a prepared
	 * statement.
	 */
	private void dumpStatement(String sql, Object[] parameterValues)
			throws SQLException {
		if (logger.isDebugEnabled()) {
			Connection conn = getConnection();
			PreparedStatement ps = null;
			try {
				ps = conn.prepareStatement(sql);
				PersisterHelper.dumpStatement(sql, ps, parameterValues, false);
				ps.close();
			} catch (SQLException ex) {
				logger.debug("Error while dumping PreparedStatement: " + sql, ex);
			} finally {
				if (ps != null) {
					try {
						ps.close();
					} catch (SQLException ex) {
						logger.debug("Could not close PreparedStatement: "
								+ sql, ex);
					}
				}
			}
		} else if (logger.isInfoEnabled()) {
			PersisterHelper.dumpStatement(sql, null, parameterValues, false);
		}
	}
	
	/**
	 * Binds each inner array as parameters 1..n of one prepared statement, adds it to a batch, and
	 * executes the batch once, returning the driver's per-row counts. Nulls are bound with setNull
	 * and the parameter's SQL type when ParameterMetaData is available; otherwise setObject(null)
	 * is used. For example, row {"A", null} sets parameter 1 to "A" and parameter 2 to NULL of the
	 * type the metadata reports.
	 */
	public int[] batchUpdate(String query, Object[][] rows)
			throws PersistenceException {
		int[] rowCount = (int[])null;
		PreparedStatement statement = null;

		try {
			query = preprocessStatement(query);
			
			Connection conn = getConnection();
			statement = conn.prepareStatement(query);

			if (logger.isInfoEnabled()) {
				PersisterHelper.dumpStatement(query, statement, rows[0], false);
			}
			
			ParameterMetaData metadata = null;
			
			for (int rowIndex = 0; rowIndex < rows.length; rowIndex++) {
				Object[] params = rows[rowIndex];
				
				for (int paramIndex = 0; paramIndex < params.length; paramIndex++) {
					Object value = params[paramIndex];
					
					if (value == null) {
						// Metadata is fetched at most once per call, and only when a null appears.
						// An AbstractMethodError means the driver lacks the method, and this is
						// remembered for the life of this manager.
						if (metadata == null && !brokenDriverDoesNotSupportParameterMetaData) {
							try {
								metadata = statement.getParameterMetaData();
							} catch (AbstractMethodError meh) {
								brokenDriverDoesNotSupportParameterMetaData = true;
							}
						}
						
						if (metadata != null) {
							try {
								int sqlType = metadata.getParameterType(paramIndex + 1);
								statement.setNull(paramIndex + 1, sqlType);
							} catch (SQLException meh) {
								brokenDriverDoesNotSupportParameterMetaData = true;
								statement.setObject(paramIndex + 1, null);
							}
						} else {
							statement.setObject(paramIndex + 1, value);
						}
					} else {
						statement.setObject(paramIndex + 1, value);
					}
					
				}

				statement.addBatch();
			}
			
			// The statement is closed in finally, but the shared connection stays open.
			rowCount = statement.executeBatch();

			return rowCount;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		} finally {
			if (statement != null) {
				try {
					statement.close();
					statement = null;
				} catch (SQLException e) {
					logger.debug("Could not close PreparedStatement object.");
				}
			}
		}
		
	}

	/**
	 * Lets the hint processor rewrite the SQL before each statement this class runs; with no
	 * processor the text is returned unchanged.
	 */
	public String preprocessStatement(String statement) {
		if (hintProcessor != null) {
			statement = hintProcessor.addHint(statement);
		}
		return statement;
	}
}
