/*
 * Checks signature validation of inbound pedigrees under the SIGNATURE_VALIDATION_MODE settings.
 * The Signing rule supplies the context and signing key. useMode writes the mode into that context
 * and refreshes ConfigurationConstants, and the @After method sets the static mode back to NONE.
 * The first test captures a correctly signed document and a copy edited after signing through the
 * started server, then reads each one's stored STATUS and FAILURE with stored. The second test
 * signs a document while master data holds an altered certificate for the contact, expects error
 * 32, and then switches the master-data check off.
 */
package com.ibm.rfidic.pedigree.doc.validation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.epedigree.docFailures.ValidationFailureType;
import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.digitalSignature.DigitalSignatureFactory;
import com.ibm.rfidic.pedigree.doc.digitalSignature.IDigitalSignature;
import com.ibm.rfidic.pedigree.doc.digitalSignature.Signing;
import com.ibm.rfidic.pedigree.doc.documentHandler.impl.DocumentHandler;
import com.ibm.ws.server.PedigreeServer;
import com.ibm.ws.server.TestServer;

import elroTra.PedigreeDocument;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * Signature validation of inbound pedigrees in capture (the document handler on the server
 * stand-in, and DocumentValidator with the validators of the configuration), the signer's contact
 * in master data given a certificate.
 */
public class SignatureValidatorTest {

	@Rule
	public Signing signing = new Signing();

	@After
	public void noSignatureValidation() {
		// ConfigurationConstants holds static state that outlives this test, so without this reset
		// later tests in the same JVM would still validate signatures.
		ConfigurationConstants.SIGNATURE_VALIDATION_MODE = "NONE";
	}

	private void useMode(String mode) {
		// The property must be in the context before refreshConfiguration, which reads the
		// settings anew; the other order would leave the previous mode in force.
		signing.context.putProperty("SIGNATURE_VALIDATION_MODE", mode);
		ConfigurationConstants.refreshConfiguration();
	}

	private ValidationFailureType validate(String mode, String xml) throws Exception {
		useMode(mode);
		// The no-argument DocumentValidator takes its validators from the configuration, so
		// useMode has to run before it is built.
		return new DocumentValidator().validatePedigree(PedigreeDocument.Factory.parse(xml).getPedigree());
	}

	/** STATUS of the stored pedigree and its FAILURE XML (or null). */
	private static Object[] stored(PedigreeServer server, String handler) throws Exception {
		// The finally closes only the connection, and the two statements and result sets are
		// released with it.
		Connection con = server.getDataSource().getConnection();
		try {
			Object[] row = new Object[2];
			PreparedStatement ps = con.prepareStatement("SELECT STATUS FROM DOCPEDIGREE.DOCUMENTTABLE WHERE DOCUMENTHANDLER = ?");
			ps.setString(1, handler);
			ResultSet rs = ps.executeQuery();
			// A missing row gives null, not an exception, so the assertion that follows reports
			// the bad value.
			row[0] = rs.next() ? rs.getObject(1) : null;
			ps = con.prepareStatement("SELECT FAILURE FROM DOCPEDIGREE.FAILEDDOC WHERE DOCHANDLER = ?");
			ps.setString(1, handler);
			rs = ps.executeQuery();
			row[1] = rs.next() ? rs.getString(1) : null;
			return row;
		} finally {
			con.close();
		}
	}

	@Test
	public void aCapturedPedigreeWithATamperedSignatureIsStoredWithTheTamperBitAndItsFailure() throws Exception {
		PedigreeServer server = TestServer.start();
		File work = new File(TestServer.settings.getProperty(PedigreeServer.SETTING_WORK_DIR));
		// Backup and failed-document folders are put under the server's work directory, so the
		// handler writes nowhere else.
		signing.context.putProperty("REPOSITORY_BACKUP_DIR", new File(work, "backup").getPath());
		signing.context.putProperty("FAILED_DOCUMENT_DIR", new File(work, "failed").getPath());
		signing.context.putProperty("GENERATE_PUB_EVENTS", Boolean.FALSE);
		// Master data gets the very certificate that signs, so the only fault left in the copy is
		// the edit made after signing.
		signing.useContactCertificate(signing.certificateBase64());
		IDigitalSignature ds = DigitalSignatureFactory.getDigitalSignatureHandler();
		String[] modes = {"LAST_LAYER_VALIDATION", "ALL_LAYER_VALIDATION"};
		for (int i = 0; i < modes.length; i++) {
			useMode(modes[i]);
			// Each mode gets its own handler id (DOC-210, DOC-211 for the good copies), so rows
			// from the two passes don't collide in the tables.
			String signed = ds.generate(Signing.unsigned().replace("DOC-2001", "DOC-21" + i));
			DocumentHandler.getInstance().handleDocument(signed, "inbound", true);
			// The id is changed after generate, so the signature no longer covers the content and
			// the copy must be flagged.
			DocumentHandler.getInstance().handleDocument(signed.replace("DOC-21" + i, "DOC-22" + i), "inbound", true);

			assertEquals(0L, stored(server, "DOC-21" + i)[0]);
			Object[] tampered = stored(server, "DOC-22" + i);
			// The untouched copy is stored with status 0; the tampered one is stored with 16 and a
			// FAILURE text naming the tamper.
			assertEquals(16L, tampered[0]);
			assertTrue((String) tampered[1], ((String) tampered[1]).contains("POTENTIAL TAMPER"));
		}
	}

	@Test
	public void aCertificateDifferingFromTheContactsIsFlagged() throws Exception {
		// Swapping every 'A' for 'B' yields a certificate string that differs from the one that
		// signs.
		signing.useContactCertificate(signing.certificateBase64().replace('A', 'B'));
		String signed = DigitalSignatureFactory.getDigitalSignatureHandler().generate(Signing.unsigned());
		ValidationFailureType failure = validate("LAST_LAYER_VALIDATION", signed);
		assertEquals(32L, failure.getErrorCode());
		// The expected text is matched exactly as the validator writes it, spelling included.
		assertEquals("CERTICATE MISMATCH WITH MASTER DATA", failure.getSignatureFailureArray(0).getFailureArray(0));

		// With this property FALSE the certificate is no longer compared with master data, so the
		// same document passes.
		signing.context.putProperty("VERIFY_CERTIFICATE_IN_MASTERDATA", Boolean.FALSE);
		assertNull(validate("LAST_LAYER_VALIDATION", signed));
	}
}
