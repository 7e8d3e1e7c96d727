/*
 * Holds string constants only: vocabulary ids and the attribute names of each vocabulary, each
 * built by adding a fixed suffix to one of six private URN prefixes. Code that reads master data
 * elements, such as Location and Product, compares attribute names with these using equals, so a
 * constant and the stored name must match exactly, case included. Every field is a static final
 * String made of constants, so it is a compile-time constant and is inlined into the classes that
 * use it; those classes must be recompiled when a value changes.
 */
package com.ibm.rfidic.pharma.partner;

/**
 * Vocabulary ids and attribute names of the partner master data. The address, contact, license
 * and product attribute names are the ones that 005 MasterDataHelper builds its search filters
 * with, so that a filter attribute lands in the field of the same name.
 */
public class Constants {

	/**
	 * Every vocabulary id takes this prefix; for example, Partner_vocabularyId is
	 * "urn:epcglobal:epcis:vtype:Partner". The other five prefixes qualify attribute names, one
	 * per family of attributes.
	 */
	private static final String VTYPE = "urn:epcglobal:epcis:vtype:";
	private static final String PARTNER = "urn:epcglobal:partner:";
	/**
	 * Both the partner-location and the business-location attribute names take this prefix, so the
	 * two groups are told apart only by their suffixes.
	 */
	private static final String LOCATION = "urn:epcglobal:fmcg:mda:";
	private static final String CONTACT = "urn:epcglobal:contact:";
	private static final String LICENSE = "urn:epcglobal:license:";
	private static final String PRODUCT = "urn:epcglobal:product:";

	// vocabularies
	public static final String Partner_vocabularyId = VTYPE + "Partner";
	/**
	 * The private partner vocabulary differs from the public one only by its suffix.
	 */
	public static final String Partner_privateVocabularyId = VTYPE + "PartnerPrivate";
	public static final String PartnerLocation_vocabularyId = VTYPE + "PartnerLocation";
	/**
	 * This is the vocabulary that HierarchyTraverser walks upwards to find the root of a location.
	 */
	public static final String Location_vocabularyId = VTYPE + "BusinessLocation";
	public static final String Contact_vocabularyId = VTYPE + "Contact";
	public static final String License_vocabularyId = VTYPE + "License";
	public static final String Product_vocabularyId = VTYPE + "Product";

	// partner (public and private element)
	public static final String Partner_publicId = PARTNER + "publicId";
	public static final String Partner_name = PARTNER + "name";
	public static final String Partner_enabled = PARTNER + "enabled";
	public static final String Partner_trusted = PARTNER + "trusted";
	public static final String Partner_businessAddress = PARTNER + "businessAddress";
	/**
	 * A DataExchangeStrategy built from such a value parses it as a trimmed decimal int and throws
	 * PartnerException (1057) for any other text, so "2 " reads as 2 while "two" fails.
	 */
	public static final String Partner_dataSendStrategy = PARTNER + "dataSendStrategy";
	public static final String Partner_dataReceiveStrategy = PARTNER + "dataReceiveStrategy";
	/**
	 * Each partner service has a Url, a User and a Password attribute that share a stem; together
	 * they give the URL, user and password of an IServiceAddress.
	 */
	public static final String Partner_epcisEventQueryAddressUrl = PARTNER + "epcisEventQueryAddressUrl";
	public static final String Partner_epcisEventQueryAddressUser = PARTNER + "epcisEventQueryAddressUser";
	public static final String Partner_epcisEventQueryAddressPassword = PARTNER + "epcisEventQueryAddressPassword";
	public static final String Partner_epcisMasterDataQueryAddressUrl = PARTNER + "epcisMasterDataQueryAddressUrl";
	public static final String Partner_epcisMasterDataQueryAddressUser = PARTNER + "epcisMasterDataQueryAddressUser";
	public static final String Partner_epcisMasterDataQueryAddressPassword = PARTNER + "epcisMasterDataQueryAddressPassword";
	public static final String Partner_epcisEventSubmitAddressUrl = PARTNER + "epcisEventSubmitAddressUrl";
	public static final String Partner_epcisEventSubmitAddressUser = PARTNER + "epcisEventSubmitAddressUser";
	public static final String Partner_epcisEventSubmitAddressPassword = PARTNER + "epcisEventSubmitAddressPassword";
	public static final String Partner_localEpcisAddressUrl = PARTNER + "localEpcisAddressUrl";
	public static final String Partner_localEpcisAddressUser = PARTNER + "localEpcisAddressUser";
	public static final String Partner_localEpcisAddressPassword = PARTNER + "localEpcisAddressPassword";
	public static final String Partner_pedigreeDocumentQueryAddressUrl = PARTNER + "pedigreeDocumentQueryAddressUrl";
	public static final String Partner_pedigreeDocumentQueryAddressUser = PARTNER + "pedigreeDocumentQueryAddressUser";
	public static final String Partner_pedigreeDocumentQueryAddressPassword = PARTNER + "pedigreeDocumentQueryAddressPassword";
	public static final String Partner_pedigreeDocumentSubmitAddressUrl = PARTNER + "pedigreeDocumentSubmitAddressUrl";
	public static final String Partner_pedigreeDocumentSubmitAddressUser = PARTNER + "pedigreeDocumentSubmitAddressUser";
	public static final String Partner_pedigreeDocumentSubmitAddressPassword = PARTNER + "pedigreeDocumentSubmitAddressPassword";

	// partner locations (addresses) and business locations
	public static final String PartnerLocation_partnerId = LOCATION + "partnerId";
	public static final String PartnerLocation_enabled = LOCATION + "enabled";
	public static final String PartnerLocation_name = LOCATION + "name";
	public static final String PartnerLocation_street1 = LOCATION + "street1";
	public static final String PartnerLocation_street2 = LOCATION + "street2";
	public static final String PartnerLocation_city = LOCATION + "city";
	public static final String PartnerLocation_stateOrRegion = LOCATION + "stateOrRegion";
	public static final String PartnerLocation_postalCode = LOCATION + "postalCode";
	public static final String PartnerLocation_country = LOCATION + "country";
	/**
	 * Location reads only these four names; any other attribute of the element is dropped.
	 */
	public static final String Location_gln = LOCATION + "gln";
	public static final String Location_sslt = LOCATION + "sslt";
	public static final String Location_sslta = LOCATION + "sslta";
	public static final String Location_ssltae = LOCATION + "ssltae";

	// contacts
	public static final String Contact_enabled = CONTACT + "enabled";
	public static final String Contact_firstName = CONTACT + "firstName";
	public static final String Contact_lastName = CONTACT + "lastName";
	public static final String Contact_title = CONTACT + "title";
	public static final String Contact_telephone = CONTACT + "telephone";
	public static final String Contact_url = CONTACT + "url";
	public static final String Contact_partnerId = CONTACT + "partnerId";
	public static final String Contact_certificate = CONTACT + "certificate";
	public static final String Contact_certificateDate = CONTACT + "certificateDate";

	// licenses
	public static final String License_partnerId = LICENSE + "partnerId";
	/**
	 * License_state_region ends in "stateOrRegion", as PartnerLocation_stateOrRegion does, but the
	 * LICENSE prefix keeps the two names distinct.
	 */
	public static final String License_enabled = LICENSE + "enabled";
	public static final String License_number = LICENSE + "number";
	public static final String License_country = LICENSE + "country";
	public static final String License_state_region = LICENSE + "stateOrRegion";
	public static final String License_agency = LICENSE + "agency";
	public static final String License_expDate = LICENSE + "expirationDate";

	// products; the element name is the primary product code
	public static final String Product_productCodeType = PRODUCT + "productCodeType";
	/** Prefix of the additional product codes: the attribute name ends with the code type. */
	public static final String Product_additionalProductCode = PRODUCT + "productCode:";
	/**
	 * Product compares names with equals, so each of these fills one field, and an unknown name is
	 * ignored unless it starts with the additional-code prefix. That prefix,
	 * "urn:epcglobal:product:productCode:", is 34 characters long, so
	 * "urn:epcglobal:product:productCode:abc" gives a code of type "abc".
	 */
	public static final String Product_drugName = PRODUCT + "drugName";
	public static final String Product_manufacturer = PRODUCT + "manufacturer";
	public static final String Product_dosageForm = PRODUCT + "dosageForm";
	public static final String Product_strength = PRODUCT + "strength";
	public static final String Product_containerSize = PRODUCT + "containerSize";

	/**
	 * The constructor is private and empty, so the class is never instantiated and serves only as
	 * a holder of constants.
	 */
	private Constants() {
	}
}
