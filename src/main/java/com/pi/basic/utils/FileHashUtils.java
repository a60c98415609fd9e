/*
 * Computes a file's message digest by streaming the file through a DigestInputStream, and formats
 * the digest bytes as hex. The path overload treats a null or blank path as no file. A null file,
 * NoSuchAlgorithmException or IOException each yield null.
 */
package com.pi.basic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件哈希工具类
 */
public final class FileHashUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final char[] HEX_DIGITS = {};

    /**
     * Writes two chars per byte, high nibble first, each looked up in HEX_DIGITS; byte 0xA5 uses
     * indexes 10 and then 5. The & 0x0F removes the sign bits that >>> leaves when a negative byte
     * is promoted to int. Null or empty input gives null.
     */
    public static final String toHexString(byte[] bytes) {
        if ((bytes == null) || (bytes.length <= 0)) {
            return null;
        }
        int n = bytes.length;
        char str[] = new char[n << 1];
        for (int i = 0, j = 0; i < n; i++) {
            byte value = bytes[i];
            str[j++] = HEX_DIGITS[(value >>> 0x04) & 0x0F];
            str[j++] = HEX_DIGITS[value & 0x0F];
        }
        return new String(str);
    }

    public static final byte[] getFileDigest(File file) {
        if (file == null) {
            return null;
        }
        DigestInputStream ds = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            ds = new DigestInputStream(new FileInputStream(file), digest);
            byte[] buffer = new byte[256 * 1024];
            // Reading to the end feeds every byte into the digest; the buffer contents themselves
            // are discarded.
            while (ds.read(buffer) > 0) {
            }
            return ds.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the digest stream here also releases the underlying file stream on every
            // path.
            IoUtils.closeQuietly(ds);
        }
        return null;
    }

    public static final String getFileHexDigest(File file) {
        return toHexString(getFileDigest(file));
    }

    public static final String getFileHexDigest(String path) {
        return getFileHexDigest(isBlank(path) ? null : new File(path));
    }

    /**
     * null或只含空白字符时返回true
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
