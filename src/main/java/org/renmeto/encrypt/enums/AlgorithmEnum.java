/*
 * Maps each supported algorithm constant to the Java cryptography name string it carries. It also
 * resolves such a name back to its constant by a linear, case-sensitive search over values().
 */
package org.renmeto.encrypt.enums;

import java.util.Arrays;

/**
 * <p>算法枚舉
 * <p>枚舉值作為key一般不會改變,所以不作為枚舉值
 */
public enum AlgorithmEnum {

    //---------------------------Message Digest/Digest Algorithm---------------------------

    MD5("MD5"),

    SHA("SHA"),

    SHA1("SHA-1"),

    SHA256("SHA-256"),

    SHA384("SHA-384"),

    SHA512("SHA-512"),

    //---------------------------Symmetry---------------------------

    DES("DES"),

    DES_EDE("DESede"),

    //---------------------------Asymmetric---------------------------

    RSA("RSA"),

    //---------------------------Other---------------------------

    AES("AES"),

    IDEA("IDEA"),

    DSA("DSA");

    private final String algorithm;

    /**
     * Overloads rather than overrides Object.equals and compares the stored name, so
     * AES.equals("AES") is true but AES.equals("aes") is false.
     */
    public boolean equals(String algorithm) {
        return this.algorithm.equals(algorithm);
    }

    /**
     * Returns the first exact match. An unknown or null name leaves the Optional empty, so get()
     * throws NoSuchElementException.
     */
    public static AlgorithmEnum enumName(String algorithm){
        return Arrays.stream(AlgorithmEnum.values())
                .filter(algorithmEnum -> algorithmEnum.equals(algorithm))
                .findFirst().get();
    }

    public String getAlgorithm() {
        return algorithm;
    }

    AlgorithmEnum(String algorithm) {
        this.algorithm = algorithm;
    }
}
