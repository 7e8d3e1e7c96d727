package standin.epcis;

import com.ibm.rfidic.pedigree.handler.EventHandlerChain;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.IApplicationContext;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.persistence.HintProcessor;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.trace.impl.EpcTrace;

import epcglobalEpcisXsd1.EPCISDocumentDocument1;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.jms.Message;
import javax.jms.TextMessage;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlException;

import standin.jms.QueueListener;

/**
 * Stand-in for the capture interface of the EPCIS repository and its call of the pedigree
 * feature: each text message of the events queue is an EPCIS document, whose events the
 * {@link EpcisRepository} keeps; the document then runs through the feature's loadable
 * "eventchain", in a context holding it under {@link #PARSED_DOCUMENT} and an entity manager on
 * the pedigree database under PedigreeApplicationContext.PERSISTENCE_MGR_NAME, which is
 * committed and closed after.
 */
public class EpcisCapture extends QueueListener
{
	private static final Logger logger = Logger.getLogger(EpcisCapture.class);

	/** The name under which the context holds the parsed document. */
	public static final String PARSED_DOCUMENT = "parsedDocument";

	private final DataSource dataSource;
	private final Properties entityPersisters;
	private final Properties collectionPersisters;

	public EpcisCapture(DataSource dataSource) throws IOException
	{
		this.dataSource = dataSource;
		entityPersisters = persisters("entityPersisters.properties");
		collectionPersisters = persisters("collectionPersisters.properties");
	}

	/**
	 * A message that fails is logged and dropped.
	 */
	public void onMessage(Message message)
	{
		try {
			capture(((TextMessage) message).getText());
		}
		catch (Exception e) {
			logger.error("EPCIS capture failed", e);
		}
	}

	public void capture(String xml) throws XmlException
	{
		EPCISDocumentDocument1 document = EventFactory.parseDocument(xml);
		EpcisRepository.getRepository().keep(EventFactory.newEvents(document, false, false));

		IApplicationContext context = PedigreeApplicationContext.getApplicationContext();
		EventHandlerChain chain = (EventHandlerChain) context.getLoadableFactory().getLoadable(
			PedigreeApplicationContext.LOADABLEID_EPCIS_EVENT_CHAIN);
		MessageContext msgContext = new MessageContext("epcisDocument", context);
		msgContext.putProperty(PARSED_DOCUMENT, document);
		EntityManager emgr = newEntityManager();
		msgContext.putProperty(PedigreeApplicationContext.PERSISTENCE_MGR_NAME, emgr);
		try {
			chain.receive(msgContext);
			emgr.commit();
		}
		finally {
			emgr.close();
		}
	}

	/**
	 * A new entity manager on the pedigree database, with the persisters of the trace classes:
	 * the one in which a captured document is handled.
	 */
	public EntityManager newEntityManager()
	{
		return new EntityManager(dataSource, false, true, new GetSafeTypes("db2"), new HintProcessor(),
			entityPersisters, collectionPersisters);
	}

	/** The persisters of the trace classes, kept beside them. */
	private static Properties persisters(String resource) throws IOException
	{
		Properties p = new Properties();
		InputStream in = EpcTrace.class.getResourceAsStream(resource);
		try {
			p.load(in);
		}
		finally {
			in.close();
		}
		return p;
	}
}
