/*
 * Holds the algorithm or algorithm/mode/padding transformation strings used by the cipher layer,
 * with a reverse lookup from a string to its constant. The symmetric executor resolves the
 * caller's mode string through enumName before preparing a cipher, so a string not listed here
 * fails at that step.
 */
package org.renmeto.encrypt.enums;

import java.util.Arrays;

/**
 * <p>算法模式枚舉
 * <p>枚舉值作為key一般不會改變,所以不作為枚舉值
 */
public enum AlgorithmModeEnum {

    MD5("MD5"),

    SHA("SHA"),

    SHA1("SHA-1"),

    SHA256("SHA-256"),

    SHA384("SHA-384"),

    SHA512("SHA-512"),

    DES("DES"),

    DES_ECB_NO_PADDING("DES/ECB/NoPadding"),

    DES_EDE_CBC_PKCS5Padding("DESede/CBC/PKCS5Padding"),

    RSA("RSA"),

    @Deprecated
    RSA_ECB_NO_PADDING("RSA/ECB/NoPadding"),

    /**
     * The double underscore in this constant name takes the place of the hyphen in "SHA-256",
     * which a Java identifier cannot contain.
     */
    RSA_ECB_OAEPWITHSHA__256ANDMGF1PADDING("RSA/ECB/OAEPWITHSHA-256ANDMGF1PADDING"),

    OAEPWithSHA__256AndMGF1Padding("OAEPWithSHA-256AndMGF1Padding"),

    AES("AES"),

    AES_CBC_PKCS5PADDING("AES/CBC/PKCS5Padding"),

    IDEA("IDEA"),

    IDEA_ECB_ISO10126Padding("IDEA/ECB/ISO10126Padding"),

    /**
     * <p>數字證書專用 算法模式
     * <p>通常和 {@link org.renmeto.encrypt.enums.AlgorithmEnum#RSA} 配合使用
     */
    MD5withRSA("MD5withRSA");

    private final String algorithmMode;

    public boolean equals(String algorithmMode) {
        return this.algorithmMode.equals(algorithmMode);
    }

    /**
     * Exact, case-sensitive match on the stored string. For example, "AES/CBC/PKCS5Padding"
     * returns AES_CBC_PKCS5PADDING, while "aes/cbc/pkcs5padding" matches nothing and get() throws
     * NoSuchElementException.
     */
    public static AlgorithmModeEnum enumName(String algorithmMode){
        return Arrays.stream(AlgorithmModeEnum.values())
                .filter(algorithmModeEnum -> algorithmModeEnum.equals(algorithmMode))
                .findFirst().get();
    }

    public String getAlgorithmMode() {
        return algorithmMode;
    }

    AlgorithmModeEnum(String algorithmMode) {
        this.algorithmMode = algorithmMode;
    }

}
