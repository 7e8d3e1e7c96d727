package com.ibm.rfidic.pharma.persistence;

import java.io.Serializable;
import java.util.List;

/**
 * A unit of work on one database connection: entities are loaded, saved and cached by persistent
 * name and id, dirty ones are written at flush, and the work ends with commit or rollback and
 * close.
 */
public interface IEntityManager {

	void setTransactionIsolation(int isolationType);

	void flush() throws PersistenceException;

	/**
	 * @return the entity, or null when none has this id
	 */
	Object get(Class persistentClass, Serializable id) throws PersistenceException;

	Object get(String persistentName, Serializable id) throws PersistenceException;

	/**
	 * Like get, but a missing entity is a PersistenceException.
	 */
	Object load(String persistentName, Serializable persistentId) throws PersistenceException;

	Object load(Class persistentClass, Serializable persistentId) throws PersistenceException;

	Object load(String persistentName, Object instanceToLoadInto, Serializable persistentId)
			throws PersistenceException;

	/**
	 * Inserts or updates the entity.
	 * 
	 * @return its id
	 */
	Serializable save(String persistentName, Object instance) throws PersistenceException;

	Serializable save(Object instance) throws PersistenceException;

	SQLQuery createQuery(String queryString) throws PersistenceException;

	NamedSQLQuery createNamedQuery(String queryString) throws PersistenceException;

	/**
	 * @return a List of Object[] rows
	 */
	List list(String sql, Object[] parameterValues) throws PersistenceException;

	Object[] listFirst(String sql, Object[] parameterValues) throws PersistenceException;

	int update(String sql, Object[] parameterValues);

	int[] batchUpdate(String query, Object[][] rows) throws PersistenceException;

	void commit() throws PersistenceException;

	void rollback() throws PersistenceException;

	void close();

	boolean isClosed();
}
