/*
 * Checks rules of the cipher layer and the helper loaders. actuatorCheck refuses each missing part
 * but lets zero-length data through, and CipherAsymmetric runs one doFinal per maxBlock chunk and
 * joins the outputs. AesHelper.load and RsaHelper.load pick a named group, fall back to the
 * top-level keys, or refuse settings that are disabled or of the wrong type.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.asymmetric.CipherAsymmetric;
import org.renmeto.encrypt.asymmetric.rsa.RsaHelper;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.asymmetric.Rsa;
import org.renmeto.encrypt.entity.symmetrical.Aes;
import org.renmeto.encrypt.exception.CipherStrategyException;
import org.renmeto.encrypt.exception.asymmetric.rsa.RsaException;
import org.renmeto.encrypt.exception.symmetrical.aes.AesException;
import org.renmeto.encrypt.symmetrical.CipherSymmetrical;
import org.renmeto.encrypt.symmetrical.aes.AesHelper;

class RulesTest {

    /**
     * Eight bytes, the DES key length.
     */
    static final Key DES_KEY = new SecretKeySpec("8bytekey".getBytes(StandardCharsets.UTF_8), "DES");

    @Test
    void actuatorCheckRefusesMissingPartsButNotEmptyData() throws Exception {
        CipherSymmetrical cipher = CipherSymmetrical.getInstance();
        byte[] data = {1, 2, 3};
        // Each call leaves out exactly one part (algorithm, mode as "", key, or data), and each
        // must be refused.
        assertThrows(CipherStrategyException.class, () -> cipher.actuator(null, "DES", DES_KEY, null, Cipher.ENCRYPT_MODE, data, 0));
        assertThrows(CipherStrategyException.class, () -> cipher.actuator("DES", "", DES_KEY, null, Cipher.ENCRYPT_MODE, data, 0));
        assertThrows(CipherStrategyException.class, () -> cipher.actuator("DES", "DES", null, null, Cipher.ENCRYPT_MODE, data, 0));
        assertThrows(CipherStrategyException.class, () -> cipher.actuator("DES", "DES", DES_KEY, null, Cipher.ENCRYPT_MODE, null, 0));
        // Zero-length data passes the check and gives zero bytes back.
        assertArrayEquals(new byte[0], CipherAsymmetric.getInstance().actuator("DES", "DES/ECB/NoPadding", DES_KEY, null, Cipher.ENCRYPT_MODE, new byte[0], 8));
    }

    @Test
    void blocksAreSplitAtMaxBlockAndJoined() throws Exception {
        // 20 bytes in blocks of 8: 8 + 8 + 4, each padded to 8 by its own doFinal
        byte[] stuff = new byte[20];
        byte[] joined = CipherAsymmetric.getInstance().actuator("DES", "DES", DES_KEY, null, Cipher.ENCRYPT_MODE, stuff, 8);
        // With the default PKCS5 padding, each 8-byte chunk grows to 16 bytes and the 4-byte tail
        // grows to 8, so 16 + 16 + 8 = 40.
        assertEquals(3 * 16 - 8, joined.length);
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, DES_KEY);
        // Bytes 32 to 40 equal a fresh encryption of input bytes 16 to 20 alone, so chunks are not
        // chained to each other.
        assertArrayEquals(des.doFinal(stuff, 16, 4), Arrays.copyOfRange(joined, 32, 40));
        // Decrypting in chunks of 16 cuts the 40 bytes into 16, 16 and 8, the same boundaries that
        // encryption produced.
        byte[] back = CipherAsymmetric.getInstance().actuator("DES", "DES", DES_KEY, null, Cipher.DECRYPT_MODE, joined, 16);
        assertArrayEquals(stuff, back);
    }

    /**
     * Enabled AES settings with a top-level key and IV, plus one group named orders with a
     * different key and IV, and groups switched on.
     */
    static Aes aes() {
        Aes aes = new Aes();
        aes.setEnabled(true);
        aes.setSecretKey("top-level-key-16");
        aes.setIvParameter("0123456789abcdef");
        KeyPair group = new KeyPair();
        group.setName("orders");
        group.setSecretKey("orders-key-16-by");
        group.setIvParameter("fedcba9876543210");
        aes.setGroupEnabled(true);
        aes.setGroup(List.of(group));
        return aes;
    }

    @Test
    void loadFindsNamedGroupOrFallsBackToTopLevel() throws Exception {
        Aes aes = aes();
        AesHelper.load(aes, "orders");
        assertEquals("orders-key-16-by", AesHelper.getProperties().getSecretKeyStr());
        // No mode was set, so the default AES transformation is used.
        assertEquals("AES/CBC/PKCS5Padding", AesHelper.getProperties().getAlgorithmMode());
        assertEquals("text", AesHelper.decode(AesHelper.encode("text")));

        // An unknown name falls back to the top-level key.
        AesHelper.load(aes, "missing");
        assertEquals("top-level-key-16", AesHelper.getProperties().getSecretKeyStr());
        aes.setGroupEnabled(false);
        // With groups switched off, even a matching name is ignored.
        AesHelper.load(aes, "orders");
        assertEquals("top-level-key-16", AesHelper.getProperties().getSecretKeyStr());
    }

    @Test
    void loadRefusesDisabledSettingsAndOtherKeyPairs() {
        Aes aes = aes();
        aes.setEnabled(false);
        assertEquals("Aes enable: false", assertThrows(AesException.class, () -> AesHelper.load(aes, "orders")).getMessage());
        // A plain KeyPair that is not an Aes is refused.
        assertThrows(AesException.class, () -> AesHelper.load(new KeyPair(), "orders"));
        // New Rsa settings are disabled until enabled is set.
        assertEquals("Rsa enable: false", assertThrows(RsaException.class, () -> RsaHelper.load(new Rsa(), "orders")).getMessage());
    }
}
