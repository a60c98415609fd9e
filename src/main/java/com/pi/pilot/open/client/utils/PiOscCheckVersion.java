/*
 * Compares firmware version strings for the client. checkVersion and checkVersionLessCompat order
 * the whole strings with String.compareTo. checkVersionName splits dotted versions into integers
 * and compares them part by part. All three return false when either input is null or empty.
 */
package com.pi.pilot.open.client.utils;

import android.text.TextUtils;

public class PiOscCheckVersion {

    /***
     *
     * 检查小视界 是否为 providerVersion 版本以上
     *
     * @param providerVersion  提供的版本
     *
     * @param pilotOneVersion   小视界版本
     */
    public static boolean checkVersion(String providerVersion, String pilotOneVersion) {

        // A null or empty value on either side counts as not supported.
        if (TextUtils.isEmpty(pilotOneVersion) || TextUtils.isEmpty(providerVersion)) {
            return false;
        }

        // Orders the strings character by character. "2.1.0" against a required "2.0.5" gives
        // true, because '1' follows '0' at the third character.
        return pilotOneVersion.compareTo(providerVersion) >= 0;
    }

    public static boolean checkVersionLessCompat(String providerVersion, String pilotOneVersion) {

        if (TextUtils.isEmpty(pilotOneVersion) || TextUtils.isEmpty(providerVersion)) {
            return false;
        }

        // Uses the same ordering in the other direction: true when the device string is equal to
        // or below the given one.
        return pilotOneVersion.compareTo(providerVersion) <= 0;
    }

    /***
     * 检查 API Number
     *
     * @param checkApiLevel
     * @param pilotOneLevel
     */
    public static boolean checkVersionName(String checkApiLevel, String pilotOneLevel) {

        if (TextUtils.isEmpty(checkApiLevel) || TextUtils.isEmpty(pilotOneLevel)) {
            return false;
        }

        // Identical strings return true before any splitting.
        if (pilotOneLevel.equals(checkApiLevel)) {
            return true;
        }

        int[] tempCheckLevel    = spiltVersion(checkApiLevel);
        int[] tempPilotOneLevel = spiltVersion(pilotOneLevel);

        // Walks only the device's parts, and a missing part of the required version counts as 0.
        // Example: required "1.2", device "1.2.1": 1 equals 1, 2 equals 2, then 1 is greater than
        // 0, so the result is true.
        for (int i =0; i < tempPilotOneLevel.length; i ++) {

            int newV = tempPilotOneLevel[i];
            int oldV = i < tempCheckLevel.length ? tempCheckLevel[i] : 0;

            if(newV > oldV) {
                return true;
            }
            if(newV < oldV) {
                return false;
            }

        }

        // Reached when every part the device has matches the required one, as with device "1.2"
        // against required "1.2.1", or device "1.2.0" against "1.2".
        return false;
    }

    private static int[] spiltVersion(String temp) {

        // Empty input gives three zeros. checkVersionName never gets here with empty input, since
        // it returns first.
        if (TextUtils.isEmpty(temp)) {
            return new int[3];
        }

        // split takes a regular expression, so the dot is escaped.
        final String[] tempSplit = temp.split("\\.");
        int[] tempArray = new int[tempSplit.length];

        for(int i =0; i < tempSplit.length; i ++){
            tempArray[i] = toInt(tempSplit[i]);
        }

        return tempArray;

    }

    /**
     * Any part that is empty, not a number or out of int range becomes 0. For example, "1.2b"
     * splits into 1 and 0.
     */
    private static int toInt(String temp){

        int tempInt = 0;
        try {

            if (!TextUtils.isEmpty(temp)) {
                tempInt = Integer.parseInt(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempInt;
    }



}
