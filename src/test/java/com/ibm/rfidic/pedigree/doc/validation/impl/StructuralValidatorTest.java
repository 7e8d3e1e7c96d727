/*
 * Runs StructuralValidator in each mode over the two-item example shipped pedigree and its
 * variants. failureOf sets the handle map, validates, and checks that the returned status matches
 * the aggregated one. It then returns the first failure text, or null when the status is 0.
 */
package com.ibm.rfidic.pedigree.doc.validation.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.rfidic.pedigree.doc.parser.xmlBean.XMLBeanDocumentParserTest;
import com.ibm.rfidic.pedigree.doc.validation.ValidationConstants;

import elroTra.PedigreeDocument;

import java.util.HashMap;

import org.junit.Test;

public class StructuralValidatorTest {

	/**
	 * Matches one itemSerialNumber element with any text but '<' inside; replaceFirst drops one
	 * serial and replaceAll drops them all.
	 */
	static final String SERIAL = "<ped:itemSerialNumber>[^<]*</ped:itemSerialNumber>";

	static String failureOf(int mode, HashMap handles, String xml) throws Exception {
		StructuralValidator validator = new StructuralValidator(mode, true, true);
		validator.setPedigreeHandles(handles);
		long status = validator.validate(PedigreeDocument.Factory.parse(xml).getPedigree());
		// The returned status and the aggregated status must agree, and a zero status must come
		// with no aggregated failures.
		assertEquals(status, validator.getAggregatedStatus());
		if (status == 0) {
			assertEquals(0, validator.getAggregatedFailures().length);
			return null;
		}
		// Every structural failure in these cases is expected to carry code 512.
		assertEquals(512L, status);
		return validator.getAggregatedFailures()[0].getFailureArray(0);
	}

	@Test
	public void modesCaseItemAndNone() throws Exception {
		String twoItems = XMLBeanDocumentParserTest.doc("shipped-pedigree.xml");
		HashMap handles = new HashMap();
		assertEquals(null, failureOf(ValidationConstants.STRUCTURAL_NONE, handles, twoItems));
		// With no entry for DOC-1001 in the map, case mode fails with NO_CONTAINER.
		assertEquals(ValidationConstants.NO_CONTAINER, failureOf(ValidationConstants.STRUCTURAL_CASE, handles, twoItems));
		handles.put("DOC-1001", new Integer(2));
		// A count of 2 for DOC-1001 matches the document's two items and passes; 3 fails with
		// CASE_SERIAL_FAILED.
		assertEquals(null, failureOf(ValidationConstants.STRUCTURAL_CASE, handles, twoItems));
		handles.put("DOC-1001", new Integer(3));
		assertEquals(ValidationConstants.CASE_SERIAL_FAILED, failureOf(ValidationConstants.STRUCTURAL_CASE, handles, twoItems));
		assertEquals(ValidationConstants.ITEM_SERIAL_FAILED, failureOf(ValidationConstants.STRUCTURAL_ITEM, handles, twoItems));
		// Item mode passes with one serial left and fails as NOT_SERIALIZED with none.
		assertEquals(null, failureOf(ValidationConstants.STRUCTURAL_ITEM, handles, twoItems.replaceFirst(SERIAL, "")));
		assertEquals(ValidationConstants.NOT_SERIALIZED, failureOf(ValidationConstants.STRUCTURAL_ITEM, handles, twoItems.replaceAll(SERIAL, "")));
		// Cuts the ped:pedigree element out of the envelope and declares the ped namespace on it
		// so it parses alone; as a received pedigree it fails item mode with
		// NOT_A_SHIPPED_PEDIGREE.
		String received = XMLBeanDocumentParserTest.doc("envelope.xml").replaceAll("(?s).*(<ped:pedigree>.*</ped:pedigree>).*",
				"$1").replace("<ped:pedigree>", "<ped:pedigree xmlns:ped=\"urn:epcGlobal:Pedigree:xsd:1\">");
		assertEquals(ValidationConstants.NOT_A_SHIPPED_PEDIGREE, failureOf(ValidationConstants.STRUCTURAL_ITEM, handles, received));
	}
}
