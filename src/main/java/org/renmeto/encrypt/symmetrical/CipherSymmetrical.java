package org.renmeto.encrypt.symmetrical;

import java.io.ByteArrayOutputStream;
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
 * <p>
 * 對稱加密執行器 <br>
 * <p>
 * 使用{@link Cipher#init(int, Key)} 初始化密碼對象中,第一個參數(opmode)定義: <br>
 * <p>
 * Cipher#DECRYPT_MODE: 解密操作<br>
 * <p>
 * Cipher#ENCRYPT_MODE: 加密操作
 */
public class CipherSymmetrical extends CipherAbst {

    /**
     * Created eagerly. This class declares no fields, so one shared instance serves every call.
     */
    private static final CipherSymmetrical INSTANCE = new CipherSymmetrical();

    private CipherSymmetrical() {}

    public static CipherSymmetrical getInstance() {
        return INSTANCE;
    }

    /**
     * 加密解密
     *
     * @param algorithm        算法(见常量{@link AlgorithmEnum})
     * @param algorithmMode    算法模式
     * @param secretKey        密钥  byte[]使用#new SecretKeySpec()转化
     * @param ivParameter      初始化向量
     * @param mode             模式: {@link Cipher#ENCRYPT_MODE}(1)加密 / {@link Cipher#DECRYPT_MODE}(2)解密
     * @param before           要处理的数据 byte[]
     * @param maxBlock         对称加密中未使用
     * @return byte[]
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidAlgorithmParameterException
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    @Override
    public byte[] actuator(String algorithm, String algorithmMode, Key secretKey, String ivParameter, int mode, byte[] before, int maxBlock) throws IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // The inherited check runs before the enum lookups. The lookups throw
        // NoSuchElementException for any name without an exact constant match.
        actuatorCheck(algorithm, algorithmMode, secretKey, before);
        //校驗後封裝對象
        final AlgorithmEnum algorithmEnum = AlgorithmEnum.enumName(algorithm);
        final AlgorithmModeEnum algorithmModeEnum = AlgorithmModeEnum.enumName(algorithmMode);
        Cipher cipher = CipherSupply.getInstance().prepCipher(algorithmEnum, algorithmModeEnum, secretKey, ivParameter, mode);
        // maxBlock is ignored here. The whole input goes through a single doFinal call, with no
        // chunking by block size.
        return cipher.doFinal(before);
    }

    /**
     * actuator in this class never calls this method. It overrides the abstract parent's method.
     */
    @Override
    protected ByteArrayOutputStream subLevel(byte[] before, Cipher cipher, int maxBlock) {
        return null;
    }
}
