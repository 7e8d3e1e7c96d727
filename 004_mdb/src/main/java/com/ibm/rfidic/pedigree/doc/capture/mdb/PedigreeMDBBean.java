/*
 * Receives JMS messages, rejects any that are not text, extracts the document text through a
 * stream-message wrapper, reads the type and success string properties, and passes all three to a
 * shared document handler. The handler is fetched on the first message and kept in an instance
 * field for later ones. The container must set the message-driven context before delivery, since
 * the failure paths call setRollbackOnly on it.
 */
package com.ibm.rfidic.pedigree.doc.capture.mdb;

import com.ibm.rfidic.pedigree.common.jms.StreamMessage;
import com.ibm.rfidic.pedigree.common.jms.StreamMessageFactory;
import com.ibm.rfidic.pedigree.doc.documentHandler.impl.DocumentHandler;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

/**
 * Message-driven bean that receives pedigree documents as JMS text messages
 * and passes them on to the document handler.
 */
public class PedigreeMDBBean implements MessageDrivenBean, MessageListener {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger
            .getLogger(PedigreeMDBBean.class);

    private MessageDrivenContext fMessageDrivenCtx;

    private DocumentHandler docHandler = null;

    /**
     * Reassigned on every message, so this initial value only stands until the first delivery.
     */
    private String type = INBOUND_PROPERTY;

    private static final String OUTBOUND_PROPERTY = "outbound";

    private static final String INBOUND_PROPERTY = "inbound";

    private static final String TYPE_PROPERTY = "type";

    private static final String SUCCESS_PROPERTY = "success";

    public MessageDrivenContext getMessageDrivenContext() {
        return fMessageDrivenCtx;
    }

    public void setMessageDrivenContext(MessageDrivenContext ctx) {
        fMessageDrivenCtx = ctx;
    }

    /**
     * EJB create callback; does nothing.
     */
    public void ejbCreate() {
    }

    /**
     * Reads the document text, type and success flag from the message and
     * hands them to the document handler.
     */
    public void onMessage(Message inMessage) {
        try {
            // The handler is obtained on first delivery rather than in ejbCreate, and later
            // messages reuse it.
            if (docHandler == null) {
                init();
            }

            String messageID = inMessage.getJMSMessageID();

            // A non-text message is rejected by throwing, which lands in the generic catch below.
            if (!(inMessage instanceof TextMessage)) {
                throw new Exception(Messages.getIdAndMessage(1006675, messageID));
            }
            
            TextMessage message1 = (TextMessage) inMessage;
            StreamMessage strMsg = StreamMessageFactory
                    .getStreamMessage(message1);
            String xmlText = strMsg.getTextString();
            
            strMsg = null;
            message1 = null;
            
    		logger.info(Messages.getIdAndMessage(1106674,messageID));
    		
            type = inMessage.getStringProperty(TYPE_PROPERTY);
            // A missing or empty type property falls back to inbound; any other value, even an
            // unrecognised one, is passed on unchanged.
            if (type == null || type.equals("")) {
                type = INBOUND_PROPERTY;
            }
            // Boolean.valueOf yields true only for the text true in any letter case; a missing
            // property (null) or any other text gives false.
            boolean success = (Boolean.valueOf(inMessage
                    .getStringProperty(SUCCESS_PROPERTY))).booleanValue();
            if (logger.isDebugEnabled()) {
                logger
                        .debug(new StringBuffer("Document received: ").append(
                                xmlText).toString());
                logger.debug(new StringBuffer("Document Type: ").append(type)
                        .toString());
                // The debug_msg_id property is read only for this log line and is not passed to
                // the handler.
                logger
                        .debug(new StringBuffer("Document id: ").append(
                                inMessage.getStringProperty("debug_msg_id"))
                                .toString());
                if (type.equals(OUTBOUND_PROPERTY)) {
                    logger
                            .debug(new StringBuffer(
                                    "The document is OUTBOUND and Post to trading partner successful: ")
                                    .append(success).toString());
                }
            }

            docHandler.handleDocument(xmlText, type, success);
           
        } catch (JMSException e) {
            logger.error(Messages.getIdAndMessage(1006676),e);
            // JMS errors mark the transaction for rollback whatever the message type.
            fMessageDrivenCtx.setRollbackOnly();
        } catch (Exception e) {
            logger.error(Messages.getIdAndMessage(1006676),e);
            // Only text messages are rolled back here, so the non-text rejection above is logged
            // without marking the transaction for rollback.
            if (inMessage instanceof TextMessage) {
                fMessageDrivenCtx.setRollbackOnly();
            }
        }
    }

    public void ejbRemove() {
    }

    private void init() {
        docHandler = DocumentHandler.getInstance();        
    }

}
