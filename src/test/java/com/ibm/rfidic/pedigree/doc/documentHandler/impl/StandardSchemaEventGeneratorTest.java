/*
 * Feeds parsed XMLBeans documents to StandardSchemaEventGenerator, using the loader context and
 * the example master data. It parses the first generated EPCIS document back and inspects its
 * events. The class rule switches PedigreeApplicationContext to the loader once for the whole
 * class, and afterwards clears the context and the master data cache.
 */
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
import elroTra.PedigreeDocument;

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
		// The generator returns EPCIS documents as strings, and only docs[0] is parsed; 65536 is
		// passed in as the starting error code.
		String[] docs = new StandardSchemaEventGenerator().generateEPCISEvents(envelope, new EventErrorCodes(65536L));
		EventListType events = EPCISDocumentDocument1.Factory.parse(docs[0]).getEPCISDocument().getEPCISBody().getEventList();
		// The envelope yields an aggregation event whose parent is the container's SSCC and which
		// has two child EPCs, plus a commissioning object event.
		AggregationEventType aggregation = events.getAggregationEventArray(0);
		assertEquals("urn:epc:id:sscc:0614141.1234567890", aggregation.getParentID());
		assertEquals(2, aggregation.getChildEPCs().getEpcArray().length);
		ObjectEventType commissioning = events.getObjectEventArray(0);
		assertEquals(Constants.BusinessStep_commissioning, commissioning.getBizStep());
		// xmlText gives the location element with its extension children as text, so the sgln and
		// the sslt, sslta and ssltae values are matched as substrings.
		String location = commissioning.getBizLocation().xmlText();
		assertTrue(location, location.contains("urn:epc:id:sgln:0614141.00001.1<"));
		assertTrue(location, location.contains("sslt>201<"));
		assertTrue(location, location.contains("sslta>401<"));
		assertTrue(location, location.contains("ssltae>Dock 1<"));
	}

	@Test
	public void unsignedReceivingCarriesTheTransactionItReceivedNotTheOneShippedOn() throws Exception {
		// Builds a shipped pedigree that wraps the example as an unsigned received pedigree. inner
		// is the example from its pedigree element onward, and onward copies its transactionInfo
		// up to the end of shippedPedigree, with INV-55 changed to INV-99.
		String inner = XMLBeanDocumentParserTest.doc("shipped-pedigree.xml");
		inner = inner.substring(inner.indexOf("<ped:pedigree"));
		String onward = inner.substring(inner.indexOf("<ped:transactionInfo>"), inner.indexOf("</ped:shippedPedigree>")).replace("INV-55", "INV-99");
		// The outer shipped pedigree has its own document info and ships on INV-99, while the
		// wrapped pedigree was received on INV-55 and carries a dateReceived.
		String xml = "<ped:pedigree xmlns:ped=\"urn:epcGlobal:Pedigree:xsd:1\"><ped:shippedPedigree id=\"SP-2\">"
				+ "<ped:documentInfo><ped:serialNumber>DOC-2</ped:serialNumber><ped:version>1.0</ped:version></ped:documentInfo>"
				+ "<ped:unsignedReceivedPedigree id=\"URP-1\"><ped:documentInfo><ped:serialNumber>DOC-R1</ped:serialNumber><ped:version>1.0</ped:version></ped:documentInfo>"
				+ inner + "<ped:receivingInfo><ped:dateReceived>2026-12-03</ped:dateReceived></ped:receivingInfo></ped:unsignedReceivedPedigree>"
				+ onward + "</ped:shippedPedigree></ped:pedigree>";
		String[] docs = new StandardSchemaEventGenerator().generateEPCISEvents(PedigreeDocument.Factory.parse(xml).getPedigree(), new EventErrorCodes(65536L));
		ObjectEventType[] events = EPCISDocumentDocument1.Factory.parse(docs[0]).getEPCISDocument().getEPCISBody().getEventList().getObjectEventArray();
		int receiving = 0;
		// Exactly one receiving event must come out, and it must carry INV-55 from the received
		// pedigree, not the onward INV-99.
		for (int i = 0; i < events.length; i++) {
			if (Constants.BusinessStep_receiving.equals(events[i].getBizStep())) {
				receiving++;
				assertEquals("INV-55", events[i].getBizTransactionList().getBizTransactionArray(0).getStringValue());
			}
		}
		assertEquals(1, receiving);
	}
}
