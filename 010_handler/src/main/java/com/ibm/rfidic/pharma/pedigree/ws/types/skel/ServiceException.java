package com.ibm.rfidic.pharma.pedigree.ws.types.skel;

/**
 * The pedigree service refuses or fails a request.
 */
public class ServiceException extends Exception
{
	public ServiceException(String message)
	{
		super(message);
	}
}
