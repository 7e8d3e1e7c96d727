package com.ibm.rfidic.pedigree.doc.validation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.epedigree.docFailures.ValidationFailureType;
import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.digitalSignature.DigitalSignatureFactory;
import com.ibm.rfidic.pedigree.doc.digitalSignature.Signing;

import elroTra.PedigreeDocument;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * Signature validation of inbound pedigrees as capture runs it (DocumentValidator with the
 * validators of the configuration), the signer's contact in master data given a certificate.
 */
public class SignatureValidatorTest {

	@Rule
	public Signing signing = new Signing();

	@After
	public void noSignatureValidation() {
		ConfigurationConstants.SIGNATURE_VALIDATION_MODE = "NONE";
	}

	private ValidationFailureType validate(String mode, String xml) throws Exception {
		signing.context.putProperty("SIGNATURE_VALIDATION_MODE", mode);
		ConfigurationConstants.refreshConfiguration();
		return new DocumentValidator().validatePedigree(PedigreeDocument.Factory.parse(xml).getPedigree());
	}

	@Test
	public void aTamperedSignatureGivesTheTamperBitAndItsFailure() throws Exception {
		signing.useContactCertificate(signing.certificateBase64());
		String signed = DigitalSignatureFactory.getDigitalSignatureHandler().generate(Signing.unsigned());
		String[] modes = {"LAST_LAYER_VALIDATION", "ALL_LAYER_VALIDATION"};
		for (int i = 0; i < modes.length; i++) {
			assertNull(validate(modes[i], signed));
			ValidationFailureType failure = validate(modes[i], signed.replace("LOT-9", "LOT-8"));
			assertEquals(16L, failure.getErrorCode());
			assertEquals("SP-2001", failure.getSignatureFailureArray(0).getLayerID());
			assertEquals("POTENTIAL TAMPER", failure.getSignatureFailureArray(0).getFailureArray(0));
		}
	}

	@Test
	public void aCertificateDifferingFromTheContactsIsFlagged() throws Exception {
		signing.useContactCertificate(signing.certificateBase64().replace('A', 'B'));
		String signed = DigitalSignatureFactory.getDigitalSignatureHandler().generate(Signing.unsigned());
		ValidationFailureType failure = validate("LAST_LAYER_VALIDATION", signed);
		assertEquals(32L, failure.getErrorCode());
		assertEquals("CERTICATE MISMATCH WITH MASTER DATA", failure.getSignatureFailureArray(0).getFailureArray(0));

		signing.context.putProperty("VERIFY_CERTIFICATE_IN_MASTERDATA", Boolean.FALSE);
		assertNull(validate("LAST_LAYER_VALIDATION", signed));
	}
}
