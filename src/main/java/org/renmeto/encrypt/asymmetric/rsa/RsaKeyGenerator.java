package org.renmeto.encrypt.asymmetric.rsa;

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
import org.renmeto.encrypt.entity.asymmetric.RsaProperties;
import org.renmeto.encrypt.exception.EncryptException;
import org.renmeto.encrypt.exception.asymmetric.rsa.RsaException;

/**
 * Rsa 密钥生成器
 *
 */
public class RsaKeyGenerator {
    private static final Logger log = LoggerFactory.getLogger(RsaKeyGenerator.class);

    private RsaKeyGenerator(){
    }

    /**
     * One lock guards both lazy properties creation and key pair generation.
     */
    private static final Object LOCK = new Object();

    private static RsaProperties properties;

    private static KeyPairGenerator keyPairGenerator;
    private static KeyPair keyPair;

    /**
     * Creates the generator once, then builds the key pair under the lock only while the pair is
     * still null, so later calls reuse the same pair.
     */
    private static void init() throws RsaException {
        initProperties();
        if (BaseUtils.isNull(keyPairGenerator, keyPair)) {

            synchronized(LOCK) {
                try {
                    // Checked again inside the lock so that only one thread creates the generator
                    // and the pair.
                    if (BaseUtils.isNull(keyPairGenerator, keyPair)) {
                        keyPairGenerator = EncryptKeyGenerator.getKeyPairGenerator(properties.getAlgorithm());
                        // Key size and algorithm come from RsaProperties defaults, because
                        // properties here is never loaded from outside.
                        keyPairGenerator.initialize(properties.getKeyBits());
                        keyPair = keyPairGenerator.generateKeyPair();
                    }
                }catch (NoSuchAlgorithmException e){
                    log.error(e.getLocalizedMessage());
                    throw new RsaException(e);
                }
            }
        }

    }

    /**
     * 获取 rsa keyPair
     *
     * @return {@code KeyPair  }
     * @throws RsaException Rsa例外
     */
    public static KeyPair getKeyPair() throws RsaException {
        // The first call generates a key pair, which can be slow; later calls return the cached
        // pair.
        init();
        return keyPair;
    }

    /**
     * 获取 rsa publicKey
     *
     * @return {@code PublicKey  }
     * @throws RsaException Rsa例外
     */
    public static PublicKey getPublicKey() throws RsaException {
        return getKeyPair().getPublic();
    }

    /**
     * 获取 rsa privateKey
     *
     * @return {@code PrivateKey  }
     * @throws RsaException Rsa例外
     */
    public static PrivateKey getPrivateKey() throws RsaException {
        return getKeyPair().getPrivate();
    }

    /**
     * 获取 Base64 编码的 rsa publicKeyStr
     *
     * @return {@code String  }
     * @throws EncryptException 加密 
     */
    public static String getPublicKeyStr() throws EncryptException {
        return Base64.encodeBase64String(getKeyPair().getPublic().getEncoded());
    }

    /**
     * 获取 Base64 编码的 rsa privateKeyStr
     *
     * @return {@code String  }
     * @throws EncryptException 加密 
     */
    public static String getPrivateKeyStr() throws EncryptException {
        return Base64.encodeBase64String(getKeyPair().getPrivate().getEncoded());
    }

    /**
     * 通过 PublicKey 获取 Base64 编码的 rsa publicKeyStr
     * @param publicKey public key
     * @return {@code String  }
     */
    public static String getPublicKeyStr(PublicKey publicKey) {
        // getEncoded gives X.509 bytes for a public key, which getPublicKey(String) reads back.
        return Base64.encodeBase64String(publicKey.getEncoded());
    }

    /**
     * 通过 PrivateKey 获取 Base64 编码的 rsa privateKeyStr
     * @param privateKey private key
     * @return {@code String  }
     */
    public static String getPrivateKeyStr(PrivateKey privateKey) {
        // getEncoded gives PKCS#8 bytes for a private key, which getPrivateKey(String) reads back.
        return Base64.encodeBase64String(privateKey.getEncoded());
    }

    /**
     * 转换 PublicKey
     * @param publicKey public key
     * @return {@code PublicKey  }
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        initProperties();
        // The key algorithm comes from this class's own default properties, not from RsaHelper's
        // loaded ones.
        KeyFactory keyFactory = KeyFactory.getInstance(properties.getAlgorithm());
        // Uses the platform default charset; Base64 text is ASCII, so this has no effect on valid
        // input.
        byte[] decoded = Base64.decodeBase64(publicKey.getBytes());
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec( decoded );
        return keyFactory.generatePublic( keySpec );
    }

    /**
     * 转换 PrivateKey
     * @param privateKey private key
     * @return {@code PrivateKey  }
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PrivateKey getPrivateKey(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        initProperties();
        KeyFactory keyFactory = KeyFactory.getInstance(properties.getAlgorithm());
        byte[] decoded = Base64.decodeBase64(privateKey.getBytes());
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decoded);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * rsa properties 初始化
     */
    private static void initProperties(){
        // Lazy double-checked creation; properties is not volatile, so the lock is what guarantees
        // a fully built object.
        if (BaseUtils.isNull(properties)) {
            synchronized(LOCK) {
                if (BaseUtils.isNull(properties)) {
                    properties = new RsaProperties();
                }
            }
        }
    }

    /**
     * 获取 rsa 全部属性
     *
     * @return {@code RsaProperties  }
     * @throws EncryptException 加密 
     */
    public static synchronized RsaProperties getRsaProperties() throws EncryptException {
        initProperties();
        // Keys are filled in when either the string or object form is missing, so a partially
        // filled properties object gets the generated pair.
        if (BaseUtils.isEmpty(properties.getPublicKeyStr(), properties.getPrivateKeyStr())
                || BaseUtils.isEmpty(properties.getPublicKey(), properties.getPrivateKey())) {
            properties.setPublicKey(getPublicKey());
            properties.setPrivateKey(getPrivateKey());
            properties.setPublicKeyStr(getPublicKeyStr(properties.getPublicKey()));
            properties.setPrivateKeyStr(getPrivateKeyStr(properties.getPrivateKey()));
        }
        return properties;
    }
}
