/*
 * Checks that HashUtils.hashPassword hashes the hex of MD5, then SHA-1 of that, then SHA-256, and
 * gives 64 hex digits even for an empty password.
 */
package com.ixlarix.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtilsTest {

    private static String hex(String algorithm, String text) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        // The width is two digits per digest byte, so leading zeros are kept; for example, a
        // 16-byte MD5 gives %032x.
        return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
    }

    @Test
    public void passwordIsSha256OfSha1OfMd5InZeroPaddedHex() throws Exception {
        String expected = hex("SHA-256", hex("SHA-1", hex("MD5", "secret")));
        assertEquals(expected, HashUtils.hashPassword("secret"));
        assertEquals(64, HashUtils.hashPassword("").length());
    }
}
