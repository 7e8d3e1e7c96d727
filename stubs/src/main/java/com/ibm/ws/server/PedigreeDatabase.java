package com.ibm.ws.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Stand-in for the database server and the data sources the application server configures: an
 * embedded H2 database in DB2 mode, kept in a file below the work folder. The tables are made
 * from the DDL that ships with 008_repository ({@link #DDL_RESOURCE}) when they are missing.
 */
public class PedigreeDatabase {

	private static final Logger logger = Logger.getLogger(PedigreeDatabase.class);

	public static final String DDL_RESOURCE = "pedigree-ddl.sql";

	private static final Pattern CREATE_SCHEMA = Pattern.compile("^CREATE SCHEMA (\\w+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern TARGET_TABLE = Pattern.compile("\\b(?:TABLE|ON|INTO)\\s+(\\w+\\.\\w+)", Pattern.CASE_INSENSITIVE);

	/**
	 * The data source of the database file "db/pedigree" below the work folder.
	 */
	public static JdbcDataSource open(File workDir) {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL("jdbc:h2:file:" + new File(workDir, "db/pedigree").getAbsolutePath() + ";MODE=DB2");
		ds.setUser("sa");
		ds.setPassword("");
		return ds;
	}

	/**
	 * Runs the statements of the DDL that make or fill a table missing from the database (a
	 * CREATE SCHEMA when the schema is missing). Returns the number of statements run.
	 */
	public static int createMissingTables(DataSource ds) throws SQLException, IOException {
		List statements = readStatements(DDL_RESOURCE);
		Connection con = ds.getConnection();
		try {
			DatabaseMetaData md = con.getMetaData();
			Set schemas = new HashSet();
			ResultSet rs = md.getSchemas();
			while (rs.next()) {
				schemas.add(rs.getString("TABLE_SCHEM").toUpperCase());
			}
			rs.close();
			Set tables = new HashSet();
			rs = md.getTables(null, null, "%", new String[] {"TABLE"});
			while (rs.next()) {
				tables.add((rs.getString("TABLE_SCHEM") + "." + rs.getString("TABLE_NAME")).toUpperCase());
			}
			rs.close();
			int run = 0;
			Statement st = con.createStatement();
			for (Iterator it = statements.iterator(); it.hasNext();) {
				String sql = (String) it.next();
				Matcher schema = CREATE_SCHEMA.matcher(sql);
				Matcher table = TARGET_TABLE.matcher(sql);
				boolean missing = schema.find() ? !schemas.contains(schema.group(1).toUpperCase())
						: table.find() && !tables.contains(table.group(1).toUpperCase());
				if (missing) {
					st.execute(sql);
					run++;
				}
			}
			st.close();
			if (run > 0) {
				logger.info("Ran " + run + " statements of " + DDL_RESOURCE);
			}
			return run;
		} finally {
			con.close();
		}
	}

	/**
	 * The statements of a script resource: '--' comment lines left out, statements ended by ';'.
	 */
	public static List readStatements(String resource) throws IOException {
		InputStream in = PedigreeDatabase.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("Resource not found: " + resource);
		}
		List statements = new ArrayList();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			StringBuffer sb = new StringBuffer();
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().startsWith("--")) {
					continue;
				}
				sb.append(line).append('\n');
				int end;
				while ((end = sb.indexOf(";")) >= 0) {
					String sql = sb.substring(0, end).trim();
					if (sql.length() > 0) {
						statements.add(sql);
					}
					sb.delete(0, end + 1);
				}
			}
		} finally {
			reader.close();
		}
		return statements;
	}
}
