/*
 * Turns text into ciphertext and back by wrapping the shared asymmetric executor in string
 * conversions. encode converts the text to UTF-8 bytes, runs them through CipherAsymmetric in
 * encrypt mode with a public key, and returns Base64 text. decode undoes each step in reverse
 * order: Base64 decoding, decrypt mode with a private key, then UTF-8 decoding. The four protected
 * before/after hooks are the only conversion points, so a change to one must be mirrored in its
 * partner. Checked cipher exceptions are logged and rethrown as AsymmetricException.
 */
package org.renmeto.encrypt.asymmetric;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.encrypt.exception.asymmetric.AsymmetricException;

/**
 *  非对称加密公共类
 *
 */
public class AsymmetricUtils {

    private static final Logger log = LoggerFactory.getLogger(AsymmetricUtils.class);

    /**
     * @todo  加密前
     * @param process 需要加密的字符串
     * @return byte[] 加密前可能需要执行的处理, 返回加密的byte数组
     */
    protected static byte[] encryptBefore(String process){
        // UTF-8 here must match decryptAfter, or non-ASCII text will not round-trip.
        return process.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * @todo 加密后
     * @param process 已经被加密后byte[]
     * @return String 加密后可能需要执行的处理, 返回加密后Str字符串 ,这里使用Base64进行编码
     */
    protected static String encryptAfter(byte[] process){
        // Ciphertext bytes are arbitrary binary, so Base64 makes them safe to carry as a String;
        // decryptBefore must reverse exactly this encoding.
        return Base64.encodeBase64String(process);
    }

    /**
     * @todo 解密前
     * @param process 需要解密的字符串
     * @return byte[] 解密前可能需要执行的处理, 返回解密的byte数组
     */
    protected static byte[] decryptBefore(String process){
        return Base64.decodeBase64(process);
    }

    /**
     * @todo 解密后
     * @param process 已经被解密后byte[]
     * @return String 解密后可能需要执行的处理, 返回解密后Str字符串
     */
    protected static String decryptAfter(byte[] process){
        return new String(process, StandardCharsets.UTF_8);
    }


    public static String encode(String algorithm, String algorithmMode, PublicKey publicKey, String ivParameter, String raw, int maxEncryptBlock) throws AsymmetricException {

        //默认分块, 加密最大块
        if (maxEncryptBlock <= 0) {
            // A zero or negative block size is replaced because subLevel advances its offset by
            // block size times block count; with zero the offset would stay at 0 and the loop
            // would never end.
            maxEncryptBlock = 117;
        }
        //获取加密前
        byte[] before = encryptBefore(raw);

        //1. 加密阶段
        byte[] execute;
        try {
            // The public key and ENCRYPT_MODE are paired here, while decode pairs the private key
            // with DECRYPT_MODE.
            execute = CipherAsymmetric.getInstance().actuator(algorithm, algorithmMode, publicKey
                    ,ivParameter, Cipher.ENCRYPT_MODE, before, maxEncryptBlock);
        }catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException
                | BadPaddingException | IOException | InvalidAlgorithmParameterException e) {
            log.error(e.getLocalizedMessage());
            // The original exception is kept as the cause, so callers can still tell a bad key
            // from bad padding.
            throw new AsymmetricException(e);
        }

        //2. 加密后
        return encryptAfter(execute);
    }

    public static String decode(String algorithm, String algorithmMode, PrivateKey privateKey, String ivParameter, String wrought, int maxDecryptBlock) throws AsymmetricException {
        //默认分块.解密最大块
        if (maxDecryptBlock <= 0) {
            // subLevel cuts the ciphertext at fixed multiples of this size, so it must equal the
            // byte length each encrypted block produced, or blocks will be split mid-way and fail
            // to decrypt.
            maxDecryptBlock = 128;
        }

        //获取解密前
        byte[] before = decryptBefore(wrought);

        //1. 解密阶段
        byte[] execute;
        try {
            execute = CipherAsymmetric.getInstance().actuator(algorithm, algorithmMode, privateKey
                    ,ivParameter, Cipher.DECRYPT_MODE, before, maxDecryptBlock);
        }catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException
                | BadPaddingException | InvalidAlgorithmParameterException | IOException e) {
            log.error(e.getLocalizedMessage());
            throw new AsymmetricException(e);
        }
        //2.解密后
        return decryptAfter(execute);
    }
}
