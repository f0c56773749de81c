package org.renmeto.encrypt.entity.symmetrical;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * <p>对称加密配置信息</p>
 *
 * @ClassName Symmetrical
 */
@Data
@ConfigurationProperties(prefix = "tools.encrypt.symmetrical")
public class Symmetrical {

    /**
     * Aes
     */
    private Aes aes;

    /**
     * Des
     */
    private Des des;

    /**
     * Idea
     */
    private Idea idea;
}
