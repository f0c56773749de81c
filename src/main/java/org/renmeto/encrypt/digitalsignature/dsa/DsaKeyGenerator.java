/*
 * Generates a DSA key pair lazily, caches it, and converts keys to and from Base64 strings. init
 * builds a KeyPairGenerator from the static algorithm and keyBits under LOCK with a double check.
 * Every getter without arguments returns parts of the cached pair. getDsaProperties fills a shared
 * DsaProperties from that pair, so its keys and strings match. The string converters are
 * standalone static helpers: public keys travel as X.509 encodings and private keys as PKCS#8.
 */
package org.renmeto.encrypt.digitalsignature.dsa;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.EncryptKeyGenerator;
import org.renmeto.encrypt.entity.digitalsignature.DsaProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.exception.EncryptException;
import org.renmeto.encrypt.exception.digitalsignature.DigitalSignatureException;

/**
 * @Description: DSA密钥生成工具
 *
 */
public class DsaKeyGenerator {

	private static final Logger log = LoggerFactory.getLogger(DsaKeyGenerator.class);

	private static final Object LOCK = new Object();

	/**
	 * algorithm and keyBits are read only inside init, when a generator is built; getPublicKey and
	 * getPrivateKey with an algorithm argument use their own parameter instead.
	 */
	private static String algorithm = AlgorithmEnum.DSA.getAlgorithm();
	/**
	 * 密钥位数
	 */
	private static int keyBits = 2048;
	/**
	 * 秘钥信息
	 */
	private static DsaProperties properties;

	private static KeyPairGenerator keyPairGenerator;

	private static KeyPair keyPair;

	private DsaKeyGenerator() {
	}

	private static void init() throws DigitalSignatureException {
		// 初始化密钥对生成器
		if (BaseUtils.isNull(keyPairGenerator, keyPair)) {
			synchronized (LOCK) {
				try {
					// Checked again after taking LOCK, so two threads that pass the outer check
					// together still build only one generator and pair.
					if (BaseUtils.isNull(keyPairGenerator, keyPair)) {
						// 实例化密钥对生成器
						keyPairGenerator = EncryptKeyGenerator.getKeyPairGenerator(algorithm);
						// 初始化密钥对生成器
						keyPairGenerator.initialize(keyBits);
						// 生成密钥对
						keyPair = keyPairGenerator.generateKeyPair();
					}
				} catch (NoSuchAlgorithmException e) {
					log.error(e.getLocalizedMessage());
					throw new DigitalSignatureException(e);
				}
			}
		}
	}

	/**
	 * 生成密钥对
	 */
	public static KeyPair getKeyPair() throws DigitalSignatureException {
		// 初始化
		init();
		return keyPair;
	}

	/**
	 * 寻找Public Key
	 */
	public static PublicKey getPublicKey() throws DigitalSignatureException {
		// Public and private halves both come from the cached pair, so they belong together.
		return getKeyPair().getPublic();
	}

	/**
	 * 寻找Private Key
	 */
	public static PrivateKey getPrivateKey() throws DigitalSignatureException {
		return getKeyPair().getPrivate();
	}

	/**
	 * 寻找Public Key
	 */
	public static String getPublicKeyStr() throws DigitalSignatureException {
		// A public key's getEncoded form is X.509, which getPublicKey(String, String) parses back.
		return Base64.encodeBase64String(getKeyPair().getPublic().getEncoded());
	}

	/**
	 * 寻找Private Key
	 */
	public static String getPrivateKeyStr() throws DigitalSignatureException {
		// A private key's getEncoded form is PKCS#8, which getPrivateKey(String, String) parses
		// back.
		return Base64.encodeBase64String(getKeyPair().getPrivate().getEncoded());
	}

	/**
	 * 寻找Public Key
	 */
	public static String getPublicKeyStr(PublicKey publicKey) {
		return Base64.encodeBase64String(publicKey.getEncoded());
	}

	/**
	 * 寻找Private Key
	 */
	public static String getPrivateKeyStr(PrivateKey privateKey) {
		return Base64.encodeBase64String(privateKey.getEncoded());
	}

	/**
	 * 从字符串中得到公钥
	 *
	 */
	public static PublicKey getPublicKey(String algorithm, String publicKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		// Key bytes that do not form a valid spec make generatePublic throw
		// InvalidKeySpecException; a null string throws NullPointerException at getBytes.
		byte[] decodedKey = Base64.decodeBase64(publicKey.getBytes());
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
		return keyFactory.generatePublic(keySpec);
	}

	/**
	 * 从字符串中得到私钥
	 *
	 */
	public static PrivateKey getPrivateKey(String algorithm, String privateKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		byte[] decodedKey = Base64.decodeBase64(privateKey.getBytes());
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodedKey);
		return keyFactory.generatePrivate(keySpec);
	}

	private static void initProperties() {
		if (BaseUtils.isNull(properties)) {
			synchronized (LOCK) {
				if (BaseUtils.isNull(properties)) {
					properties = new DsaProperties();
				}
			}
		}
	}

	/**
	 * Synchronized on the class, while initProperties and init lock on LOCK inside it.
	 */
	public static synchronized DsaProperties getDsaProperties() throws EncryptException {
		initProperties();
		if (BaseUtils.isEmpty(properties.getPublicKeyStr(), properties.getPrivateKeyStr())
				|| BaseUtils.isEmpty(properties.getPublicKey(), properties.getPrivateKey())) {
			// All four fields are overwritten from the cached pair, so partly set values are
			// replaced rather than mixed with generated ones.
			properties.setPublicKey(getPublicKey());
			properties.setPrivateKey(getPrivateKey());
			properties.setPublicKeyStr(getPublicKeyStr(properties.getPublicKey()));
			properties.setPrivateKeyStr(getPrivateKeyStr(properties.getPrivateKey()));
		}
		// The shared instance is returned, so changes a caller makes to it are seen by later
		// callers.
		return properties;
	}

	public static String getAlgorithm() {
		return algorithm;
	}

	public static void setAlgorithm(String algorithm) {
		DsaKeyGenerator.algorithm = algorithm;
	}

	public static int getKeyBits() {
		return keyBits;
	}

	public static void setKeyBits(int keyBits) {
		DsaKeyGenerator.keyBits = keyBits;
	}

}
