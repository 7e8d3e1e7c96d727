/*
 * Holds one lot (or the SGTN value passed in its place) with its serial numbers and a separately
 * set quantity. The quantity is never computed from the array.
 */
package com.ibm.rfidic.pedigree.doc.common.beans;

public class LotSerialNumbersBean {
	
	private String lot;
	private String[] serialnumbers;
	private int quantity;
		
	public LotSerialNumbersBean()
	{
		
	}
	public LotSerialNumbersBean(String lotOrSGTN, String[] serialNumbers)
	{
		this.serialnumbers = new String[serialNumbers.length];
		this.lot=lotOrSGTN;
		// The caller's array reference is kept, so later edits to that array show through
		// getSerialnumbers. A null array fails earlier, at the length read.
		this.serialnumbers=serialNumbers;
	}
	public String getLot() {
		return lot;
	}
	public void setLot(String lot) {
		this.lot = lot;
	}
	public String[] getSerialnumbers() {
		return serialnumbers;
	}
	public void setSerialnumbers(String[] serialnumbers) {
		this.serialnumbers = new String[serialnumbers.length];
		this.serialnumbers=serialnumbers;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
		
}
