/*
 * Singleton executor that runs a prepared Cipher over data in fixed-size chunks. actuator
 * validates its inputs and resolves the algorithm and mode names to enums. It then obtains an
 * initialised Cipher from CipherSupply and hands the bytes to subLevel. subLevel applies doFinal
 * to each chunk separately and concatenates the outputs.
 */
package org.renmeto.encrypt.asymmetric;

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

import org.renmeto.encrypt.CipherAbst;
import org.renmeto.encrypt.CipherSupply;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;

/**
 *  非对称加密执行器
 */
public class CipherAsymmetric extends CipherAbst{


    /**
     * 单例
     * CipherAsymmetric 实例
     */
    private static final CipherAsymmetric INSTANCE = new CipherAsymmetric();

    private CipherAsymmetric(){}

    public static CipherAsymmetric getInstance() {
        return INSTANCE;
    }


    @Override
    public byte[] actuator(String algorithm, String algorithmMode, Key secretKey, String ivParameter, int mode, byte[] stuff, int maxBlock) throws IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IOException {
        actuatorCheck(algorithm, algorithmMode, secretKey, stuff);

        //1.获取枚举
        AlgorithmEnum algorithmEnum = AlgorithmEnum.enumName(algorithm);
        AlgorithmModeEnum algorithmModeEnum = AlgorithmModeEnum.enumName(algorithmMode);

        //2.准备 cipher
        Cipher cipher = CipherSupply.getInstance().prepCipher(algorithmEnum, algorithmModeEnum, secretKey,ivParameter, mode);

        // The stream holds every chunk's output in input order; toByteArray copies it before
        // close.
        ByteArrayOutputStream out = subLevel(stuff, cipher, maxBlock);
        byte[] execute = out.toByteArray();

        out.close();
        return execute;
    }

    /**
     * 按 maxBlock 分块执行 cipher, 合并各块结果
     *
     * @param stuff 待处理数据
     * @param cipher 已初始化的 cipher
     * @param maxBlock 每块最大长度
     * @return ByteArrayOutputStream 处理后的数据
     */
    @Override
    protected ByteArrayOutputStream subLevel(byte[] stuff, Cipher cipher, int maxBlock) throws IllegalBlockSizeException, BadPaddingException {
        int inputLen = stuff.length;
        int offSet = 0;
        //用于保存分段处理后的数据
        byte[] cache;
        // 对数据分段处理
        int i = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The loop runs while input remains, so empty input yields an empty result without calling
        // the cipher.
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > maxBlock) {
                // Each doFinal completes one chunk and resets the cipher, so every chunk is
                // processed independently with the same key.
                cache = cipher.doFinal(stuff, offSet, maxBlock);
            } else {
                cache = cipher.doFinal(stuff, offSet, inputLen - offSet);
            }
            baos.write(cache, 0, cache.length);
            i++;
            // Offsets are recomputed as i times maxBlock: 300 bytes with maxBlock 117 give chunks
            // at 0, 117 and 234 (the last 66 bytes), then 351 ends the loop.
            offSet = i * maxBlock;
        }
        return baos;
    }
}
