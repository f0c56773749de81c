package org.renmeto.encrypt.entity.symmetrical;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.enums.AlgorithmEnum;
import org.renmeto.encrypt.enums.AlgorithmModeEnum;

/**
 * <p>Aes配置信息</p>
 *
 * @ClassName Aes
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ConfigurationProperties(prefix = "tools.encrypt.symmetrical.aes")
public class Aes extends KeyPair {

    /**
     * 是否启用
     */
    private Boolean enabled = false;

    /**
     * 算法模式
     */
    private String algorithmMode = AlgorithmModeEnum.AES_CBC_PKCS5PADDING.getAlgorithmMode();

    /**
     * 算法
     */
    private String algorithm = AlgorithmEnum.AES.getAlgorithm();

    /**
     * 算法位数
     */
    private int keyBits = 128;

    /**
     * 密钥
     */
    @ToString.Exclude
    private String secretKey;

    /**
     * 是否启用群组配置信息
     * 需要人为指定原文参数的编码组和密文参数的编码组
     * 会在原文入参的数组集合中找寻指定的算法配置信息，找到后则使用该配置信息进行加解密，找不到则使用上面一级配置信息
     * 即默认使用Aes对称加密的算法
     */
    private Boolean groupEnabled = false;

    /**
     * 群组
     */
    private List<KeyPair> group;
}
