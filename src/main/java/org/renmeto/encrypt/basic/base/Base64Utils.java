/*
 * Converts between text and standard Base64, reading and writing text as UTF-8 so that
 * encode(String) and decode round-trip.
 */
package org.renmeto.encrypt.basic.base;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64Utils
 *
 */
public class Base64Utils {

	private Base64Utils() {
	}

	protected static final Base64.Decoder decoder = Base64.getDecoder();
	protected static final Base64.Encoder encoder = Base64.getEncoder();

	public static String encode(byte[] raw) {
		return encoder.encodeToString(raw);
	}

	public static String encode(String raw) {
		// Encoded as UTF-8, the charset that decode reads.
		return encode(raw.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The decoder throws IllegalArgumentException for characters outside the Base64 alphabet or
	 * for bad padding.
	 */
	public static String decode(String wrought){
		return new String(decoder.decode(wrought), StandardCharsets.UTF_8);
	}

}
