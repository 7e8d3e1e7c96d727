package com.ibm.rfidic.pharma.partner;

/**
 * A product of the product vocabulary.
 */
public interface IProduct {

	/**
	 * A product code: its value and the type of code it is.
	 */
	interface Code {
		String value();

		String type();
	}

	Code getPrimaryProductCode();

	Code[] getAdditionalProductCodes();

	String getContainerSize();

	String getDosageForm();

	String getDrugName();

	String getManufacturer();

	String getStrength();
}
