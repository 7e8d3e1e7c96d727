package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;

import java.io.Serializable;

/**
 * Asks for the entity of a persistent name and id; the listener sets the result (null when there
 * is none).
 */
public class LoadEvent extends AbstractEvent {

	private final Serializable id;

	private final String persistentName;

	private final Object instanceToLoadInto;

	private Object result;

	public LoadEvent(EntityManager emgr, Serializable id, String persistentName,
			Object instanceToLoadInto) {
		super(emgr);
		this.id = id;
		this.persistentName = persistentName;
		this.instanceToLoadInto = instanceToLoadInto;
	}

	Serializable getId() {
		return id;
	}

	String getPersistentName() {
		return persistentName;
	}

	Object getInstanceToLoadInto() {
		return instanceToLoadInto;
	}

	void setResult(Object result) {
		this.result = result;
	}

	public Object getResult() {
		return result;
	}
}
