/*
 * Hashes strings or bytes with the digest algorithm held in a static MD5Properties and renders the
 * result as hex. The properties come from load or setProperties, or init creates them with
 * defaults on the first encode. Uppercase output maps each byte through hexDigits; lowercase
 * output goes through BigInteger with the configured signum and radix.
 */
package org.renmeto.encrypt.basic.md5;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.basic.BasicUtils;
import org.renmeto.encrypt.exception.EncryptException;

/**
 * MD5Utils
 *
 */
public class MD5Utils {

	private static final Logger log = LoggerFactory.getLogger(MD5Utils.class);
	private static MD5Properties properties;

	private MD5Utils() {
	}

	private static void init() {
		if (BaseUtils.isEmpty(properties)) {
			properties = new MD5Properties();
		}
	}

	/**
	 * Rejects empty properties with EncryptException; setProperties does no such check.
	 */
	public static void load(MD5Properties properties) throws EncryptException {
		if (BaseUtils.isEmpty(properties))
			throw new EncryptException("properties 不能为空！");
		MD5Utils.properties = properties;
	}

	private static String byteToHex(byte[] byteArray) {
		String hex = new BigInteger(properties.getSignum(), byteArray).toString(properties.getRadix());
		// Pads with zeros to two characters per byte because BigInteger drops leading zeros: bytes
		// {0x00, 0x0F} give "f", which is padded to "000f".
		return "0".repeat(Math.max(0, byteArray.length * 2 - hex.length())) + hex;
	}

	private static String byteArrayToHex(byte[] byteArray) {
		// 用来将字节转换成 16 进制表示的字符
		char[] hexDigits = properties.getHexDigits();
		// 每个字节用 16 进制表示的话，使用两个字符
		char[] resultCharArray = new char[byteArray.length * 2];
		// 结果数组的写入位置
		int index = 0;
		// Each byte widens to int with sign extension, so the masks keep one nibble each: 0xAB
		// gives index 10 ('A'), then index 11 ('B').
		for (byte b : byteArray) {
			// >>> 取无符号右移 高低十六进制
			resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
			resultCharArray[index++] = hexDigits[b & 0xf];
		}
		// 字符数组组合成字符串返回
		return new String(resultCharArray);
	}

	/**
	 * MD5编码
	 *
	 * @param raw 原始字符串
	 * @return 加密后的字符串
	 */
	public static String encode(String raw) throws EncryptException {
		// Uses the platform default charset and has no empty check here; empty bytes still yield
		// "" in the byte overload, and null throws NullPointerException.
		return encode(raw.getBytes(), false);
	}

	public static String encode(String raw, boolean isLower) throws EncryptException {
		if (BaseUtils.isEmpty(raw)) {
			return "";
		}
		return encode(raw.getBytes(), isLower);
	}

	public static String encode(byte[] raw) throws EncryptException {
		return encode(raw, false);
	}

	public static String encode(byte[] raw, boolean isLower) throws EncryptException {
		if (BaseUtils.isEmpty(raw)) {
			return "";
		}
		if (BaseUtils.isEmpty(properties)) {
			init();
		}
		byte[] bytes;
		try {
			bytes = BasicUtils.digest(properties.getAlgorithm(), raw);
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptException(e);
		}
		// 小写时用 BigInteger 转换，否则按 hexDigits 逐字节转换
		return isLower ? byteToHex(bytes) : byteArrayToHex(bytes);
	}

	public static MD5Properties getProperties() {
		return properties;
	}

	public static void setProperties(MD5Properties properties) {
		MD5Utils.properties = properties;
	}

}
