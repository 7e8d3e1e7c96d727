package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A query with positional (?) parameters. A parameter left unset is bound as null.
 */
public class SQLQuery extends AbstractQuery {

	private final String sql;

	private final List values = new ArrayList();

	public SQLQuery(String sql, EntityManager emgr) {
		super(emgr);
		this.sql = sql;
	}

	/**
	 * @param index position of the ? mark, counted from 1
	 */
	public SQLQuery setParameter(int index, Object value) {
		while (values.size() < index) {
			values.add(null);
		}
		values.set(index - 1, value);
		return this;
	}

	protected String getStatement() {
		return sql;
	}

	protected Object[] getParameterValues() {
		return values.toArray();
	}

	/**
	 * @return the first row, or null when no row matches
	 */
	public Object[] listFirst() throws PersistenceException {
		return emgr.listFirst(sql, getParameterValues());
	}

	/**
	 * Runs a COUNT query.
	 * 
	 * @return the first column of the first row, 0 when no row comes back
	 */
	public int getCount() throws PersistenceException {
		Object[] row = listFirst();
		if (row == null || row[0] == null) {
			return 0;
		}
		return GetSafeTypes.getInteger(row[0]).intValue();
	}
}
