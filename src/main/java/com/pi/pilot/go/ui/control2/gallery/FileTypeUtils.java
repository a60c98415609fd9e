/*
 * Sorts a media file into a short type string by the endings of its name and its parent folder
 * path. Image files (jpg, jpeg, dng or raw, in any case) whose base name ends in one of four np
 * suffixes return "np" at once. Every other file goes through an ordered chain where the first
 * match wins, and a file that matches nothing is logged and returned as "unknown".
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.annotation.SuppressLint;

import com.pi.pilot.go.utils.FileUtils;

import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;

public class FileTypeUtils {
    public static final String CLASS_TAG = "c5";

    /**
     * The name is lowercased before each check, so "A.JPG" counts as an image.
     */
    public static boolean isImageFile(String filename) {
        return filename.toLowerCase().endsWith(".jpg")//
                || filename.toLowerCase().endsWith(".jpeg")//
                || filename.toLowerCase().endsWith(".dng") || filename.toLowerCase().endsWith(".raw");
    }

    @SuppressLint("WrongConstant")
    public static String getFileType(File file) {
        String filePath = file.getAbsolutePath();
        String fileName = file.getName();
        String fileType = "unknown";
        if (isImageFile(fileName)) {
            String fileNameNoSuffix = FileUtils.removeExtension(fileName);
            if (fileNameNoSuffix.endsWith("np_s")
                    || fileNameNoSuffix.endsWith("np_u")
                    || fileNameNoSuffix.endsWith("np_s_hdr")
                    || fileNameNoSuffix.endsWith("np_u_hdr")) {
                return "np";
            }
        }
        // Adding "" turns a null parent into the text "null", so the endsWith checks below do not
        // throw for a file with no parent.
        String parentFolder =  "" + file.getParent();
        // Order decides ties, and these checks are case-sensitive: a name ending "itp" inside a
        // folder ending "btp" yields "itp".
        if (fileName.endsWith("itp") || parentFolder.endsWith("itp")) {
            fileType = "itp";
        } else if (fileName.endsWith("btp") || parentFolder.endsWith("btp")) {
            fileType = "btp";
        } else if (fileName.endsWith("nv_s.mp4") || fileName.endsWith("nv_u") || parentFolder.endsWith("nv_u")) {
            fileType = "nv";
        } else if (fileName.endsWith("tlv_s.mp4") || fileName.endsWith("tlv_u") || parentFolder.endsWith("tlv_u")) {
            fileType = "tlv";
        } else if (fileName.endsWith("plv_s.mp4") || fileName.endsWith("plv_s") || parentFolder.endsWith("plv_s")) {
            fileType = "plv";
        } else if (fileName.endsWith("smv_u") || parentFolder.endsWith("smv_u") || fileName.endsWith("smv_s.mp4")) {
            fileType = "smv";
        } else {
            LogHelper.e(CLASS_TAG, "getFileTypeFromFile warning :" + filePath);
        }
        return fileType;
    }
}
