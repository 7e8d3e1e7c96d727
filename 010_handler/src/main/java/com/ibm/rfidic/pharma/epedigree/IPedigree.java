package com.ibm.rfidic.pharma.epedigree;

/**
 * A pedigree document made by an {@link IPedigreeProvider}.
 */
public interface IPedigree
{
	/** The pedigree as XML text. */
	public String getText();
}
