/*
 * Describes one named key entry entirely as text: a name, algorithm names, the cipher
 * transformation string, the key size, block limits for split encryption and decryption, an IV,
 * and public, private and secret keys as strings. Unlike EncryptProperties it holds no key objects
 * and does no parsing or conversion of the key strings. The block limits start at 117 and 128 and
 * keep those values unless a setter replaces them, possibly with null. The algorithm and
 * signAlgorithm fields are public, so they can also be changed without the setters. Equality and
 * hashing cover all eleven fields.
 */
package org.renmeto.encrypt.entity;

/**
 * 密钥对
 */
public class KeyPair {
    /**
     * 密钥名称
     */
    private String name;

    /**
     * 这个是算法模式(加密算法的工作模式)
     * 算法/模式/补码方式
     */
    private String algorithmMode;
    /**
     * 算法
     */
    public String algorithm;
    /**
     * 签名算法
     */
    public String signAlgorithm;
    /**
     * 秘钥长度
     */
    private int keyBits;
    /**
     * 分段加密,最大加密长度
     */
    private Integer maxEncryptBlock = 117;
    /**
     * 分段解密,最大解密长度
     */
    private Integer maxDecryptBlock = 128;
    /**
     * 初始化向量
     */
    private String ivParameter;
    /**
     * 公钥
     */
    private String publicKey;
    /**
     * 私钥
     */
    private String privateKey;
    /**
     * 对称密钥
     */
    private String secretKey;

    //region getter setter
    public String getName() {
        // name takes part in equals and hashCode, so two entries with the same settings but
        // different names are unequal.
        return name;
    }

    public String getAlgorithmMode() {
        return algorithmMode;
    }

    /**
     * Reads the public field, so a direct assignment to algorithm is also seen here.
     */
    public String getAlgorithm() {
        return algorithm;
    }

    public String getSignAlgorithm() {
        return signAlgorithm;
    }

    /**
     * keyBits is a primitive int with no initializer, so a fresh instance reports 0.
     */
    public int getKeyBits() {
        return keyBits;
    }

    /**
     * Returns 117 for a new instance, or null if setMaxEncryptBlock(null) was called.
     */
    public Integer getMaxEncryptBlock() {
        return maxEncryptBlock;
    }

    /**
     * Returns 128 for a new instance unless a setter replaced it.
     */
    public Integer getMaxDecryptBlock() {
        return maxDecryptBlock;
    }

    public String getIvParameter() {
        return ivParameter;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlgorithmMode(String algorithmMode) {
        this.algorithmMode = algorithmMode;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setSignAlgorithm(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }

    public void setKeyBits(int keyBits) {
        this.keyBits = keyBits;
    }

    /**
     * Accepts null, which replaces the 117 default. equals treats null as a distinct value, and
     * hashCode adds 43 for it.
     */
    public void setMaxEncryptBlock(Integer maxEncryptBlock) {
        this.maxEncryptBlock = maxEncryptBlock;
    }

    public void setMaxDecryptBlock(Integer maxDecryptBlock) {
        this.maxDecryptBlock = maxDecryptBlock;
    }

    public void setIvParameter(String ivParameter) {
        this.ivParameter = ivParameter;
    }

    /**
     * Stored as given; no format check is made on the key text.
     */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
    //endregion

    // region equals hashCode toString

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KeyPair)) return false;
        final KeyPair other = (KeyPair) o;
        // The reverse canEqual call keeps equals symmetric when a subclass narrows canEqual to its
        // own type.
        if (!other.canEqual(this)) return false;
        // keyBits is compared as a primitive, while the Integer limits below use equals, so
        // separately boxed equal values still match.
        if (this.getKeyBits() != other.getKeyBits()) return false;
        final Object this$maxEncryptBlock = this.getMaxEncryptBlock();
        final Object other$maxEncryptBlock = other.getMaxEncryptBlock();
        if (this$maxEncryptBlock == null ? other$maxEncryptBlock != null : !this$maxEncryptBlock.equals(other$maxEncryptBlock))
            return false;
        final Object this$maxDecryptBlock = this.getMaxDecryptBlock();
        final Object other$maxDecryptBlock = other.getMaxDecryptBlock();
        if (this$maxDecryptBlock == null ? other$maxDecryptBlock != null : !this$maxDecryptBlock.equals(other$maxDecryptBlock))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // Differing names alone make two entries unequal.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$algorithmMode = this.getAlgorithmMode();
        final Object other$algorithmMode = other.getAlgorithmMode();
        if (this$algorithmMode == null ? other$algorithmMode != null : !this$algorithmMode.equals(other$algorithmMode))
            return false;
        final Object this$algorithm = this.getAlgorithm();
        final Object other$algorithm = other.getAlgorithm();
        if (this$algorithm == null ? other$algorithm != null : !this$algorithm.equals(other$algorithm)) return false;
        final Object this$signAlgorithm = this.getSignAlgorithm();
        final Object other$signAlgorithm = other.getSignAlgorithm();
        if (this$signAlgorithm == null ? other$signAlgorithm != null : !this$signAlgorithm.equals(other$signAlgorithm))
            return false;
        final Object this$ivParameter = this.getIvParameter();
        final Object other$ivParameter = other.getIvParameter();
        if (this$ivParameter == null ? other$ivParameter != null : !this$ivParameter.equals(other$ivParameter))
            return false;
        final Object this$publicKey = this.getPublicKey();
        final Object other$publicKey = other.getPublicKey();
        if (this$publicKey == null ? other$publicKey != null : !this$publicKey.equals(other$publicKey)) return false;
        final Object this$privateKey = this.getPrivateKey();
        final Object other$privateKey = other.getPrivateKey();
        if (this$privateKey == null ? other$privateKey != null : !this$privateKey.equals(other$privateKey))
            return false;
        final Object this$secretKey = this.getSecretKey();
        final Object other$secretKey = other.getSecretKey();
        if (this$secretKey == null ? other$secretKey != null : !this$secretKey.equals(other$secretKey)) return false;
        // Reached only when all eleven fields match.
        return true;
    }

    /**
     * A subclass that adds state can override this to reject plain KeyPair instances, and equals
     * then fails in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KeyPair;
    }

    @Override
    public int hashCode() {
        // Fields are folded as result = result*59 + field hash, with 43 for null, in the same
        // order as equals. For a new instance, keyBits 0 gives 1*59+0 = 59. The limit 117 then
        // gives 59*59+117 = 3598, and 128 gives 3598*59+128 = 212410.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getKeyBits();
        final Object $maxEncryptBlock = this.getMaxEncryptBlock();
        result = result * PRIME + ($maxEncryptBlock == null ? 43 : $maxEncryptBlock.hashCode());
        final Object $maxDecryptBlock = this.getMaxDecryptBlock();
        result = result * PRIME + ($maxDecryptBlock == null ? 43 : $maxDecryptBlock.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $algorithmMode = this.getAlgorithmMode();
        result = result * PRIME + ($algorithmMode == null ? 43 : $algorithmMode.hashCode());
        final Object $algorithm = this.getAlgorithm();
        result = result * PRIME + ($algorithm == null ? 43 : $algorithm.hashCode());
        final Object $signAlgorithm = this.getSignAlgorithm();
        result = result * PRIME + ($signAlgorithm == null ? 43 : $signAlgorithm.hashCode());
        final Object $ivParameter = this.getIvParameter();
        result = result * PRIME + ($ivParameter == null ? 43 : $ivParameter.hashCode());
        final Object $publicKey = this.getPublicKey();
        result = result * PRIME + ($publicKey == null ? 43 : $publicKey.hashCode());
        final Object $privateKey = this.getPrivateKey();
        result = result * PRIME + ($privateKey == null ? 43 : $privateKey.hashCode());
        final Object $secretKey = this.getSecretKey();
        result = result * PRIME + ($secretKey == null ? 43 : $secretKey.hashCode());
        return result;
    }

    /**
     * The public key text is printed in full, so any logged instance carries it.
     */
    public String toString() {
        // All fields are printed as stored, except the private and secret keys, which are left out.
        return "KeyPair(name=" + this.getName() + ", algorithmMode=" + this.getAlgorithmMode() + ", algorithm=" + this.getAlgorithm() + ", signAlgorithm=" + this.getSignAlgorithm() + ", keyBits=" + this.getKeyBits() + ", maxEncryptBlock=" + this.getMaxEncryptBlock() + ", maxDecryptBlock=" + this.getMaxDecryptBlock() + ", ivParameter=" + this.getIvParameter() + ", publicKey=" + this.getPublicKey() + ")";
    }
    //endregion
}
