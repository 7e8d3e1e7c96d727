package com.ibm.rfidic.pedigree.doc.digitalSignature;

import com.ibm.rfidic.pedigree.doc.digitalSignature.impl.ApacheDigitalSignatureImpl;

/**
 * Gives the handler that signs pedigrees and verifies their signatures.
 */
public class DigitalSignatureFactory {

	public static IDigitalSignature getDigitalSignatureHandler() {
		return new ApacheDigitalSignatureImpl();
	}
}
