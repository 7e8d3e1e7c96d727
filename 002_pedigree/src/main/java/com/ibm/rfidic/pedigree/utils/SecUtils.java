package com.ibm.rfidic.pedigree.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reverses the encryption of passwords kept in master data. A stored password is the Base64 text
 * of its UTF-8 bytes, each XOR-ed with the key's bytes taken in turn.
 */
public class SecUtils {

	private SecUtils() {
	}

	/**
	 * @param cipher Base64 text of the encrypted password
	 * @param key the key it was encrypted with
	 * @return the password in clear text
	 * @throws IllegalArgumentException if the cipher is not Base64 text
	 */
	public static String decrypt(String cipher, String key) {
		byte[] data = Base64.getDecoder().decode(cipher);
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (data[i] ^ k[i % k.length]);
		}
		return new String(data, StandardCharsets.UTF_8);
	}
}
