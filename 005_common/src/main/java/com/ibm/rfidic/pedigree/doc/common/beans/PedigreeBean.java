/*
 * Carries one serialized pedigree document: its id, XML text, transaction id, a list of lot/serial
 * entries, product code, numeric status, type, inner UUIDs and failure XML. It is a plain holder
 * with getters and setters, and nothing validates or links the fields. Status is stored as a long,
 * while the full constructor takes an int.
 */
package com.ibm.rfidic.pedigree.doc.common.beans;

import java.util.List;

public class PedigreeBean {
	
	private String pedigreeId;
	private String pedigreeXml;
	private String transactionId;
	/**
	 * Raw List; the element type is whatever the caller puts in, and nothing here checks it.
	 */
	private List listOfLotSerialNumberBean;
	private String productCode;
	private long status;
	private int type;
	private List innerUUID;
	private String failureXml;
	

	public List getInnerUUID() {
		return innerUUID;
	}
	public void setInnerUUID(List innerUUID) {
		this.innerUUID = innerUUID;
	}
	public PedigreeBean() {}

	/**
	 * Fills five fields. productCode, innerUUID and failureXml stay null and type stays 0 until
	 * their setters run. An int status such as 3 is stored as 3L.
	 */
	public PedigreeBean(String pedigreeId, String pedigreeXml,
			String transactionId, List listOfLotSerialNumberBean, int status) {
		this.pedigreeId = pedigreeId;
		this.pedigreeXml = pedigreeXml;
		this.transactionId = transactionId;
		this.listOfLotSerialNumberBean = listOfLotSerialNumberBean;
		this.status = status;
	}
	
	public List getListOfLotSerialNumberBean() {
		return listOfLotSerialNumberBean;
	}

	public void setListOfLotSerialNumberBean(List listOfLotSerialNumberBean) {
		this.listOfLotSerialNumberBean = listOfLotSerialNumberBean;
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

	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getPedigreeId() {
		return pedigreeId;
	}
	public void setPedigreeId(String pedigreeId) {
		this.pedigreeId = pedigreeId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getFailureXml() {
		return failureXml;
	}
	public void setFailureXml(String failureXml) {
		this.failureXml = failureXml;
	}
	

	
}
