package com.ibm.rfidic.pharma.partner;

/**
 * How data is exchanged with a partner; the value is the strategy's code.
 */
public interface IDataExchangeStrategy {

	int value();
}
