/*
 * Holds the settings of one key: algorithm names, the cipher transformation string, the key size,
 * block limits for split encryption and decryption, an IV, and each key both as text and as a JCA
 * key object (SecretKey, PublicKey, PrivateKey). The text and object forms are separate fields
 * with no link between them in this class, so setting one leaves the other unchanged. Whatever
 * code fills them has to keep each pair consistent. The fields are protected, so subclasses can
 * read and write them without the accessors. Equality and hashing cover every field, including
 * both forms of each key.
 */
package org.renmeto.encrypt.entity;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

import org.renmeto.bedrock.annotations.Inherit;

/**
 * 密钥配置项
 */
@Inherit
public class EncryptProperties {
    /**
     * 算法.
     */
    protected String algorithm;
    /**
     * 这个是算法模式(加密算法的工作模式)
     * 算法/模式/补码方式
     */
    protected String algorithmMode;
    /**
     * 签名算法
     */
    protected String signAlgorithm;
    /**
     * 秘钥长度
     */
    protected int keyBits;
    /**
     * 最大加密长度
     */
    protected Integer maxEncryptBlock;
    /**
     * 最大解密长度
     */
    protected Integer maxDecryptBlock;
    /**
     * IV参数
     */
    protected String ivParameter;
    /**
     * 对称密钥
     */
    protected String secretKeyStr;

    /**
     * 对称密钥
     */
    protected SecretKey secretKey;
    /**
     * 公钥
     */
    protected String publicKeyStr;
    /**
     * 公钥
     */
    protected PublicKey publicKey;
    /**
     * 私钥
     */
    protected String privateKeyStr;
    /**
     * 私钥
     */
    protected PrivateKey privateKey;

    //region getter setter
    public String getAlgorithm() {
        // None of the plain accessors that follow copies, validates or converts anything, so key
        // objects and their text forms come back exactly as last set.
        return algorithm;
    }

    public String getAlgorithmMode() {
        return algorithmMode;
    }

    public String getSignAlgorithm() {
        return signAlgorithm;
    }

    /**
     * keyBits is a primitive int, so an unset value reads as 0 rather than null, unlike the
     * Integer block limits.
     */
    public int getKeyBits() {
        return keyBits;
    }

    /**
     * Returns null when no limit was configured, because this class sets no default, unlike
     * KeyPair, which starts at 117.
     */
    public Integer getMaxEncryptBlock() {
        return maxEncryptBlock;
    }

    public Integer getMaxDecryptBlock() {
        return maxDecryptBlock;
    }

    public String getIvParameter() {
        return ivParameter;
    }

    public String getSecretKeyStr() {
        return secretKeyStr;
    }

    /**
     * Returns only what setSecretKey stored, or null; nothing here derives it from secretKeyStr.
     * The same holds for the public and private keys below.
     */
    public SecretKey getSecretKey() {
        return secretKey;
    }

    public String getPublicKeyStr() {
        return publicKeyStr;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public String getPrivateKeyStr() {
        return privateKeyStr;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setAlgorithmMode(String algorithmMode) {
        this.algorithmMode = algorithmMode;
    }

    public void setSignAlgorithm(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }

    /**
     * Accepts any int, including 0 or a negative value; no check against the algorithm is made
     * here.
     */
    public void setKeyBits(int keyBits) {
        this.keyBits = keyBits;
    }

    public void setMaxEncryptBlock(Integer maxEncryptBlock) {
        this.maxEncryptBlock = maxEncryptBlock;
    }

    public void setMaxDecryptBlock(Integer maxDecryptBlock) {
        this.maxDecryptBlock = maxDecryptBlock;
    }

    public void setIvParameter(String ivParameter) {
        this.ivParameter = ivParameter;
    }

    public void setSecretKeyStr(String secretKeyStr) {
        this.secretKeyStr = secretKeyStr;
    }

    /**
     * The key object is stored as given, and secretKeyStr keeps its old value.
     */
    public void setSecretKey(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    public void setPublicKeyStr(String publicKeyStr) {
        this.publicKeyStr = publicKeyStr;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public void setPrivateKeyStr(String privateKeyStr) {
        this.privateKeyStr = privateKeyStr;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }
    //endregion

    // region equals hashCode toString

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EncryptProperties)) return false;
        final EncryptProperties other = (EncryptProperties) o;
        // The reverse canEqual call keeps equals symmetric when a subclass narrows canEqual to its
        // own type.
        if (!other.canEqual(this)) return false;
        // keyBits is compared with != because it is a primitive. The Integer limits go through
        // equals, so two separately boxed values such as 200 still match.
        if (this.getKeyBits() != other.getKeyBits()) return false;
        final Object this$maxEncryptBlock = this.getMaxEncryptBlock();
        final Object other$maxEncryptBlock = other.getMaxEncryptBlock();
        // Null on both sides counts as a match, while null against a value fails.
        if (this$maxEncryptBlock == null ? other$maxEncryptBlock != null : !this$maxEncryptBlock.equals(other$maxEncryptBlock))
            return false;
        final Object this$maxDecryptBlock = this.getMaxDecryptBlock();
        final Object other$maxDecryptBlock = other.getMaxDecryptBlock();
        if (this$maxDecryptBlock == null ? other$maxDecryptBlock != null : !this$maxDecryptBlock.equals(other$maxDecryptBlock))
            return false;
        final Object this$algorithm = this.getAlgorithm();
        final Object other$algorithm = other.getAlgorithm();
        if (this$algorithm == null ? other$algorithm != null : !this$algorithm.equals(other$algorithm)) return false;
        final Object this$algorithmMode = this.getAlgorithmMode();
        final Object other$algorithmMode = other.getAlgorithmMode();
        if (this$algorithmMode == null ? other$algorithmMode != null : !this$algorithmMode.equals(other$algorithmMode))
            return false;
        final Object this$signAlgorithm = this.getSignAlgorithm();
        final Object other$signAlgorithm = other.getSignAlgorithm();
        if (this$signAlgorithm == null ? other$signAlgorithm != null : !this$signAlgorithm.equals(other$signAlgorithm))
            return false;
        final Object this$ivParameter = this.getIvParameter();
        final Object other$ivParameter = other.getIvParameter();
        if (this$ivParameter == null ? other$ivParameter != null : !this$ivParameter.equals(other$ivParameter))
            return false;
        final Object this$secretKeyStr = this.getSecretKeyStr();
        final Object other$secretKeyStr = other.getSecretKeyStr();
        if (this$secretKeyStr == null ? other$secretKeyStr != null : !this$secretKeyStr.equals(other$secretKeyStr))
            return false;
        // Key objects are compared through their own equals, in addition to their text forms. Two
        // instances with the same key text but unequal key objects are therefore unequal.
        final Object this$secretKey = this.getSecretKey();
        final Object other$secretKey = other.getSecretKey();
        if (this$secretKey == null ? other$secretKey != null : !this$secretKey.equals(other$secretKey)) return false;
        final Object this$publicKeyStr = this.getPublicKeyStr();
        final Object other$publicKeyStr = other.getPublicKeyStr();
        if (this$publicKeyStr == null ? other$publicKeyStr != null : !this$publicKeyStr.equals(other$publicKeyStr))
            return false;
        final Object this$publicKey = this.getPublicKey();
        final Object other$publicKey = other.getPublicKey();
        if (this$publicKey == null ? other$publicKey != null : !this$publicKey.equals(other$publicKey)) return false;
        final Object this$privateKeyStr = this.getPrivateKeyStr();
        final Object other$privateKeyStr = other.getPrivateKeyStr();
        if (this$privateKeyStr == null ? other$privateKeyStr != null : !this$privateKeyStr.equals(other$privateKeyStr))
            return false;
        final Object this$privateKey = this.getPrivateKey();
        final Object other$privateKey = other.getPrivateKey();
        if (this$privateKey == null ? other$privateKey != null : !this$privateKey.equals(other$privateKey))
            return false;
        // Reached only when all thirteen fields match.
        return true;
    }

    /**
     * A subclass that adds state can override this to reject plain EncryptProperties, and equals
     * then fails in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EncryptProperties;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order that equals checks them, as result = result*59 +
        // field hash, with 43 standing in for null. keyBits enters as its raw value. With keyBits
        // 1024 and maxEncryptBlock null, the first steps give 1*59+1024 = 1083, then 1083*59+43 =
        // 63940. Larger values wrap silently in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getKeyBits();
        final Object $maxEncryptBlock = this.getMaxEncryptBlock();
        result = result * PRIME + ($maxEncryptBlock == null ? 43 : $maxEncryptBlock.hashCode());
        final Object $maxDecryptBlock = this.getMaxDecryptBlock();
        result = result * PRIME + ($maxDecryptBlock == null ? 43 : $maxDecryptBlock.hashCode());
        final Object $algorithm = this.getAlgorithm();
        result = result * PRIME + ($algorithm == null ? 43 : $algorithm.hashCode());
        final Object $algorithmMode = this.getAlgorithmMode();
        result = result * PRIME + ($algorithmMode == null ? 43 : $algorithmMode.hashCode());
        final Object $signAlgorithm = this.getSignAlgorithm();
        result = result * PRIME + ($signAlgorithm == null ? 43 : $signAlgorithm.hashCode());
        final Object $ivParameter = this.getIvParameter();
        result = result * PRIME + ($ivParameter == null ? 43 : $ivParameter.hashCode());
        final Object $secretKeyStr = this.getSecretKeyStr();
        result = result * PRIME + ($secretKeyStr == null ? 43 : $secretKeyStr.hashCode());
        final Object $secretKey = this.getSecretKey();
        result = result * PRIME + ($secretKey == null ? 43 : $secretKey.hashCode());
        final Object $publicKeyStr = this.getPublicKeyStr();
        result = result * PRIME + ($publicKeyStr == null ? 43 : $publicKeyStr.hashCode());
        final Object $publicKey = this.getPublicKey();
        result = result * PRIME + ($publicKey == null ? 43 : $publicKey.hashCode());
        final Object $privateKeyStr = this.getPrivateKeyStr();
        result = result * PRIME + ($privateKeyStr == null ? 43 : $privateKeyStr.hashCode());
        final Object $privateKey = this.getPrivateKey();
        // privateKey is folded in last, matching its last place in equals, so equal instances hash
        // alike as long as the key classes keep their own equals and hashCode consistent.
        result = result * PRIME + ($privateKey == null ? 43 : $privateKey.hashCode());
        return result;
    }

    /**
     * Every field is printed as returned by its getter, except the secret and private keys, which
     * are left out in both their string and object forms.
     */
    public String toString() {
        // Key objects and the public key text are printed through string concatenation, so a null
        // field shows as the word null.
        return "EncryptProperties(algorithm=" + this.getAlgorithm() + ", algorithmMode=" + this.getAlgorithmMode() + ", signAlgorithm=" + this.getSignAlgorithm() + ", keyBits=" + this.getKeyBits() + ", maxEncryptBlock=" + this.getMaxEncryptBlock() + ", maxDecryptBlock=" + this.getMaxDecryptBlock() + ", ivParameter=" + this.getIvParameter() + ", publicKeyStr=" + this.getPublicKeyStr() + ", publicKey=" + this.getPublicKey() + ")";
    }// endregion
}
