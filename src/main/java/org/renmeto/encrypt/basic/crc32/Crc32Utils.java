package org.renmeto.encrypt.basic.crc32;

import java.util.zip.CRC32;

/**
 * @Description: Crc32
 *
 */
public class Crc32Utils {

	private Crc32Utils() {
	}
	
	/**
	 * One shared CRC32 instance is reset and reused, so encode runs one call at a time.
	 */
	private static final CRC32 crc32 = new CRC32();

	public static synchronized long encode(byte[] raw) {
		// 清除上一次计算的结果
		crc32.reset();
		crc32.update(raw);
		return crc32.getValue();
	}
	
}
