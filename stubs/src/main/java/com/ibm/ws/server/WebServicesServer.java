package com.ibm.ws.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.runtime.component.ComponentImpl;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.log4j.Logger;

/**
 * Stand-in for the application server's web-services container: serves the services of the
 * deployment descriptor {@link #DEPLOYMENT} (the document repository look-up,
 * DocRepositorySOAPImpl) with Apache Axis 1.4's SimpleAxisServer over HTTP on localhost, at
 * http://localhost:&lt;port&gt;/axis/services/&lt;service&gt; (and ?wsdl). It is one of the
 * server's components: {@link PedigreeServer} starts and stops it.
 * <p>
 * Setting (a system property for the start): {@link #SETTING_SOAP_PORT}, default 9080; 0 takes
 * a free port.
 */
public class WebServicesServer extends ComponentImpl {

	private static final Logger logger = Logger.getLogger(WebServicesServer.class);

	public static final String SETTING_SOAP_PORT = "pedigree.soap.port";
	public static final String DEFAULT_SOAP_PORT = "9080";

	/** The deployment descriptor, a class path resource. */
	public static final String DEPLOYMENT = "pedigree-services.wsdd";

	private final int port;
	private SimpleAxisServer axis;

	public WebServicesServer(Properties settings) {
		port = Integer.parseInt(settings.getProperty(SETTING_SOAP_PORT, DEFAULT_SOAP_PORT));
	}

	public synchronized void start() throws RuntimeError {
		try {
			axis = new SimpleAxisServer();
			axis.setMyConfig(new XMLStringProvider(readDeployment()));
			axis.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
			axis.start(true);
		} catch (Exception e) {
			RuntimeError error = new RuntimeError();
			error.initCause(e);
			throw error;
		}
		logger.info("Web services " + getServicesUrl());
	}

	private static String readDeployment() throws IOException {
		InputStream in = WebServicesServer.class.getClassLoader().getResourceAsStream(DEPLOYMENT);
		if (in == null) {
			throw new IOException("Deployment descriptor " + DEPLOYMENT + " not on the class path");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n = in.read(buf); n > 0; n = in.read(buf)) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * The address below which the services are served, e.g. http://localhost:9080/axis/services/.
	 */
	private String getServicesUrl() {
		return "http://localhost:" + axis.getServerSocket().getLocalPort() + "/axis/services/";
	}

	public synchronized void stop() {
		if (axis != null) {
			axis.stop();
			axis = null;
			logger.info("Web services stopped");
		}
	}
}
