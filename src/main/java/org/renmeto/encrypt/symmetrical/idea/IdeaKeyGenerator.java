/*
 * Produces IDEA keys from one KeyGenerator, created lazily under a lock and sized to 128 bits;
 * each getSecretKey() call draws a new random key from it. Keys turn into text by hex-encoding
 * their bytes, and back by wrapping a string's UTF-8 bytes in a SecretKeySpec. getProperties()
 * keeps one shared IdeaProperties and fills its key fields on first use.
 */
package org.renmeto.encrypt.symmetrical.idea;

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
import org.renmeto.encrypt.entity.symmetrical.IdeaProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.exception.symmetrical.idea.IdeaException;

/**
 * 密钥生成器对象
 *
 */
public class IdeaKeyGenerator {

    private static final Logger   log = LoggerFactory.getLogger(IdeaKeyGenerator.class);

    /**
     * 密钥长度
     */
    private static final int      KEY_BITS = 128;

    private IdeaKeyGenerator() {}

    /**
     * 双重锁中的锁对象
     */
    private static final Object       LOCK = new Object();

    /**
     * 密钥生成器【单例】
     */
    private static volatile KeyGenerator keyGenerator;
    /**
     * Idea 密钥属性【单例】
     */
    private static IdeaProperties     properties;

    /**
     * 初始化密钥生成器
     *
     * @throws IdeaException Idea 异常
     */
    private static void init() throws IdeaException {
        // The unlocked first check lets calls after initialization skip the lock; volatile on the
        // field makes the published generator visible to other threads.
        if (BaseUtils.isNull(keyGenerator)) {
            synchronized (LOCK) {
                try {
                    if (BaseUtils.isNull(keyGenerator)) {
                        // The generator is configured in a local and assigned only after
                        // init(KEY_BITS), so a thread passing the unlocked check never sees one
                        // that has not been sized.
                        KeyGenerator generator = EncryptKeyGenerator.getKeyGenerator(AlgorithmEnum.IDEA.getAlgorithm());
                        generator.init(KEY_BITS);
                        keyGenerator = generator;
                    }
                } catch (NoSuchAlgorithmException e) {
                    log.error(e.getLocalizedMessage());
                    // The missing-algorithm error is rethrown as IdeaException so callers handle a
                    // single exception type.
                    throw new IdeaException(e);
                }
            }
        }
    }

    /**
     * 获取对称加密密钥
     *
     * @return 对称加密密钥
     *
     * @throws IdeaException Idea 异常
     */
    public static SecretKey getSecretKey() throws IdeaException {
        init();
        return keyGenerator.generateKey();
    }

    /**
     * 获取 Array 密钥的字符串类型
     *
     * @param secretKey 密钥
     *
     * @return 字符串类型密钥
     */
    public static String getSecretKeyStr(SecretKey secretKey) {
        // Two hex characters per key byte, so a 128-bit (16-byte) key becomes a 32-character
        // string.
        return Hex.encodeHexString(secretKey.getEncoded());
    }

    /**
     * 由对称加密算法和字符串类型密钥获取密钥
     *
     * @param algorithm 对称加密算法
     * @param secretKey 字符串类型密钥
     *
     * @return           密钥
     */
    public static SecretKey getSecretKey(String algorithm, String secretKey) {
        // The string's UTF-8 bytes become the key bytes directly, so a 16-character ASCII string
        // gives a 16-byte key.
        byte[] secretKeyBytes = secretKey.getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(secretKeyBytes, algorithm);
    }

    /**
     * 获取 密钥 属性
     *
     * @return 密钥 属性
     * @throws IdeaException Idea 异常
     */
    public static synchronized IdeaProperties getProperties() throws IdeaException {
        if (BaseUtils.isNull(properties)) {
            synchronized (LOCK) {
                if (BaseUtils.isNull(properties)) {
                    properties = new IdeaProperties();
                }
            }
        }
        // 为空则重新赋值
        if (BaseUtils.isEmpty(properties.getSecretKeyStr(), properties.getSecretKey())) {
            // A key is generated only when BaseUtils.isEmpty reports the key fields empty, and the
            // string is derived from that same key so both fields describe it.
            properties.setSecretKey(getSecretKey());
            properties.setSecretKeyStr(getSecretKeyStr(properties.getSecretKey()));
        }
        return properties;
    }
}
