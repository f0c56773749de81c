/*
 * Holds IDEA encryption settings on top of EncryptProperties, adding no fields of its own.
 */
package org.renmeto.encrypt.entity.symmetrical;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.renmeto.encrypt.entity.EncryptProperties;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;

/**
 * Idea加密属性
 *
 * @ClassName IdeaProperties
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class IdeaProperties extends EncryptProperties {
    
    /**
     * Presets the IDEA algorithm, ECB mode with ISO10126 padding, and 128 key bits as defaults.
     */
    public IdeaProperties() {
        setAlgorithm(AlgorithmEnum.IDEA.getAlgorithm());
        setAlgorithmMode(AlgorithmModeEnum.IDEA_ECB_ISO10126Padding.getAlgorithmMode());
        setKeyBits(128);
    }
    
}
