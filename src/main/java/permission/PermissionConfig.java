package permission;

import android.Manifest;
import android.os.Build;

/**
 * Permission sets asked for by the screens. Storage means the media read permissions from
 * Android 13, read access from Android 10 and read/write access below that.
 */
public class PermissionConfig {

    /**
     * Location (needed to read the Wi-Fi name and scan results) plus storage.
     */
    public static String[] getRequiredPermissions() {
        String[] location = getBasePermissions();
        String[] storage = getStoragePermissions();
        String[] all = new String[location.length + storage.length];
        System.arraycopy(location, 0, all, 0, location.length);
        System.arraycopy(storage, 0, all, location.length, storage.length);
        return all;
    }

    /**
     * Location, used to find the camera's Wi-Fi network.
     */
    public static String[] getBasePermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Storage, for saving, deleting and exporting gallery files.
     */
    public static String[] getPermissions() {
        return getStoragePermissions();
    }

    /**
     * Camera, for the QR code scanner.
     */
    public static String[] scanPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
