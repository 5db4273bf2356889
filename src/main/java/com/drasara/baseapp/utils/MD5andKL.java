/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lower-case hex digits.
 */
package com.drasara.baseapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5andKL {

    /** 32位小写 MD5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps negative bytes at two digits; for example, -1 prints as ff.
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every JDK must provide, so this case is wrapped as an unchecked
            // exception instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
