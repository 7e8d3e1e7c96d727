package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;

import java.util.List;

/**
 * A query run on an entity manager's connection. Rows come back as Object[].
 */
public abstract class AbstractQuery {

	protected final EntityManager emgr;

	protected AbstractQuery(EntityManager emgr) {
		this.emgr = emgr;
	}

	/**
	 * The statement as it is sent, with a ? for each parameter.
	 */
	protected abstract String getStatement();

	/**
	 * The parameter values in the order of the ? marks.
	 */
	protected abstract Object[] getParameterValues();

	/**
	 * @return a List of Object[] rows, empty when no row matches
	 */
	public List list() throws PersistenceException {
		return emgr.list(getStatement(), getParameterValues());
	}
}
