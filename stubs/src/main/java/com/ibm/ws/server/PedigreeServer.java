package com.ibm.ws.server;

import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pedigree.p2.PedigreeRefContextFactory;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.ws.runtime.component.ComponentImpl;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.jms.ConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Stand-in for the application server that hosts the pedigree application, and the program's
 * start. It does the server's part and no more: opens the database (and makes its tables),
 * starts a message broker on localhost, binds the names the code looks up in JNDI, offers the
 * {@link ApplicationMgr} service to components and runs their life cycle, obtains the
 * application context through JNDI as the application does under the server, and tells the
 * registered listeners when the application {@link #APPLICATION_NAME} is STARTING and STOPPING.
 * <p>
 * Settings are system properties: {@link #SETTING_WORK_DIR} (default "work" below the current
 * folder) and {@link #SETTING_BROKER_PORT} (default 61616).
 */
public class PedigreeServer {

	private static final Logger logger = Logger.getLogger(PedigreeServer.class);

	public static final String SETTING_WORK_DIR = "pedigree.work.dir";
	public static final String SETTING_BROKER_PORT = "pedigree.broker.port";
	public static final String DEFAULT_WORK_DIR = "work";
	public static final String DEFAULT_BROKER_PORT = "61616";

	public static final String APPLICATION_NAME = "com.ibm.epcis.pharma.pedigreeEAR";
	public static final String STATE_STARTING = "STARTING";
	public static final String STATE_STOPPING = "STOPPING";

	public static final String JNDI_DATASOURCE = "jdbc/ibm/epcis/pedigree/db";
	public static final String JNDI_DATASOURCE_XA = "jdbc/ibm/epcis/pedigree/dbXA";
	public static final String JNDI_ENV = "java:comp/env/";
	public static final String JNDI_IN_CF = JNDI_ENV + "epedigree/inCF";
	public static final String JNDI_IN_QUEUE = JNDI_ENV + "epedigree/inQueue";
	public static final String JNDI_OUT_CF = "jms/ibm/rfidic/docpedigree/OutQueueFact";
	public static final String JNDI_OUT_QUEUE = "jms/ibm/rfidic/docpedigree/OutQueue";

	/** Physical names of the broker's queues. */
	public static final String QUEUE_IN = "epedigree.inQueue";
	public static final String QUEUE_OUT = "docpedigree.OutQueue";

	private final File workDir;
	private final int brokerPort;

	private DataSource dataSource;
	private BrokerService broker;
	private String brokerUrl;
	private ConnectionFactory connectionFactory;
	private ApplicationMgr applicationMgr;
	private DeployedApplication application;
	private final List components = new ArrayList();
	private final List boundNames = new ArrayList();
	private final CountDownLatch stopped = new CountDownLatch(1);

	public PedigreeServer(Properties settings) {
		workDir = new File(settings.getProperty(SETTING_WORK_DIR, DEFAULT_WORK_DIR)).getAbsoluteFile();
		brokerPort = Integer.parseInt(settings.getProperty(SETTING_BROKER_PORT, DEFAULT_BROKER_PORT));
		components.add(new WebServicesServer(settings));
	}

	public static void main(String[] args) throws Exception {
		final PedigreeServer server = new PedigreeServer(System.getProperties());
		Runtime.getRuntime().addShutdownHook(new Thread("pedigree-server-stop") {
			public void run() {
				server.stop();
			}
		});
		server.start();
		server.stopped.await();
	}

	public synchronized void start() throws Exception {
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
		}
		workDir.mkdirs();
		logger.info("Work folder " + workDir);

		JdbcDataSource ds = PedigreeDatabase.open(workDir);
		dataSource = ds;
		PedigreeDatabase.createMissingTables(dataSource);
		logger.info("Database " + ds.getURL());

		startBroker();
		logger.info("Message broker " + brokerUrl);

		bind(JNDI_DATASOURCE, dataSource);
		bind(JNDI_DATASOURCE_XA, dataSource);
		bind(JNDI_ENV + JNDI_DATASOURCE, dataSource);
		bind(JNDI_ENV + JNDI_DATASOURCE_XA, dataSource);
		bind(JNDI_IN_CF, connectionFactory);
		bind(JNDI_IN_QUEUE, new ActiveMQQueue(QUEUE_IN));
		bind(JNDI_OUT_CF, connectionFactory);
		bind(JNDI_OUT_QUEUE, new ActiveMQQueue(QUEUE_OUT));
		logger.info("JNDI names bound: " + boundNames);

		// The server's own application manager, the one its components get.
		applicationMgr = (ApplicationMgr) new ComponentImpl().getService(ApplicationMgr.class);

		// The server's components, initialized and started in this order, stopped in reverse.
		components.add(new PedigreeRefContextFactory());
		for (Iterator it = components.iterator(); it.hasNext();) {
			ComponentImpl component = (ComponentImpl) it.next();
			component.initialize(null);
			component.start();
			logger.info("Component " + component.getClass().getName() + " started");
		}

		// Under the server the context is looked up in JNDI: the first call binds an
		// ApplicationContextReference, whose object factory builds the context.
		IApplicationContext context = PedigreeApplicationContext.getApplicationContext();
		logger.info("Application context " + PedigreeApplicationContext.NAME + ", container managed: "
				+ context.getProperty("CONTAINER_MANAGED"));

		application = new DeployedApplication(APPLICATION_NAME);
		applicationMgr.fireStateChanged(application, null, STATE_STARTING);
		logger.info("Application " + APPLICATION_NAME + " " + STATE_STARTING);
	}

	private void startBroker() throws Exception {
		broker = new BrokerService();
		broker.setBrokerName("pedigree");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(false);
		broker.setDataDirectoryFile(new File(workDir, "broker"));
		TransportConnector connector = broker.addConnector("tcp://127.0.0.1:" + brokerPort);
		broker.start();
		broker.waitUntilStarted();
		URI uri = connector.getConnectUri();
		brokerUrl = "tcp://127.0.0.1:" + uri.getPort();
		connectionFactory = new ActiveMQConnectionFactory(brokerUrl);
	}

	/**
	 * Binds (or rebinds) a name in the server's JNDI name space; stop() unbinds it again.
	 */
	public void bind(String name, Object obj) throws NamingException {
		Context ctx = new InitialContext();
		try {
			ctx.rebind(name, obj);
		} finally {
			ctx.close();
		}
		boundNames.add(name);
	}

	/**
	 * Tells the listeners the application is STOPPING, then stops what start() started. Runs
	 * once; later calls return at once.
	 */
	public synchronized void stop() {
		if (stopped.getCount() == 0) {
			return;
		}
		try {
			if (applicationMgr != null) {
				logger.info("Application " + APPLICATION_NAME + " " + STATE_STOPPING);
				applicationMgr.fireStateChanged(application, STATE_STARTING, STATE_STOPPING);
			}
			for (int i = components.size() - 1; i >= 0; i--) {
				((ComponentImpl) components.get(i)).stop();
			}
			components.clear();
			unbindAll();
			if (broker != null) {
				broker.stop();
				broker.waitUntilStopped();
				logger.info("Message broker stopped");
			}
		} catch (Exception e) {
			logger.error("Stopping the server failed", e);
		} finally {
			stopped.countDown();
		}
	}

	private void unbindAll() throws NamingException {
		Context ctx = new InitialContext();
		try {
			for (Iterator it = boundNames.iterator(); it.hasNext();) {
				ctx.unbind((String) it.next());
			}
			boundNames.clear();
		} finally {
			ctx.close();
		}
	}

	public String getBrokerUrl() {
		return brokerUrl;
	}

	public DataSource getDataSource() {
		return dataSource;
	}
}
