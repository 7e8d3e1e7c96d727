package com.ibm.rfidic.pedigree.epcis;

import com.ibm.rfidic.pharma.configuration.LoadableReference;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.epcis.client.EpcisException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.IServiceAddress;
import com.ibm.rfidic.pharma.partner.PartnerManager;

/**
 * Finds the EPCIS of trading partners (the loadable "epcis.resolver"), by the master data of the
 * partner manager named by the property partnerManager.
 */
public class EpcisResolver extends AbstractLoadable
{
	private PartnerManager partnerManager;

	public void setPartnerManager(LoadableReference ref)
	{
		partnerManager = (PartnerManager) factory().getLoadable(ref);
	}

	public PartnerManager getPartnerManager()
	{
		return partnerManager;
	}

	protected void validateProperties()
	{
		super.validateProperties();
		if (partnerManager == null) {
			signalInvalidProperty("partnerManager", null);
		}
	}

	/**
	 * The adapter of the partner's EPCIS, at the partner's event query address.
	 * @throws EpcisException (1007230) if the partner has no event query address
	 */
	public EpcisAdapter resolveEpcisAdapterForPartner(IPartner partner) throws EpcisException
	{
		IServiceAddress address = partner.getEpcisEventQueryAddress();
		if (address == null || address.getUrl() == null) {
			throw new EpcisException(Messages.getIdAndMessage(1007230, partner.getId()));
		}
		return new EpcisAdapter(address);
	}
}
