/*
 * Abstract base for the cipher executors. A subclass implements actuator, which runs one encrypt
 * or decrypt over a byte array; it takes an algorithm name, a transformation, a key, an optional
 * IV and a maximum block length. A subclass also implements subLevel, which feeds data through an
 * already prepared Cipher in chunks and collects the output in a stream. actuatorCheck is the
 * shared argument check that a subclass can call before any Cipher work.
 */
package org.renmeto.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.encrypt.exception.CipherStrategyException;

/**
 * 加密执行器基类
 */
public abstract class CipherAbst {

    /**
     * 加密解密
     *
     * @param algorithm     算法
     * @param algorithmMode 算法模式
     * @param secretKey     密钥
     * @param ivParameter   初始化向量
     * @param mode          {@link Cipher#ENCRYPT_MODE} / {@link Cipher#DECRYPT_MODE}
     * @param stuff         待处理数据
     * @param maxBlock      每块最大长度
     * @return byte[]
     */
    public abstract byte[] actuator(String algorithm, String algorithmMode, Key secretKey, String ivParameter, int mode, byte[] stuff, int maxBlock) throws IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IOException;

    /**
     * 分块执行 cipher
     */
    protected abstract ByteArrayOutputStream subLevel(byte[] stuff, Cipher cipher, int maxBlock) throws IllegalBlockSizeException, BadPaddingException;

    /**
     * 校验参数, 空的 byte 数组可以通过
     *
     * @throws CipherStrategyException 算法、模式、密钥或数据缺失
     */
    protected void actuatorCheck(String algorithm, String algorithmMode, Key key, byte[] stuff) throws CipherStrategyException {
        // Both strings go through isEmpty, so null and "" are both refused. The checks run in this
        // order, so when several parts are missing the message names the first of them.
        if (BaseUtils.isEmpty(algorithm)) {
            throw new CipherStrategyException("algorithm 不能为空！");
        }
        if (BaseUtils.isEmpty(algorithmMode)) {
            throw new CipherStrategyException("algorithmMode 不能为空！");
        }
        if (BaseUtils.isNull(key)) {
            throw new CipherStrategyException("key 不能为空！");
        }
        // Only null is refused here, so a zero-length array passes and goes on to the cipher.
        if (BaseUtils.isNull(stuff)) {
            throw new CipherStrategyException("stuff 不能为空！");
        }
    }
}
