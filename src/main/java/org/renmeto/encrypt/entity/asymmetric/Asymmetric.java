/*
 * Binds settings under the tools.encrypt.asymmetric prefix and holds the RSA settings as a nested
 * object.
 */
package org.renmeto.encrypt.entity.asymmetric;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "tools.encrypt.asymmetric")
@Data
public class Asymmetric {
    private Rsa rsa;
}
