/*
 * Gives preset RSA settings. The constructor fills the inherited fields with RSA, OAEP with
 * SHA-256 padding, SHA3-256-with-RSA signing and 2048-bit keys. It then works out the largest
 * block per encrypt or decrypt call from the key size and the mode.
 */
package org.renmeto.encrypt.entity.asymmetric;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.renmeto.encrypt.entity.EncryptProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;
import org.renmeto.encrypt.enums.SignAlgorithmEnum;

/**
 * 非对称rsa配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RsaProperties extends EncryptProperties {

    public RsaProperties() {
        this.setAlgorithm(AlgorithmEnum.RSA.getAlgorithm());

        this.setAlgorithmMode(AlgorithmModeEnum.RSA_ECB_OAEPWITHSHA__256ANDMGF1PADDING.getAlgorithmMode());

        this.setSignAlgorithm(SignAlgorithmEnum.SHA3_256_WITH_RSA.getSignAlgorithm());

        this.setKeyBits(2048);
        // Reads the mode and key size set just above, so those setters must run first; 2048 / 8
        // gives a 256-byte block.
        switch (AlgorithmModeEnum.enumName(this.algorithmMode)) {
            case RSA_ECB_NO_PADDING:
                // Keeps back 11 bytes, which gives 245 of the 256.
                this.setMaxEncryptBlock(this.keyBits / 8 - 11);
                this.setMaxDecryptBlock(this.keyBits / 8);
                break;
            case RSA_ECB_OAEPWITHSHA__256ANDMGF1PADDING:
                // hLen is the 32-byte SHA-256 digest, so the limit is 256 - 64 - 2 = 190.
                final int hLen = 32;
                this.setMaxEncryptBlock(this.keyBits / 8 - 2 * hLen - 2);
                this.setMaxDecryptBlock(this.keyBits / 8);
                break;
            case OAEPWithSHA__256AndMGF1Padding:
                // 66 is 2 * 32 + 2, the same space as the case above.
                this.setMaxEncryptBlock(this.keyBits / 8 - 66);
                this.setMaxDecryptBlock(this.keyBits / 8);
                break;
            default:
                // These fixed limits ignore keyBits: 128 bytes is a 1024-bit key, and 117 is 128 -
                // 11.
                this.setMaxEncryptBlock(117);
                this.setMaxDecryptBlock(128);
        }
    }
}
