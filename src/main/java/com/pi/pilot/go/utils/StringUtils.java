/*
 * Standalone string helpers: display width, blank checks, MD5 hex digests, quote stripping and
 * decimal-to-hex conversion.
 */
package com.pi.pilot.go.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /**
     * Counts each char from U+0391 to U+FFE5 as two columns and every other char as one; that
     * range spans Greek, Cyrillic, CJK and fullwidth forms. "ab中" gives 4, and a null string
     * throws.
     */
    public static int getStringWidth(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            String s = str.substring(i, i + 1);
            if (s.matches("[\u0391-\uFFE5]"))
                count = count + 2;
            else
                count = count + 1;
        }
        return count;
    }

    public static boolean isBlank(String input) {
        // Also treats the literal texts "null" and "NULL" as blank, so a stringified null value
        // counts as empty.
        return TextUtils.isEmpty(input) || "null".equals(input) || "NULL".equals(input) || input.equals(" ") || input.trim().equals("");
    }

    public static boolean isNotBlank(String input) {
        // This is not the exact inverse of isBlank: "null" passes both checks. Only null, empty or
        // whitespace-only input, newlines included, returns false.
        return !TextUtils.isEmpty(input) && !TextUtils.isEmpty(input.replace("\n", "").trim());
    }

    public static String md5(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset. One-digit hex values are padded below, which keeps the result at 32
            // chars.
            byte[] bytes = messageDigest.digest(msg.getBytes());

            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
                String hexString = Integer.toHexString(b & 0xFF);
                if (hexString.length() == 1) {
                    stringBuilder.append("0").append(hexString);
                } else {
                    stringBuilder.append(hexString);
                }

            }
            return stringBuilder.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String trimQuotes(String input) {
        if (input == null) return "";

        int length = input.length();
        // Strips one pair of quotes, and only when both ends are quotes. A lone quote character or
        // a value quoted on one side only is returned as is.
        if (length > 1 && input.charAt(0) == '"' && input.charAt(length - 1) == '"') {
            input = input.substring(1, length - 1);
        }
        return input;
    }

    public static String decimalToHex(String decimal){
        // "255" gives "ff", "-1" gives "ffffffff" in two's complement, and non-numeric input
        // throws NumberFormatException.
        return Integer.toHexString(Integer.parseInt(decimal));
    }
}
