package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;

import java.io.Serializable;

/**
 * Asks for an entity to be written under a persistent name; the listener sets its id.
 */
public class SaveEvent extends AbstractEvent {

	private final String persistentName;

	private final Object instance;

	private Serializable resultId;

	public SaveEvent(EntityManager emgr, String persistentName, Object instance) {
		super(emgr);
		this.persistentName = persistentName;
		this.instance = instance;
	}

	String getPersistentName() {
		return persistentName;
	}

	Object getInstance() {
		return instance;
	}

	void setResultId(Serializable resultId) {
		this.resultId = resultId;
	}

	public Serializable getResultId() {
		return resultId;
	}
}
