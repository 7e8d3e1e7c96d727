package com.ibm.rfidic.pedigree.event;

/**
 * A contact named in an event's pedigree extension.
 */
public interface IContactInfo
{
	/** The contact's id: the e-mail address the extension holds. */
	public String getId();
}
