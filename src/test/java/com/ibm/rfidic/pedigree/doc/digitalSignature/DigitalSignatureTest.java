/*
 * Exercises the signature handler that DigitalSignatureFactory returns, using the keystore,
 * truststore and fresh context that the Signing rule prepares. Each test reads the unsigned
 * example, generates a signature with the handler, and then verifies the result or tampers with
 * it. The rule builds a new context for every test, so properties put through signing.context,
 * such as MIN_KEYSIZE or TS_ENABLED, last only for that one test.
 */
package com.ibm.rfidic.pedigree.doc.digitalSignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.GenerateDocPedigreeDigitalSignatureException;

import org.junit.Rule;
import org.junit.Test;

/**
 * Signing and verifying a pedigree through the handler of DigitalSignatureFactory.
 */
public class DigitalSignatureTest {

	@Rule
	public Signing signing = new Signing();

	@Test
	public void signsAndVerifiesAnUnsignedPedigree() throws Exception {
		IDigitalSignature ds = DigitalSignatureFactory.getDigitalSignatureHandler();
		String signed = ds.generate(Signing.unsigned());
		assertTrue(signed, signed.contains("<SignatureValue>"));
		// verify is asked with both values of its flag, and an untouched signature must give 0
		// either way.
		assertEquals(0, ds.verify(signed, false));
		assertEquals(0, ds.verify(signed, true));
	}

	@Test
	public void refusesASignedPedigreeAndASignerUnknownToMasterData() throws Exception {
		IDigitalSignature ds = DigitalSignatureFactory.getDigitalSignatureHandler();
		// A second generate on an already signed document must be refused, and so must a signer
		// address changed to one master data does not know; the exception's leading message id
		// tells the two cases apart.
		assertRefused(ds, ds.generate(Signing.unsigned()), "1006526");
		assertRefused(ds, Signing.unsigned().replace("john.smith@", "nobody@"), "1006583");
	}

	private static void assertRefused(IDigitalSignature ds, String xml, String messageId) {
		try {
			ds.generate(xml);
			fail("signed");
		}
		catch (GenerateDocPedigreeDigitalSignatureException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(messageId));
		}
	}

	@Test
	public void verifyTellsAChangedElementAChangedSignatureValueAndAShortKey() throws Exception {
		IDigitalSignature ds = DigitalSignatureFactory.getDigitalSignatureHandler();
		String signed = ds.generate(Signing.unsigned());
		assertEquals(1, ds.verify(signed.replace("LOT-9", "LOT-8"), false));

		// The offset lands 20 characters inside the Base64 value, past its opening tag; picking
		// 'B' when the character is 'A' and 'A' otherwise guarantees that the character really
		// changes.
		int at = signed.indexOf("<SignatureValue>") + "<SignatureValue>".length() + 20;
		char changed = signed.charAt(at) == 'A' ? 'B' : 'A';
		assertEquals(2, ds.verify(signed.substring(0, at) + changed + signed.substring(at + 1), false));

		// Raising MIN_KEYSIZE above the rule's 2048-bit key makes the same untouched signature
		// give 4.
		signing.context.putProperty("MIN_KEYSIZE", new Integer(4096));
		assertEquals(4, ds.verify(signed, false));
	}

	@Test
	public void truststoreGivesTheCertificateWhenTheSignatureCarriesNone() throws Exception {
		IDigitalSignature ds = DigitalSignatureFactory.getDigitalSignatureHandler();
		// The (?s) flag lets .* run across line breaks, so the whole KeyInfo block and its
		// certificate are cut out; with TS_ENABLED set the signature still verifies, and a changed
		// lot still gives 1.
		String signed = ds.generate(Signing.unsigned()).replaceAll("(?s)<KeyInfo>.*</KeyInfo>", "");
		signing.context.putProperty("TS_ENABLED", Boolean.TRUE);
		assertEquals(0, ds.verify(signed, false));
		assertEquals(1, ds.verify(signed.replace("LOT-9", "LOT-8"), false));
	}
}
