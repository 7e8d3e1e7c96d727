/*
 * Checks master-data validation of the example shipped pedigree, where the "500 mg" edit makes the
 * product unknown only in the inner initial pedigree. validate runs a MasterDataValidator through
 * a DocumentValidator and returns its failure, or null when every checked layer is known. missing
 * asserts error code 1024 and pulls out the first missing entity. The second test calls
 * MasterDataValidator.validate on single layers and reads its status code directly.
 */
package com.ibm.rfidic.pedigree.doc.validation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.epedigree.docFailures.MasterDataEntity;
import com.ibm.epedigree.docFailures.ValidationFailureType;
import com.ibm.rfidic.pedigree.doc.LoaderContext;
import com.ibm.rfidic.pedigree.doc.parser.xmlBean.XMLBeanDocumentParserTest;
import com.ibm.rfidic.pedigree.doc.validation.ValidationConstants;

import elroTra.PedigreeDocument;

import org.junit.ClassRule;
import org.junit.Test;

/** Master data validation of the example pedigree against the example master data. */
public class MasterDataValidatorTest {

	@ClassRule
	public static LoaderContext context = new LoaderContext();

	/**
	 * mode is one of the MASTERDATA_* constants of ValidationConstants; the DocumentValidator is
	 * given only this validator, so it reports master-data failures alone.
	 */
	static ValidationFailureType validate(int mode, String xml) throws Exception {
		MasterDataValidator validator = new MasterDataValidator(mode, true, true);
		return new DocumentValidator(null, validator, null, null).validatePedigree(PedigreeDocument.Factory.parse(xml).getPedigree());
	}

	/**
	 * Asserts code 1024 before reading, so a wrong failure type stops the test here rather than at
	 * an index into an empty array.
	 */
	static MasterDataEntity missing(ValidationFailureType failure) {
		assertEquals(1024L, failure.getErrorCode());
		return failure.getMasterdataFailureArray(0).getMissingEntityArray(0);
	}

	@Test
	public void lastLayerModeChecksTheOutermostLayerAndAllLayersModeEveryLayer() throws Exception {
		String xml = XMLBeanDocumentParserTest.doc("shipped-pedigree.xml");
		assertNull(validate(ValidationConstants.MASTERDATA_ALL_LAYERS, xml));

		// Changing the strength makes the product unknown to master data in the one layer that
		// carries it.
		String unknownProduct = xml.replace("250 mg", "500 mg");
		// Last-layer mode sees no failure because only the outer shipped layer is checked, and the
		// edited product sits deeper.
		assertNull(validate(ValidationConstants.MASTERDATA_LAST_LAYER, unknownProduct));
		MasterDataEntity product = missing(validate(ValidationConstants.MASTERDATA_ALL_LAYERS, unknownProduct));
		assertEquals("PRODUCT", product.getType());
		assertEquals("12345-678-90", product.getValue());
	}

	@Test
	public void withoutDetailedFailuresAMissingProductStillGives1024() throws Exception {
		PedigreeDocument.Pedigree pedigree = PedigreeDocument.Factory.parse(
				XMLBeanDocumentParserTest.doc("shipped-pedigree.xml").replace("250 mg", "500 mg")).getPedigree();
		MasterDataValidator validator = new MasterDataValidator(ValidationConstants.MASTERDATA_ALL_LAYERS, false, false);
		// Both flags false, and validate returns a bare status: 0 for the outer shipped layer,
		// 1024 for its initial pedigree, which holds the edited product.
		assertEquals(0L, validator.validate(pedigree.getShippedPedigree()));
		assertEquals(1024L, validator.validate(pedigree.getShippedPedigree().getInitialPedigree()));
	}
}
