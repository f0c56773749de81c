package org.renmeto.encrypt.entity.digitalsignature;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.renmeto.encrypt.entity.EncryptProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.SignAlgorithmEnum;

/**
 * DSA数字签名配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DsaProperties extends EncryptProperties {
    /**
     * DSA is used only for signing, so the algorithm mode holds the signature algorithm name, and
     * so does the sign algorithm that DsaHelper reads; keyBits is 2048.
     */
    public DsaProperties() {
        this.setAlgorithm(AlgorithmEnum.DSA.getAlgorithm());
        this.setAlgorithmMode(SignAlgorithmEnum.SHA256_WITH_DSA.getSignAlgorithm());
        this.setSignAlgorithm(SignAlgorithmEnum.SHA256_WITH_DSA.getSignAlgorithm());
        this.setKeyBits(2048);
    }


}
