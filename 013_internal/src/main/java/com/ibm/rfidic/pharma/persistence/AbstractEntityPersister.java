package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.log4j.Logger;

/**
 * Base of the entity persisters: generated-key inserts, existence checks and id access through
 * {@link Persistable}.
 */
public abstract class AbstractEntityPersister implements IEntityPersister {

	private static final Logger logger = Logger.getLogger(AbstractEntityPersister.class);

	protected AbstractEntityPersister() {
	}

	/**
	 * Runs the insert on the manager's connection and returns the key the database generated in
	 * keyColumnName, as an Integer.
	 */
	protected Serializable doInsertAndReturnGenKey(String sql, Object[] params,
			String keyColumnName, EntityManager emgr) throws PersistenceException {
		sql = emgr.preprocessStatement(sql);
		PreparedStatement ps = null;
		try {
			ps = emgr.getConnection().prepareStatement(sql, new String[] { keyColumnName });
			for (int i = 0; i < params.length; i++) {
				if (params[i] == null) {
					ps.setNull(i + 1, Types.NULL);
				} else {
					ps.setObject(i + 1, params[i]);
				}
			}
			if (logger.isInfoEnabled()) {
				PersisterHelper.dumpStatement(sql, ps, params, false);
			}
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			Serializable id = keys.next() ? GetSafeTypes.getInteger(keys.getObject(1)) : null;
			keys.close();
			if (id == null) {
				throw new PersistenceException(keyColumnName + ": " + sql);
			}
			return id;
		} catch (SQLException e) {
			PersisterHelper.dumpStatement(sql, null, params, true);
			throw new PersistenceException(e);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException e) {
					logger.debug("Could not close PreparedStatement: " + sql, e);
				}
			}
		}
	}

	/**
	 * @param sqlCount a COUNT query taking the id as its only parameter
	 */
	protected boolean isPersisted(Serializable id, String sqlCount, EntityManager emgr) {
		return emgr.createQuery(sqlCount).setParameter(1, id).getCount() > 0;
	}

	protected void setId(Object entity, Serializable id) {
		((Persistable) entity).setId(id);
	}

	protected Serializable getId(Object entity) {
		return ((Persistable) entity).getId();
	}
}
