package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.IDataExchangeStrategy;
import com.ibm.rfidic.pharma.partner.PartnerException;

/**
 * A partner's data send or receive strategy, read from the number held in the partner's
 * attribute.
 */
public class DataExchangeStrategy implements IDataExchangeStrategy {

	private final int value;

	DataExchangeStrategy(String attrValue) {
		try {
			value = Integer.parseInt(attrValue.trim());
		} catch (NumberFormatException e) {
			throw new PartnerException(Messages.getIdAndMessage(1057, attrValue, "dataExchangeStrategy"), e);
		}
	}

	public int value() {
		return value;
	}
}
