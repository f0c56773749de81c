/*
 * Holds DES settings on top of EncryptProperties; the constructor presets the DES algorithm, mode
 * and 56 key bits, and setDesKeyFixedLength builds the SecretKey from the stored key string.
 */
package org.renmeto.encrypt.entity.symmetrical;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.renmeto.encrypt.entity.EncryptProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;

/**
 * Des加密属性
 *
 * @ClassName DesProperties
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DesProperties extends EncryptProperties {
    
    /**
     * DES密钥字符串
     */
    private String secretKeyStr;
    
    /**
     * DES密钥
     */
    private SecretKey secretKey;
    
    public DesProperties() {
        setAlgorithmMode(AlgorithmModeEnum.DES.getAlgorithmMode());
        setAlgorithm(AlgorithmEnum.DES.getAlgorithm());
        setKeyBits(56);
    }
    
    /**
     * Needs secretKeyStr set first; the key is its UTF-8 bytes unchanged, so 8 ASCII characters
     * give an 8-byte key.
     */
    protected void setDesKeyFixedLength() {
        byte[] secretKeyBytes = secretKeyStr.getBytes(StandardCharsets.UTF_8);
        this.secretKey = new SecretKeySpec(secretKeyBytes, algorithm);
    }
}
