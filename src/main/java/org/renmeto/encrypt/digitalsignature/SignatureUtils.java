/*
 * Signs text and checks signatures, carrying each signature as a Base64 string. The overloads that
 * take an algorithm name are synchronized on the class and share one static Signature. They
 * replace it when a different algorithm is asked for, initialise it with the given key, then
 * delegate. The overloads that take a Signature do the update and the sign or verify step on the
 * instance they receive, without locking.
 */
package org.renmeto.encrypt.digitalsignature;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Objects;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.encrypt.exception.digitalsignature.DigitalSignatureException;

/**
 * @Description: 数字签名工具类
 *
 */
public class SignatureUtils {

	private static final Logger log = LoggerFactory.getLogger(SignatureUtils.class);
	/**
	 * Signature用于提供相应的数字签名功能，其对象通过getInstance方法获取。
	 * Signature可以用来产生密码意义上的数字签名，也可以用来对数字签名进行验证。
	 * 不过这两种功能的实现需要另一个密钥对象配合完成，即用于签名的PrivateKey和用于验证的PublicKey。
	 * 用于签名的私钥和验证的公钥通过KeyPairGenerator生成。
	 */
	protected static Signature signature;

	public static synchronized String sign(String signAlgorithm, PrivateKey privateKey, String wrought)
			throws DigitalSignatureException {
		try {
			// 未创建或算法不同时重新获取实例
			if (Objects.isNull(signature) || !Objects.equals(signAlgorithm, signature.getAlgorithm())) {
				// A new instance is fetched only on first use or on an algorithm change; initSign
				// or initVerify below then sets it up for this key, so the previous caller's key
				// does not carry over.
				signature = Signature.getInstance(signAlgorithm);
			}
			// 初始化签名对象
			signature.initSign(privateKey);
			return sign(signature, wrought);
		} catch (DigitalSignatureException | InvalidKeyException | NoSuchAlgorithmException e) {
			// The inner overload has already logged and wrapped its own failures, so those are
			// logged again here and wrapped a second time.
			log.error(e.getLocalizedMessage());
			throw new DigitalSignatureException(e);
		}
	}

	public static synchronized boolean verify(String signAlgorithm, PublicKey publicKey, String wrought, String sign)
			throws DigitalSignatureException {
		try {
			// 未创建或算法不同时重新获取实例
			if (Objects.isNull(signature) || !Objects.equals(signAlgorithm, signature.getAlgorithm())) {
				signature = Signature.getInstance(signAlgorithm);
			}
			// 初始化验证对象
			signature.initVerify(publicKey);
			return verify(signature, wrought, sign);
		} catch (DigitalSignatureException | InvalidKeyException | NoSuchAlgorithmException e) {
			log.error(e.getLocalizedMessage());
			throw new DigitalSignatureException(e);
		}
	}

	public static String sign(Signature signature, String wrought) throws DigitalSignatureException {
		try {
			// Text becomes bytes in the platform default charset, so the signer and the verifier
			// need the same charset for the same text.
			signature.update(wrought.getBytes());
			// 对上面数据进行签名，返回byte数组
			byte[] sign = signature.sign();
			// 返回签名的Base64编码
			return new String(Base64.encodeBase64(sign));
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
			throw new DigitalSignatureException(e);
		}
	}

	public static boolean verify(Signature signature, String wrought, String sign) throws DigitalSignatureException {
		try {
			// A signature that does not match returns false; exceptions, such as
			// SignatureException from an uninitialised instance, are wrapped as
			// DigitalSignatureException.
			signature.update(wrought.getBytes());
			// 验证签名
			return signature.verify(Base64.decodeBase64(sign.getBytes()));
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
			throw new DigitalSignatureException(e);
		}
	}

}
