/*
 * Checks that AesHelper encrypts and decrypts with a key given on each call, even when no settings
 * have been loaded.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.exception.symmetrical.SymmetricalException;
import org.renmeto.encrypt.symmetrical.aes.AesHelper;

class AesHelperTest {

    @Test
    void givenKeyWorksBeforeAnyLoad() {
        String wrought = AesHelper.encode("k-16-bytes-long!", "对称加密 AES");
        assertEquals("对称加密 AES", AesHelper.decode("k-16-bytes-long!", wrought));
        // A different 16-character key must fail with SymmetricalException instead of returning
        // wrong text.
        assertThrows(SymmetricalException.class, () -> AesHelper.decode("w".repeat(16), wrought));
    }
}
