package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A query with named parameters written ${name}. Each mark is sent as ? and bound with the value
 * set under its name; a name may occur several times. A name left unset is bound as null.
 */
public class NamedSQLQuery extends AbstractQuery {

	private final String statement;

	/**
	 * The parameter names in the order of their marks.
	 */
	private final List names = new ArrayList();

	private final Map values = new HashMap();

	public NamedSQLQuery(String sql, EntityManager emgr) {
		super(emgr);
		StringBuffer sb = new StringBuffer(sql.length());
		int from = 0;
		int start;
		while ((start = sql.indexOf("${", from)) >= 0) {
			int end = sql.indexOf('}', start + 2);
			if (end < 0) {
				break;
			}
			sb.append(sql.substring(from, start)).append('?');
			names.add(sql.substring(start + 2, end));
			from = end + 1;
		}
		sb.append(sql.substring(from));
		statement = sb.toString();
	}

	public NamedSQLQuery setParameter(String name, Object value) {
		values.put(name, value);
		return this;
	}

	protected String getStatement() {
		return statement;
	}

	protected Object[] getParameterValues() {
		Object[] result = new Object[names.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(names.get(i));
		}
		return result;
	}
}
