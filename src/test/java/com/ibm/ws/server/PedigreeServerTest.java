/*
 * Starts a PedigreeServer in a temporary work directory before each test, on a free broker port
 * and SOAP port 0, and stops it after. The tests check that startup creates every table of the DDL
 * exactly once, and that the application context comes through JNDI and is dropped when the server
 * stops.
 */
package com.ibm.ws.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.IApplicationContext;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PedigreeServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private PedigreeServer server;

	@Before
	public void startServer() throws Exception {
		Properties settings = new Properties();
		settings.setProperty(PedigreeServer.SETTING_WORK_DIR, folder.getRoot().getPath());
		// Binding port 0 picks a free port; the socket is closed before the server starts so that
		// the broker can bind that port itself.
		ServerSocket socket = new ServerSocket(0);
		settings.setProperty(PedigreeServer.SETTING_BROKER_PORT, Integer.toString(socket.getLocalPort()));
		settings.setProperty(WebServicesServer.SETTING_SOAP_PORT, "0");
		socket.close();
		server = new PedigreeServer(settings);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void startMakesEveryTableOfTheDdlOnce() throws Exception {
		DataSource ds = (DataSource) new InitialContext().lookup("java:comp/env/" + PedigreeServer.JNDI_DATASOURCE);
		Pattern createTable = Pattern.compile("^CREATE TABLE (\\w+)\\.(\\w+)", Pattern.CASE_INSENSITIVE);
		int tables = 0;
		Connection con = ds.getConnection();
		try {
			for (Iterator it = PedigreeDatabase.readStatements(PedigreeDatabase.DDL_RESOURCE).iterator(); it.hasNext();) {
				Matcher m = createTable.matcher((String) it.next());
				if (m.find()) {
					// Schema and table names are uppercased because unquoted SQL identifiers are
					// stored in upper case and the metadata lookup matches the names as given.
					ResultSet rs = con.getMetaData().getTables(null, m.group(1).toUpperCase(), m.group(2).toUpperCase(), null);
					assertTrue(m.group(0), rs.next());
					rs.close();
					tables++;
				}
			}
		} finally {
			con.close();
		}
		// The DDL holds fourteen CREATE TABLE statements; a second creation pass finds none
		// missing and returns 0.
		assertEquals(14, tables);
		assertEquals(0, PedigreeDatabase.createMissingTables(ds));
	}

	@Test
	public void contextComesThroughJndiAndStoppingClearsIt() throws Exception {
		IApplicationContext context = PedigreeApplicationContext.getApplicationContext();
		// A property read through the JNDI-served context shows the container-managed setup is in
		// use.
		assertEquals("true", context.getProperty("CONTAINER_MANAGED"));

		server.stop();
		// Stopping the server resets the static cached context to null.
		assertNull(PedigreeApplicationContext.appContext);
		// the object factory's cache is cleared too: the next lookup builds a new context
		assertNotSame(context, PedigreeApplicationContext.getApplicationContext());
	}
}
