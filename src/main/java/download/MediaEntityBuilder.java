/*
 * Builds a display entity for one image or one video, from either a content URI or a file. Every
 * builder sets canPreview and stitch to true, isTour to false, downloadState to 3 and
 * downloadProgress to 100, then tries to fill width, height, date and model. Images are read with
 * ExifReader. Videos go through MediaMetadataRetriever via readMetadata, Mp4UdtaReader2 for the
 * model text, and MediaExtractor for codec and frame rate. The URI builders open a separate
 * descriptor for each reader and close it afterwards; the file builders also set name, size and
 * absolutePath.
 */
package download;

import android.content.ContentResolver;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.pi.pilot.open.core.entity.PiFileEntries;

import exif.ExifReader;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MetadataUtils;

import java.io.File;

public class MediaEntityBuilder {

    public static final String TAG = "i";

    /**
     * If the URI cannot be opened, the EXIF fields are simply not set. An exception from
     * ExifReader is printed, and any fields read before it stay as read. The descriptor is closed
     * in finally either way.
     */
    public static PiFileEntries.PiFileEntity fromImageUri(ContentResolver resolver, String piMediaUri) {
        PiFileEntries.PiFileEntity piFileEntity = new PiFileEntries.PiFileEntity();
        piFileEntity.canPreview = true;
        piFileEntity.downloadState = 3;
        piFileEntity.downloadProgress = 100;
        piFileEntity.stitch = true;
        piFileEntity.isTour = false;
        piFileEntity.isVideo = false;

        ParcelFileDescriptor fileDescriptor = FileDescriptorUtils.openDescriptor(resolver, piMediaUri);
        try {
            if (fileDescriptor != null) {
                ExifReader reader = new ExifReader(fileDescriptor.getFileDescriptor());
                // ImageLength is the EXIF tag read for height. 0 is passed as the fallback value
                // for both sizes.
                piFileEntity.width = reader.getInt("ImageWidth", 0);
                piFileEntity.height = reader.getInt("ImageLength", 0);
                piFileEntity.dateTimeZone = reader.getString("DateTime");
                // The EXIF Model tag is stored in the entity's mode field, as the video builders
                // do with the udta text.
                piFileEntity.mode = reader.getString("Model");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileDescriptorUtils.closeQuietly(fileDescriptor);
        }
        LogHelper.log(TAG, "covertImage,uri:" + piMediaUri + ",fileEntity:" + piFileEntity);
        return piFileEntity;
    }

    /**
     * Same flags and EXIF fields as fromImageUri, but read by path. Name, size and absolute path
     * also come from the file, and File.length gives 0 for a missing file.
     */
    public static PiFileEntries.PiFileEntity fromImageFile(File imageFile) {
        PiFileEntries.PiFileEntity piFileEntity = new PiFileEntries.PiFileEntity();
        piFileEntity.name = imageFile.getName();
        piFileEntity.size = imageFile.length();
        piFileEntity.canPreview = true;
        piFileEntity.downloadState = 3;
        piFileEntity.downloadProgress = 100;
        piFileEntity.stitch = true;
        piFileEntity.isTour = false;
        piFileEntity.isVideo = false;
        piFileEntity.absolutePath = imageFile.getAbsolutePath();

        try {
            ExifReader reader = new ExifReader(imageFile);
            piFileEntity.width = reader.getInt("ImageWidth", 0);
            piFileEntity.height = reader.getInt("ImageLength", 0);
            piFileEntity.dateTimeZone = reader.getString("DateTime");
            piFileEntity.mode = reader.getString("Model");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log(TAG, "covertImage,file:" + imageFile + ",fileEntity:" + piFileEntity);
        return piFileEntity;
    }

    /**
     * Each of the three readers below gets its own freshly opened descriptor, so none of them
     * starts from the position another reader left behind. A reader whose descriptor cannot be
     * opened is skipped. The first block has no catch, so an exception from setDataSource reaches
     * the caller after the descriptor has been closed.
     */
    public static PiFileEntries.PiFileEntity fromVideoUri(ContentResolver resolver, String piMediaUri) {

        PiFileEntries.PiFileEntity piFileEntity = new PiFileEntries.PiFileEntity();
        piFileEntity.canPreview = true;
        piFileEntity.downloadState = 3;
        piFileEntity.downloadProgress = 100;
        piFileEntity.stitch = true;
        piFileEntity.isTour = false;
        piFileEntity.isVideo = true;

        ParcelFileDescriptor fileDescriptor = FileDescriptorUtils.openDescriptor(resolver, piMediaUri);
        if (fileDescriptor != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(fileDescriptor.getFileDescriptor());
                readMetadata(retriever, piFileEntity);
            } finally {
                releaseQuietly(retriever);
                FileDescriptorUtils.closeQuietly(fileDescriptor);
            }
        }

        // Second descriptor, for the udta text. When that text is not found, mode is set to null.
        fileDescriptor = FileDescriptorUtils.openDescriptor(resolver, piMediaUri);
        if (fileDescriptor != null) {

            piFileEntity.mode = Mp4UdtaReader2.readTextFromDescriptor(fileDescriptor.getFileDescriptor());
            FileDescriptorUtils.closeQuietly(fileDescriptor);
        }


        // Third descriptor, for the track formats that give codec and frame rate.
        fileDescriptor = FileDescriptorUtils.openDescriptor(resolver, piMediaUri);
        if (fileDescriptor != null) {
            MediaExtractor extractor = null;
            try {
                extractor = new MediaExtractor();
                extractor.setDataSource(fileDescriptor.getFileDescriptor());
                int trackCount = extractor.getTrackCount();
                String videoCodecMime = "";
                String audioCodecMime = "";
                int fps = 0;
                // Stops once both a video and an audio label are set. HEVC is tested before the
                // generic video/ prefix so an H.265 track is not labelled H.264. Any other video
                // type is labelled H.264 and any audio type AAC, and fps is taken from the last
                // video track read.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                        videoCodecMime = "H.265";
                        fps = MetadataUtils.frameRate(format);
                    } else if (mime.startsWith("video/")) { // H.264
                        videoCodecMime = "H.264";
                        fps = MetadataUtils.frameRate(format);
                    } else if (mime.startsWith("audio/")) { // AAC
                        audioCodecMime = "AAC";
                    }
                    if (!TextUtils.isEmpty(videoCodecMime) && !TextUtils.isEmpty(audioCodecMime)) {
                        break;
                    }
                }
                // For example, an HEVC track plus an audio track gives H.265,AAC, and a lone H.264
                // track gives H.264. With no video track, fps stays 0.
                String codec = videoCodecMime;
                if (!TextUtils.isEmpty(audioCodecMime)) {
                    codec += "," + audioCodecMime;
                }
                piFileEntity.fps = String.valueOf(fps);
                piFileEntity.codec = codec;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (extractor != null) {
                    extractor.release();
                }
                FileDescriptorUtils.closeQuietly(fileDescriptor);
            }
        }

        LogHelper.log(TAG, "covertVideo,uri:" + piMediaUri + ",fileEntity:" + piFileEntity);
        return piFileEntity;
    }

    /**
     * Same fields as fromVideoUri, read by path. setDataSource has no catch, so its
     * exceptions reach the caller.
     */
    public static PiFileEntries.PiFileEntity fromVideoFile(File videoFile) {
        PiFileEntries.PiFileEntity piFileEntity = new PiFileEntries.PiFileEntity();
        piFileEntity.name = videoFile.getName();
        piFileEntity.size = videoFile.length();
        piFileEntity.absolutePath = videoFile.getAbsolutePath();


        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Reads from the path rather than a descriptor, so no descriptor needs closing here.
            retriever.setDataSource(videoFile.getPath());
            readMetadata(retriever, piFileEntity);
        } finally {
            releaseQuietly(retriever);
        }

        // readTextFromFile prints its own IO errors and returns the text found so far, or null.
        piFileEntity.mode = Mp4UdtaReader2.readTextFromFile(videoFile);
        piFileEntity.canPreview = true;
        piFileEntity.downloadState = 3;
        piFileEntity.downloadProgress = 100;
        piFileEntity.stitch = true;
        piFileEntity.isTour = false;
        piFileEntity.isVideo = true;

        // Unlike the retriever step above, extractor errors are caught here, leaving fps and codec
        // unset.
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoFile.getPath());
            int trackCount = extractor.getTrackCount();
            String videoCodecMime = "";
            String audioCodecMime = "";
            int fps = 0;
            // Same track scan and labels as in fromVideoUri.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                    videoCodecMime = "H.265";
                    fps = MetadataUtils.frameRate(format);
                } else if (mime.startsWith("video/")) { // H.264
                    videoCodecMime = "H.264";
                    fps = MetadataUtils.frameRate(format);
                } else if (mime.startsWith("audio/")) { // AAC
                    audioCodecMime = "AAC";
                }
                if (!TextUtils.isEmpty(videoCodecMime) && !TextUtils.isEmpty(audioCodecMime)) {
                    break;
                }
            }
            String codec = videoCodecMime;
            if (!TextUtils.isEmpty(audioCodecMime)) {
                codec += "," + audioCodecMime;
            }
            piFileEntity.fps = String.valueOf(fps);
            piFileEntity.codec = codec;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        LogHelper.log(TAG, "covertVideo,file:" + videoFile + ",fileEntity:" + piFileEntity);
        return piFileEntity;
    }

    /** Width, height, date and duration of the retriever's video, for fromVideoUri and fromVideoFile. */
    private static void readMetadata(MediaMetadataRetriever retriever, PiFileEntries.PiFileEntity piFileEntity) {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value. Catching
        // it lets date and duration still be read, and a width that parsed before a failing height
        // is kept.
        try {
            piFileEntity.width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            piFileEntity.height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        piFileEntity.dateTimeZone = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
        // Kept as the retriever's string, which for this key is in milliseconds, or null when it
        // is missing.
        piFileEntity.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /**
     * release may throw. Catching it here lets the callers' finally blocks go on to close their
     * descriptors.
     */
    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
