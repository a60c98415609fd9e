/*
 * Reads a package's first signing certificate and hashes it with MD5 into a lowercase hex string.
 * It compares this app's hash against a fixed expected value. The hash is cached in
 * currentSignature, so the package lookup runs only while the cache is empty, and later checks
 * just compare strings. It can also launch another installed app through its launcher intent.
 */
package com.pi.pilot.go.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: Package Util
 */
public class PackageUtil {
    /**
     * Cache shared by getAppSignature and isInvalidSignature. getAppSignature overwrites it for
     * whatever package it is given, so hashing another package changes what isInvalidSignature
     * compares.
     */
    public static String currentSignature = "";
    private static final String VALID_SIGNATURE = "2a44ac28d0e4624e60190cfb44b8a138";

    /**
     * Only the first signature is hashed. If the lookup or digest fails, the previously cached
     * value is returned unchanged.
     */
    public static String getAppSignature(Context context, String name) {
        Signature[] signatures;
        try {
            signatures = getPackageSignatures(context, name);
            if (signatures != null) {
                byte[] signature = signatures[0].toByteArray();
                if (signature != null) {
                    currentSignature = md5(signature);
                }
            }

            com.pi.pilot.core.media.util.LogHelper.d("PackageUtil", "validSignature=" + currentSignature);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return currentSignature;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getPackageSignatures(Context context, String packageName) throws PackageManager.NameNotFoundException {
        Signature[] signatures = null;
        PackageManager packageManager = context.getPackageManager();
        // Throws NameNotFoundException when the package is not installed; the caller handles that.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        if (packageInfo != null) {
            signatures = packageInfo.signatures;
        }
        return signatures;
    }

    public static String md5(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(data);
        return toHexString(messageDigest.digest());
    }

    /**
     * Computes the hash only while the cache is empty. A failed lookup leaves it empty, which
     * never matches the expected value, so it reports invalid and retries on the next call.
     */
    public static boolean isInvalidSignature(Context context) {
        if (TextUtils.isEmpty(currentSignature)) {
            currentSignature = PackageUtil.getAppSignature(context, context.getPackageName());
        }

        boolean isInvalidSignature = !TextUtils.equals(VALID_SIGNATURE, currentSignature);
        com.pi.pilot.core.media.util.LogHelper.d("PackageUtil", "isInvalidSignature=" + isInvalidSignature);
        return isInvalidSignature;
    }

    /**
     * Does nothing when the package is not installed or has no launcher activity, because no
     * launch intent is returned then.
     */
    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = packageManager.getLaunchIntentForPackage(packageName);

        if (mainIntent != null) {
            context.startActivity(mainIntent);
        }
    }

    /**
     * Masking with 0xFF keeps negative bytes from printing a minus sign. Example: byte 0x0A gives
     * "a", padded to "0a", and byte -1 gives 255, which is "ff". The output is twice the input
     * length, so an MD5 digest of 16 bytes gives 32 characters.
     */
    public static String toHexString(byte[] md) {
        StringBuilder stringBuilder = new StringBuilder(md.length * 2);
        for (int i = 0; i < md.length; i++) {
            String byteStr = Integer.toString((md[i] & 0xFF), 0x10);
            if (byteStr.length() == 1) {
                byteStr = "0" + byteStr;
            }
            stringBuilder.append(byteStr);
        }
        return stringBuilder.toString();
    }

}
