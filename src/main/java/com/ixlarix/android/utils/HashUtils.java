/*
 * Hashes a password with MD5, then SHA-1, then SHA-256, each stage digesting the previous stage's
 * hex text, giving 64 hex characters.
 */
package com.ixlarix.android.utils;

public class HashUtils {
    public static String hashPassword(String rawPassword){
        String md5Password = Hash.hash(rawPassword,HashType.MD5);
        String sha1Password = Hash.hash(md5Password,HashType.SHA_1);
        String passwordHash = Hash.hash(sha1Password, HashType.SHA_256);

        return passwordHash;
    }
}
