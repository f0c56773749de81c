/*
 * Lists signature algorithm names in the form java.security.Signature accepts, with a lookup from
 * a name back to its constant.
 */
package org.renmeto.encrypt.enums;

import java.util.Arrays;

/**
 * <p>數字簽名算法模式
 * <p>枚舉值為 {@link java.security.Signature} 使用的算法名稱
 */
public enum SignAlgorithmEnum {

    MD5_WITH_RSA("MD5withRSA"),

    SHA256_WITH_DSA("SHA256withDSA"),

    SHA3_256_WITH_RSA("SHA3-256withRSA");


    private final String signAlgorithm;

    public boolean equals(String signAlgorithm) {
        return this.signAlgorithm.equals(signAlgorithm);
    }

    /**
     * Matches the stored name exactly, so "SHA256withDSA" gives SHA256_WITH_DSA; any unlisted or
     * null name makes get() throw NoSuchElementException.
     */
    public static SignAlgorithmEnum enumName(String signAlgorithm){
        return Arrays.stream(SignAlgorithmEnum.values())
                .filter(signAlgorithmEnum -> signAlgorithmEnum.equals(signAlgorithm))
                .findFirst().get();
    }

    public String getSignAlgorithm() {
        return signAlgorithm;
    }

    SignAlgorithmEnum(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }
}
