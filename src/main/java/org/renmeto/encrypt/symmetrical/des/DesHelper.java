package org.renmeto.encrypt.symmetrical.des;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.SecretKey;

import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.symmetrical.Des;
import org.renmeto.encrypt.entity.symmetrical.DesProperties;
import org.renmeto.encrypt.exception.symmetrical.des.DesException;
import org.renmeto.encrypt.symmetrical.SymmetricalUtils;

/**
 * <p>Description: DES 帮助类 </p>
 *
 * @see DesKeyGenerator
 */
public class DesHelper {

    /**
     * Process-wide configuration read by every encode and decode overload. load(DesProperties)
     * swaps it as a whole, so the most recent successful load governs all callers.
     */
    private static DesProperties properties = new DesProperties();

    private DesHelper() {
    }

    /**
     * <p>Description: 初始化 <code> keyPair </code> </p>
     *
     * @param des  Des 配置
     * @param keyPair    KeyPair
     */
    private static void init(Des des, KeyPair keyPair) {
        // Copies a parent Des value only into fields the group entry left empty, and changes the
        // group entry itself. The secret key and IV are not inherited, so every group needs its
        // own.
        if (BaseUtils.isEmpty(keyPair.getKeyBits())) {
            keyPair.setKeyBits(des.getKeyBits());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithm())) {
            keyPair.setAlgorithm(des.getAlgorithm());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithmMode())) {
            keyPair.setAlgorithmMode(des.getAlgorithmMode());
        }
        if (BaseUtils.isEmpty(keyPair.getSignAlgorithm())) {
            keyPair.setSignAlgorithm(des.getSignAlgorithm());
        }
    }

    /**
     * <p>Description: 加载 {@link Des} 中 {@link Des#group} 属性配置
     * </p>
     *
     * @param name      group name
     * @param keyPair   key pair
     * @throws DesException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     */
    public static void load(KeyPair keyPair, String name) throws DesException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        if (BaseUtils.isEmpty(keyPair)) {
            throw new DesException("keyPair 不能为空！");
        }
        if (!(keyPair instanceof Des)) {
            throw new DesException("load(KeyPair keyPair, String name) 需要传入 KeyPair 子类 Des ！");
        }
        Des des = (Des) keyPair;
        if (!des.getEnabled()) {
            throw new DesException("Des enable: false");
        }
        // Groups are consulted only when enabled. The first entry with a matching name is taken
        // and duplicates after it are ignored. name must be non-null here unless the list is
        // empty.
        if (des.getGroupEnabled()) {
            List<KeyPair> groupList = des.getGroup();
            for (KeyPair group : groupList) {
                if (name.equals(group.getName())) {
                    // Runs before loading because load(KeyPair) takes algorithm, mode and key bits
                    // directly from the group entry.
                    init(des, group);
                    load(group);
                    // Without this return, execution would fall through and load the parent
                    // configuration over the group's.
                    return;
                }
            }
        }
        // default
        load(keyPair);
    }

    /**
     * <p>Description: 加载 密钥配置（{@link KeyPair} -> {@link DesProperties}） </p>
     *
     * @param keyPair  密钥配置
     * @throws DesException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     */
    public static void load(KeyPair keyPair) throws DesException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        if (BaseUtils.isEmpty(keyPair)) {
            throw new DesException("keyPair 不能为空！");
        }
        // A fresh object is built, so a configuration that fails validation leaves the earlier one
        // in effect.
        DesProperties properties = new DesProperties();
        properties.setSecretKeyStr(keyPair.getSecretKey());
        // The key bytes are the UTF-8 bytes of the text, not hex-decoded: 8 ASCII characters give
        // a 64-bit DES key. A null text throws NullPointerException here before
        // load(DesProperties) checks anything. An empty one makes SecretKeySpec throw
        // IllegalArgumentException.
        SecretKey secretKey = DesKeyGenerator.getSecretKey(keyPair.getAlgorithm(), keyPair.getSecretKey());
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
     * @throws DesException
     */
    public static void load(DesProperties properties) throws DesException {
        if (BaseUtils.isEmpty(properties)) {
            throw new DesException("properties 不能为空！");
        }
        if (BaseUtils.isEmpty(properties.getSecretKey())) {
            throw new DesException("secretKey 不能为空！");
        }
        // Reached only when both checks pass.
        DesHelper.properties = properties;
    }

    /**
     * <p>Description: 编码 </p>
     *
     * @param raw  原数据
     * @return 编码后的结果数据
     * @throws DesException
     * @see #load(DesProperties)
     */
    public static String encode(String raw) throws DesException {
        // The configuration is read at call time, so a load between encoding and decoding changes
        // the key in use.
        return SymmetricalUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                properties.getSecretKey(), properties.getIvParameter(), raw);
    }

    /**
     * <p>Description: 编码 </p>
     *
     * @param raw  原数据
     * @return 编码后的结果数据
     * @throws DesException
     * @see #load(DesProperties)
     */
    public static String encode(String secretKey, String raw) throws DesException {
        // The argument supplies only the key, which is not kept. Algorithm, mode and IV come from
        // the loaded configuration.
        SecretKey key = DesKeyGenerator.getSecretKey(properties.getAlgorithm(), secretKey);
        return SymmetricalUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                key, properties.getIvParameter(), raw);
    }

    /**
     * <p>Description: 编码 </p>
     *
     * @param raw  原数据
     * @return 编码后的结果数据
     * @throws DesException
     * @see #load(DesProperties)
     */
    public static String encode(SecretKey secretKey, String raw) throws DesException {
        return SymmetricalUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                secretKey, properties.getIvParameter(), raw);
    }
    /**
     * <p>Description: 解码 </p>
     *
     * @param wrought  加密数据
     * @return 解码后的数据
     * @throws DesException
     * @see #load(DesProperties)
     */
    public static String decode(String wrought) throws DesException {
        return SymmetricalUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                properties.getSecretKey(), properties.getIvParameter(), wrought);
    }

    /**
     * <p>Description: 解码 </p>
     *
     * @param wrought  加密数据
     * @return 解码后的数据
     * @throws DesException
     * @see #load(DesProperties)
     */
    public static String decode(String secretKey, String wrought) throws DesException {
        // The key text must match the one used to encode, with the same loaded algorithm, mode and
        // IV.
        SecretKey key = DesKeyGenerator.getSecretKey(properties.getAlgorithm(), secretKey);
        return SymmetricalUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                key, properties.getIvParameter(), wrought);
    }

    /**
     * <p>Description: 解码 </p>
     *
     * @param wrought  加密数据
     * @return 解码后的数据
     * @throws DesException
     * @see #load(DesProperties)
     */
    public static String decode(SecretKey secretKey, String wrought) throws DesException {
        return SymmetricalUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                secretKey, properties.getIvParameter(), wrought);
    }

    public static DesProperties getProperties() {
        return properties;
    }
}
