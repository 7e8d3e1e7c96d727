package com.ibm.rfidic.pedigree.handler;

import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.handlerchain.HandlerChainException;
import com.ibm.rfidic.pharma.handlerchain.MessageContext;
import com.ibm.rfidic.pharma.messages.Messages;

import epcglobalEpcisXsd1.EPCISDocumentDocument1;

import java.util.List;

import org.apache.xmlbeans.XmlException;

/**
 * The chain of the EPCIS events captured by the server (the loadable "eventchain"): it takes the
 * events of the EPCIS document that the context holds under the name given by the property
 * parsedDocument.
 */
public class EpcisEventHandlerChain extends EventHandlerChain
{
	/**
	 * @throws HandlerChainException (1158) if the context holds no parsed EPCIS document
	 */
	protected List receiveEvents(MessageContext msgContext)
	{
		Object document = msgContext.getProperty(parsedDocument);
		if (!(document instanceof EPCISDocumentDocument1)) {
			throw new HandlerChainException(Messages.getIdAndMessage(1158, loadableId(), parsedDocument));
		}
		return EventFactory.newEvents((EPCISDocumentDocument1) document, validateSchema, lazyParsing);
	}

	protected String composeDocument(MessageContext msgContext, List eventList)
	{
		try {
			return EventFactory.composeDocument(eventList);
		}
		catch (XmlException e) {
			throw new HandlerChainException(e);
		}
	}
}
