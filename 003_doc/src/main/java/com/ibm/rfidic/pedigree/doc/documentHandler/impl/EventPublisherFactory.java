package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.rfidic.pedigree.doc.documentHandler.IEventPublisher;

/**
 * Gives the publisher of the EPCIS events generated from documents. The publisher is made once
 * and kept, so its message queue connection is opened once, not once per document.
 */
public class EventPublisherFactory {

	private static EventPublisherFactory theFactory = new EventPublisherFactory();

	private IEventPublisher publisher = null;

	public static EventPublisherFactory getFactory() {
		return theFactory;
	}

	public synchronized IEventPublisher getEventPublisher() {
		if (publisher == null) {
			publisher = new EPCISMQEventPublisher();
		}
		return publisher;
	}
}
