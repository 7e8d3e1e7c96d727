package com.ibm.rfidic.pharma.epedigree;

/**
 * A pedigree cannot be made from what is stored for an item.
 */
public class InvalidPedigreeException extends Exception
{
	public InvalidPedigreeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
