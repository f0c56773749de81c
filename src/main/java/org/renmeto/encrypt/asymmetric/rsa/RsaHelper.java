package org.renmeto.encrypt.asymmetric.rsa;

import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.asymmetric.AsymmetricUtils;
import org.renmeto.encrypt.digitalsignature.SignatureUtils;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.asymmetric.Rsa;
import org.renmeto.encrypt.entity.asymmetric.RsaProperties;
import org.renmeto.encrypt.exception.EncryptException;
import org.renmeto.encrypt.exception.asymmetric.rsa.RsaException;

/**
 * Rsa 帮助者
 *
 */
public class RsaHelper {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(RsaHelper.class);

    /**
     * 属性
     */
    private static RsaProperties properties = new RsaProperties();

    /**
     * These shared statics are replaced by every load call, so all callers see the last loaded
     * configuration.
     */
    protected static Signature signature ;

    protected static Cipher publicCipher;

    protected static Cipher privateCipher;

    private RsaHelper(){
    }

    /**
     * Fills only the group entry's empty settings from the parent Rsa, so values set on the group
     * take priority.
     */
    private static void init(Rsa rsa, KeyPair keyPair) {
        if (BaseUtils.isEmpty(keyPair.getKeyBits())){
            keyPair.setKeyBits(rsa.getKeyBits());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithm())){
            keyPair.setAlgorithm(rsa.getAlgorithm());
        }
        if (BaseUtils.isEmpty(keyPair.getAlgorithmMode())){
            keyPair.setAlgorithmMode(rsa.getAlgorithmMode());
        }
        if (BaseUtils.isEmpty(keyPair.getSignAlgorithm())){
            keyPair.setSignAlgorithm(rsa.getSignAlgorithm());
        }
    }

    /**
     * 装载 properties
     *
     * @param keyPair key pair
     * @param name 分组名称
     * @throws EncryptException 加密 
     * @throws NoSuchAlgorithmException 找不到算法有例外
     * @throws InvalidKeySpecException 无效关键规格例外
     * @throws NoSuchPaddingException 找不到填报例外
     */
    public static void load(KeyPair keyPair, String name) throws EncryptException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        // Only an Rsa can carry the enabled flag and the groups, so any other KeyPair is rejected.
        if (BaseUtils.isEmpty(keyPair)){
            throw new RsaException("keyPair 不能为空！");
        }
        if (!(keyPair instanceof Rsa)){
            throw new RsaException("load(KeyPair keyPair, String name) 需要传入 KeyPair 子类 Rsa ！");
        }
        Rsa rsa = (Rsa) keyPair;
        if (!rsa.getEnabled()){
            throw new RsaException("Rsa enable: false");
        }
        // If no group name matches, or groups are disabled, the top-level key pair is loaded
        // instead; a null name throws NullPointerException here.
        if (rsa.getGroupEnabled()){
            List<KeyPair> groupList = rsa.getGroup();
            for (KeyPair group : groupList) {
                if (name.equals(group.getName())){
                    init(rsa,group);
                    load(group);
                    return;
                }
            }
        }
        load(keyPair);
    }

    /**
     * 装载 properties
     *
     * @param keyPair key pair
     * @throws EncryptException 加密 
     * @throws NoSuchAlgorithmException 找不到算法有例外
     * @throws InvalidKeySpecException 无效关键规格例外
     * @throws NoSuchPaddingException 找不到填报例外
     */
    public static void load(KeyPair keyPair) throws EncryptException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        if (BaseUtils.isEmpty(keyPair)){
            throw new EncryptException("keyPair 不能为空！");
        }
        // A new properties object is built; the keyPair's algorithm, mode and sign algorithm
        // replace the RsaProperties defaults when set, while block sizes keep those defaults.
        RsaProperties properties = new RsaProperties();
        if (BaseUtils.isNotEmpty(keyPair.getAlgorithm())){
            properties.setAlgorithm(keyPair.getAlgorithm());
        }
        if (BaseUtils.isNotEmpty(keyPair.getAlgorithmMode())){
            properties.setAlgorithmMode(keyPair.getAlgorithmMode());
        }
        if (BaseUtils.isNotEmpty(keyPair.getSignAlgorithm())){
            properties.setSignAlgorithm(keyPair.getSignAlgorithm());
        }
        properties.setPublicKeyStr(keyPair.getPublicKey());
        properties.setPrivateKeyStr(keyPair.getPrivateKey());

        // Key strings must be Base64 of X.509 (public) and PKCS#8 (private) encodings, or
        // InvalidKeySpecException is thrown.
        properties.setPublicKey(RsaKeyGenerator.getPublicKey(keyPair.getPublicKey()));
        properties.setPrivateKey(RsaKeyGenerator.getPrivateKey(keyPair.getPrivateKey()));

        properties.setIvParameter(keyPair.getIvParameter());
        load(properties);
    }

    /**
     * 装载 properties
     *
     * @param properties properties
     * @throws EncryptException EncryptException 加密 
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public static void load(RsaProperties properties) throws EncryptException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (BaseUtils.isEmpty(properties)) {
            throw new EncryptException("properties 不能为空！");
        }

        // Both keys are required, because encode, decode, sign and verify without an explicit key
        // all read them from these properties.
        if (!BaseUtils.isNotEmpty(properties.getPublicKey(), properties.getPrivateKey())) {
            throw new EncryptException("publicKey|privateKey 不能为空！");
        }

        // Assigned before the Signature and Cipher lookups, so if those throw, the new properties
        // stay active.
        RsaHelper.properties = properties;

        // A Signature instance is only rebuilt when missing or when the sign algorithm has
        // changed.
        if (BaseUtils.isNull(signature) || !Objects.equals(signature.getAlgorithm(), properties.getSignAlgorithm())) {
            signature = Signature.getInstance(properties.getSignAlgorithm());
        }

        if (BaseUtils.isNull(publicCipher, privateCipher) || !Objects.equals(publicCipher.getAlgorithm(), privateCipher.getAlgorithm()) || !Objects.equals(publicCipher.getAlgorithm(), properties.getSignAlgorithm())) {
            // Both ciphers are created from the same transformation string, so they always share
            // one algorithm.
            publicCipher = Cipher.getInstance(properties.getAlgorithmMode());
            privateCipher = Cipher.getInstance(properties.getAlgorithmMode());
        }
    }


    /**
     * 加密
     * @param raw raw
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String encode(String raw) throws RsaException {
        // Uses the loaded public key; load must have run first or the default properties without
        // keys are used.
        return AsymmetricUtils.encode(
                properties.getAlgorithm(),
                properties.getAlgorithmMode(),
                properties.getPublicKey(),
                properties.getIvParameter(),
                raw,
                properties.getMaxEncryptBlock());
    }


    /**
     * 解密
     * @param wrought wrought
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String decode(String wrought) throws RsaException {
        return AsymmetricUtils.decode(
                properties.getAlgorithm(),
                properties.getAlgorithmMode(),
                properties.getPrivateKey(),
                properties.getIvParameter(),
                wrought,
                properties.getMaxDecryptBlock());
    }

    /**
     *  使用 publicKey 加密
     * @param publicKey public key
     * @param raw raw
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String encode(String publicKey, String raw) throws RsaException {
        // Key-string parsing errors become RsaException, matching the other encode overloads.
        try {
            return encode(RsaKeyGenerator.getPublicKey(publicKey),raw);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            log.error(e.getLocalizedMessage());
            throw new RsaException(e);
        }
    }

    /**
     *  使用 privateKey 解密
     * @param privateKey 私钥
     * @param wrought wrought
     * @return {@code String  }
     * @throws EncryptException 加密 
     */
    public static String decode(String privateKey, String wrought) throws EncryptException {
        try {
            // Parsing errors are wrapped in EncryptException here, not RsaException.
            return decode(RsaKeyGenerator.getPrivateKey(privateKey),wrought);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            log.error(e.getLocalizedMessage());
            throw new EncryptException(e);
        }
    }

    /**
     *  使用 publicKey 加密
     * @param publicKey public key
     * @param raw raw
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String encode(PublicKey publicKey, String raw) throws RsaException {
        return AsymmetricUtils.encode(
                properties.getAlgorithm(),
                properties.getAlgorithmMode(),
                publicKey,
                properties.getIvParameter(),
                raw,
                properties.getMaxEncryptBlock());
    }

    /**
     *  使用 privateKey 解密
     * @param privateKey 私钥
     * @param wrought wrought
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String decode(PrivateKey privateKey, String wrought) throws RsaException {
        return AsymmetricUtils.decode(
                properties.getAlgorithm(),
                properties.getAlgorithmMode(),
                privateKey,
                properties.getIvParameter(),
                wrought,
                properties.getMaxDecryptBlock());
    }

    /**
     * 签名
     *
     * @param wrought wrought
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String sign(String wrought) throws RsaException {
        // Signs with the loaded private key; verify uses the loaded public key, so the pair must
        // match.
        return SignatureUtils.sign(properties.getSignAlgorithm(), properties.getPrivateKey(), wrought);
    }

    /**
     * 验证
     *
     * @param wrought wrought
     * @param sign 签署
     * @return boolean
     * @throws RsaException Rsa例外
     */
    public static boolean verify(String wrought, String sign) throws RsaException {
        return SignatureUtils.verify(properties.getSignAlgorithm(), properties.getPublicKey(), wrought, sign);
    }

    /**
     * 签名
     *
     * @param privateKey 私钥
     * @param wrought wrought
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String sign(String privateKey, String wrought) throws RsaException {
        try {
            return sign(RsaKeyGenerator.getPrivateKey(privateKey), wrought);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | EncryptException e) {
            log.error(e.getLocalizedMessage());
            throw new RsaException(e);
        }
    }

    /**
     * 验证
     *
     * @param publicKey public key
     * @param wrought wrought
     * @param sign 签署
     * @return boolean
     * @throws RsaException Rsa例外
     */
    public static boolean verify(String publicKey, String wrought, String sign) throws RsaException {
        try {
            return verify(RsaKeyGenerator.getPublicKey(publicKey), wrought, sign);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            log.error(e.getLocalizedMessage());
            throw new RsaException(e);
        }
    }



    /**
     * 签名
     *
     * @param privateKey 私钥
     * @param wrought wrought
     * @return {@code String  }
     * @throws RsaException Rsa例外
     */
    public static String sign(PrivateKey privateKey, String wrought) throws RsaException {
        return SignatureUtils.sign(properties.getSignAlgorithm(), privateKey, wrought);
    }

    /**
     * 验证
     *
     * @param publicKey public key
     * @param wrought wrought
     * @param sign 签署
     * @return boolean
     * @throws RsaException Rsa例外
     */
    public static boolean verify(PublicKey publicKey, String wrought, String sign) throws RsaException {
        return SignatureUtils.verify(properties.getSignAlgorithm(), publicKey, wrought, sign);
    }

    /**
     * Returns the live shared object, so changes to it affect every later call.
     */
    public static RsaProperties getProperties(){
        return properties;
    }



}
