package exif;

import android.media.ExifInterface;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the EXIF tags and the embedded thumbnail of a JPEG file.
 */
public class ExifReader {
    private final ExifInterface exif;

    public ExifReader(File file) throws IOException {
        exif = new ExifInterface(file);
    }

    public ExifReader(FileDescriptor fileDescriptor) throws IOException {
        exif = new ExifInterface(fileDescriptor);
    }

    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }

    /**
     * With utf8, the tag's raw bytes are decoded as UTF-8 text, so names written by the camera in
     * other scripts stay readable.
     */
    public String getAttribute(String tag, boolean utf8) {
        if (!utf8) {
            return exif.getAttribute(tag);
        }
        byte[] bytes = exif.getAttributeBytes(tag);
        if (bytes == null) {
            return null;
        }
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    public String getString(String tag) {
        return exif.getAttribute(tag);
    }

    public int getInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }

    public boolean hasThumbnail() {
        return exif.hasThumbnail();
    }

    public byte[] getThumbnailBytes() {
        return exif.getThumbnailBytes();
    }
}
