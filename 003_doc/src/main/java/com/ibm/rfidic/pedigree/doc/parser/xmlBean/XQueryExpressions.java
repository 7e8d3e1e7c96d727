package com.ibm.rfidic.pedigree.doc.parser.xmlBean;

/**
 * A helper class for hosting all XQuery expressions used by other modules
 */
public class XQueryExpressions {

	/**
	 * Every query below uses the ped prefix, so this declaration has to be put in front of a query
	 * before it runs. Without it the prefix is unbound. Each query starts from $this, the node the
	 * query is run on.
	 */
	public static final String nameSpaceDeclaration = "declare namespace ped='urn:epcGlobal:Pedigree:xsd:1';";

	// query to retrieve lot information
	public static final String lotQuery = "$this/ped:pedigree/ped:shippedPedigree/ped:itemInfo/ped:lot";

	// query to retrieve transaction information
	public static final String transactionIdQuery = "$this/ped:pedigree/ped:shippedPedigree/ped:transactionInfo/ped:transactionIdentifier/ped:identifier";

	// query to retrieve transaction information
	public static final String transactionTypeQuery = "$this/ped:pedigree/ped:shippedPedigree/ped:transactionInfo/ped:transactionIdentifier/ped:identifierType";

	// XQuery to retrieve the seiralised itemN numbers at the time of shipping
	public static final String shipping_itemSerialNumberQuery = "$this/ped:pedigree/ped:shippedPedigree/ped:itemInfo/ped:itemSerialNumber";

	// XQuery to retrieve the seiralised item numbers at the time of receiving
	public static final String receiving_itemSerialNumberQuery = "$this/ped:pedigree/ped:receivedPedigree/ped:receivingInfo/ped:itemInfo/ped:itemSerialNumber";

}
