package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.persistence.IEntityPersister;

import java.io.Serializable;

/**
 * What the cache keeps about a loaded or saved entity: its persister and its id.
 */
public class EntityEntry {

	private final IEntityPersister persister;

	private final Serializable id;

	EntityEntry(IEntityPersister persister, Serializable id) {
		this.persister = persister;
		this.id = id;
	}

	public IEntityPersister getPersister() {
		return persister;
	}

	Serializable getId() {
		return id;
	}
}
