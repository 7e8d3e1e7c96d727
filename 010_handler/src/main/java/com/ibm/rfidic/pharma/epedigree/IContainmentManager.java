package com.ibm.rfidic.pharma.epedigree;

import java.util.Date;

/**
 * Knows which items containers hold.
 */
public interface IContainmentManager
{
	/**
	 * The items (EPCs that contain nothing) held in the container at the time, through any depth
	 * of nested containers; empty if the EPC contains nothing then.
	 */
	public String[] getLeafChildren(String epc, Date time);
}
