package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;

import java.io.Serializable;

/**
 * Reads and writes the entities of one persistent name. The entity manager creates a new
 * instance for every use.
 */
public interface IEntityPersister {

	/**
	 * The name under which loaded and saved entities are cached; one persister may serve several
	 * classes.
	 */
	String getEntityName();

	boolean isPersisted(Object entity, EntityManager emgr);

	/**
	 * @return the entity, loaded into optionalInstance when given, or null when no row has this id
	 */
	Object load(Serializable id, Object optionalInstance, EntityManager emgr);

	/**
	 * @return the id of the inserted entity
	 */
	Serializable insert(Object entity, EntityManager emgr);

	void update(Object entity, EntityManager emgr);
}
