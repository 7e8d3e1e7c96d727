package com.ibm.rfidic.pedigree.doc.digitalSignature.impl;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.XMLDSUtilException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Reads the keystores of the XML signatures: keystore files of type KEYSTORE_TYPE, the key pair
 * of a signer and a trusted certificate, each under the signer's alias.
 */
public class XMLDigitalSignatureUtil {

	public static KeyStore getKeyStoreFromFile(String path, String storePassword) throws XMLDSUtilException {
		try {
			InputStream in = new FileInputStream(path);
			try {
				KeyStore ks = KeyStore.getInstance(ConfigurationConstants.KEYSTORE_TYPE);
				ks.load(in, storePassword.toCharArray());
				return ks;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new XMLDSUtilException(Messages.getIdAndMessage(1006521, path), e);
		} catch (GeneralSecurityException e) {
			throw new XMLDSUtilException(Messages.getIdAndMessage(1006521, path), e);
		}
	}

	/**
	 * @return the private key under the alias and the public key of its certificate, or null
	 * when the alias holds no private key
	 */
	public static KeyPair getKeyPairFromKeyStore(KeyStore ks, String alias, char[] keyPassword) throws XMLDSUtilException {
		try {
			Key key = ks.getKey(alias, keyPassword);
			Certificate cert = ks.getCertificate(alias);
			if (!(key instanceof PrivateKey) || cert == null) {
				return null;
			}
			return new KeyPair(cert.getPublicKey(), (PrivateKey) key);
		} catch (GeneralSecurityException e) {
			throw new XMLDSUtilException(Messages.getIdAndMessage(1006581, ConfigurationConstants.KS_FILE_PATH, alias), e);
		}
	}

	/**
	 * @return the certificate under the alias in the truststore file, or null
	 */
	public static Certificate getCertFromFile(String truststore, String alias, String storePassword) throws XMLDSUtilException {
		try {
			return getKeyStoreFromFile(truststore, storePassword).getCertificate(alias);
		} catch (GeneralSecurityException e) {
			throw new XMLDSUtilException(Messages.getIdAndMessage(1006534, truststore, alias), e);
		}
	}
}
