package org.renmeto.encrypt.symmetrical.aes;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.SecretKey;

import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.symmetrical.Aes;
import org.renmeto.encrypt.entity.symmetrical.AesProperties;
import org.renmeto.encrypt.exception.symmetrical.aes.AesException;
import org.renmeto.encrypt.symmetrical.SymmetricalUtils;

/**
 * <p>Description: AES 帮助类 </p>
 *
 * @see AesKeyGenerator
 */
public class AesHelper {

    /**
     * Process-wide configuration used by every encode and decode overload. load(AesProperties)
     * replaces it as a whole, so the last successful load applies to all callers.
     */
    private static AesProperties properties = new AesProperties();

    private AesHelper() {
    }

    /**
     * <p>Description: 初始化 <code> keyPair </code> </p>
     *
     * @param aes  Aes 配置
     * @param keyPair    KeyPair
     */
    private static void init(Aes aes, KeyPair keyPair) {
        // Fills only the fields the group entry left empty, taking them from the parent Aes, and
        // changes the group entry in place. The secret key and IV are never inherited, so each
        // group must carry its own.
        if (BaseUtils.isEmpty(keyPair.getKeyBits())) {
            keyPair.setKeyBits(aes.getKeyBits());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithm())) {
            keyPair.setAlgorithm(aes.getAlgorithm());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithmMode())) {
            keyPair.setAlgorithmMode(aes.getAlgorithmMode());
        }
        if (BaseUtils.isEmpty(keyPair.getSignAlgorithm())) {
            keyPair.setSignAlgorithm(aes.getSignAlgorithm());
        }
    }

    /**
     * <p>Description: 加载 {@link Aes} 中 {@link Aes#group} 属性配置
     * </p>
     *
     * @param name      group name
     * @param keyPair   key pair
     * @throws AesException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     */
    public static void load(KeyPair keyPair, String name) throws AesException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        if (BaseUtils.isEmpty(keyPair)) {
            throw new AesException("keyPair 不能为空！");
        }
        if (!(keyPair instanceof Aes)) {
            throw new AesException("load(KeyPair keyPair, String name) 需要传入 KeyPair 子类 Aes ！");
        }
        Aes aes = (Aes) keyPair;
        if (!aes.getEnabled()) {
            throw new AesException("Aes enable: false");
        }
        // Groups are searched only when enabled. The first entry whose name matches is used and
        // later duplicates are ignored. name must be non-null here unless the list is empty.
        if (aes.getGroupEnabled()) {
            List<KeyPair> groupList = aes.getGroup();
            for (KeyPair group : groupList) {
                if (name.equals(group.getName())) {
                    // Defaults are copied first because load(KeyPair) reads algorithm, mode and
                    // key bits straight from the group entry.
                    init(aes, group);
                    load(group);
                    // Without this return, the fallthrough below would replace the group
                    // configuration with the parent's.
                    return;
                }
            }
        }
        // default
        load(keyPair);
    }

    /**
     * <p>Description: 加载 密钥配置（{@link KeyPair} -> {@link AesProperties}） </p>
     *
     * @param keyPair  密钥配置
     * @throws AesException
     */
    public static void load(KeyPair keyPair) throws AesException {
        if (BaseUtils.isEmpty(keyPair)) {
            throw new AesException("keyPair 不能为空！");
        }
        // A new object is built, so a rejected configuration leaves the previously loaded one
        // active.
        AesProperties properties = new AesProperties();
        properties.setSecretKeyStr(keyPair.getSecretKey());
        // The key bytes are the UTF-8 bytes of the configured text, not a hex decode: 16 ASCII
        // characters give a 128-bit key. A null text fails here with NullPointerException before
        // the check in load(AesProperties). An empty one is rejected by SecretKeySpec with
        // IllegalArgumentException.
        SecretKey secretKey = AesKeyGenerator.getSecretKey(keyPair.getAlgorithm(), keyPair.getSecretKey());
        properties.setSecretKey(secretKey);
        properties.setAlgorithm(keyPair.getAlgorithm());
        properties.setAlgorithmMode(keyPair.getAlgorithmMode());
        properties.setIvParameter(keyPair.getIvParameter());
        properties.setKeyBits(keyPair.getKeyBits());
        load(properties);
    }

    /**
     * <p>Description: 加载 密钥配置 </p>
     *
     * @param properties  密钥配置
     * @throws AesException
     */
    public static void load(AesProperties properties) throws AesException {
        if (BaseUtils.isEmpty(properties)) {
            throw new AesException("properties 不能为空！");
        }
        if (BaseUtils.isEmpty(properties.getSecretKey())) {
            throw new AesException("secretKey 不能为空！");
        }
        // Assigned only after both checks pass.
        AesHelper.properties = properties;
    }

    /**
     * <p>Description: 编码 </p>
     *
     * @param raw  原数据
     * @return 编码后的结果数据
     * @throws AesException
     * @see #load(AesProperties)
     */
    public static String encode(String raw) throws AesException {
        // The static configuration is read at call time, so a load between an encode and its
        // decode changes the key used.
        return SymmetricalUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                properties.getSecretKey(), properties.getIvParameter(), raw);
    }

    /**
     * <p>Description: 编码 </p>
     *
     * @param raw  原数据
     * @return 编码后的结果数据
     * @throws AesException
     * @see #load(AesProperties)
     */
    public static String encode(String secretKey, String raw) throws AesException {
        // Only the key comes from the argument. Algorithm, mode and IV still come from the loaded
        // configuration, and the key is not stored.
        SecretKey key = AesKeyGenerator.getSecretKey(properties.getAlgorithm(), secretKey);
        return SymmetricalUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                key, properties.getIvParameter(), raw);
    }

    /**
     * <p>Description: 编码 </p>
     *
     * @param raw  原数据
     * @return 编码后的结果数据
     * @throws AesException
     * @see #load(AesProperties)
     */
    public static String encode(SecretKey secretKey, String raw) throws AesException {
        return SymmetricalUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                secretKey, properties.getIvParameter(), raw);
    }
    /**
     * <p>Description: 解码 </p>
     *
     * @param wrought  加密数据
     * @return 解码后的数据
     * @throws AesException
     * @see #load(AesProperties)
     */
    public static String decode(String wrought) throws AesException {
        return SymmetricalUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                properties.getSecretKey(), properties.getIvParameter(), wrought);
    }

    /**
     * <p>Description: 解码 </p>
     *
     * @param wrought  加密数据
     * @return 解码后的数据
     * @throws AesException
     * @see #load(AesProperties)
     */
    public static String decode(String secretKey, String wrought) throws AesException {
        // Decoding needs the same key text that was used to encode, under the same loaded
        // algorithm, mode and IV.
        SecretKey key = AesKeyGenerator.getSecretKey(properties.getAlgorithm(), secretKey);
        return SymmetricalUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                key, properties.getIvParameter(), wrought);
    }

    /**
     * <p>Description: 解码 </p>
     *
     * @param wrought  加密数据
     * @return 解码后的数据
     * @throws AesException
     * @see #load(AesProperties)
     */
    public static String decode(SecretKey secretKey, String wrought) throws AesException {
        return SymmetricalUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                secretKey, properties.getIvParameter(), wrought);
    }

    public static AesProperties getProperties() {
        return properties;
    }
}
