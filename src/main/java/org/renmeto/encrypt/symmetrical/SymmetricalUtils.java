/*
 * Wraps the symmetric cipher executor with string conversion: encode turns UTF-8 text into cipher
 * bytes and returns them as Base64, and decode reverses both steps. Both methods pass 0 as the
 * block size, which the symmetric executor ignores. Any checked cryptography exception is logged
 * with the algorithm, mode and IV, then rethrown as SymmetricalException with the original as its
 * cause.
 */
package org.renmeto.encrypt.symmetrical;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.encrypt.exception.symmetrical.SymmetricalException;

/**
 * <p>
 * 对称加密工具类 <br>
 */
public class SymmetricalUtils {

    private final static Logger log = LoggerFactory.getLogger(SymmetricalUtils.class);

    /**
     * <p>字符串转字节(UTF-8)
     * @param before 加密前的字符串
     * @return 字节数组
     */
    protected static byte[] encryptBefore(String before) {
        // UTF-8 here pairs with decryptAfter so text survives the round trip; for example, "é"
        // becomes two bytes.
        return before.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * <p>字节進行base64處理,转化为字符编码
     * <p>Base64(解决加密后,字符不一致问题)
     * @param after 加密后的字节
     * @return String
     */
    protected static String encryptAfter(byte[] after) {
        return Base64.getEncoder().encodeToString(after);
    }

    /**
     * Inverse of encryptAfter. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    protected static byte[] decryptBefore(String before) {
        return Base64.getDecoder().decode(before);
    }

    /**
     * Bytes that are not valid UTF-8 are replaced with the replacement character rather than
     * rejected.
     */
    protected static String decryptAfter(byte[] after) {
        return new String(after, StandardCharsets.UTF_8);
    }

    /**
     * 加密(对称加密)
     *
     * @param algorithm        算法(见常量{@link org.renmeto.encrypt.enums.AlgorithmEnum})
     * @param algorithmMode    算法模式
     * @param secretKey        密钥  byte[]使用#new SecretKeySpec()转化
     * @param ivParameter      初始化向量
     * @param before           要加密的数据 string
     * @return String
     */
    public static String encode(String algorithm, String algorithmMode, SecretKey secretKey, String ivParameter, String before) throws SymmetricalException {
        // Runs before the try block, so a null plaintext throws NullPointerException unwrapped.
        byte[] beforeBytes = encryptBefore(before);// 加密前处理
        byte[] after;
        try {
            // The trailing 0 is the unused block size. Enum lookup failures inside the executor
            // are unchecked and are not in this catch list.
            after = CipherSymmetrical.getInstance().actuator(algorithm, algorithmMode, secretKey, ivParameter, Cipher.ENCRYPT_MODE, beforeBytes, 0);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            //输出错误日志
            log.error("encode error! algorithm {}, algorithmMode {}, ivParameter {}, mode Cipher.ENCRYPT_MODE", algorithm, algorithmMode, ivParameter);
            // Only the algorithm, mode and IV are logged, not the key or plaintext; the cause is
            // kept inside the new exception.
            throw new SymmetricalException(e);
        }
        // Base64 keeps arbitrary cipher bytes as printable text; for example, 16 cipher bytes
        // become a 24-character string ending in "==".
        return encryptAfter(after);// 加密后处理
    }

    /**
     * 解密 (对称解密)
     *
     * @param algorithm        算法(见常量{@link org.renmeto.encrypt.enums.AlgorithmEnum})
     * @param algorithmMode    算法模式
     * @param secretKey        密钥  byte[]使用#new SecretKeySpec()转化
     * @param ivParameter      初始化向量
     * @param after           要解密的数据 string
     * @return String
     */
    public static String decode(String algorithm, String algorithmMode, SecretKey secretKey, String ivParameter, String after) throws SymmetricalException {
        // Runs outside the try block, so input that is not valid Base64 escapes as
        // IllegalArgumentException rather than SymmetricalException.
        byte[] beforeBytes = decryptBefore(after);// 解密前处理
        byte[] current;
        try{
            // Same call as in encode but with DECRYPT_MODE. With a padded mode, a wrong key or
            // damaged input usually surfaces as BadPaddingException, which is wrapped below.
            current = CipherSymmetrical.getInstance().actuator(algorithm, algorithmMode, secretKey, ivParameter, Cipher.DECRYPT_MODE, beforeBytes, 0);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            //输出错误日志
            log.error("decode error! algorithm {}, algorithmMode {}, ivParameter {}, mode Cipher.DECRYPT_MODE , before {}", algorithm, algorithmMode, ivParameter, beforeBytes);
            // Unlike encode, this log line also passes the decoded input bytes.
            throw new SymmetricalException(e);
        }
        // UTF-8 decoding mirrors encryptBefore, so decode(encode(s)) returns s for the same key,
        // IV and mode.
        return decryptAfter(current);// 解密后的处理
    }
}
