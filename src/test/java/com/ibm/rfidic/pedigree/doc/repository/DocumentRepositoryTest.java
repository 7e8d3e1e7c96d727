/*
 * Saves PedigreeBeans through the repository that DocumentRepositoryManager returns once
 * TestServer.start has set up the database, then reads them back with the repository's finders.
 * Each test uses its own ids, serials, product codes and envelope serials, so tests do not see
 * each other's rows in the shared database.
 */
package com.ibm.rfidic.pedigree.doc.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rfidic.pedigree.doc.common.beans.LotSerialNumbersBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;
import com.ibm.ws.server.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The database repository on H2 with the shipped DDL: what a save writes, read back through
 * the repository's queries.
 */
public class DocumentRepositoryTest {

	private static IDocumentRepository repository;

	@BeforeClass
	public static void openDatabase() throws Exception {
		TestServer.start();
		repository = new DocumentRepositoryManager().getDocumentRepository();
	}

	/**
	 * Each row of lots is a lot name followed by its serials, and copyOfRange drops the name; the
	 * document text is a small pedigree element holding the id, and the two inner UUIDs are
	 * id-shipped and id-initial.
	 */
	private static PedigreeBean pedigree(String id, String product, long status, String[][] lots) {
		List beans = new ArrayList();
		for (int i = 0; i < lots.length; i++) {
			beans.add(new LotSerialNumbersBean(lots[i][0], Arrays.copyOfRange(lots[i], 1, lots[i].length)));
		}
		PedigreeBean bean = new PedigreeBean(id, "<pedigree id=\"" + id + "\"/>", "INV-" + id, beans, 0);
		bean.setStatus(status);
		bean.setType(12);
		bean.setProductCode(product);
		bean.setInnerUUID(Arrays.asList(new String[] {id + "-shipped", id + "-initial"}));
		return bean;
	}

	@Test
	public void savedPedigreeIsFoundBySerialLotStatusAndInnerUUID() throws Exception {
		String id = "urn:uuid:repo-1";
		String handler = repository.save(pedigree(id, "NDC-REPO-1", 0L,
				new String[][] {{"L1", "S-R1-1", "S-R1-2"}, {"L2", "S-R1-3"}}));

		assertEquals(id, handler);
		// Finders take a type, so the same serial looked up under type 13 finds nothing.
		assertEquals(id, repository.findByItemSerialNo("S-R1-3", 12));
		assertNull(repository.findByItemSerialNo("S-R1-3", 13));
		// findByLot matches product code and lot together; another product with lot L1 gives an
		// empty array rather than null.
		assertArrayEquals(new String[] {id}, repository.findByLot("NDC-REPO-1", "L1", 12));
		assertEquals(0, repository.findByLot("NDC-OTHER", "L1", 12).length);
		assertTrue(Arrays.asList(repository.findByStatus(0L, 12)).contains(id));
		assertEquals("<pedigree id=\"" + id + "\"/>", repository.findDocumentByUUID(id + "-initial", 12));
		// getLotNo groups the given serials by lot: L1 maps to S-R1-1 and S-R1-2, while S-R1-3
		// falls under L2.
		Map lots = repository.getLotNo(new String[] {"S-R1-1", "S-R1-2", "S-R1-3"}, 12);
		assertEquals(Arrays.asList(new String[] {"S-R1-1", "S-R1-2"}), lots.get("L1"));
	}

	@Test
	public void envelopeOfADocument() throws Exception {
		String envelope = "<pedigreeEnvelope><serialNumber>ENV-R3</serialNumber></pedigreeEnvelope>";
		// The envelope save takes the pedigree beans, a second empty list, the envelope text, its
		// serial, a status and a type, and returns the handler ids in the order given.
		List handlers = repository.save(Arrays.asList(new Object[] {
				pedigree("urn:uuid:repo-3a", "NDC-REPO-3", 0L, new String[][] {{"L1", "S-R3-1"}}),
				pedigree("urn:uuid:repo-3b", "NDC-REPO-3", 0L, new String[][] {{"L1", "S-R3-2"}})}),
				Collections.EMPTY_LIST, envelope, "ENV-R3", 0L, 12);

		assertEquals(Arrays.asList(new String[] {"urn:uuid:repo-3a", "urn:uuid:repo-3b"}), handlers);
		assertEquals(envelope, repository.loadEnvelope("ENV-R3"));
		// With true, loadDocumentEnvelope gives the envelope holding the document; with false it
		// gives the document's own text.
		assertEquals(envelope, repository.loadDocumentEnvelope("urn:uuid:repo-3b", true));
		assertEquals("<pedigree id=\"urn:uuid:repo-3b\"/>",
				repository.loadDocumentEnvelope("urn:uuid:repo-3b", false));
	}

	@Test
	public void envelopeWithNonAsciiTextIsStoredToItsEnd() throws Exception {
		// Each é takes two bytes in UTF-8; the test checks that the stored text still ends with
		// its closing tags.
		repository.save(Collections.EMPTY_LIST, Collections.EMPTY_LIST,
				"<pedigreeEnvelope><name>Pharmacie G\u00e9n\u00e9rale</name></pedigreeEnvelope>", "ENV-R4", 0L, 12);

		assertTrue(repository.loadEnvelope("ENV-R4").endsWith("</name></pedigreeEnvelope>"));
	}
}
