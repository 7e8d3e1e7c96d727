package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;
import com.ibm.rfidic.pharma.context.IEventListener;
import com.ibm.rfidic.pharma.persistence.IEntityPersister;
import com.ibm.rfidic.pharma.persistence.Persistable;

/**
 * Answers a LoadEvent from the cache, or through the persister registered for the persistent
 * name, caching what it loads.
 */
public class LoadEventListener implements IEventListener {

	public void onEvent(AbstractEvent theEvent) {
		LoadEvent event = (LoadEvent) theEvent;
		EntityManager emgr = (EntityManager) event.getSource();
		IEntityPersister persister = emgr.getEntityPersister(event.getPersistentName());
		EntityManagerCache cache = emgr.getEntityManagerCache();

		if (event.getInstanceToLoadInto() == null) {
			Object cached = cache.getEntity(persister.getEntityName(), event.getId());
			if (cached != null) {
				event.setResult(cached);
				return;
			}
		}
		Persistable entity = (Persistable) persister.load(event.getId(), event.getInstanceToLoadInto(), emgr);
		if (entity != null) {
			// The entity now matches its rows; only later changes are written at flush.
			entity.clearDirty();
			cache.put(entity, new EntityEntry(persister, event.getId()));
		}
		event.setResult(entity);
	}
}
