package com.ibm.ws.server;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

/**
 * One server stand-in per test JVM, in a temporary work folder with its broker on a free port;
 * the repository's backup folders follow it.
 */
public class TestServer {

	private static PedigreeServer server;

	/** The settings the server was started with (work folder, broker and web-services ports). */
	public static final Properties settings = new Properties();

	public static synchronized PedigreeServer start() throws Exception {
		if (server == null) {
			File work = Files.createTempDirectory("pedigree-test").toFile();
			ServerSocket socket = new ServerSocket(0);
			int port = socket.getLocalPort();
			socket.close();
			settings.setProperty(PedigreeServer.SETTING_WORK_DIR, work.getPath());
			settings.setProperty(PedigreeServer.SETTING_BROKER_PORT, Integer.toString(port));
			settings.setProperty(PedigreeServer.SETTING_EPCIS_QUERY_PORT, System.getProperty(PedigreeServer.SETTING_EPCIS_QUERY_PORT, "0"));
			socket = new ServerSocket(0);
			settings.setProperty(WebServicesServer.SETTING_SOAP_PORT, Integer.toString(socket.getLocalPort()));
			socket.close();
			server = new PedigreeServer(settings);
			server.start();
			ConfigurationConstants.REPOSITORY_BACKUP_DIR = new File(work, "backup").getPath();
			ConfigurationConstants.FAILED_DOCUMENT_DIR = new File(work, "failed").getPath();
			new File(ConfigurationConstants.REPOSITORY_BACKUP_DIR).mkdirs();
			new File(ConfigurationConstants.FAILED_DOCUMENT_DIR).mkdirs();
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					server.stop();
				}
			});
		}
		return server;
	}
}
