/*
 * Static file helpers for the app's external-storage folders: recursive and single-file deletion,
 * buffered copying, whole-file reads as bytes, plain text or decoded text, text writes and MD5
 * hashing. Most methods catch their own exceptions and report failure only through the return
 * value (false, null or an empty string), or not at all, so callers must check results rather than
 * expect exceptions. readTextFile builds on readFileBytes; the other methods stand alone.
 */
package com.pi.pilot.go.utils;

import android.os.Environment;

import com.pi.basic.utils.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

import codec.ByteArrayCodec;
import codec.base.ByteDecoder;

public class FileUtils {
    /**
     * Ends with a separator so a file name can be appended directly; the path is built once, at
     * class load, from the external storage root.
     */
    public static String galleryDir =
        Environment.getExternalStorageDirectory() + File.separator + "gallery" + File.separator;

    public static String catchDir =
        Environment.getExternalStorageDirectory() + File.separator + "catch" + File.separator;

    /**
     * Deletes depth first: children go before their directory because File.delete fails on a
     * non-empty directory. Failed deletions are ignored. A null listing, such as for an unreadable
     * directory, skips straight to deleting the directory itself.
     */
    public static void deleteRecursive(File dir) {
        try {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length != 0) {
                    for (File child : files) {
                        deleteRecursive(child);
                    }
                }
            }
            dir.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only regular files are deleted; a directory or a missing path is left alone, and the result
     * of delete is not reported.
     */
    public static void deleteFileIfExists(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()){
            file.delete();
        }
    }

    /**
     * Cuts at the last dot: "a.b.jpg" gives "a.b", ".nomedia" gives "", and a name with no dot
     * comes back unchanged.
     */
    public static String removeExtension(String filename){
        int lastindex = filename.lastIndexOf(".");
        if (lastindex > -1){
            return filename.substring(0, lastindex);
        }
        return filename;
    }

    /**
     * Copies byte for byte, creating the target's parent directories first and overwriting any
     * existing target. Returns false when the parent is null or cannot be created, or when
     * opening, reading or writing throws.
     */
    public static boolean copyFile(File sourceFile, File targetFile) {
        // 新建目标目录
        File parentFile = targetFile.getParentFile();
        if (parentFile == null || !(parentFile.exists() || parentFile.mkdirs())) return false;

        // 检测是否能够成功复制
        BufferedInputStream inBuff = null;
        BufferedOutputStream outBuff = null;
        try {
            // 新建文件输入流并对它进行缓冲
            inBuff = new BufferedInputStream(new FileInputStream(sourceFile));

            // 新建文件输出流并对它进行缓冲
            outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));

            // 缓冲数组
            byte[] b = new byte[1024 * 4];
            int len;
            while ((len = inBuff.read(b)) > 0) outBuff.write(b, 0, len);

            // The finally block still runs after this return, so both streams are closed before
            // the caller sees true.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            IoUtils.closeQuietly(inBuff, outBuff);
        }

        return false;
    }

    /**
     * Reads the raw bytes, passes them through ByteArrayCodec.decode and then ByteDecoder.decode,
     * and builds a String in the platform default charset. Returns "" when the file cannot be read
     * or when the first decode yields null.
     */
    public static String readTextFile(File file) {
        String text;
        byte[] header = readFileBytes(file);
        if (header != null) {
            header = ByteArrayCodec.decode(header);
        }
        if(header != null){
            text = new String(ByteDecoder.decode(header));
        }else {
            text = "";
        }
        return text;
    }

    /**
     * Returns the whole content, an empty array for an empty file, or null when the file is
     * missing or reading fails. The 1 KB buffer only sets the chunk size.
     */
    public static byte[] readFileBytes(File file) {
        byte[] buffer = new byte[1024];
        int len;
        byte[] datas = null;

        FileInputStream f = null;
        ByteArrayOutputStream os = null;

        try {
            f = new FileInputStream(file);
            os = new ByteArrayOutputStream();

            while ((len = f.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            datas = os.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(f, os);
        }
        return datas;
    }

    /**
     * Uses the same read loop as readFileBytes but converts with the platform default charset and
     * returns "" on failure, so an unreadable file and an empty file look alike to the caller.
     */
    public static String readFileToString(File file){
        byte[] buffer = new byte[1024];
        int len;
        String content = "";

        FileInputStream f = null;
        ByteArrayOutputStream os = null;

        try {
            f = new FileInputStream(file);
            os = new ByteArrayOutputStream();

            while ((len = f.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            content = os.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(f, os);
        }
        return content;
    }

    /**
     * Returns true for directories as well as files; any exception from building or checking the
     * File, such as a null path, gives false.
     */
    public static boolean fileExists(String resourcePath) {
        try {
            File dstFile = new File(resourcePath);
            if (!dstFile.exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * FileWriter replaces any existing content and encodes with the platform default charset.
     * Failures are only printed, so the caller cannot tell whether the write happened.
     */
    public static void writeStringToFile(String data,File file){
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            fw.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fw);
        }
    }

    /**
     * MD5 of the file's bytes as 32 lowercase hex digits; "" when the file cannot be read.
     */
    public static String getFileHash(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xFF turns the signed byte into 0..255 and %02x pads it, so 0x0A becomes
                // "0a" rather than "a".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
