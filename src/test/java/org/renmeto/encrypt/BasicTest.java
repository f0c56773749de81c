/*
 * Checks the digest, checksum, Base64 and JWT helpers against the JDK's own results or against
 * fixed expected values.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Map;

import com.auth0.jwt.exceptions.JWTVerificationException;
import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.basic.BasicUtils;
import org.renmeto.encrypt.basic.JWTUtils;
import org.renmeto.encrypt.basic.base.Base64Utils;
import org.renmeto.encrypt.basic.crc32.Crc32Utils;
import org.renmeto.encrypt.basic.md5.MD5Properties;
import org.renmeto.encrypt.basic.md5.MD5Utils;

class BasicTest {

    @Test
    void md5UpperAndLowerAndOtherDigests() throws Exception {
        // The default output is upper-case hex; passing true asks for lower case.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Utils.encode("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.encode("abc", true));
        assertEquals("0d1ed96f7ede817d133737d622cb7c6b", MD5Utils.encode("item6", true));
        // An empty byte array gives an empty string, not the digest of zero bytes.
        assertEquals("", MD5Utils.encode(new byte[0]));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".getBytes()),
                BasicUtils.digest("SHA-256", "abc".getBytes()));
        // An unknown algorithm name comes out as NoSuchAlgorithmException itself.
        assertThrows(NoSuchAlgorithmException.class, () -> BasicUtils.digest("NOPE", new byte[1]));

        MD5Properties sha1 = new MD5Properties();
        sha1.setAlgorithm("SHA-1");
        // load changes the algorithm for every later MD5Utils.encode call. The finally block loads
        // default properties back so that other tests still get MD5.
        MD5Utils.load(sha1);
        try {
            assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", MD5Utils.encode("abc"));
        } finally {
            MD5Utils.load(new MD5Properties());
        }
    }

    @Test
    void crc32AndBase64() {
        // The checksum is an unsigned value held in a long; this one is larger than
        // Integer.MAX_VALUE.
        assertEquals(3421780262L, Crc32Utils.encode("123456789".getBytes()));
        assertEquals("aGVsbG8=", Base64Utils.encode("hello"));
        assertEquals("hello", Base64Utils.decode("aGVsbG8="));
    }

    @Test
    void jwtIssuedAndParsed() {
        Map<String, String> claims = Map.of("user", "tom", "role", "admin");
        // A round trip with the default secret gives back exactly the claims map.
        assertEquals(claims, JWTUtils.parseToken(JWTUtils.generatorToken(claims)));
        assertEquals(claims, JWTUtils.parseToken(JWTUtils.generatorToken(claims, "s3"), "s3"));

        Map<String, String> parsed = JWTUtils.parseToken(
                JWTUtils.generatorToken(claims, new Date(System.currentTimeMillis() + 60_000)));
        assertEquals("tom", parsed.get("user"));
        // An expiry is set, but it does not come back among the claims; the parsed map holds only
        // the given string claims.
        assertNull(parsed.get("exp"));

        String expired = JWTUtils.generatorToken(claims, new Date(System.currentTimeMillis() - 60_000), "s3");
        assertThrows(JWTVerificationException.class, () -> JWTUtils.parseToken(expired, "s3"));
        // A token signed with the default secret fails verification under any other secret.
        assertThrows(JWTVerificationException.class,
                () -> JWTUtils.parseToken(JWTUtils.generatorToken(claims), "other"));
    }
}
