/*
 * Converts between byte arrays, hex strings and big-endian integers. Byte-to-hex formatting lives
 * in to16String, which both whole-array methods reuse. Bytes are masked with 0xFF so that negative
 * Java bytes print as two digits.
 */
package com.drasara.baseapp.utils;

import java.util.Locale;

/**
 * 字节与十六进制字符串转换 (大端)
 */
public class ByteDataConvertUtil {

    /** 大写十六进制, 如 0A22 */
    public static String bytesToHexString(byte[] bytes) {
        return to16String(bytes, 0, bytes.length);
    }

    /** 小写十六进制, 如 0a22 */
    public static String bytesToHexString2(byte[] bytes) {
        return bytesToHexString(bytes).toLowerCase(Locale.US);
    }

    /** 十六进制字符串转字节 */
    public static byte[] bytesToHexString2(String hex) {
        // Whitespace is stripped first, so "0A 22" gives 0x0A, 0x22. An odd trailing digit is
        // dropped by the length/2 division, and a non-hex pair throws NumberFormatException.
        hex = hex.replaceAll("\\s", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** bytes[offset..offset+len) 转大写十六进制 */
    public static String to16String(byte[] bytes, int offset, int len) {
        StringBuilder builder = new StringBuilder();
        for (int i = offset; i < offset + len; i++) {
            builder.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /** long 转 len 个字节, 高位在前 */
    public static byte[] LongToBin(long value, int len) {
        byte[] bytes = new byte[len];
        for (int i = len - 1; i >= 0; i--) {
            // Fills from the last index with the low 8 bits each time. Example: 0x1234 with len 3
            // gives 00 12 34. Bits beyond len bytes are discarded.
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /** bytes[offset..offset+len) 高位在前转 long */
    public static long BinToLong(byte[] bytes, int offset, int len) {
        long value = 0;
        for (int i = offset; i < offset + len; i++) {
            // Each step shifts earlier bytes up by one byte. With more than 8 bytes, the earliest
            // ones are pushed out of the long.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** 十六进制字节加1 (FF 变 00), 如 MAC 地址最后一段 */
    public static String hexStringToHexString(String hex) {
        // Masking wraps FF+1 to 00. Example: "3F" gives "40". The output is always two upper-case
        // digits.
        return String.format("%02X", (Integer.parseInt(hex, 16) + 1) & 0xFF);
    }
}
