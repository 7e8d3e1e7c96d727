package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.IProduct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A product built from its element's name, which is its primary product code, and attributes.
 * As with Address, stored products turn missing text into "" while search filters keep null for
 * "not given".
 */
public class Product implements IProduct {

	/** Type of the primary code when the element names none; set by ResourceManager. */
	static String defaultProductCodeType;

	private Code primaryProductCode;
	private Code[] additionalProductCodes;
	private String containerSize;
	private String dosageForm;
	private String drugName;
	private String manufacturer;
	private String strength;

	/**
	 * A product code and its type.
	 */
	public static class Code implements IProduct.Code {
		private String value;
		private String type;

		Code(String value, String type) {
			this.value = value;
			this.type = type;
		}

		public String value() {
			return value;
		}

		public String type() {
			return type;
		}

		/**
		 * @return the type without surrounding blanks
		 * @throws IllegalArgumentException if the type is not one name token (letters, digits,
		 *         '.', '-', '_' or ':'), as the pedigree schema's product code types are
		 */
		static String checkType(String type) throws IllegalArgumentException {
			String t = type == null ? "" : type.trim();
			if (!t.matches("[\\w.:-]+")) {
				throw new IllegalArgumentException(String.valueOf(type));
			}
			return t;
		}
	}

	Product(String id, Collection attributes) {
		this(id, attributes, true);
	}

	static Product newSearchFilter(Collection attributes) {
		return new Product(null, attributes, false);
	}

	static Product newSearchFilter(String id, Collection attributes) {
		return new Product(id, attributes, false);
	}

	/**
	 * A primary code exists when the id or a code type is given; the default type applies only
	 * to a code with a value. Additional codes come from the attributes whose name is
	 * Constants.Product_additionalProductCode followed by the code type.
	 */
	private Product(String id, Collection attributes, boolean turnNullsToEmptyStrings) {
		String codeType = null;
		List additional = null;
		if (attributes != null) {
			for (Iterator it = attributes.iterator(); it.hasNext();) {
				IAttribute attr = (IAttribute) it.next();
				String name = attr.getName();
				String value = attr.getAttributeValue().toString();
				if (Constants.Product_drugName.equals(name)) {
					drugName = value;
				} else if (Constants.Product_manufacturer.equals(name)) {
					manufacturer = value;
				} else if (Constants.Product_dosageForm.equals(name)) {
					dosageForm = value;
				} else if (Constants.Product_strength.equals(name)) {
					strength = value;
				} else if (Constants.Product_containerSize.equals(name)) {
					containerSize = value;
				} else if (Constants.Product_productCodeType.equals(name)) {
					codeType = value;
				} else if (name != null && name.startsWith(Constants.Product_additionalProductCode)) {
					if (additional == null) {
						additional = new ArrayList();
					}
					additional.add(new Code(value, name.substring(Constants.Product_additionalProductCode.length())));
				}
			}
		}
		if (id != null && codeType == null) {
			codeType = defaultProductCodeType;
		}
		if (id != null || codeType != null) {
			primaryProductCode = new Code(id, codeType);
		}
		if (additional != null) {
			additionalProductCodes = (Code[]) additional.toArray(new Code[additional.size()]);
		}
		if (turnNullsToEmptyStrings) {
			turnNullsToEmptyStrings();
		}
	}

	public IProduct.Code getPrimaryProductCode() {
		return primaryProductCode;
	}

	public IProduct.Code[] getAdditionalProductCodes() {
		return additionalProductCodes;
	}

	public String getContainerSize() {
		return containerSize;
	}

	public String getDosageForm() {
		return dosageForm;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getStrength() {
		return strength;
	}

	/**
	 * The codes are left as they are: a stored product without additional codes has none (null),
	 * which an example listing codes never matches.
	 */
	private void turnNullsToEmptyStrings() {
		if (containerSize == null) {
			containerSize = "";
		}
		if (dosageForm == null) {
			dosageForm = "";
		}
		if (drugName == null) {
			drugName = "";
		}
		if (manufacturer == null) {
			manufacturer = "";
		}
		if (strength == null) {
			strength = "";
		}
	}
}
