/*
 * Signs and verifies with DsaHelper in three ways. Keys can be passed on each call as strings or
 * key objects, loaded from generated properties, or loaded from a KeyPair entity that holds the
 * key strings and a sign algorithm.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.interfaces.DSAPublicKey;

import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.digitalsignature.dsa.DsaHelper;
import org.renmeto.encrypt.digitalsignature.dsa.DsaKeyGenerator;
import org.renmeto.encrypt.entity.KeyPair;
import org.renmeto.encrypt.entity.digitalsignature.DsaProperties;

class DsaTest {

    @Test
    void signsAndVerifiesWithGivenThenLoadedKeys() throws Exception {
        DsaProperties generated = DsaKeyGenerator.getDsaProperties();
        // Generated keys use a 2048-bit prime p.
        assertEquals(2048, ((DSAPublicKey) generated.getPublicKey()).getParams().getP().bitLength());
        // nothing loaded yet: keys given per call
        String sign = DsaHelper.sign(generated.getPrivateKeyStr(), "contract");
        assertTrue(DsaHelper.verify(generated.getPublicKeyStr(), "contract", sign));
        assertTrue(DsaHelper.verify(generated.getPublicKey(), "contract", DsaHelper.sign(generated.getPrivateKey(), "contract")));

        DsaHelper.load(generated);
        assertTrue(DsaHelper.verify("contract", DsaHelper.sign("contract")));
        // The signature made earlier from the key strings belongs to the same pair that is now
        // loaded, so only the changed text makes it fail.
        assertFalse(DsaHelper.verify("contract!", sign));

        KeyPair keyPair = new KeyPair();
        keyPair.setPublicKey(generated.getPublicKeyStr());
        keyPair.setPrivateKey(generated.getPrivateKeyStr());
        keyPair.setSignAlgorithm("SHA256withDSA");
        // Loading the entity replaces the generated properties, and signing and verifying then use
        // the keys decoded from its strings.
        DsaHelper.load(keyPair);
        assertTrue(DsaHelper.verify("contract", DsaHelper.sign("contract")));
    }
}
