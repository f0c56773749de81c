package org.renmeto.encrypt;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.context.properties.ConfigurationPropertiesScan;
import org.renmeto.encrypt.entity.EncryptScanPackage;

/**
 * 自动配置: 绑定 tools.encrypt.* 到 entity 包中的配置类
 */
@AutoConfiguration
@ConfigurationPropertiesScan(EncryptScanPackage.ENTITY)
public class EncryptAutoConfiguration {
}
