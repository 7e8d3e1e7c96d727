package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.rfidic.pedigree.doc.documentHandler.IEventGenerator;

/**
 * Gives the generator of EPCIS events from pedigrees and envelopes.
 */
public class EventGeneratorFactory {

	private static EventGeneratorFactory theFactory = new EventGeneratorFactory();

	public static EventGeneratorFactory getFactory() {
		return theFactory;
	}

	public IEventGenerator getEventGenerator() {
		return new StandardSchemaEventGenerator();
	}
}
