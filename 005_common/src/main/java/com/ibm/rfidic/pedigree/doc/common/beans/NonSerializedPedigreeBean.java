/*
 * Carries one non-serialized pedigree document: its XML text, its id and transaction id, product
 * code, numeric status and type. It also holds a list of lot quantities, a list of inner UUIDs and
 * a failure XML string. It is a plain holder with getters and setters, and no method checks or
 * links the fields. The serial number field starts with a fixed default, so getDummySerialNumber
 * returns that string until the setter replaces it.
 */
package com.ibm.rfidic.pedigree.doc.common.beans;

import java.util.List;

public class NonSerializedPedigreeBean {
	
	private String pedigreeId;
	private String pedigreeXml;
	/**
	 * Raw List, so element types are not checked here. Callers must agree on what each entry
	 * holds.
	 */
	private List listOfLotQuantity;
	private String productCode;
	private String transactionId;
	private long status;
	/**
	 * Starts with a non-null fixed value, unlike the other String fields, which start null.
	 */
	private String dummySerialNumber = "dummy1111111";
	private int type;
	private List innerUUID;
	private String failureXml;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public NonSerializedPedigreeBean() {}

	/**
	 * Sets only the XML, the lot list and the status. The int status widens to the long field, the
	 * ids and product code stay null, and type stays 0.
	 */
	public NonSerializedPedigreeBean(String pedigreeXml,
			List listOfLotQuantity, int status) {
		this.pedigreeXml = pedigreeXml;
		this.status = status;
		this.listOfLotQuantity = listOfLotQuantity;
	}

	public String getPedigreeXml() {
		return pedigreeXml;
	}

	public void setPedigreeXml(String pedigreeXml) {
		this.pedigreeXml = pedigreeXml;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getDummySerialNumber() {
		return dummySerialNumber;
	}
	public void setDummySerialNumber(String dummySerialNumber) {
		this.dummySerialNumber = dummySerialNumber;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}


	public List getListOfLotQuantity() {
		return listOfLotQuantity;
	}


	public void setListOfLotQuantity(List listOfLotQuantity) {
		this.listOfLotQuantity = listOfLotQuantity;
	}
	public String getPedigreeId() {
		return pedigreeId;
	}
	public void setPedigreeId(String pedigreeId) {
		this.pedigreeId = pedigreeId;
	}
	public List getInnerUUID() {
		return innerUUID;
	}
	public void setInnerUUID(List innerUUID) {
		this.innerUUID = innerUUID;
	}
	public String getFailureXml() {
		return failureXml;
	}
	public void setFailureXml(String failureXml) {
		this.failureXml = failureXml;
	}

}
