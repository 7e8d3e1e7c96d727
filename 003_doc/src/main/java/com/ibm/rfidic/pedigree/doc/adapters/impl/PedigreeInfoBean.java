package com.ibm.rfidic.pedigree.doc.adapters.impl;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * One item info of a previous product of a repackaged pedigree: its serial numbers, lot,
 * quantity, product code and expiration date.
 */
public class PedigreeInfoBean {

	private String[] itemSerialNumber;
	private String lot;
	private BigInteger quantity;
	private String productCode;
	private Calendar expiration;

	public String[] getItemSerialNumber() {
		return itemSerialNumber;
	}

	public void setItemSerialNumber(String[] itemSerialNumber) {
		this.itemSerialNumber = itemSerialNumber;
	}

	public String getLot() {
		return lot;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public void setQuantity(BigInteger quantity) {
		this.quantity = quantity;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Calendar getExpiration() {
		return expiration;
	}

	public void setExpiration(Calendar expiration) {
		this.expiration = expiration;
	}
}
