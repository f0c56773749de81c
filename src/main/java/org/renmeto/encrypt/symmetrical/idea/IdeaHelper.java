package org.renmeto.encrypt.symmetrical.idea;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.SecretKey;

import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.symmetrical.Idea;
import org.renmeto.encrypt.entity.symmetrical.IdeaProperties;
import org.renmeto.encrypt.exception.symmetrical.idea.IdeaException;
import org.renmeto.encrypt.symmetrical.aes.AesKeyGenerator;

/**
 * API 调用简化者
 *
 */
public class IdeaHelper {

    /**
     * Idea 属性， 单例。注意线程安全
     */
    private static IdeaProperties properties = new IdeaProperties();

    /**
     * Static entry point only; all state lives in the shared properties field.
     */
    private IdeaHelper() {}

    /**
     * 缺失的参数填充
     *
     * @param idea Idea 模板参数
     * @param keyPair 已存在的密钥对
     */
    private static void init(Idea idea, KeyPair keyPair) {
        // Only empty fields of the group entry are filled from the Idea template, so values set on
        // the entry win over the template's defaults. The secret key and name are never copied.
        if (BaseUtils.isEmpty(keyPair.getKeyBits())) {
            keyPair.setKeyBits(idea.getKeyBits());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithm())) {
            keyPair.setAlgorithm(idea.getAlgorithm());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithmMode())) {
            keyPair.setAlgorithmMode(idea.getAlgorithmMode());
        }
        if (BaseUtils.isEmpty(keyPair.getSignAlgorithm())) {
            keyPair.setSignAlgorithm(idea.getSignAlgorithm());
        }
    }

    /**
     * 在组中查询指定的密钥对
     *
     * @param keyPair 模板密钥对
     * @param name    名称
     *
     * @throws IdeaException              Idea 异常
     * @throws NoSuchAlgorithmException   无此算法
     * @throws InvalidKeySpecException    非法密钥参数异常
     * @throws InvalidKeyException        非法密钥异常
     */
    public static void load(KeyPair keyPair, String name) throws IdeaException,
                                                                  NoSuchAlgorithmException,
                                                                  InvalidKeySpecException,
                                                                  InvalidKeyException {
        // 校验
        if (BaseUtils.isEmpty(keyPair)) {
            throw new IdeaException("keyPair 不能为空！");
        }
        // 组中查询
        if (keyPair instanceof Idea) {
            // 名称查询
            Idea idea = (Idea) keyPair;
            // A disabled Idea is rejected before the group is searched, even if a group entry
            // would match.
            if (!idea.getEnabled()) {
                throw new IdeaException("Idea enable: false");
            }
            // 组可用
            if (idea.getGroupEnabled()) {
                // The group list is iterated as returned; if group lookup is enabled and the list
                // is null, this throws NullPointerException.
                List<KeyPair> groupList = idea.getGroup();
                for (KeyPair group : groupList) {
                    // 名称相同视为匹配到了
                    if (name.equals(group.getName())) {
                        // init writes into the group entry itself, so the template defaults stay
                        // on that entry after this call.
                        init(idea, group);
                        load(group);
                        return;
                    }
                }
            }
            // Reached when the group is disabled or no name matched; the Idea's own key settings
            // are then loaded.
            load(keyPair);
        } else {
            throw new IdeaException("load(KeyPair keyPair, String name) 需要传入 KeyPair 子类 Idea ！");
        }
    }

    /**
     * 加载密钥对
     *
     * @param keyPair 已存在的密钥对
     *
     * @throws IdeaException              Idea 异常
     */
    public static void load(KeyPair keyPair) throws IdeaException {
        // 校验
        if (BaseUtils.isEmpty(keyPair)) {
            throw new IdeaException("keyPair 不能为空！");
        }
        // keyPair 转 IdeaProperties
        IdeaProperties properties = new IdeaProperties();
        properties.setSecretKeyStr(keyPair.getSecretKey());
        // The stored string key is turned into a SecretKey with the pair's algorithm; both the
        // string and the object are kept in the new properties.
        SecretKey secretKey = AesKeyGenerator.getSecretKey(keyPair.getAlgorithm(),
                                                           keyPair.getSecretKey());
        properties.setSecretKey(secretKey);
        properties.setAlgorithm(keyPair.getAlgorithm());
        properties.setAlgorithmMode(keyPair.getAlgorithmMode());
        properties.setKeyBits(keyPair.getKeyBits());
        // 加载
        load(properties);
    }

    /**
     * 加载密钥对
     *
     * @param properties 对称加密的配置
     *
     * @throws IdeaException              Idea 异常
     */
    public static void load(IdeaProperties properties) throws IdeaException {
        // 校验
        if (BaseUtils.isEmpty(properties)) {
            throw new IdeaException("properties 不能为空！");
        }
        // Only the key object is required; algorithm, mode and key bits are not checked here.
        if (BaseUtils.isEmpty(properties.getSecretKey())) {
            throw new IdeaException("secretKey 不能为空！");
        }
        // 加载
        IdeaHelper.properties = properties;
    }

    /**
     * 单密钥加密
     *
     * @param raw 待加密数据
     *
     * @return     加密后的数据
     *
     * @throws IdeaException Idea 异常
     */
    public static String encode(String raw) throws IdeaException {
        // Uses whatever was loaded last. Before any load this is a fresh IdeaProperties with its
        // default field values.
        return IdeaUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                                  properties.getSecretKey(), raw);
    }

    /**
     * 多密钥加密
     *
     * @param secretKey  密钥
     * @param raw        待加密数据
     *
     * @return     加密后的数据
     *
     * @throws IdeaException Idea 异常
     */
    public static String encode(String secretKey, String raw) throws IdeaException {
        // The per-call string key is converted with the algorithm of the last load, not one given
        // by the caller.
        SecretKey key = AesKeyGenerator.getSecretKey(properties.getAlgorithm(), secretKey);
        return IdeaUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(), key,
                                  raw);
    }

    /**
     * 多密钥加密
     *
     * @param secretKey  密钥
     * @param raw        待加密数据
     *
     * @return     加密后的数据
     *
     * @throws IdeaException Idea 异常
     */
    public static String encode(SecretKey secretKey, String raw) throws IdeaException {
        return IdeaUtils.encode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                                  secretKey, raw);
    }

    /**
     * 单密钥解密
     *
     * @param wrought    待解密数据
     *
     * @return     解密后的数据
     */
    public static String decode(String wrought) throws IdeaException {
        return IdeaUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                                  properties.getSecretKey(), wrought);
    }

    /**
     * 多密钥解密
     *
     * @param secretKey  密钥
     * @param wrought    待解密数据
     *
     * @return     解密后的数据
     */
    public static String decode(String secretKey, String wrought) throws IdeaException {
        SecretKey key = AesKeyGenerator.getSecretKey(properties.getAlgorithm(), secretKey);
        return IdeaUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                                  key, wrought);
    }

    /**
     * 多密钥解密
     *
     * @param secretKey  密钥
     * @param wrought    待解密数据
     *
     * @return     解密后的数据
     */
    public static String decode(SecretKey secretKey, String wrought) throws IdeaException {
        return IdeaUtils.decode(properties.getAlgorithm(), properties.getAlgorithmMode(),
                                  secretKey, wrought);
    }

    /**
     * 获取 密钥 属性
     *
     * @return 密钥 属性
     */
    public static IdeaProperties getProperties() {
        // Returns the shared instance itself, so changes made by the caller affect every later
        // encode and decode.
        return properties;
    }
}
