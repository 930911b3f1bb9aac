/*
 * Lists the digest algorithms Hash accepts; each constant holds the standard name that
 * MessageDigest.getInstance looks up.
 */
package com.ixlarix.android.utils;

public enum HashType {
    MD5("MD5"),
    SHA_256("SHA-256"),
    SHA_1("SHA-1"),
    SHA_512("SHA-512"),
    SHA_384("SHA-384");

    private final String value;

    HashType(String type) {
        this.value = type;
    }

    public String getValue() {
        return value;
    }
}
