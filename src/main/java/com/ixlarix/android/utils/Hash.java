/*
 * Computes a digest of a string with the named algorithm and returns it as lowercase hex, two
 * characters per byte; an unknown algorithm name yields an empty string.
 */
package com.ixlarix.android.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {


    public static String hash(String phrase, HashType hashType) {
        try {
            MessageDigest md = MessageDigest.getInstance(hashType.getValue());
            md.update(phrase.getBytes());

            byte byteData[] = md.digest();

            //convert the byte to hex format
            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData) {
                // Masking with 0xff stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff"; byte 10 gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xff & aByteData);
                while (h.length() < 2)
                    h = "0" + h;
                sb.append(h);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

    }
}
