package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Statement helpers shared by the persisters.
 */
public final class PersisterHelper {

	private static final Logger logger = Logger.getLogger(PersisterHelper.class);

	private PersisterHelper() {
	}

	/**
	 * Logs a statement and its values, at info level, or at warn level when asWarning is set (a
	 * failed statement). With a prepared statement the number of parameters it expects is logged
	 * too.
	 */
	public static void dumpStatement(String sql, PreparedStatement ps, Object[] params,
			boolean asWarning) {
		StringBuffer sb = new StringBuffer("SQL: ").append(sql);
		if (ps != null) {
			try {
				sb.append(" [expects ").append(ps.getParameterMetaData().getParameterCount())
						.append(" parameters]");
			} catch (SQLException e) {
				logger.debug("No parameter metadata: " + sql, e);
			}
		}
		int count = params != null ? params.length : 0;
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? " values: " : ", ").append(i + 1).append('=').append(params[i]);
		}
		if (asWarning) {
			logger.warn(sb.toString());
		} else {
			logger.info(sb.toString());
		}
	}

	/**
	 * @return the number of rows inserted
	 */
	public static int doInsert(String sql, Object[] params, EntityManager emgr) {
		return emgr.update(sql, params);
	}

	/**
	 * Runs an update or delete whose last parameter (the WHERE) is the entity id, after the given
	 * values, if any.
	 * 
	 * @return the number of rows changed
	 */
	public static int doUpdate(Serializable id, String sql, Object[] values, EntityManager emgr) {
		int count = values != null ? values.length : 0;
		Object[] params = new Object[count + 1];
		if (count > 0) {
			System.arraycopy(values, 0, params, 0, count);
		}
		params[count] = id;
		return emgr.update(sql, params);
	}

	/**
	 * The name the collection persister of children of class child under a parent of class
	 * parent is registered with.
	 */
	public static String getParentChildCollectionPersisterName(Class parent, Class child) {
		return parent.getName() + "/" + child.getName();
	}

	/**
	 * @return the id of a saved entity, or null for a null entity
	 * @throws PersistenceException if the entity has not been saved yet
	 */
	public static Serializable mustGetEntityId(Object entity) throws PersistenceException {
		if (entity == null) {
			return null;
		}
		Serializable id = ((Persistable) entity).getId();
		if (id == null) {
			throw new PersistenceException(Messages.getIdAndMessage(1526,
					new String[] { entity.getClass().getName() }));
		}
		return id;
	}
}
