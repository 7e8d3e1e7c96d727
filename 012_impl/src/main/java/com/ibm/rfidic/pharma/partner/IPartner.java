package com.ibm.rfidic.pharma.partner;

import java.util.Collection;

/**
 * A trading partner as the master data describes it: its public element merged with the private
 * one, with its business address, physical addresses, contacts and licenses.
 */
public interface IPartner {

	String getId();

	String getName();

	String getEventSourceId();

	boolean isEnabled();

	/** @return IContact objects */
	Collection getContacts();

	/** @return ILicense objects */
	Collection getLicenses();

	/** @return IAddress objects, without the business address */
	Collection getPhysicalAddresses();

	IAddress getBusinessAddress();

	IDataExchangeStrategy getDataSendStrategy();

	IDataExchangeStrategy getDataReceiveStrategy();

	IServiceAddress getEpcisEventQueryAddress();

	IServiceAddress getPedigreeDocumentSubmitAddress();
}
