/*
 * Static helpers that resolve storage directories and create any that are missing. setOverrideRoot
 * sets a root that replaces the external storage directory, while the public baseRoot field is
 * used by getWritableDir only when it can be written. The helpers call mkdirs and ignore its
 * result, so the returned File may not exist.
 */
package app.media.file;

import android.os.Environment;

import java.io.File;

public class StorageDirs {
    public static File baseRoot;

    public static File overrideRoot = null;

    public static File ensureSubDir(File pFile, String pSubDir) {
        File subDir = new File(pFile, pSubDir);
        if (!subDir.exists()) subDir.mkdirs();
        return subDir;
    }

    public static File getDirInStorage(String pSubDir) {
        File subDir = new File(getStorageRoot(), pSubDir);
        if (!subDir.exists()) subDir.mkdirs();
        return subDir;
    }

    public static File getStorageRoot() {
        return overrideRoot == null ? Environment.getExternalStorageDirectory() : overrideRoot;
    }

    public static File getDirInRoot(String pSubDir) {
        File subDir = new File(getRootOrDefault(), pSubDir);
        if (!subDir.exists()) subDir.mkdirs();
        return subDir;
    }

    public static File getRootOrDefault() {
        // With no override this returns externalStorage/DCIM; with an override it returns the
        // override itself, not a DCIM folder inside it.
        return overrideRoot == null ? getDirInStorage(Environment.DIRECTORY_DCIM) : overrideRoot;
    }

    public static File getDirInDcim(String pSubDir) {
        File subDir = new File(getDcimDirectory(), pSubDir);
        if (!subDir.exists()) subDir.mkdirs();
        return subDir;
    }

    public static File getDcimDirectory() {
        // Prefers baseRoot/DCIM when baseRoot is writable, otherwise falls back exactly as
        // getRootOrDefault does.
        File dir = getWritableDir(Environment.DIRECTORY_DCIM);
        if (dir != null) return dir;
        return overrideRoot == null ? getDirInStorage(Environment.DIRECTORY_DCIM) : overrideRoot;
    }

    public static File getBaseRoot() {
        return baseRoot;
    }

    public static File getWritableDir(String pName) {
        File root = getBaseRoot();
        if (root != null && root.canWrite()) {
            File dcim = new File(root, pName);
            if (!dcim.exists()) dcim.mkdirs();
            return dcim;
        }
        // Returns null when baseRoot is unset or not writable, so callers of this, getDcimDir and
        // getChildInDcim must check for null.
        return null;
    }

    public static File getDcimDir() {
        return getWritableDir(Environment.DIRECTORY_DCIM);
    }

    public static File getChildInDcim(String name) {
        File dir = getDcimDir();
        if (dir != null) {
            File child = new File(dir, name);
            if (!child.exists()) child.mkdirs();
            return child;
        }
        return null;
    }

    public static File dcimUnder(File pFile) {
        return ensureSubDir(pFile, Environment.DIRECTORY_DCIM);
    }

    public static void setOverrideRoot(File pDir) {
        overrideRoot = pDir;
    }
}
