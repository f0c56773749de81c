/*
 * Holds the RSA settings bound from the tools.encrypt.asymmetric.rsa prefix. The defaults are OAEP
 * with SHA-256 padding, 2048-bit keys and SHA3-256-with-RSA signing. The block limits fit that key
 * and padding: a 2048-bit key is 256 bytes, so each encrypt block can take 256 - 2*32 - 2 = 190
 * bytes of plaintext and each decrypt block is 256 bytes. Nothing here recomputes these limits
 * when keyBits or the mode changes, so they must be set together. A group switch and a list of
 * extra key pairs sit alongside the main keys.
 */
package org.renmeto.encrypt.entity.asymmetric;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.renmeto.encrypt.entity.KeyPair;

@ConfigurationProperties(prefix = "tools.encrypt.asymmetric.rsa")
@Data
@EqualsAndHashCode(callSuper = true)
public class Rsa extends KeyPair {

    /**
     * 是否开启
     */
    @Getter
    private Boolean enabled = false;

    /**
     * 加密算法的工作模式
     */
    @Getter
    private String algorithmMode = "RSA/ECB/OAEPWITHSHA-256ANDMGF1PADDING";

    /**
     * 加密算法
     */
    @Getter
    public String algorithm = "RSA";

    /**
     * 签名算法
     */
    @Getter
    public String signAlgorithm = "SHA3-256withRSA";

    /**
     * 密钥大小，默认2048 .注意要和密钥生成器KeyPairGenerator初始化时的keysize大小一致.不一致的话在解密时会抛javax.crypto.IllegalBlockSizeException异常
     */
    @Getter
    private int keyBits = 2048;

    /**
     * 加密时最大块
     */
    @Getter
    private Integer maxEncryptBlock = 190;

    /**
     * 解密时最大块
     */
    @Getter
    private Integer maxDecryptBlock = 256;

    /**
     * 公钥
     */
    @Getter
    private String publicKey;

    /**
     * 私钥
     */
    @Getter
    @ToString.Exclude
    private String privateKey;

    /**
     * 是否开启多个秘钥组
     */
    @Getter
    private Boolean groupEnabled = false;
    /**
     * 多个秘钥组
     */
    @Getter
    private List<KeyPair> group;
}
