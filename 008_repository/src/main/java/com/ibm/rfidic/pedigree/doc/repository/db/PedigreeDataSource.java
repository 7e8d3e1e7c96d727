/*
 * Forwards every DataSource call except getParentLogger to one DataSource found by JNDI name and
 * kept in a field. Whichever call comes first triggers the lookup and receives its failure.
 */
package com.ibm.rfidic.pedigree.doc.repository.db;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The pedigree database: the DataSource that the server binds in JNDI under
 * ConfigurationConstants.DATASOURCE_JNDI_NAME. It is looked up on first use; a name
 * that cannot be looked up gives an SQLException, so the repository falls back to
 * its backup files.
 */
public class PedigreeDataSource implements DataSource {

	/**
	 * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
	 */
	private DataSource dataSource = null;

	public PedigreeDataSource() {
	}

	/**
	 * Caches only a successful lookup and turns a NamingException into the SQLException that the
	 * DataSource methods declare.
	 */
	private DataSource dataSource() throws SQLException {
		if (dataSource == null) {
			String name = ConfigurationConstants.DATASOURCE_JNDI_NAME;
			try {
				dataSource = (DataSource) new InitialContext().lookup(name);
			} catch (NamingException e) {
				// The message starts with the JNDI name so that logs show which binding was
				// missing.
				SQLException se = new SQLException(name + ": " + e.getMessage());
				se.initCause(e);
				throw se;
			}
		}
		return dataSource;
	}

	public Connection getConnection() throws SQLException {
		return dataSource().getConnection();
	}

	public Connection getConnection(String username, String password) throws SQLException {
		return dataSource().getConnection(username, password);
	}

	public PrintWriter getLogWriter() throws SQLException {
		return dataSource().getLogWriter();
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		dataSource().setLogWriter(out);
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		dataSource().setLoginTimeout(seconds);
	}

	public int getLoginTimeout() throws SQLException {
		return dataSource().getLoginTimeout();
	}

	/**
	 * Throws without a lookup, so this call behaves the same whether or not JNDI answers.
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * Asks the looked-up source, not this wrapper, which interfaces it can unwrap to.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return dataSource().unwrap(iface);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return dataSource().isWrapperFor(iface);
	}
}
