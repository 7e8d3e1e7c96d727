package com.ibm.rfidic.pharma.partner;

import java.net.URL;

/**
 * Where a partner's service is reached, with the credentials to use.
 */
public interface IServiceAddress {

	URL getUrl();

	String getUser();

	/** @return the password in clear text */
	String getPassword();
}
