/*
 * Round-trips one mixed Chinese and ASCII text through the AES, DES and IDEA helpers, using
 * generated keys, keys from settings and keys passed on each call. It also runs the text through
 * SymmetricalUtils with DESede in CBC mode with an IV.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.entity.symmetrical.AesProperties;
import org.renmeto.encrypt.entity.symmetrical.Des;
import org.renmeto.encrypt.entity.symmetrical.DesProperties;
import org.renmeto.encrypt.entity.symmetrical.IdeaProperties;
import org.renmeto.encrypt.exception.symmetrical.SymmetricalException;
import org.renmeto.encrypt.symmetrical.SymmetricalUtils;
import org.renmeto.encrypt.symmetrical.aes.AesHelper;
import org.renmeto.encrypt.symmetrical.aes.AesKeyGenerator;
import org.renmeto.encrypt.symmetrical.des.DesHelper;
import org.renmeto.encrypt.symmetrical.des.DesKeyGenerator;
import org.renmeto.encrypt.symmetrical.idea.IdeaHelper;
import org.renmeto.encrypt.symmetrical.idea.IdeaKeyGenerator;

class SymmetricalTest {

    static final String TEXT = "对称加密 symmetric";

    @Test
    void aesGeneratedKey() {
        AesProperties properties = AesKeyGenerator.getProperties();
        AesHelper.load(properties);
        String wrought = AesHelper.encode(TEXT);
        assertEquals(TEXT, AesHelper.decode(wrought));
        // The generated key passed on the call decrypts what the loaded settings encrypted, so
        // both paths use the same key.
        assertEquals(TEXT, AesHelper.decode(properties.getSecretKey(), wrought));
    }

    @Test
    void desGeneratedAndSettingsKeys() throws Exception {
        DesProperties properties = DesKeyGenerator.getProperties();
        DesHelper.load(properties);
        assertEquals(TEXT, DesHelper.decode(DesHelper.encode(TEXT)));

        Des des = new Des();
        des.setSecretKey("8bytekey");
        // Des settings with only a secret key set are enough to load.
        DesHelper.load(des);
        String wrought = DesHelper.encode(TEXT);
        assertEquals(TEXT, DesHelper.decode(wrought));
        assertEquals(TEXT, DesHelper.decode("8bytekey", wrought));
        // A key passed on the call is used instead of the loaded one: this round trip uses the
        // earlier generated key while the settings key is loaded.
        assertEquals(TEXT, DesHelper.decode(properties.getSecretKey(), DesHelper.encode(properties.getSecretKey(), TEXT)));
    }

    @Test
    void ideaGeneratedAndGivenKeys() {
        IdeaProperties properties = IdeaKeyGenerator.getProperties();
        IdeaHelper.load(properties);
        String wrought = IdeaHelper.encode(TEXT);
        assertEquals(TEXT, IdeaHelper.decode(wrought));
        // Sixteen characters give the 128-bit key that IDEA takes.
        assertEquals(TEXT, IdeaHelper.decode("i".repeat(16), IdeaHelper.encode("i".repeat(16), TEXT)));
    }

    @Test
    void desedeCbcWithIv() {
        // 24 bytes, which is three 8-byte DES keys for DESede.
        SecretKey key = new SecretKeySpec("0123456789abcdefghijklmn".getBytes(StandardCharsets.UTF_8), "DESede");
        // The IV must match the 8-byte DESede block.
        String wrought = SymmetricalUtils.encode("DESede", "DESede/CBC/PKCS5Padding", key, "12345678", TEXT);
        assertEquals(TEXT, SymmetricalUtils.decode("DESede", "DESede/CBC/PKCS5Padding", key, "12345678", wrought));
        // A 7-byte IV is refused with SymmetricalException.
        assertThrows(SymmetricalException.class,
                () -> SymmetricalUtils.decode("DESede", "DESede/CBC/PKCS5Padding", key, "1234567", wrought));
    }
}
