package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.context.AbstractEvent;

/**
 * Asks for the dirty cached entities of the source entity manager to be written.
 */
public class FlushEvent extends AbstractEvent {

	public FlushEvent(EntityManager emgr) {
		super(emgr);
	}
}
