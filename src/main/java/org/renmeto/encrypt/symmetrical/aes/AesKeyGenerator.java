/*
 * Produces AES secret keys and one shared default key configuration. getSecretKey() draws random
 * keys from a single lazily built KeyGenerator sized to 128 bits, getSecretKeyStr turns a key into
 * hex text, and getSecretKey(algorithm, secretKey) wraps a string's UTF-8 bytes as a key.
 * getProperties creates one shared AesProperties on first use and fills its key and key string
 * from a generated key, so later calls get the same object back.
 */
package org.renmeto.encrypt.symmetrical.aes;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.EncryptKeyGenerator;
import org.renmeto.encrypt.entity.symmetrical.AesProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.exception.symmetrical.aes.AesException;

/**
 * <p>Description: {@link Aes} 密钥生成器 </p>
 *
 */
@SuppressWarnings("all")
public class AesKeyGenerator {

    private static final Logger log = LoggerFactory.getLogger(AesKeyGenerator.class);

    private AesKeyGenerator() {
    }

    /**
     * key bits
     */
    private static final int KEY_BITS = 128;

    private static final Object LOCK = new Object();
    /**
     * Built once and shared by every call; volatile so the unlocked first check in init sees a
     * fully published generator.
     */
    private static volatile KeyGenerator keyGenerator;
    private static AesProperties properties;

    /**
     * <p>Description: 初始化 KeyGenerator </p>
     *
     * @throws AesException
     */
    private static void init() throws AesException {
        // The outer check skips locking after the first build; the inner check stops a thread that
        // waited on the lock from building a second generator.
        if (BaseUtils.isNull(keyGenerator)) {
            synchronized (LOCK) {
                try {
                    if (BaseUtils.isNull(keyGenerator)) {
                        KeyGenerator generator = EncryptKeyGenerator.getKeyGenerator(AlgorithmEnum.AES.getAlgorithm());
                        generator.init(KEY_BITS);
                        // Published only after init(KEY_BITS), so no thread can use a generator
                        // that has not been sized yet.
                        keyGenerator = generator;
                    }
                } catch (NoSuchAlgorithmException e) {
                    log.error(e.getLocalizedMessage());
                    // A provider without the algorithm surfaces as AesException, and keyGenerator
                    // stays null so the next call tries again.
                    throw new AesException(e);
                }
            }
        }
    }

    /**
     * <p>Description: 获取 SecretKey </p>
     *
     * @return SecretKey
     */
    public static SecretKey getSecretKey() throws AesException {
        init();
        return keyGenerator.generateKey();
    }

    /**
     * <p>Description: 获取 SecretKey String </p>
     *
     * @param secretKey SecretKey
     * @return encode string
     */
    public static String getSecretKeyStr(SecretKey secretKey) {
        // Each byte becomes two hex characters, e.g. a 128-bit key of 16 bytes becomes 32
        // characters.
        return Hex.encodeHexString(secretKey.getEncoded());
    }

    /**
     * <p>Description: 获取 SecretKey </p>
     *
     * @param algorithm  算法
     * @param secretKey  密钥原始编码字符串
     * @return SecretKey
     */
    public static SecretKey getSecretKey(String algorithm, String secretKey) {
        // The string's UTF-8 bytes are used as the key as they stand, so a 16-character ASCII
        // string gives a 16-byte key.
        byte[] secretKeyBytes = secretKey.getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(secretKeyBytes, algorithm);
    }


    /**
     * <p>Description: 初始化 AesProperties </p>
     */
    private static void initProperties() {
        if (BaseUtils.isNull(properties)) {
            synchronized (LOCK) {
                if (BaseUtils.isNull(properties)) {
                    properties = new AesProperties();
                }
            }
        }
    }

    /**
     * <p>Description: 获取 密钥配置 </p>
     *
     * @return AesProperties
     * @throws AesException
     * @see #getSecretKey()
     * @see #getSecretKeyStr(SecretKey)
     */
    public static synchronized AesProperties getProperties() throws AesException {
        initProperties();
        // The key and its hex form are set together so they always match; once both are filled in,
        // later calls return them unchanged.
        if (BaseUtils.isEmpty(properties.getSecretKeyStr(), properties.getSecretKey())) {
            properties.setSecretKey(getSecretKey());
            properties.setSecretKeyStr(getSecretKeyStr(properties.getSecretKey()));
        }
        return properties;
    }

}
