/*
 * Checks that DesHelper round-trips text with an 8-byte key given on each call, before any
 * settings are loaded.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.symmetrical.des.DesHelper;

class DesHelperTest {

    @Test
    void givenKeyWorksBeforeAnyLoad() {
        String wrought = DesHelper.encode("8bytekey", "对称加密 DES");
        assertEquals("对称加密 DES", DesHelper.decode("8bytekey", wrought));
    }
}
