package com.ibm.rfidic.pedigree.doc.digitalSignature;

import com.ibm.rfidic.pedigree.doc.digitalSignature.impl.ApacheDigitalSignatureImpl;

/**
 * Gives the handler that signs and verifies the XML signatures of pedigrees.
 */
public class DigitalSignatureFactory {

	private DigitalSignatureFactory() {
	}

	public static IDigitalSignature getDigitalSignatureHandler() {
		return new ApacheDigitalSignatureImpl();
	}
}
