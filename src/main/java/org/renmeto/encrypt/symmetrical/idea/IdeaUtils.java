/*
 * Wraps the shared symmetric cipher for IDEA use: encode turns text into bytes with the inherited
 * encryptBefore, runs CipherSymmetrical in encrypt mode and returns Base64 text. decode reverses
 * each step, Base64-decoding, running decrypt mode and finishing with the inherited decryptAfter.
 * Algorithm, mode and key are passed in on every call, so the class holds no key state, and any
 * cipher failure is logged and rethrown as IdeaException.
 */
package org.renmeto.encrypt.symmetrical.idea;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.encrypt.exception.symmetrical.idea.IdeaException;
import org.renmeto.encrypt.symmetrical.CipherSymmetrical;
import org.renmeto.encrypt.symmetrical.SymmetricalUtils;

/**
 * IdeaUtils 加解密工具
 *
 */
public class IdeaUtils extends SymmetricalUtils {

    private static final Logger      log = LoggerFactory.getLogger(IdeaUtils.class);

    private IdeaUtils() {}

    /**
     * 加密后的处理
     *
     * @param after 待处理的数据
     *
     * @return 加密后的字符串
     */
    protected static String encryptAfter(byte[] after) {
        // Base64 makes the binary ciphertext storable as text; 16 bytes become 24 characters,
        // padding included.
        return Base64.encodeBase64String(after);
    }

    /**
     * 解密前的处理
     *
     * @param before 待处理的数据
     *
     * @return 解密前的数据
     */
    protected static byte[] decryptBefore(String before) {
        // This must mirror encryptAfter so decode receives the exact bytes encode produced.
        return Base64.decodeBase64(before);
    }

    /**
     * 加密
     *
     * @param algorithm     加密算法
     * @param algorithmMode 加密模式
     * @param secretKey     密钥
     * @param raw           待加密字符串
     *
     * @return               加密后的字符串
     *
     * @throws IdeaException Idea 异常
     */
    public static String encode(String algorithm, String algorithmMode, SecretKey secretKey,
                                String raw) throws IdeaException {
        byte[] before = encryptBefore(raw);
        byte[] execute;
        try {
            // The shared CipherSymmetrical instance does the work, with Cipher.ENCRYPT_MODE
            // selecting encryption; a key that does not fit the algorithm ends in
            // InvalidKeyException.
            execute = CipherSymmetrical.getInstance().actuator(algorithm, algorithmMode, secretKey,
                                                               null, Cipher.ENCRYPT_MODE, before, 0);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException
                 | IllegalBlockSizeException | BadPaddingException
                 | InvalidAlgorithmParameterException e) {
            log.error("encode error! algorithm {}, algorithmMode {}, mode Cipher.ENCRYPT_MODE",
                      algorithm, algorithmMode);
            // The original exception is kept as the cause, so the specific JCE failure stays
            // visible to callers.
            throw new IdeaException(e);
        }
        return IdeaUtils.encryptAfter(execute);
    }

    /**
     * 解密
     *
     * @param algorithm     对称加密算法
     * @param algorithmMode 对称加密模式
     * @param secretKey     密钥
     * @param wrought       待解密字符串
     *
     * @return               解密后的字符串
     */
    public static String decode(String algorithm, String algorithmMode, SecretKey secretKey,
                                String wrought) throws IdeaException {
        byte[] before = decryptBefore(wrought);
        byte[] execute;
        try {
            // A wrong key or mode, or altered input, can surface here as BadPaddingException or
            // IllegalBlockSizeException.
            execute = CipherSymmetrical.getInstance().actuator(algorithm, algorithmMode, secretKey,
                                                               null, Cipher.DECRYPT_MODE, before, 0);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException
                 | IllegalBlockSizeException | BadPaddingException
                 | InvalidAlgorithmParameterException e) {
            log.error("decode error! algorithm {}, algorithmMode {}, secretKey {}, mode Cipher.ENCRYPT_MODE , before {}",
                      algorithm, algorithmMode, secretKey, before);
            throw new IdeaException(e);
        }
        // decryptAfter, inherited from SymmetricalUtils, turns the plaintext bytes back into the
        // returned string.
        return IdeaUtils.decryptAfter(execute);
    }
}
