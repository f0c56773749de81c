/*
 * Hands out JCA generators by algorithm name: getKeyPairGenerator for public/private key pairs and
 * getKeyGenerator for single secret keys. BouncyCastle is registered when the class loads, so
 * names that the JDK lacks can still resolve.
 */
package org.renmeto.encrypt;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.KeyGenerator;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 密钥生成器提供者
 */
public class EncryptKeyGenerator {

    static {
        // JDK 没有 IDEA, 由 BouncyCastle 提供; 追加在末位, 其余算法仍用 JDK 的实现
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Static methods only, so no instances are made.
     */
    private EncryptKeyGenerator() {}

    /**
     * 非对称密钥对生成器
     */
    public static KeyPairGenerator getKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(algorithm);
    }

    /**
     * 对称密钥生成器
     */
    public static KeyGenerator getKeyGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyGenerator.getInstance(algorithm);
    }
}
