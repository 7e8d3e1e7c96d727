package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.LoaderContext;
import com.ibm.rfidic.pedigree.doc.parser.xmlBean.XMLBeanDocumentParserTest;
import com.ibm.rfidic.pharma.event.Constants;

import epcglobalEpcisXsd1.AggregationEventType;
import epcglobalEpcisXsd1.EPCISDocumentDocument1;
import epcglobalEpcisXsd1.EventListType;
import epcglobalEpcisXsd1.ObjectEventType;

import org.junit.ClassRule;
import org.junit.Test;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;

/** EPCIS events of the example pedigree, with the example master data. */
public class StandardSchemaEventGeneratorTest {

	@ClassRule
	public static LoaderContext context = new LoaderContext();

	@Test
	public void envelopeGivesAggregationAndCommissioningOfItsContainerAtTheShipFromLocation() throws Exception {
		PedigreeEnvelopeDocument.PedigreeEnvelope envelope = PedigreeEnvelopeDocument.Factory.parse(
				XMLBeanDocumentParserTest.doc("envelope.xml")).getPedigreeEnvelope();
		String[] docs = new StandardSchemaEventGenerator().generateEPCISEvents(envelope, new EventErrorCodes(65536L));
		EventListType events = EPCISDocumentDocument1.Factory.parse(docs[0]).getEPCISDocument().getEPCISBody().getEventList();
		AggregationEventType aggregation = events.getAggregationEventArray(0);
		assertEquals("urn:epc:id:sscc:0614141.1234567890", aggregation.getParentID());
		assertEquals(2, aggregation.getChildEPCs().getEpcArray().length);
		ObjectEventType commissioning = events.getObjectEventArray(0);
		assertEquals(Constants.BusinessStep_commissioning, commissioning.getBizStep());
		String location = commissioning.getBizLocation().xmlText();
		assertTrue(location, location.contains("urn:epc:id:sgln:0614141.00001.1<"));
		assertTrue(location, location.contains("sslt>201<"));
		assertTrue(location, location.contains("sslta>401<"));
		assertTrue(location, location.contains("ssltae>Dock 1<"));
	}
}
