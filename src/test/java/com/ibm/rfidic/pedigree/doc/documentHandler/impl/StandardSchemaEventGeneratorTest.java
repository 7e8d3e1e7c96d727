package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pedigree.doc.LoaderContext;
import com.ibm.rfidic.pedigree.doc.parser.xmlBean.XMLBeanDocumentParserTest;
import com.ibm.rfidic.pharma.event.Constants;

import elroTra.PedigreeDocument;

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
	public void shippedPedigreeGivesShippingAndCommissioningEventsWithHlsExtension() throws Exception {
		PedigreeDocument.Pedigree pedigree = PedigreeDocument.Factory.parse(XMLBeanDocumentParserTest.doc("shipped-pedigree.xml")).getPedigree();
		String[] docs = new StandardSchemaEventGenerator().generateEPCISEvents(pedigree, new EventErrorCodes(65536L));
		assertEquals(1, docs.length);
		ObjectEventType[] events = EPCISDocumentDocument1.Factory.parse(docs[0]).getEPCISDocument().getEPCISBody()
				.getEventList().getObjectEventArray();
		assertEquals(2, events.length);
		assertEquals(Constants.BusinessStep_shipping, events[0].getBizStep());
		assertEquals(Constants.Disposition_in_transit, events[0].getDisposition());
		assertEquals(Constants.BusinessStep_commissioning, events[1].getBizStep());
		for (int i = 0; i < events.length; i++) {
			assertEquals("urn:epc:id:sgln:0712345.00000.0", events[i].getBizLocation().getId());
			assertEquals(2, events[i].getEpcList().getEpcArray().length);
		}
		String shipping = events[0].xmlText();
		assertTrue(shipping, shipping.contains("urn:epcglobal:cbv:btt:inv\">INV-55<"));
		assertTrue(shipping, shipping.contains("shipToBusinessLocationCode>urn:epc:id:sgln:0614141.00000.0<"));
		assertTrue(shipping, shipping.contains("licenseInfo state=\"NJ\" agency=\"State Board of Pharmacy\">NJ-1001<"));
		assertTrue(shipping, shipping.contains("pedigreeCertifier name=\"Jane Doe\" title=\"Compliance Officer\""));
		assertTrue(shipping, shipping.contains("pedigreeId>DOC-1001<"));
		assertTrue(shipping, shipping.contains("gln>0712345000002<"));
		assertTrue(shipping, shipping.contains("flags>65536<"));
		String commissioning = events[1].xmlText();
		assertTrue(commissioning, commissioning.contains("productCode>12345-678-90<"));
		assertTrue(commissioning, commissioning.contains("lot>LOT-7<"));
	}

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
