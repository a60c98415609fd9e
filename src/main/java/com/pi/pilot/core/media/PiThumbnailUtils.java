/*
 * Produces thumbnail bytes for a media path. It classifies the path as an image or video type and
 * reduces an album directory to one representative file. For images it then prefers an embedded
 * EXIF thumbnail; otherwise it asks the PiThumbFactory from PiMediaLib to render one. Missing
 * files, unknown types and an absent factory all yield null.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;

import com.pi.pilot.core.media.album.ImageDetail;
import com.pi.pilot.core.media.inter.PiThumbFactory;
import com.pi.pilot.core.media.util.ImageGroupListComparator;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MediaFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import exif.ExifReader;

import tour.TourInfo;
import tour.TourInfoReader;

class PiThumbnailUtils {

    private static final String TAG = PiThumbnailUtils.class.getSimpleName();

    public PiThumbnailUtils() {
    }

    public static byte[] obtainThumbnails(String albumPath) {
        File file = new File(albumPath);
        // The image check runs before the video check, so a type accepted by both takes the image
        // route.
        if (!file.exists()) {
            return null;
        }
        byte[] thumb = null;
        // Start time for the cost log below.
        long t = System.currentTimeMillis();
        String fileType = MediaPathUtils.getFileType(file);
        if (MediaPathUtils.isKnownFileType(fileType)) {
            thumb = obtainImageThumbnails(file);
        } else if (MediaPathUtils.isVideoType(fileType)) {
            thumb = obtainVideoThumbnails(file);
        } else {
            LogHelper.e(TAG, "obtainThumbnails,filepath=" + albumPath + ", unknown fileType:" + fileType);
            return null;
        }
        LogHelper.d(TAG, "obtainThumbnails,filepath=" + albumPath
                + ",cost time:" + (System.currentTimeMillis() - t));
        return thumb;
    }

    public static byte[] obtainImageThumbnails(File albumFile) {
        byte[] thumb = null;
        if (albumFile.isDirectory()) {
            String fileType = MediaPathUtils.getFileType(albumFile);
            // "trp" directories first try the images listed in the tour info and fall back to any
            // jpg in the directory; other directories choose among jpeg and dng files.
            if ("trp".equals(fileType)) {
                File tourImage = pickImageFileInTour(albumFile);
                if (tourImage == null) {
                    File[] fs = MediaPathUtils.listJpgFiles(albumFile);
                    albumFile = pickImageFileInFiles(fs);
                } else {
                    albumFile = tourImage;
                }
            } else {
                File[] fs = MediaPathUtils.listJpegAndDngFiles(albumFile);
                albumFile = pickImageFileInFiles(fs);
            }
        }
        if (albumFile == null || !albumFile.exists()) {
            return null;
        }
        try {
            ExifReader exifReader = new ExifReader(albumFile);
            // 仅当软件版本不低于 6.4.0 时使用exif中内置的缩略图
            String swName = exifReader.getAttribute("Software");
            // Software is compared as a plain string against "6.4.0", e.g. "6.5.1" passes and
            // "6.3.9" fails; a missing attribute or missing embedded thumbnail skips this step,
            // and an EXIF read error is printed before falling through to the factory.
            if (swName != null && swName.compareTo("6.4.0") >= 0 && exifReader.hasThumbnail()) {
                thumb = exifReader.getThumbnailBytes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (thumb == null) {
            // Without a registered factory the result stays null.
            PiThumbFactory thumbFactory = PiMediaLib.self().thumbFactory();
            if (thumbFactory != null) {
                // The second argument is true for images and false in obtainVideoThumbnails; the
                // third depends on whether the chosen file counts as stitched.
                thumb = thumbFactory.createThumb(albumFile, true, MediaPathUtils.isStitchedFile(albumFile));
            }
        }
        return thumb;
    }

    public static byte[] obtainVideoThumbnails(File albumFile) {
        if (albumFile.isDirectory()) {
            // A directory is replaced by the video file MediaPathUtils finds in it, which may be
            // null.
            albumFile = MediaPathUtils.getVideoFile(albumFile);
        }
        if (albumFile == null || !albumFile.exists()) {
            return null;
        }
        byte[] thumb = null;
        PiThumbFactory thumbFactory = PiMediaLib.self().thumbFactory();
        if (thumbFactory != null) {
            thumb = thumbFactory.createThumb(albumFile, false, MediaPathUtils.isStitchedFile(albumFile));
        }
        return thumb;
    }

    /**
     * Files for which checkSimpleImageDetail returns null are skipped, and the first entry after
     * sorting with ImageGroupListComparator wins; a null or empty array, or no usable file, gives
     * null.
     */
    private static File pickImageFileInFiles(File[] fs) {
        if (fs != null && fs.length > 0) {
            List<ImageDetail> list = new ArrayList<>();
            for (File f : fs) {
                ImageDetail simpleImageDetail = MediaFactory.checkSimpleImageDetail(f);
                if (simpleImageDetail != null) {
                    list.add(simpleImageDetail);
                }
            }
            if (!list.isEmpty()) {
                Collections.sort(list, new ImageGroupListComparator());
                ImageDetail detail = list.get(0);
                return new File(detail.file_path);
            }
        }
        return null;
    }

    /**
     * Walks the tour entries in listed order and returns the first whose "<name>.jpg" exists in
     * the directory, e.g. entry "a" maps to "<dir>/a.jpg"; gives null if the tour info is
     * unreadable or no such file exists.
     */
    private static File pickImageFileInTour(File albumFile) {
        TourInfo tourInfo = TourInfoReader.readTourInfo(albumFile);
        if (tourInfo != null && tourInfo.images != null && !tourInfo.images.isEmpty()) {
            Iterator<TourInfo.TourImageEntry> iterator = tourInfo.images.iterator();
            while (iterator.hasNext()) {
                TourInfo.TourImageEntry entry = iterator.next();
                File f = new File(albumFile, entry.name + ".jpg");
                if (f.exists()) {
                    return f;
                }
            }
        }
        return null;
    }
}
