package com.ibm.rfidic.pedigree.doc.digitalSignature;

import static org.junit.Assert.assertEquals;

import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.p2.PedigreeApplicationContext;
import com.ibm.rfidic.pharma.context.IApplicationContext;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import org.junit.rules.ExternalResource;

import standin.mdm.FileMasterDataManager;

/**
 * Test rule for signing: a keystore made at run time (once per test run, in a temporary folder) by
 * the JDK's keytool with an RSA 2048 key of the example local partner's contact, a truststore with
 * its certificate, and for each test a fresh context from pedigree.xml pointing at them.
 */
public class Signing extends ExternalResource {

	public static final String SIGNER = "mailto:john.smith@example.org";
	public static final String PASSWORD = "changeit";

	private static File dir, keystore, truststore, certificate;
	public IApplicationContext context;
	private int loadMode;

	private static synchronized void makeKeystores() throws Exception {
		if (dir != null) {
			return;
		}
		dir = Files.createTempDirectory("signing").toFile();
		dir.deleteOnExit();
		keystore = new File(dir, "pedigree.jks");
		truststore = new File(dir, "truststore.jks");
		certificate = new File(dir, "signer.cer");
		keytool("-genkeypair", "-alias", SIGNER, "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
			"-dname", "CN=John Smith, O=Example Distributor Inc.", "-keystore", keystore.getPath(),
			"-storetype", "jks", "-storepass", PASSWORD, "-keypass", PASSWORD);
		keytool("-exportcert", "-alias", SIGNER, "-file", certificate.getPath(), "-keystore", keystore.getPath(),
			"-storetype", "jks", "-storepass", PASSWORD);
		keytool("-importcert", "-noprompt", "-alias", SIGNER, "-file", certificate.getPath(), "-keystore",
			truststore.getPath(), "-storetype", "jks", "-storepass", PASSWORD);
		keystore.deleteOnExit();
		truststore.deleteOnExit();
		certificate.deleteOnExit();
	}

	private static void keytool(String... args) throws Exception {
		List command = new ArrayList();
		command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = read(p.getInputStream());
		assertEquals(out, 0, p.waitFor());
	}

	private static String read(InputStream in) {
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	/** The unsigned example pedigree, signed by the contact SIGNER. */
	public static String unsigned() {
		return read(Signing.class.getResourceAsStream("unsigned-pedigree.xml"));
	}

	/** A fresh context from pedigree.xml, pointing at the keystores. */
	protected void before() throws Exception {
		makeKeystores();
		loadMode = PedigreeApplicationContext.loadMode;
		PedigreeApplicationContext.loadMode = PedigreeApplicationContext.USE_LOADER;
		PedigreeApplicationContext.clearApplicationContext();
		MasterDataHelper.clearCache();
		context = PedigreeApplicationContext.getApplicationContext();
		context.putProperty("KS_FILE_PATH", keystore.getPath());
		context.putProperty("KS_STORE_PASSWD", PASSWORD);
		context.putProperty("KS_KEY_PASSWD", PASSWORD);
		context.putProperty("TRUSTSTORE_FILE_PATH", truststore.getPath());
		context.putProperty("TS_STORE_PASSWD", PASSWORD);
	}

	/** Drops the context and the master data helper made over it; the load mode is restored. */
	protected void after() {
		PedigreeApplicationContext.clearApplicationContext();
		MasterDataHelper.clearCache();
		PedigreeApplicationContext.loadMode = loadMode;
	}

	/** The signer's certificate, Base64 on one line. */
	public String certificateBase64() throws Exception {
		return Base64.getEncoder().encodeToString(Files.readAllBytes(certificate.toPath()));
	}

	/** Example master data with the signer's contact carrying the certificate (Base64). */
	public void useContactCertificate(String base64) throws Exception {
		String data = read(getClass().getResourceAsStream("/masterdata/masterdata.xml")).replace(
			"<element name=\"" + SIGNER + "\">", "<element name=\"" + SIGNER + "\">\n<attribute name=\"urn:epcglobal:contact:certificate\" value=\"" + base64 + "\"/>");
		File file = File.createTempFile("masterdata", ".xml", dir);
		file.deleteOnExit();
		Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
		FileMasterDataManager mdm = (FileMasterDataManager) context.getLoadableFactory().getLoadable("mdmManager");
		mdm.setDataFile(file.toURI().toURL());
		mdm.reload();
	}
}
