/*
 * Generates one 2048-bit RSA key pair for the whole class and loads it into RsaHelper. The tests
 * check key string round trips, block-wise encryption, signing, and that load uses the
 * transformation and sign algorithm given in Rsa settings. RsaHelper keeps the loaded keys in
 * shared state, so a test that loads anything else restores the generated properties afterwards.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.commons.codec.binary.Base64;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.asymmetric.AsymmetricUtils;
import org.renmeto.encrypt.asymmetric.rsa.RsaHelper;
import org.renmeto.encrypt.asymmetric.rsa.RsaKeyGenerator;
import org.renmeto.encrypt.digitalsignature.SignatureUtils;
import org.renmeto.encrypt.entity.asymmetric.Rsa;
import org.renmeto.encrypt.entity.asymmetric.RsaProperties;
import org.renmeto.encrypt.exception.asymmetric.AsymmetricException;
import org.renmeto.encrypt.exception.digitalsignature.DigitalSignatureException;

class RsaTest {

    /** Longer than one 190-byte OAEP block, with multi-byte characters. */
    static final String LONG_TEXT = "非对称加密 RSA 分块。".repeat(10);

    static RsaProperties properties;

    @BeforeAll
    static void load() throws Exception {
        properties = RsaKeyGenerator.getRsaProperties();
        RsaHelper.load(properties);
    }

    @Test
    void keysTurnIntoStringsAndBack() throws Exception {
        assertEquals(2048, properties.getKeyBits());
        // The key strings decode back to keys equal to the generated ones.
        assertEquals(properties.getPublicKey(), RsaKeyGenerator.getPublicKey(properties.getPublicKeyStr()));
        assertEquals(properties.getPrivateKey(), RsaKeyGenerator.getPrivateKey(properties.getPrivateKeyStr()));
    }

    @Test
    void encryptsInBlocksWithLoadedAndGivenKeys() {
        String wrought = RsaHelper.encode(LONG_TEXT);
        // In UTF-8 the text is 29 bytes × 10 = 290, which splits into 190 + 100. Each part becomes
        // one 256-byte block for the 2048-bit key, giving 512 bytes.
        assertEquals(2 * 256, Base64.decodeBase64(wrought).length, "two cipher blocks");
        assertEquals(LONG_TEXT, RsaHelper.decode(wrought));

        String byString = RsaHelper.encode(properties.getPublicKeyStr(), LONG_TEXT);
        assertEquals(LONG_TEXT, RsaHelper.decode(properties.getPrivateKeyStr(), byString));
        assertEquals(LONG_TEXT, RsaHelper.decode(properties.getPrivateKey(),
                RsaHelper.encode(properties.getPublicKey(), LONG_TEXT)));
        // Empty text comes back from the round trip as an empty string.
        assertEquals("", RsaHelper.decode(RsaHelper.encode("")));
    }

    @Test
    void blocksMustLineUpOnDecode() {
        String wrought = RsaHelper.encode(LONG_TEXT);
        // Decoding the 512 bytes in chunks of 200 gives chunks of 200, 200 and 112. None of them
        // is a whole 256-byte block, so decoding fails with AsymmetricException.
        assertThrows(AsymmetricException.class, () -> AsymmetricUtils.decode(properties.getAlgorithm(),
                properties.getAlgorithmMode(), properties.getPrivateKey(), null, wrought, 200));
    }

    @Test
    void signsAndVerifies() {
        String sign = RsaHelper.sign("contract");
        assertTrue(RsaHelper.verify("contract", sign));
        assertFalse(RsaHelper.verify("contract!", sign));

        String byString = RsaHelper.sign(properties.getPrivateKeyStr(), "contract");
        assertTrue(RsaHelper.verify(properties.getPublicKeyStr(), "contract", byString));
        assertTrue(SignatureUtils.verify("SHA3-256withRSA", properties.getPublicKey(), "contract",
                SignatureUtils.sign("SHA3-256withRSA", properties.getPrivateKey(), "contract")));
        assertNotEquals(sign, RsaHelper.sign("contract!"));
        // A null private key is reported as DigitalSignatureException.
        assertThrows(DigitalSignatureException.class, () -> RsaHelper.sign((java.security.PrivateKey) null, "x"));
    }

    @Test
    void loadKeepsTheModeAndSignAlgorithmOfTheSettings() throws Exception {
        Rsa rsa = new Rsa();
        rsa.setEnabled(true);
        rsa.setPublicKey(properties.getPublicKeyStr());
        rsa.setPrivateKey(properties.getPrivateKeyStr());
        try {
            // No group is named none, so the top-level keys are loaded.
            RsaHelper.load(rsa, "none");
            // With only the keys set, RsaHelper signs in a way that verifies as SHA3-256withRSA.
            assertTrue(SignatureUtils.verify("SHA3-256withRSA", properties.getPublicKey(), "contract", RsaHelper.sign("contract")));
            rsa.setAlgorithmMode("RSA");
            rsa.setSignAlgorithm("SHA256withRSA");
            // Reloading picks up the changed mode and sign algorithm; the earlier ones are not
            // kept.
            RsaHelper.load(rsa, "none");
            assertEquals("RSA", RsaHelper.getProperties().getAlgorithmMode());
            assertTrue(SignatureUtils.verify("SHA256withRSA", properties.getPublicKey(), "contract", RsaHelper.sign("contract")));
            assertEquals(LONG_TEXT, RsaHelper.decode(RsaHelper.encode(LONG_TEXT)));
        } finally {
            // Restores the shared RsaHelper state, since JUnit does not fix the order in which
            // test methods run.
            RsaHelper.load(properties);
        }
    }
}
