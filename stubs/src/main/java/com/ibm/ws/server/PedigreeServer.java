package com.ibm.ws.server;

import com.ibm.rfidic.pedigree.doc.capture.mdb.PedigreeMDBBean;
import com.ibm.rfidic.pedigree.doc.connection.util.JMSConnectionUtils;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pedigree.p2.PedigreeRefContextFactory;
import com.ibm.rfidic.pharma.configuration.FileConfigurationLoader;
import com.ibm.rfidic.pharma.context.ApplicationContextFactory;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.epedigree.ws.client.jms.JmsPedigreeService;
import com.ibm.ws.runtime.component.ComponentImpl;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Queue;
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

import standin.epcis.EpcisCapture;
import standin.epcis.EpcisQueryServer;
import standin.ejb.MessageDrivenContainer;
import standin.epcis.EpcisRepository;
import standin.pedigree.PedigreeService;

/**
 * Stand-in for the application server that hosts the pedigree application, and the program's
 * start. It does the server's part and no more: opens the database (and makes its tables),
 * starts a message broker on localhost, binds the names the code looks up in JNDI, offers the
 * {@link ApplicationMgr} service to components and runs their life cycle, obtains the
 * application context through JNDI as the application does under the server, and tells the
 * registered listeners when the application {@link #APPLICATION_NAME} is STARTING and STOPPING.
 * It attaches the application's message-driven bean (PedigreeMDBBean) as the listener of the
 * capture queue <code>epedigree/inQueue</code>.
 * <p>
 * With the arguments <code>send &lt;queue reference&gt; &lt;file&gt; [type] [success]</code> it is
 * instead the client that puts a document on a queue of the running server ({@link #send}).
 * <p>
 * Settings are system properties: {@link #SETTING_WORK_DIR} (default "work" below the current
 * folder), {@link #SETTING_BROKER_PORT} (default 61616) and {@link #SETTING_EPCIS_QUERY_PORT}
 * (the EPCIS stand-in's HTTP query port; default 0, a free port).
 */
public class PedigreeServer {

	private static final Logger logger = Logger.getLogger(PedigreeServer.class);

	public static final String SETTING_WORK_DIR = "pedigree.work.dir";
	public static final String SETTING_BROKER_PORT = "pedigree.broker.port";
	public static final String DEFAULT_WORK_DIR = "work";
	public static final String DEFAULT_BROKER_PORT = "61616";
	public static final String SETTING_EPCIS_QUERY_PORT = "pedigree.epcis.query.port";
	public static final String DEFAULT_EPCIS_QUERY_PORT = "0";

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
	public static final String QUEUE_PEDIGREE_SERVICE = "pedigree.PedigreeService";

	/** The JMS capture address of the local EPCIS (its queue is the application's QUEUE_NAME). */
	public static final String JNDI_EPCIS_CAPTURE_CF = "jms/ped/localCF";
	public static final String JNDI_EPCIS_CAPTURE_QUEUE = "jms/ped/localqueue";

	private final File workDir;
	private final int brokerPort;
	private final int epcisQueryPort;

	private DataSource dataSource;
	private BrokerService broker;
	private String brokerUrl;
	private ConnectionFactory connectionFactory;
	private ApplicationMgr applicationMgr;
	private DeployedApplication application;
	private Connection captureConnection;
	private PedigreeMDBBean captureBean;
	private final List components = new ArrayList();
	private final List boundNames = new ArrayList();
	private EpcisCapture epcisCapture;
	private EpcisQueryServer epcisQuery;
	private PedigreeService pedigreeService;
	private final CountDownLatch stopped = new CountDownLatch(1);

	public PedigreeServer(Properties settings) {
		workDir = new File(settings.getProperty(SETTING_WORK_DIR, DEFAULT_WORK_DIR)).getAbsoluteFile();
		brokerPort = Integer.parseInt(settings.getProperty(SETTING_BROKER_PORT, DEFAULT_BROKER_PORT));
		epcisQueryPort = Integer.parseInt(settings.getProperty(SETTING_EPCIS_QUERY_PORT, DEFAULT_EPCIS_QUERY_PORT));
		components.add(new WebServicesServer(settings));
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && args[0].equals("send")) {
			send(args, System.getProperties());
			return;
		}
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
		// pedigree.xml names its folders and the broker's port through these settings.
		System.setProperty(SETTING_WORK_DIR, workDir.getPath());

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
		bindQueues(connectionFactory);
		logger.info("JNDI names bound: " + boundNames);

		// The EPCIS repository answers the queries of trading partners and of the containment
		// manager, which finds the address through pedigree.xml's ${pedigree.epcis.query.port}.
		epcisQuery = new EpcisQueryServer(EpcisRepository.getRepository());
		epcisQuery.start(epcisQueryPort);
		System.setProperty(SETTING_EPCIS_QUERY_PORT, Integer.toString(epcisQuery.getPort()));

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
		// The folders the document repository writes copies to, made as an administrator makes them.
		makeFolder(context.getProperty("REPOSITORY_BACKUP_DIR"));
		makeFolder(context.getProperty("FAILED_DOCUMENT_DIR"));

		application = new DeployedApplication(APPLICATION_NAME);
		applicationMgr.fireStateChanged(application, null, STATE_STARTING);
		logger.info("Application " + APPLICATION_NAME + " " + STATE_STARTING);

		// The EPCIS repository takes the events of its queue and runs them through the event chain.
		epcisCapture = new EpcisCapture(dataSource);
		Queue events = new ActiveMQQueue((String) context.getProperty("QUEUE_NAME"));
		epcisCapture.listen(connectionFactory, events);
		bind(JNDI_EPCIS_CAPTURE_CF, connectionFactory);
		bind(JNDI_EPCIS_CAPTURE_QUEUE, events);

		// The pedigree service answers the requests of its queue.
		pedigreeService = new PedigreeService();
		pedigreeService.listen(connectionFactory, new ActiveMQQueue(QUEUE_PEDIGREE_SERVICE));

		attachCaptureListener();
	}

	private static void makeFolder(Object path) {
		if (path != null && !path.equals("") && new File((String) path).mkdirs()) {
			logger.info("Folder " + path + " made");
		}
	}

	/**
	 * Attaches the application's message-driven bean as the listener of the capture queue, as
	 * the server does for an MDB: one session, so documents are handled one at a time, each in a
	 * transaction that the bean can roll back.
	 */
	private void attachCaptureListener() throws Exception {
		Context ctx = new InitialContext();
		ConnectionFactory cf = (ConnectionFactory) ctx.lookup(JNDI_IN_CF);
		Queue queue = (Queue) ctx.lookup(JNDI_IN_QUEUE);
		ctx.close();
		captureBean = new PedigreeMDBBean();
		captureBean.ejbCreate();
		captureConnection = MessageDrivenContainer.listen(cf, queue, captureBean);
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
		System.setProperty(SETTING_BROKER_PORT, Integer.toString(uri.getPort()));
		connectionFactory = new ActiveMQConnectionFactory(brokerUrl);
	}

	/**
	 * Binds the connection factories and queues the code looks up.
	 */
	private void bindQueues(ConnectionFactory cf) throws NamingException {
		bind(JNDI_IN_CF, cf);
		bind(JNDI_IN_QUEUE, new ActiveMQQueue(QUEUE_IN));
		bind(JNDI_OUT_CF, cf);
		bind(JNDI_OUT_QUEUE, new ActiveMQQueue(QUEUE_OUT));
		bind(JmsPedigreeService.JNDI_CONNECTION_FACTORY, cf);
		bind(JmsPedigreeService.JNDI_QUEUE, new ActiveMQQueue(QUEUE_PEDIGREE_SERVICE));
	}

	/**
	 * The send mode: <code>send &lt;queue reference&gt; &lt;file&gt; [type] [success]</code> puts
	 * the file's text on the queue of a running server (its broker on the port of
	 * {@link #SETTING_BROKER_PORT}) through JMSConnectionUtils, with the message properties
	 * <code>type</code> and <code>success</code> when given. The queue reference is a name below
	 * <code>java:comp/env/</code>, e.g. <code>epedigree/inQueue</code>; the connection factory is
	 * <code>epedigree/inCF</code>.
	 */
	public static void send(String[] args, Properties settings) throws Exception {
		if (args.length < 3 || args.length > 5) {
			throw new IllegalArgumentException("usage: send <queue reference> <file> [type] [success]");
		}
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
		}
		String xml = new String(Files.readAllBytes(new File(args[2]).toPath()), "UTF-8");
		HashMap props = new HashMap();
		if (args.length > 3) {
			props.put("type", args[3]);
		}
		if (args.length > 4) {
			props.put("success", args[4]);
		}
		PedigreeServer client = new PedigreeServer(settings);
		// pedigree.xml's MQ_LISTENER_PORT is the port sent to, as the server sets it in startBroker
		System.setProperty(SETTING_BROKER_PORT, Integer.toString(client.brokerPort));
		client.bindQueues(new ActiveMQConnectionFactory("tcp://127.0.0.1:" + client.brokerPort));
		// and the EPCIS capture queue (QUEUE_NAME of pedigree.xml), for the local capture application's documents
		client.bind(JNDI_ENV + JNDI_EPCIS_CAPTURE_QUEUE, new ActiveMQQueue((String) ApplicationContextFactory.createContext(
				"send", new FileConfigurationLoader(null, "features/pedigree/pedigree.xml")).getProperty("QUEUE_NAME")));
		JMSConnectionUtils jms = new JMSConnectionUtils(JNDI_IN_CF.substring(JNDI_ENV.length()), args[1]);
		jms.initContext();
		jms.addToQueue(xml, props);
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
			if (captureConnection != null) {
				captureConnection.close();
				captureConnection = null;
				captureBean.ejbRemove();
			}
			if (epcisCapture != null) {
				epcisCapture.close();
			}
			if (epcisQuery != null) {
				epcisQuery.stop();
			}
			if (pedigreeService != null) {
				pedigreeService.close();
			}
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
