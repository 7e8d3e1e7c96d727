/*
 * Parses the shipped example once and reads its fields through the same parser instance.
 * getDocumentRootElement comes first because the getters take no arguments and read what that call
 * parsed. doc loads /docs resources from the classpath, and StandardSchemaEventGeneratorTest uses
 * it too.
 */
package com.ibm.rfidic.pedigree.doc.parser.xmlBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class XMLBeanDocumentParserTest {

	public static String doc(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(XMLBeanDocumentParserTest.class.getResource("/docs/" + name).toURI())), "UTF-8");
	}

	@Test
	public void readsIdLotsAndSerialsOfAShippedPedigree() throws Exception {
		XMLBeanDocumentParser parser = new XMLBeanDocumentParser();
		assertEquals("pedigree", parser.getDocumentRootElement(doc("shipped-pedigree.xml")));
		assertTrue(parser.isXSDCompliantPedigree());
		assertEquals("DOC-1001", parser.getPedigreeId());
		assertEquals("shippedPedigree", parser.getRootPedigreeElementName());
		assertEquals("INV-55", parser.getTransactionId());
		assertEquals("12345-678-90", parser.getProductCode());
		assertEquals(Arrays.asList("LOT-7"), parser.getLot());
		// Serial numbers come as one list per lot, here a single list for LOT-7.
		assertEquals(Arrays.asList(Arrays.asList("urn:epc:id:sgtin:0712345.067890.2017", "urn:epc:id:sgtin:0712345.067890.2018")),
				parser.getItemSerialNumbers());
		assertEquals(Arrays.asList("DOC-1001"), parser.getInnerUUIDS());
	}
}
