/*
 * Handles a flush event by writing each dirty cached entity of the firing manager back through
 * that entity's persister, then clearing its dirty flag. The event source must be the
 * EntityManager and every cache key a Persistable, or a ClassCastException results.
 */
package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;
import com.ibm.rfidic.pharma.context.IEventListener;
import com.ibm.rfidic.pharma.persistence.IEntityPersister;
import com.ibm.rfidic.pharma.persistence.Persistable;

import java.util.Map;

public class FlushEventListener implements IEventListener {

    public static final String copyright = "(c) Copyright Acme Widgets 2008.";

    /**
     * Walks through all cached persistent entities and writes the dirty ones
     * to the database.
     */
    public void onEvent(AbstractEvent theEvent) {
        assert theEvent instanceof FlushEvent;

        EntityManager emgr = (EntityManager) theEvent.getSource();
        // Iterates over a copy of the cache entries.
        Map.Entry[] entryArray = (Map.Entry[]) emgr.getEntityManagerCache().entityEntryMap().entrySet().toArray(new Map.Entry[0]);
        int len = entryArray.length;
        for (int i = 0; i < len; i++) {
            EntityEntry entityEntry = (EntityEntry) entryArray[i].getValue();
            Object entity = entryArray[i].getKey();
            IEntityPersister persister = entityEntry.getPersister();
            // Clean entities are skipped. The flag is cleared only after update returns, so a
            // failed update leaves the entity dirty for the next flush.
            if (((Persistable) entity).isDirty()) {
            	persister.update(entity, emgr);
            	((Persistable) entity).clearDirty();
            }
        }
    }
}
