package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;
import com.ibm.rfidic.pharma.context.IEventListener;
import com.ibm.rfidic.pharma.persistence.IEntityPersister;
import com.ibm.rfidic.pharma.persistence.Persistable;

import java.io.Serializable;

/**
 * Writes the entity of a SaveEvent through the persister registered for the persistent name:
 * an update when it is already stored, else an insert. The entity is cached under its id.
 */
public class SaveEventListener implements IEventListener {

	public void onEvent(AbstractEvent theEvent) {
		SaveEvent event = (SaveEvent) theEvent;
		EntityManager emgr = (EntityManager) event.getSource();
		IEntityPersister persister = emgr.getEntityPersister(event.getPersistentName());
		// Every cached entity is a Persistable: the flush reads its dirty mark.
		Persistable entity = (Persistable) event.getInstance();

		Serializable id;
		if (persister.isPersisted(entity, emgr)) {
			persister.update(entity, emgr);
			id = entity.getId();
		} else {
			id = persister.insert(entity, emgr);
		}
		entity.clearDirty();
		emgr.getEntityManagerCache().put(entity, new EntityEntry(persister, id));
		event.setResultId(id);
	}
}
