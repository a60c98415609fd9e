/*
 * Opens a content URI read-only as a ParcelFileDescriptor, and closes one. Both print any
 * exception's stack trace instead of throwing it, so openDescriptor returns null when the URI
 * cannot be opened and closeQuietly accepts null.
 */
package download;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorUtils {

    public static void closeQuietly(ParcelFileDescriptor fileDescriptor) {
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static ParcelFileDescriptor openDescriptor(ContentResolver contentResolver, String piMediaUri) {
        ParcelFileDescriptor fileDescriptor = null;
        try {
            // Uri.parse accepts any string, and a missing target raises FileNotFoundException,
            // which is caught below. Callers must therefore check the result for null before using
            // it.
            fileDescriptor = contentResolver.openFileDescriptor(Uri.parse(piMediaUri), "r", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return fileDescriptor;
    }

}
