package com.ibm.rfidic.pharma.persistence.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The entities an entity manager has loaded or saved, so that one id gives one instance for the
 * life of the manager and the flush finds the dirty ones.
 */
public class EntityManagerCache {

	/**
	 * entity to EntityEntry
	 */
	private final Map entries = new IdentityHashMap();

	/**
	 * entity name + id to entity
	 */
	private final Map entitiesByKey = new HashMap();

	public Map entityEntryMap() {
		return entries;
	}

	/**
	 * @return the cached entity of that name and id, or null
	 */
	Object getEntity(String entityName, Serializable id) {
		return entitiesByKey.get(key(entityName, id));
	}

	void put(Object entity, EntityEntry entry) {
		EntityEntry old = (EntityEntry) entries.put(entity, entry);
		if (old != null) {
			entitiesByKey.remove(key(old.getPersister().getEntityName(), old.getId()));
		}
		entitiesByKey.put(key(entry.getPersister().getEntityName(), entry.getId()), entity);
	}

	public void clear() {
		entries.clear();
		entitiesByKey.clear();
	}

	private static String key(String entityName, Serializable id) {
		return entityName + '#' + id;
	}
}
