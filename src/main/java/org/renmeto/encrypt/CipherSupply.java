package org.renmeto.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;

/**
 * Cipher 提供者
 */
public class CipherSupply {

    static {
        // JDK 没有 IDEA, 由 BouncyCastle 提供; 追加在末位, 其余算法仍用 JDK 的实现
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Static initialisers run in textual order, so BouncyCastle is registered before the instance
     * exists. If EncryptKeyGenerator has already added it, addProvider returns -1 and changes
     * nothing.
     */
    private static final CipherSupply INSTANCE = new CipherSupply();

    private CipherSupply() {}

    public static CipherSupply getInstance() {
        return INSTANCE;
    }

    /**
     * 准备 cipher
     *
     * @param algorithmEnum     算法
     * @param algorithmModeEnum 算法模式, 即 transformation
     * @param key               密钥
     * @param ivParameter       初始化向量, 为空时只用密钥初始化
     * @param mode              {@link Cipher#ENCRYPT_MODE} / {@link Cipher#DECRYPT_MODE}
     * @return 已初始化的 Cipher
     */
    public Cipher prepCipher(AlgorithmEnum algorithmEnum, AlgorithmModeEnum algorithmModeEnum, Key key, String ivParameter, int mode)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        // A new Cipher is made on every call. A Cipher holds state, so one shared instance could
        // not serve several threads.
        Cipher cipher = Cipher.getInstance(algorithmModeEnum.getAlgorithmMode());
        // Null or "" means no IV, which is right for ECB. A CBC mode must get one to decrypt.
        if (BaseUtils.isEmpty(ivParameter)) {
            cipher.init(mode, key);
        } else {
            // The IV is the UTF-8 bytes of the string, so its length must match the block size: 16
            // for AES, 8 for DES and DESede.
            cipher.init(mode, key, new IvParameterSpec(ivParameter.getBytes(StandardCharsets.UTF_8)));
        }
        return cipher;
    }
}
