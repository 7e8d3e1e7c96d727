/*
 * Builds the pedigree.xml context, points its file-backed master data manager at a test data file,
 * and checks the partner manager's lookups. The tests cover partners with their private
 * attributes, searches by address, location, GLN and element id, and attribute-example searches
 * with strict and case-ignoring comparators. They also cover the local context, visibility of
 * reloaded data, and the errors for malformed partner data. setUp loads partners.xml before any
 * test asks for the partner manager, and tests that swap the data go through useData, which
 * reloads the same master data manager in place.
 */
package com.ibm.rfidic.pharma.partner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.rfidic.pedigree.doc.common.mdm.Attribute;
import com.ibm.rfidic.pedigree.doc.common.mdm.StringAttributeValue;
import com.ibm.rfidic.pharma.configuration.FileConfigurationLoader;
import com.ibm.rfidic.pharma.context.ApplicationContextFactory;
import com.ibm.rfidic.pharma.context.LoadableCreationException;
import com.ibm.rfidic.pharma.context.LoadableFactory;
import com.ibm.rfidic.pharma.partner.impl.ElementFinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import standin.mdm.FileMasterDataManager;

/**
 * The partner manager and master data manager of pedigree.xml, over the test master data.
 */
public class PartnerManagerTest {

	private static final String LOCAL = "0614141000005";
	private static final String TRADER = "0712345000002";
	private static final String MDA = "urn:epcglobal:fmcg:mda:";

	private LoadableFactory factory;
	private FileMasterDataManager mdm;

	@Before
	public void setUp() {
		factory = ApplicationContextFactory.createContext("partner test",
			new FileConfigurationLoader(null, "features/pedigree/pedigree.xml")).getLoadableFactory();
		// The master data manager comes from the same factory as the partner manager, so changing
		// its data file changes what later partner lookups see.
		mdm = (FileMasterDataManager) factory.getLoadable("mdmManager");
		useData("partners.xml");
	}

	private void useData(String file) {
		mdm.setDataFile(getClass().getResource(file));
		// Calling reload after setting the URL makes the next lookup see the new file, as
		// reloadIsSeenOnTheNextLookup checks.
		mdm.reload();
	}

	private PartnerManager pm() {
		return (PartnerManager) factory.getLoadable("partnerManager");
	}

	/** Attributes from name, value, name, value... */
	private static List attrs(String... namesAndValues) {
		List list = new ArrayList();
		// The loop steps by two over name and value pairs; an odd count would read past the end at
		// i + 1 and throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			list.add(new Attribute(namesAndValues[i], new StringAttributeValue(namesAndValues[i + 1])));
		}
		return list;
	}

	@Test
	public void findsPartnerWithItsPrivateAttributesAndAddresses() throws Exception {
		IPartner trader = pm().findPartner(TRADER);
		assertEquals("Trader Co", trader.getName());
		assertFalse(trader.isEnabled());
		assertEquals("2000000000001", trader.getBusinessAddress().getGln());
		assertEquals(0, trader.getDataReceiveStrategy().value());
		assertEquals(1, trader.getContacts().size());
		assertEquals(1, trader.getLicenses().size());
		IServiceAddress submit = trader.getPedigreeDocumentSubmitAddress();
		assertEquals("http://localhost/submit", submit.getUrl().toString());
		assertEquals("secret", submit.getPassword());
		IPartner local = pm().findPartner(LOCAL);
		assertEquals("loc:local:wh", ((IAddress) local.getPhysicalAddresses().iterator().next()).getId());
		// The local partner has one physical address; the dock below it is a location and not an
		// address, which the location lookup in the next test relies on.
		assertEquals(1, local.getPhysicalAddresses().size());
	}

	@Test
	public void findsPartnerByAddressLocationAndGln() throws Exception {
		assertEquals(LOCAL, pm().findPartnerByAddressId("loc:local:wh").getId());
		// a sub-location is not an address: the root of its hierarchy is
		assertEquals(LOCAL, pm().findPartnerByLocationId("loc:local:wh:dock1").getId());
		assertEquals(TRADER, pm().findPartnerByBusinessAddressGLN("2000000000001").getId());
		try {
			pm().findPartnerByLocationId("loc:nowhere");
			fail();
		} catch (ElementNotFoundException expected) {
		}
		try {
			// This GLN belongs to the local warehouse address, as findsIdsByAttributeExamples
			// shows, and that is not a business address, so no partner is found.
			pm().findPartnerByBusinessAddressGLN("1000000000002");
			fail("only business addresses count");
		} catch (ElementNotFoundException expected) {
		}
	}

	@Test
	public void findsElementsById() throws Exception {
		PartnerManager pm = pm();
		assertEquals("Lee", pm.findContact("mailto:ann@trader.test").getLastName());
		assertEquals("NJ-1", pm.findLicense("lic:trader:1").getLicenseNumber());
		assertEquals("Trenton", pm.findAddress("loc:trader:hq").getCity());
		IProduct product = pm.findProduct("12345-678-90");
		assertEquals("Examplamycin", product.getDrugName());
		assertEquals("NDC", product.getPrimaryProductCode().type());
		assertEquals("201", pm.findLocation("loc:local:wh:dock1").getSslt());
		try {
			pm.findContact("mailto:nobody@trader.test");
			fail();
		} catch (ElementNotFoundException expected) {
		}
	}

	@Test
	public void findsIdsByAttributeExamples() {
		PartnerManager pm = pm();
		assertArrayEquals(new String[] {"loc:local:wh"}, pm.findAddressIdByAttribute(MDA + "gln", "1000000000002", null));
		// no street2 in the example: it matches any
		List address = attrs(MDA + "name", "TRADER CO", MDA + "city", "trenton");
		assertArrayEquals(new String[] {"loc:trader:hq"},
			pm.findAddressIdByAttributes(address, ElementFinder.IGNORE_CASE_ADDRESS_COMPARATOR));
		// With the default comparator the uppercase name and lowercase city no longer match the
		// stored values, so nothing is found.
		assertEquals(0, pm.findAddressIdByAttributes(address, ElementFinder.DEFAULT_ADDRESS_COMPARATOR).length);
		assertArrayEquals(new String[] {"mailto:ann@trader.test"}, pm.findContactIdByAttributes(
			attrs("urn:epcglobal:contact:firstName", "ann", "urn:epcglobal:contact:lastName", "LEE"),
			ElementFinder.IGNORE_CASE_CONTACT_COMPARATOR));
		assertArrayEquals(new String[] {"lic:trader:1"}, pm.findLicenseIdByAttributes(
			attrs("urn:epcglobal:license:number", "nj-1"),
			ElementFinder.IGNORE_CASE_LICENSE_COMPARATOR));
		assertArrayEquals(new String[] {"12345-678-90"}, pm.findProductIdByAttributes(
			attrs("urn:epcglobal:product:drugName", "EXAMPLAMYCIN", "urn:epcglobal:product:strength", "250 MG"),
			ElementFinder.IGNORE_CASE_PRODUCT_COMPARATOR));
	}

	@Test
	public void localContextKnowsTheLocalPartnersLocations() {
		LocalContext lc = pm().getLocalContext();
		// A sub-location of the local warehouse counts as local; a trader address and an unknown
		// id both give false rather than throwing.
		assertTrue(lc.equivalentToLocalLocation("loc:local:wh:dock1"));
		assertFalse(lc.equivalentToLocalLocation("loc:trader:hq"));
		assertFalse(lc.equivalentToLocalLocation("loc:nowhere"));
	}

	@Test
	public void reloadIsSeenOnTheNextLookup() throws Exception {
		// The manager is fetched before the data swap, so the new name shows that the same
		// instance sees reloaded data without being rebuilt.
		PartnerManager pm = pm();
		assertEquals("Trader Co", pm.findPartner(TRADER).getName());
		useData("renamed.xml");
		assertEquals("Trader Renamed", pm.findPartner(TRADER).getName());
	}

	@Test
	public void partnerWithoutPrivateElementOrWithWrongPublicIdFails() throws Exception {
		PartnerManager pm = pm();
		// Here the manager already exists when the bad data is loaded, so the error surfaces at
		// lookup with 1401 or 1402; missingVocabularyFailsThePartnerManager loads the data first,
		// and the failure comes at creation instead.
		useData("no-private.xml");
		assertPartnerException(pm, "1401");
		useData("wrong-public-id.xml");
		assertPartnerException(pm, "1402");
	}

	private static void assertPartnerException(PartnerManager pm, String messageId) throws Exception {
		try {
			pm.findPartner(TRADER);
			fail();
		} catch (PartnerException e) {
			// The actual message is the assertion text, so a failing run shows which id came back.
			assertTrue(e.getMessage(), e.getMessage().startsWith(messageId));
		}
	}

	@Test
	public void missingVocabularyFailsThePartnerManager() {
		useData("no-private.xml");
		try {
			pm();
			fail();
		} catch (LoadableCreationException e) {
			Throwable cause = e;
			// The PartnerException may be wrapped at any depth, so the cause chain is walked until
			// one is found or the chain ends.
			while (cause != null && !(cause instanceof PartnerException)) {
				cause = cause.getCause();
			}
			assertTrue(String.valueOf(e), cause != null);
		}
	}
}
