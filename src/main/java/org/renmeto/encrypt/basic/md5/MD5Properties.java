package org.renmeto.encrypt.basic.md5;

import lombok.Data;

import org.renmeto.encrypt.enums.AlgorithmEnum;

/**
 * MD5Properties
 *
 */
@Data
public class MD5Properties {

	/**
	 * 摘要算法
	 */
	private String algorithm = AlgorithmEnum.MD5.getAlgorithm();
	/**
	 * BigInteger 构造参数
	 */
	private int signum = 1;
	/**
	 * 字符装换进制
	 */
	private int radix = 16;
	/**
	 * 字符装换字符范围
	 */
	private char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	/**
	 * 字符装换编码集
	 */
	private String charsetName = "utf-8";

}
