/*
 * Holds a loaded DSA key pair and signature algorithm in static DsaProperties and routes sign and
 * verify calls to SignatureUtils. load accepts ready properties or builds them from an entity
 * KeyPair of Base64 key strings. Calls without key arguments then use the keys it stored.
 * Overloads with key arguments still take the algorithms from the stored properties. They decode
 * string keys with the key-factory algorithm and sign with the signature algorithm.
 */
package org.renmeto.encrypt.digitalsignature.dsa;

import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.digitalsignature.SignatureUtils;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.digitalsignature.DsaProperties;
import org.renmeto.encrypt.exception.EncryptException;

/**
 * @Description: DSA数字签名工具类
 *
 */
public class DsaHelper {

	private static final Logger log = LoggerFactory.getLogger(DsaHelper.class);

	/**
	 * These default properties stay in use until a load succeeds.
	 */
	private static DsaProperties properties = new DsaProperties();
	protected static Signature signature;

	private DsaHelper() {
	}

	public static void load(KeyPair keyPair) throws EncryptException, NoSuchAlgorithmException, InvalidKeySpecException {
		if (BaseUtils.isEmpty(keyPair))
			throw new EncryptException("keyPair 不能为空！");
		DsaProperties properties = new DsaProperties();
		properties.setPublicKeyStr(keyPair.getPublicKey());
		properties.setPrivateKeyStr(keyPair.getPrivateKey());
		// The key strings are decoded with the key-factory algorithm of a fresh DsaProperties,
		// while the signature algorithm comes from keyPair.
		properties.setPublicKey(DsaKeyGenerator.getPublicKey(properties.getAlgorithm(), keyPair.getPublicKey()));
		properties.setPrivateKey(DsaKeyGenerator.getPrivateKey(properties.getAlgorithm(), keyPair.getPrivateKey()));
		properties.setSignAlgorithm(keyPair.getSignAlgorithm());
		load(properties);
	}

	public static void load(DsaProperties properties) throws EncryptException, NoSuchAlgorithmException {
		if (BaseUtils.isEmpty(properties))
			throw new EncryptException("properties 不能为空！");
		// Both checks run before the assignment, so refused properties never replace the current
		// ones.
		if (!BaseUtils.isNotEmpty(properties.getPublicKey(), properties.getPrivateKey()))
			throw new EncryptException("publicKey|privateKey 不能为空！");
		DsaHelper.properties = properties;
		if (BaseUtils.isNull(signature) || !Objects.equals(signature.getAlgorithm(), properties.getSignAlgorithm())) {
			signature = Signature.getInstance(properties.getSignAlgorithm());
		}
	}

	public static String sign(String wrought) throws EncryptException {
		// Signs with the loaded private key; SignatureUtils does the locking.
		return SignatureUtils.sign(properties.getSignAlgorithm(), properties.getPrivateKey(), wrought);
	}

	public static boolean verify(String wrought, String sign) throws EncryptException {
		return SignatureUtils.verify(properties.getSignAlgorithm(), properties.getPublicKey(), wrought, sign);
	}

	public static String sign(String privateKey, String wrought) throws EncryptException {
		try {
			// The string is read as Base64 PKCS#8 key bytes, the form
			// DsaKeyGenerator.getPrivateKey expects.
			return sign(DsaKeyGenerator.getPrivateKey(properties.getAlgorithm(), privateKey), wrought);
		} catch (NoSuchAlgorithmException | InvalidKeySpecException | EncryptException e) {
			log.error(e.getLocalizedMessage());
			throw new EncryptException(e);
		}
	}

	public static boolean verify(String publicKey, String wrought, String sign) throws EncryptException {
		try {
			// The string is read as Base64 X.509 key bytes; a malformed key surfaces as
			// InvalidKeySpecException, wrapped in EncryptException.
			return verify(DsaKeyGenerator.getPublicKey(properties.getAlgorithm(), publicKey), wrought, sign);
		} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
			log.error(e.getLocalizedMessage());
			throw new EncryptException(e);
		}
	}

	public static String sign(PrivateKey privateKey, String wrought) throws EncryptException {
		return SignatureUtils.sign(properties.getSignAlgorithm(),privateKey,wrought);
	}

	public static boolean verify(PublicKey publicKey, String wrought, String sign) throws EncryptException {
		return SignatureUtils.verify(properties.getSignAlgorithm(),publicKey,wrought,sign);
	}

	public static DsaProperties getProperties() {
		return properties;
	}

}
