package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;

import java.io.Serializable;
import java.util.List;

/**
 * Reads and writes the children of one parent entity.
 */
public interface ICollectionPersister {

	List loadCollection(Serializable parentId, EntityManager emgr);

	/**
	 * Adds the children to into and returns it.
	 */
	List loadCollection(Serializable parentId, List into, EntityManager emgr);

	void insertCollection(Serializable parentId, Object[] children, EntityManager emgr);

	void deleteCollection(Serializable parentId, EntityManager emgr);
}
