/*
 * Produces DES secret keys and one shared default key configuration. getSecretKey() takes random
 * keys from a single lazily built KeyGenerator sized to 56 bits, getSecretKeyStr writes a key as
 * hex text, and getSecretKey(algorithm, secretKey) wraps a string's UTF-8 bytes as a key.
 * getProperties creates one shared DesProperties on first use and fills its key and key string
 * from a generated key, so repeated calls share that key.
 */
package org.renmeto.encrypt.symmetrical.des;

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
import org.renmeto.encrypt.entity.symmetrical.DesProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.exception.symmetrical.des.DesException;

/**
 * <p>Description: {@link Des} 密钥生成器 </p>
 *
 */
@SuppressWarnings("all")
public class DesKeyGenerator {

    private static final Logger log = LoggerFactory.getLogger(DesKeyGenerator.class);

    private DesKeyGenerator() {
    }

    /**
     * key bits
     */
    private static final int KEY_BITS = 56;

    private static final Object LOCK = new Object();
    /**
     * Built once and shared by every call; volatile so the check made outside the lock sees the
     * generator only after it is fully set up.
     */
    private static volatile KeyGenerator keyGenerator;
    private static DesProperties properties;

    /**
     * <p>Description: 初始化 KeyGenerator </p>
     *
     * @throws DesException
     */
    private static void init() throws DesException {
        // The first check avoids taking the lock once a generator exists; the second check stops a
        // thread that was waiting on the lock from replacing it.
        if (BaseUtils.isNull(keyGenerator)) {
            synchronized (LOCK) {
                try {
                    if (BaseUtils.isNull(keyGenerator)) {
                        KeyGenerator generator = EncryptKeyGenerator.getKeyGenerator(AlgorithmEnum.DES.getAlgorithm());
                        generator.init(KEY_BITS);
                        // Assigned only after init(KEY_BITS), so no thread can see a generator
                        // that is still unsized.
                        keyGenerator = generator;
                    }
                } catch (NoSuchAlgorithmException e) {
                    log.error(e.getLocalizedMessage());
                    // A missing DES provider is rethrown as DesException, and keyGenerator stays
                    // null so a later call retries.
                    throw new DesException(e);
                }
            }
        }
    }

    /**
     * <p>Description: 获取 SecretKey </p>
     *
     * @return SecretKey
     * @throws DesException
     */
    public static SecretKey getSecretKey() throws DesException {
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
        // A DES key encodes to 8 bytes, which gives 16 hex characters.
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
        // The key bytes are the string's UTF-8 bytes with no decoding, so an 8-character ASCII
        // string yields an 8-byte key.
        byte[] secretKeyBytes = secretKey.getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(secretKeyBytes, algorithm);
    }


    /**
     * <p>Description: 初始化 DesProperties </p>
     */
    private static void initProperties() {
        if (BaseUtils.isNull(properties)) {
            synchronized (LOCK) {
                if (BaseUtils.isNull(properties)) {
                    properties = new DesProperties();
                }
            }
        }
    }

    /**
     * <p>Description: 获取 密钥配置 </p>
     *
     * @return DesProperties
     * @throws DesException
     * @see #getSecretKey()
     * @see #getSecretKeyStr(SecretKey)
     */
    public static synchronized DesProperties getProperties() throws DesException {
        initProperties();
        // A new key is generated and stored together with its hex form, so the two always
        // correspond; after that, every call returns the same key.
        if (BaseUtils.isEmpty(properties.getSecretKeyStr(), properties.getSecretKey())) {
            properties.setSecretKey(getSecretKey());
            properties.setSecretKeyStr(getSecretKeyStr(properties.getSecretKey()));
        }
        return properties;
    }

}
