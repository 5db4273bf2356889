/*
 * Encrypts and decrypts strings with triple DES (CBC, PKCS5 padding) and carries the ciphertext as
 * Base64. Both methods derive the key from the current time, so decode only recovers the text
 * while that formatted time still matches the one encode used.
 */
package com.drasara.util;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密解密
 */
public class DecUtil {
    private static final String encoding = "utf-8";
    private static final String iv = "01234567";
    private static final String secretKey = "123456789012345678901234";
    /**
     * Yields 30 digits (three groups of 4+2+2+2), and DESedeKeySpec reads only the first 24 bytes
     * as the key.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHyyyyMMddHHyyyyMMddHH");

    // 加密
    public static String encode(String originString) throws Exception {
        DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(DecUtil.dateFormat.format(new Date()).getBytes());
        SecretKey desKey = SecretKeyFactory.getInstance("desede").generateSecret(deSedeKeySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC needs an 8-byte IV, and decode must use the same one.
        cipher.init(Cipher.ENCRYPT_MODE, desKey, new IvParameterSpec(DecUtil.iv.getBytes()));
        byte[] bytes = cipher.doFinal(originString.getBytes(DecUtil.encoding));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // 解密
    public static String decode(String encodedString) throws Exception {
        DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(DecUtil.dateFormat.format(new Date()).getBytes());
        SecretKey desKey = SecretKeyFactory.getInstance("desede").generateSecret(deSedeKeySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, desKey, new IvParameterSpec(DecUtil.iv.getBytes()));
        // A wrong key or IV typically fails the padding check here and throws.
        byte[] bytes = cipher.doFinal(Base64.decode(encodedString, Base64.DEFAULT));
        return new String(bytes, DecUtil.encoding);
    }
}
