/*
 * AES settings. The constructor fills in the AES algorithm, its default transformation and a
 * 128-bit key length. Setters called afterwards, such as by property binding, replace these
 * defaults.
 */
package org.renmeto.encrypt.entity.symmetrical;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.renmeto.encrypt.entity.EncryptProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;

/**
 * Aes加密属性
 *
 * @ClassName AesProperties
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AesProperties extends EncryptProperties {

    public AesProperties() {
        setAlgorithm(AlgorithmEnum.AES.getAlgorithm());
        setAlgorithmMode(AlgorithmModeEnum.AES.getAlgorithmMode());
        setKeyBits(128);
    }

}
