/*
 * Starts the server and saves one inbound (type 12) and one outbound (type 13) pedigree directly
 * through the repository. It then calls the DocRepository service over plain HTTP with hand-built
 * SOAP envelopes and parses each response with a namespace-aware DOM. Every look-up operation is
 * tried with a value of its own direction, which must return that document's text, and with the
 * other direction's value, which must return a nil result. The last test first makes the
 * repository fail on its own to capture the message, then expects that same message in the
 * service's fault detail.
 */
package com.ibm.rfidic.pedigree.doc.repository.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.rfidic.pedigree.doc.common.beans.LotSerialNumbersBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.rfidic.pedigree.doc.repository.DocumentRepositoryManager;
import com.ibm.rfidic.pedigree.doc.repository.IDocumentRepository;
import com.ibm.ws.server.TestServer;
import com.ibm.ws.server.WebServicesServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The document look-up web service as the start serves it, asked over HTTP: each operation finds
 * the stored document of its direction only, and a failing repository gives a SOAP fault with the
 * repository's message.
 */
public class DocRepositorySOAPImplTest {

	/**
	 * Namespace of the operations in requests and of the fault element in fault details.
	 */
	private static final String NS = "http://ws.repository.doc.pedigree.rfidic.ibm.com";
	/**
	 * Used to read xsi:nil on a return element, which marks a null result.
	 */
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private static String url;
	private static IDocumentRepository repository;

	@BeforeClass
	public static void start() throws Exception {
		TestServer.start();
		// The SOAP port is taken from the settings TestServer started with.
		url = "http://localhost:" + TestServer.settings.getProperty(WebServicesServer.SETTING_SOAP_PORT)
				+ "/axis/services/DocRepository";
		repository = new DocumentRepositoryManager().getDocumentRepository();
		// The two documents share a product code and lot L1 but differ in type and serial, so only
		// the direction separates them for each operation.
		repository.save(pedigree("urn:uuid:soap-in", "SN-SOAP-IN", 12));
		repository.save(pedigree("urn:uuid:soap-out", "SN-SOAP-OUT", 13));
	}

	/**
	 * Bean with lot L1 holding the given serial and a single inner UUID, id-initial, which is the
	 * key the UUID look-ups use.
	 */
	private static PedigreeBean pedigree(String id, String serial, int type) {
		PedigreeBean bean = new PedigreeBean(id, "<pedigree id=\"" + id + "\"/>", "INV-" + id,
				Arrays.asList(new Object[] {new LotSerialNumbersBean("L1", new String[] {serial})}), 0);
		bean.setType(type);
		bean.setProductCode("NDC-SOAP");
		bean.setInnerUUID(Arrays.asList(new String[] {id + "-initial"}));
		return bean;
	}

	/** Posts one operation as curl would and returns the SOAP body's first element. */
	private static Element call(String operation, String parameter, String value) throws Exception {
		// Posts with a text/xml content type and an empty quoted SOAPAction header, which SOAP 1.1
		// over HTTP expects to be present.
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		http.setRequestProperty("SOAPAction", "\"\"");
		String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ws=\"" + NS + "\"><soapenv:Body><ws:" + operation + "><" + parameter + ">" + value
				+ "</" + parameter + "></ws:" + operation + "></soapenv:Body></soapenv:Envelope>";
		OutputStream out = http.getOutputStream();
		out.write(envelope.getBytes("UTF-8"));
		out.close();
		// A fault comes back with a non-200 status, and its body can then only be read from the
		// error stream; both paths are parsed the same way.
		InputStream in = http.getResponseCode() == 200 ? http.getInputStream() : http.getErrorStream();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element body = (Element) factory.newDocumentBuilder().parse(in)
				.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
		in.close();
		// getElementsByTagName("*") lists descendants in document order, so item 0 is the Body's
		// first child: the operation's response element or the Fault.
		return (Element) body.getElementsByTagName("*").item(0);
	}

	private static String document(String operation, String parameter, String value) throws Exception {
		Element result = (Element) call(operation, parameter, value).getElementsByTagName(operation + "Return").item(0);
		// A return element marked xsi:nil="true" becomes null; otherwise its text, the stored
		// document, is returned.
		return "true".equals(result.getAttributeNS(XSI, "nil")) ? null : result.getTextContent();
	}

	/** The operation finds the document of its direction by value, and nothing by otherValue. */
	private static void assertFindsOnly(String operation, String parameter, String value, String id,
			String otherValue) throws Exception {
		assertEquals("<pedigree id=\"" + id + "\"/>", document(operation, parameter, value));
		// The other direction's value must give null, even though that document exists under the
		// other type.
		assertNull(document(operation, parameter, otherValue));
	}

	@Test
	public void findDocumentByUUIDInBound() throws Exception {
		assertFindsOnly("findDocumentByUUIDInBound", "UUID", "urn:uuid:soap-in-initial", "urn:uuid:soap-in",
				"urn:uuid:soap-out-initial");
	}

	@Test
	public void findDocumentByUUIDOutBound() throws Exception {
		assertFindsOnly("findDocumentByUUIDOutBound", "UUID", "urn:uuid:soap-out-initial", "urn:uuid:soap-out",
				"urn:uuid:soap-in-initial");
	}

	@Test
	public void findDocumentByItemSerialNumInBound() throws Exception {
		assertFindsOnly("findDocumentByItemSerialNumInBound", "itemSerialNum", "SN-SOAP-IN", "urn:uuid:soap-in",
				"SN-SOAP-OUT");
	}

	@Test
	public void findDocumentByItemSerialNumOutBound() throws Exception {
		assertFindsOnly("findDocumentByItemSerialNumOutBound", "itemSerialNum", "SN-SOAP-OUT", "urn:uuid:soap-out",
				"SN-SOAP-IN");
	}

	/**
	 * Two stored documents holding the same pedigree make the look-up by its UUID fail in the
	 * database (the UUID names more than one document): the fault carries the repository's message.
	 */
	@Test
	public void failingRepositoryGivesFaultWithItsMessage() throws Exception {
		PedigreeBean first = pedigree("urn:uuid:soap-twice-1", "SN-SOAP-T1", 12);
		PedigreeBean second = pedigree("urn:uuid:soap-twice-2", "SN-SOAP-T2", 12);
		// Giving the second bean the first one's inner UUID list makes that UUID match two
		// documents, so the direct findDocumentByUUID throws RepositoryException, and its message
		// is kept for comparison.
		second.setInnerUUID(first.getInnerUUID());
		repository.save(first);
		repository.save(second);
		String message = null;
		try {
			repository.findDocumentByUUID("urn:uuid:soap-twice-1-initial", 12);
			fail("the look-up should fail");
		} catch (com.ibm.rfidic.pedigree.doc.common.exceptions.db.RepositoryException e) {
			message = e.getMessage();
		}

		// The same UUID asked through the inbound operation must come back as a Fault whose detail
		// holds a fault element in the service namespace, carrying the repository's message.
		Element fault = call("findDocumentByUUIDInBound", "UUID", "urn:uuid:soap-twice-1-initial");
		assertEquals("Fault", fault.getLocalName());
		Element detail = (Element) fault.getElementsByTagNameNS(NS, "fault").item(0);
		assertEquals(message, detail.getElementsByTagName("message").item(0).getTextContent());
	}
}
