package com.ibm.rfidic.pedigree.p2;

import com.ibm.rfidic.pharma.context.IApplicationContext;

import javax.naming.Reference;

/**
 * The JNDI reference bound for the pedigree application context: looking it up runs
 * PedigreeRefContextFactory, which builds the context.
 */
public class ApplicationContextReference extends Reference
{
	private static final long serialVersionUID = 1L;

	public ApplicationContextReference()
	{
		super(IApplicationContext.class.getName(), "com.ibm.rfidic.pedigree.p2.PedigreeRefContextFactory", null);
	}
}
