package com.ibm.rfidic.pharma.epedigree;

import com.ibm.rfidic.pharma.handlerchain.MessageContext;

/**
 * Gives the pedigrees of items (the loadable "pedigreeProvider").
 */
public interface IPedigreeProvider
{
	/**
	 * The pedigrees of the EPCs, for the event that the context holds as its message.
	 * @param buildEnvelope whether the pedigrees are to be put in a pedigree envelope
	 * @param sign whether the pedigrees are signed
	 * @return no pedigree for an EPC that has none
	 * @throws InvalidPedigreeException if the pedigree of an EPC cannot be made
	 */
	public IPedigree[] getPedigree(MessageContext messageContext, String[] epcs, boolean buildEnvelope, boolean sign)
		throws InvalidPedigreeException;
}
