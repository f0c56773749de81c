/*
 * Starts a non-web Spring context driven by auto-configuration alone and binds
 * tools.encrypt.symmetrical.aes settings that include one named group. It checks that AesHelper
 * can load that group and that the bound settings keep their top-level key. It also checks that
 * printing the settings never shows a key.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.renmeto.encrypt.entity.Encrypt;
import org.renmeto.encrypt.entity.EncryptProperties;
import org.renmeto.encrypt.entity.symmetrical.Aes;
import org.renmeto.encrypt.symmetrical.aes.AesHelper;

class AutoConfigurationTest {

    /** An application of its own, with nothing of the library registered by hand. */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class Application {
    }

    @Test
    void boundAesLoadsByGroupName() throws Exception {
        // Group index 0 is named orders and has its own 16-byte key and IV, different from the
        // top-level pair, so each assertion below can tell which pair was used.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(Application.class)
                .web(WebApplicationType.NONE)
                .properties("tools.encrypt.symmetrical.aes.enabled=true",
                        "tools.encrypt.symmetrical.aes.secret-key=top-level-key-16",
                        "tools.encrypt.symmetrical.aes.iv-parameter=0123456789abcdef",
                        "tools.encrypt.symmetrical.aes.group-enabled=true",
                        "tools.encrypt.symmetrical.aes.group[0].name=orders",
                        "tools.encrypt.symmetrical.aes.group[0].secret-key=orders-key-16-by",
                        "tools.encrypt.symmetrical.aes.group[0].iv-parameter=fedcba9876543210")
                .run()) {
            AesHelper.load(context.getBean(Aes.class), "orders");
            assertEquals("orders-key-16-by", AesHelper.getProperties().getSecretKeyStr());
            assertEquals("订单 42", AesHelper.decode(AesHelper.encode("订单 42")));
            // Loading the group does not write into the bound bean, so its top-level key is still
            // the one from the properties.
            assertEquals("top-level-key-16", context.getBean(Encrypt.class).getSymmetrical().getAes().getSecretKey());
            String shown = context.getBean(Encrypt.class).toString();
            // Both keys are checked against one string, and on failure the message shows the
            // printed text.
            assertFalse(shown.contains("top-level-key-16") || shown.contains("orders-key-16-by"), shown);
        }
    }

    @Test
    void printedPropertiesHideTheKeys() {
        EncryptProperties properties = new EncryptProperties();
        properties.setSecretKeyStr("secret-key-text");
        properties.setPrivateKeyStr("private-key-text");
        // The shared suffix -key-text catches either key showing up in toString.
        assertFalse(properties.toString().contains("-key-text"), properties.toString());
    }
}
