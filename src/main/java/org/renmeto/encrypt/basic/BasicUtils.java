/*
 * Computes a one-shot digest of raw with the MessageDigest algorithm the caller names, creating a
 * new instance on each call.
 */
package org.renmeto.encrypt.basic;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * BasicUtils
 *
 */
public class BasicUtils {

	private BasicUtils() {
	}

	public static byte[] digest(String algorithm, byte[] raw) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance(algorithm).digest(raw);
	}

}
