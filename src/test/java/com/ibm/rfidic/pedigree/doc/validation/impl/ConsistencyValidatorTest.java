package com.ibm.rfidic.pedigree.doc.validation.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.epedigree.docFailures.ConsistencyFailureType;
import com.ibm.rfidic.pedigree.doc.parser.xmlBean.XMLBeanDocumentParserTest;
import com.ibm.rfidic.pedigree.doc.validation.ValidationConstants;

import elroTra.InitialPedigreeType;
import elroTra.PedigreeDocument;

import org.junit.Test;

public class ConsistencyValidatorTest {

	@Test
	public void quantityMustEqualTheSerialCount() throws Exception {
		String xml = XMLBeanDocumentParserTest.doc("shipped-pedigree.xml");
		ConsistencyValidator validator = new ConsistencyValidator(ValidationConstants.CONSISTENCY_ON, true, true);
		assertEquals(0L, validator.validate(initialLayer(xml)));
		assertEquals(32768L, validator.validate(initialLayer(xml.replace("<ped:quantity>2<", "<ped:quantity>3<"))));
		ConsistencyFailureType failure = validator.getAggregatedFailures()[0];
		assertEquals("3", failure.getActualCount());
		assertEquals("2", failure.getExpectedCount());
		assertEquals(32768L, validator.getAggregatedStatus());
	}

	static InitialPedigreeType initialLayer(String xml) throws Exception {
		return PedigreeDocument.Factory.parse(xml).getPedigree().getShippedPedigree().getInitialPedigree();
	}
}
