/*
 * Builds media records from files on disk: VideoDetail and ImageDetail for single files, and
 * AlbumFile for single files or grouped directories. createAlbumFile picks a builder from the type
 * string that MediaPathUtils derives from the file; the builders read size, path and name-derived
 * times from the file itself and pull resolution, dates and device fields from MetadataUtils and
 * Mp4UdtaReader. Some paths read metadata from a related counterpart file while keeping the
 * original path and name. Records shorter than the size minimums, or whose name yields no capture
 * time, are rejected with null. Reflection helpers copy the public fields of such records to and
 * from ContentValues and Cursor rows.
 */
package com.pi.pilot.core.media.util;

import app.media.file.MediaPathUtils;
import app.media.file.VideoMetadata;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.album.ImageDetail;
import com.pi.pilot.core.media.album.VideoDetail;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tour.TourInfo;
import tour.TourInfoReader;

public class MediaFactory {

    private static final String TAG = "MediaFactory";
    /**
     * Minimum byte sizes below which a file is treated as unusable and filtered out (100 KiB for
     * video, 10 KiB for images).
     */
    public static final int MIN_VIDEO_SIZE = 100 * 1024;
    public static final int MIN_IMAGE_SIZE = 10 * 1024;

    // Maps the size of an unstitched video to the size of its stitched output
    public static String getStitchVideoSizeFromUnStitch(String w, String h) {
        int width;
        int height;
        try {
            width = Integer.parseInt(w);
            height = Integer.parseInt(h);
        } catch (NumberFormatException e) {
            return null;
        }

        if (width == 3648 && height == 2280) {
            return toResolutionSizeString(7680, 3840);
        } else if (width == 3520 && height == 2200) {
            return toResolutionSizeString(7040, 3520);
        } else if (width == 3008 && height == 1880) {
            return toResolutionSizeString(5760, 2880);
        } else if (width == 5760 && height == 2880) {
            return toResolutionSizeString(5760, 2880);
        } else if (width == 3840 && height == 1920) {
            return toResolutionSizeString(3840, 1920);
        } else if (width == 2192 && height == 1370) {
            return toResolutionSizeString(3840, 1920);
        } else if (width == 3008 && height == 1504) {
            return toResolutionSizeString(3008, 1504);
        }

        return null;
    }

    public static VideoDetail createVideoDetail(File file, String group_id, String show_name) throws ParseException {
        return createVideoDetail(file, null, group_id, show_name);
    }

    /**
     * When metaSource is given, metadata and the recorded size come from it, but the path, names
     * and the size filter use file; with metaSource null, file serves for both.
     */
    public static VideoDetail createVideoDetail(File file, File metaSource, String group_id, String show_name) throws ParseException {
        VideoDetail videoDetail = createVideoDetail(file, group_id, show_name, MetadataUtils.readMetadata(metaSource == null ? file.getAbsolutePath() : metaSource.getAbsolutePath()), Mp4UdtaReader.obtainModel(metaSource == null ? file : metaSource));
        if (videoDetail != null && metaSource != null) {
            // Replaces the size set from file, so the minimum-size check in the builder has
            // already been applied to file's length, not to metaSource's.
            videoDetail.size = metaSource.length();
        }
        return videoDetail;
    }

    /**
     * Fills a VideoDetail from file-system facts, the parsed metadata and the udta reader; returns
     * null if the file is under MIN_VIDEO_SIZE. Either metadata argument may be null, in which
     * case its fields keep their defaults.
     */
    public static VideoDetail createVideoDetail(File file, String group_id, String show_name, VideoMetadata videoMetadata, Mp4UdtaReader mReader) throws ParseException {
        VideoDetail detail = new VideoDetail();
        detail.group_id = group_id;
        detail.display_name = file.getName();
        detail.short_name = MediaPathUtils.getGroupKey(file.getName());

        detail.size = file.length();

        if (detail.size < MIN_VIDEO_SIZE) {
            LogHelper.w(TAG, "createVideoDetail filter size:" + detail.size);
            return null;
        }
        detail.file_path = file.getAbsolutePath();

        detail.stitch_type = MediaPathUtils.getFileTypeCode(file);

        detail.display_time = MediaPathUtils.parseCreateTimeFromName(detail.short_name);

        if (videoMetadata != null) {
            // Unstitched files report the resolution of their stitched output when the table knows
            // the size; otherwise the raw width*height is kept.
            if (!detail.isUnStitch()) {
                detail.resolution = videoMetadata.width + "*" + videoMetadata.height;
            } else {
                String resolutionUnstitch = getStitchVideoSizeFromUnStitch(videoMetadata.width, videoMetadata.height);
                detail.resolution = TextUtils.isEmpty(resolutionUnstitch) ? videoMetadata.width + "*" + videoMetadata.height : resolutionUnstitch;
            }

            // With no metadata date, the file's modification time is used; an unparseable date
            // gives 0 from covertTime, which the display_time fallback below then replaces.
            detail.date_create = TextUtils.isEmpty(videoMetadata.date) ? file.lastModified() : covertTime(videoMetadata.date);
            detail.artist = videoMetadata.artist;
            detail.duration = videoMetadata.duration;
            // A null or non-numeric fps leaves detail.fps at its default.
            if (videoMetadata.fps != null) {
                try {
                    detail.fps = Float.parseFloat(videoMetadata.fps);
                } catch (NumberFormatException e) {
                    LogHelper.w(TAG, "createVideoDetail invalid fps:" + videoMetadata.fps);
                }
            }
            detail.encode_type = videoMetadata.codec;
        }

        if (detail.duration > 0) {
            // Converts bytes to KiB and the duration from milliseconds to seconds, then multiplies
            // by 8 for kilobits per second. For example, 10,240,000 bytes over 10,000 ms gives
            // 10000 KiB / 10 s * 8 = 8000.
            float bitrate = detail.size / 1024f / (detail.duration / 1000f) * 8;
            detail.bitrate = (long) bitrate;
        }

        if (detail.date_create <= 0) detail.date_create = detail.display_time;

        detail.date_modify = file.lastModified();
        detail.date_scan = System.currentTimeMillis();
        detail.media_type = show_name;

        if (mReader != null) {
            detail.sys_version = mReader.sysVersion;
            detail.manufacturer = mReader.manufacturer;
            detail.mode = mReader.model;
            // Metadata's artist wins; the udta artist is used only when the metadata gave none.
            if (detail.artist == null) {
                detail.artist = mReader.artist;
            }
            // Spatial-audio files are marked 204, all others 12.
            detail.audio_channel_type = mReader.isSpatialAudio ? 204 : 12;
        }

        detail.stitch_state = detail.isStitch() ? 1 : 0;

        return detail;
    }

    public static ImageDetail createImageDetail(File file, String group_id, String show_name) {
        return createImageDetail(file, null, group_id, show_name);
    }

    public static ImageDetail createImageDetail(File file, File metaSource, String group_id, String show_name) {
        ImageDetail detail = createImageDetail(file, group_id, show_name, MetadataUtils.readExifInfo(metaSource == null ? file : metaSource));
        if (detail != null && metaSource != null) {
            detail.size = metaSource.length();
        }
        return detail;
    }

    /**
     * Unlike the video builder, exifInfo is read without a null check, and date_create has no
     * fallback, so it stays whatever EXIF supplied.
     */
    public static ImageDetail createImageDetail(File file, String group_id, String show_name, MetadataUtils.ExifInfo exifInfo) {
        ImageDetail detail = new ImageDetail();
        detail.group_id = group_id;
        detail.display_name = file.getName();
        detail.short_name = MediaPathUtils.getGroupKey(file.getName());
        detail.file_path = file.getAbsolutePath();
        detail.size = file.length();

        if (detail.size < MIN_IMAGE_SIZE) {
            LogHelper.w(TAG, "createImageDetail filter size:" + detail.size);
            return null;
        }
        detail.resolution = exifInfo.width + "*" + exifInfo.height;
        detail.sys_version = exifInfo.sys_version;
        detail.artist = exifInfo.artist;
        detail.mode = exifInfo.mode;
        detail.manufacturer = exifInfo.manufacturer;
        detail.date_create = exifInfo.date_create;
        detail.latitude = exifInfo.latitude;
        detail.longitude = exifInfo.longitude;
        detail.altitude = exifInfo.altitude;

        detail.display_time = MediaPathUtils.parseCreateTimeFromName(detail.short_name);

        detail.date_modify = file.lastModified();
        detail.date_scan = System.currentTimeMillis();
        detail.media_type = show_name;
        detail.stitch_type = MediaPathUtils.getFileTypeCode(file);
        detail.stitch_state = detail.isStitch() ? 1 : 0;
        return detail;
    }


    public static AlbumFile createAlbumFile(File file, String group_id) {
        return createAlbumFile(file, group_id, false);
    }

    /**
     * Files whose type string matches none of the cases fall through and yield null. checkEnhanced
     * lets single images and videos take their metadata from a stitched or unstitched counterpart.
     */
    public static AlbumFile createAlbumFile(File file, String group_id, boolean checkEnhanced) {
        String mediaType = MediaPathUtils.getFileType(file);
        AlbumFile albumFile = null;
        switch (mediaType) {
            case "np":
            case "stp":
                albumFile = MediaFactory.createAlbumFileAsImage(file, group_id, mediaType, checkEnhanced);
                break;
            case "plv":
            case "tlv":
            case "smv":
            case "stv":
            case "nv":
                albumFile = MediaFactory.createAlbumFileAsVideo(file, group_id, mediaType, checkEnhanced);
                break;
            case "btp":
            case "itp":
            case "trp":
                albumFile = MediaFactory.createAlbumFileAsImageGroup(file, group_id, mediaType);
                break;
        }
        return albumFile;
    }

    /**
     * With checkEnhanced, EXIF comes from the counterpart that getOtherStitchFile returns, if
     * any. The path and name stay those of file.
     */
    private static AlbumFile createAlbumFileAsImage(File file, String group_id, String mediaType, boolean checkEnhanced) {
        File realFile = file;
        if (checkEnhanced) {
            File imageFileUst = MediaPathUtils.getOtherStitchFile(realFile.getAbsolutePath());
            if (imageFileUst != null) {
                realFile = imageFileUst;
                LogHelper.w(TAG, "createAlbumFileAsImage _u and _s exists ,use _u image data !" + realFile.getName());
            }
        }
        AlbumFile albumFile = MediaFactory.createAlbumFileAsImage(file, group_id, mediaType,
                MetadataUtils.readExifInfo(realFile));

        // The reference check is enough because realFile is reassigned only when a counterpart was
        // found.
        if (albumFile != null && realFile != file) {
            albumFile.size = realFile.length();
        }

        return albumFile;
    }

    /**
     * Handles directory-based image groups: metadata comes from the first listed file (or the JPEG
     * paired with it when it is a .dng/.raw), and count and size are totals over the qualifying
     * files. A non-directory or an empty listing gives null.
     */
    private static AlbumFile createAlbumFileAsImageGroup(File file, String group_id, String mediaType) {
        if (file.isDirectory()) {
            long date_create = MediaPathUtils.parseCreateTimeFromName(MediaPathUtils.getGroupKey(file.getName()));
            LogHelper.d(TAG, "createAlbumFileAsImageGroup file=" + file + " ," + date_create);

            File[] imageFiles = MediaPathUtils.listImageAndRawFiles(file);
            if (imageFiles != null && imageFiles.length > 0) {
                File firstJpegFile = MediaPathUtils.getJpgFileForRaw(imageFiles[0].getAbsolutePath(), ".dng", ".raw");
                AlbumFile albumFile = MediaFactory.createAlbumFileAsImage(file, group_id, mediaType,
                        MetadataUtils.readExifInfo(firstJpegFile != null ? firstJpegFile : imageFiles[0]));

                if (albumFile == null) {
                    return null;
                }

                // Tour info must be read before the loop, because the loop consults
                // albumFile.mTourPhotos.
                if (TextUtils.equals("trp", mediaType)) {
                    TourInfoReader.readTourInfo(file, albumFile);
                }

                long size = 0;
                int count = 0;

                List<String> fileList = new ArrayList<>();
                for (File f : imageFiles) {
                    String imageName = f.getName();

                    // Files under MIN_IMAGE_SIZE add nothing to count or size.
                    if (f.length() < MIN_IMAGE_SIZE) continue;

                    // Photos listed in the tour info are counted as they are, without the JPEG or
                    // counterpart substitution below.
                    if (albumFile.mTourPhotos != null && albumFile.mTourPhotos.contains(new TourInfo.TourImageEntry(MediaFileUtils.getFileNamePrefix(imageName)))) {
                        size += f.length();
                        ++count;
                        fileList.add(f.getAbsolutePath());
                        continue;
                    }

                    //兼容 JPG文件
                    File jpegFile = MediaPathUtils.getJpgFileForRaw(f.getAbsolutePath(), ".dng", ".raw");
                    // If no JPEG pairs with an _u raw file, the lookup is retried with the name
                    // switched to _s, so an unstitched raw can still map to the stitched JPEG.
                    if (jpegFile == null && (imageName.endsWith(".dng") || imageName.endsWith(".raw"))) {
                        String suffix = imageName.endsWith(".dng") ? ".dng" : ".raw";
                        String changeRawFileNameU = f.getAbsolutePath().replace("_u" + suffix, "_s" + suffix);
                        jpegFile = MediaPathUtils.getJpgFileForRaw(changeRawFileNameU, ".dng", ".raw");
                    }

                    if (jpegFile != null) {
                        imageName = jpegFile.getName();
                        f = jpegFile;
                    }
                    if (imageName.endsWith(".jpg")) {//增强处理
                        File imageFileSt = MediaPathUtils.getOtherStitchFile(f.getAbsolutePath());
                        if (imageFileSt != null) {
                            // fileList removes duplicates: a raw file and its JPEG, or both files
                            // of a stitched pair, resolve to the same path. For example, a.dng and
                            // a.jpg both becoming a.jpg give count 1, not 2.
                            if (fileList.contains(imageFileSt.getAbsolutePath())) continue;

                            size += imageFileSt.length();
                            ++count;
                            fileList.add(imageFileSt.getAbsolutePath());
                        } else {
                            if (fileList.contains(f.getAbsolutePath())) continue;

                            size += f.length();
                            ++count;
                            fileList.add(f.getAbsolutePath());
                        }
                    } else {
                        if (fileList.contains(f.getAbsolutePath())) continue;

                        size += f.length();
                        ++count;
                        fileList.add(f.getAbsolutePath());
                    }
                }
                albumFile.count = count;
                albumFile.size = size;
                // The group's creation time comes from its directory name, overriding the EXIF
                // date set by createAlbumFileAsImage.
                albumFile.date_create = date_create;
                return albumFile;
            }
        }
        return null;
    }


    private static AlbumFile createAlbumFileAsVideo(File file, String group_id, String mediaType, boolean checkEnhanced) {
        // For a directory, the first .mp4 (excluding preview.mp4) of at least MIN_VIDEO_SIZE whose
        // name ends in 0.mp4, or in plv_s.mp4 for "plv", supplies the metadata; without one the
        // result is null.
        if (file.isDirectory()) {
            File imageFile;

            File[] videoFiles = file.listFiles((dir, name) -> name.endsWith(".mp4") && !name.endsWith("preview.mp4"));
            if (videoFiles != null) {
                imageFile = null;
                for (File f : videoFiles) {
                    String name = f.getName();
                    if (f.length() < MIN_VIDEO_SIZE) continue;
                    if (name.endsWith("0.mp4")
                            || (TextUtils.equals(mediaType, "plv") && name.endsWith("plv_s.mp4"))) {
                        imageFile = f;
                        break;
                    }
                }
            } else {
                imageFile = null;
            }

            if (imageFile == null) {
                return null;
            }

            AlbumFile albumFile = MediaFactory.createAlbumFileAsVideo(file, group_id, mediaType,
                    MetadataUtils.readMetadata(imageFile.getAbsolutePath()), Mp4UdtaReader.obtainModel(imageFile));

            if (albumFile != null) {
                // Size covers the whole directory, and count is every listed .mp4, including any
                // that were too small to be chosen.
                albumFile.size = MediaFileUtils.getDirLength(file);
                albumFile.count = videoFiles.length;
            }
            return albumFile;
        } else {
            File realFile = file;
            if (checkEnhanced && file.exists()) {
                File videoFileInSt = MediaPathUtils.getVideoInStitchDir(realFile);
                if (videoFileInSt != null) {
                    realFile = videoFileInSt;
                    LogHelper.w(TAG, "createAlbumFileAsVideo _u and _s exists ,use _u video data !" + realFile.getAbsolutePath());
                }
            }
            AlbumFile albumFile = MediaFactory.createAlbumFileAsVideo(file, group_id, mediaType,
                    MetadataUtils.readMetadata(realFile.getAbsolutePath()), Mp4UdtaReader.obtainModel(realFile));
            if (albumFile != null && realFile != file) {
                // When metadata came from the stitched-directory counterpart, the size is that
                // file's whole parent directory.
                albumFile.size = MediaFileUtils.getDirLength((realFile).getParentFile());
            }
            return albumFile;
        }
    }

    /**
     * Adds video metadata to the common record from createAlbumComm. Creation time falls back
     * first to the file's modification time when the metadata has no date, then to the
     * name-derived display_time when the result is still 0 or below.
     */
    public static AlbumFile createAlbumFileAsVideo(File file, String group_id, String mediaType, VideoMetadata videoMetadata, Mp4UdtaReader mReader) {
        AlbumFile albumFile = createAlbumComm(file, group_id, mediaType);
        if (albumFile == null) {
            return null;
        }
        if (null != videoMetadata) {
            if (!albumFile.isUnStitch()) {
                albumFile.resolution = videoMetadata.width + "*" + videoMetadata.height;
            } else {
                String resolutionUnstitch = getStitchVideoSizeFromUnStitch(videoMetadata.width, videoMetadata.height);
                albumFile.resolution = TextUtils.isEmpty(resolutionUnstitch) ? videoMetadata.width + "*" + videoMetadata.height : resolutionUnstitch;
            }
            albumFile.artist = videoMetadata.artist;
            albumFile.duration = videoMetadata.duration;
            LogHelper.d(TAG, "createAlbumFileAsVideo create:" + videoMetadata.date);
            if (!TextUtils.isEmpty(videoMetadata.date)) {
                albumFile.date_create = covertTime(videoMetadata.date);
            } else {
                albumFile.date_create = albumFile.date_modify;
            }
        }
        if (albumFile.date_create <= 0) {
            albumFile.date_create = albumFile.display_time;
        }

        if (mReader != null) {
            albumFile.sys_version = mReader.sysVersion;
            albumFile.manufacturer = mReader.manufacturer;
            albumFile.mode = mReader.model;
            if (albumFile.artist == null) {
                albumFile.artist = mReader.artist;
            }
        }
        fillFittings(albumFile);
        LogHelper.d(TAG, "createAlbumFileAsVideo albumFile=" + albumFile);
        // A zero or negative duration is only logged; the record is still returned.
        if (albumFile.duration <= 0) {
            LogHelper.w(TAG, "warning data dur:" + albumFile.duration);
        }
        return albumFile;
    }

    /**
     * A null exifInfo leaves resolution, device fields and date_create at their defaults instead
     * of failing.
     */
    public static AlbumFile createAlbumFileAsImage(File file, String group_id, String mediaType,
                                                   MetadataUtils.ExifInfo exifInfo) {
        AlbumFile albumFile = createAlbumComm(file, group_id, mediaType);
        if (albumFile == null) {
            return null;
        }
        if (exifInfo != null) {
            albumFile.resolution = exifInfo.width + "*" + exifInfo.height;
            albumFile.sys_version = exifInfo.sys_version;
            albumFile.artist = exifInfo.artist;
            albumFile.mode = exifInfo.mode;
            albumFile.manufacturer = exifInfo.manufacturer;
            albumFile.date_create = exifInfo.date_create;
        }
        fillFittings(albumFile);
        LogHelper.d(TAG, "createAlbumFileAsImage albumFile=" + albumFile);
        return albumFile;
    }

    private static void fillFittings(AlbumFile albumFile) {
        // Only non-raw files whose sys_version passes isHistoryFittingsFile get fittings_type 1;
        // other records keep the default.
        if (!albumFile.display_name.endsWith(".dng")
                && !albumFile.display_name.endsWith(".raw")
                && MediaFileUtils.isHistoryFittingsFile(albumFile.sys_version)) {
            albumFile.fittings_type = 1;
        }
    }

    /**
     * Shared base for album records: rejects small single files, empty or unlistable directories,
     * and names without a positive capture time. Size and count are set here only for plain files;
     * directory callers fill them in afterwards.
     */
    private static AlbumFile createAlbumComm(File file, String group_id, String mediaType) {
        AlbumFile albumFile = new AlbumFile();

        if (file.isFile()) {
            albumFile.count = 1;
            albumFile.size = file.length();
            // && binds tighter than ||, so each size limit applies only to its own file kind;
            // files that are neither video nor image pass regardless of size. The test is <=, so a
            // file of exactly the minimum is rejected here.
            if (MediaPathUtils.isVideoFile(file) && albumFile.size <= MIN_VIDEO_SIZE || MediaPathUtils.isImageOrRawFile(file) && albumFile.size <= MIN_IMAGE_SIZE) {
                LogHelper.w(TAG, "createAlbumComm err by file length :" + albumFile.size + " ," + file.getAbsolutePath());
                return null;
            }
        }
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list == null || list.length <= 0) {
                LogHelper.w(TAG, "createAlbumComm err by dir size :" + list + " ," + file.getAbsolutePath());
                return null;
            }
        }

        albumFile.media_type = mediaType;
        albumFile.file_path = file.getAbsolutePath();
        albumFile.date_modify = file.lastModified();
        albumFile.date_scan = System.currentTimeMillis();
        // With no group id given, each record gets a fresh random UUID, so it belongs to no
        // existing group.
        albumFile.group_id = TextUtils.isEmpty(group_id) ? UUID.randomUUID().toString() : group_id;
        albumFile.display_name = file.getName();
        albumFile.short_name = MediaPathUtils.getGroupKey(file.getName());
        albumFile.stitch_type = MediaPathUtils.getFileTypeCode(file);

        albumFile.display_time = MediaPathUtils.parseCreateTimeFromName(albumFile.short_name);
        // Names from which no time can be parsed reject the whole record.
        if (albumFile.display_time <= 0) {
            return null;
        }
        return albumFile;
    }


    public static String toResolutionSizeString(int width, int height) {
        return width + "*" + height;
    }

    @SuppressLint("SimpleDateFormat")
    public static long covertTime(String utcTime) {
        String date = utcTime.replace("Z", " UTC");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS Z");
        try {
            return fmt.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A plain file counts only if it is larger than MIN_VIDEO_SIZE. A directory counts, with its
     * whole length, only if it holds a main video chosen by the same rule as
     * createAlbumFileAsVideo, except that plv_s is tested on the directory name. Anything else
     * gives 0.
     */
    public static long getVideoFileLength(File file) {
        if (file.isFile()) {
            long size = file.length();
            return size > MIN_VIDEO_SIZE ? size : 0;
        } else if (file.isDirectory()) {
            File[] videoFiles = file.listFiles((dir, name) -> name.endsWith(".mp4") && !name.endsWith("preview.mp4"));

            File fileSearched = null;

            if (videoFiles != null) {
                for (File f : videoFiles) {
                    String name = f.getName();
                    if (f.length() < MIN_VIDEO_SIZE) continue;
                    if (name.endsWith("0.mp4")
                            || (file.getName().endsWith("plv_s") && name.endsWith("plv_s.mp4"))) {
                        fileSearched = f;
                        break;
                    }
                }
            }
            return fileSearched != null ? MediaFileUtils.getDirLength(file) : 0;
        }
        return 0;
    }

    /**
     * Maps each public field, inherited ones included, to a column of the same name; null strings
     * are stored as "", and fields of other types are skipped.
     */
    public static <T> ContentValues createContentValues(T object) throws IllegalAccessException {
        Field[] fields = object.getClass().getFields();
        ContentValues contentValues = new ContentValues();
        for (Field field : fields) {
            String columnName = field.getName();
            Class<?> type = field.getType();
            if (type == String.class) {
                String obj = (String) field.get(object);
                contentValues.put(columnName, obj == null ? "" : obj);
            } else if (type == short.class) {
                short obj = (short) field.get(object);
                contentValues.put(columnName, obj);
            } else if (type == int.class) {
                int obj = (int) field.get(object);
                contentValues.put(columnName, obj);
            } else if (type == long.class) {
                long obj = (long) field.get(object);
                contentValues.put(columnName, obj);
            } else if (type == float.class) {
                float obj = (float) field.get(object);
                contentValues.put(columnName, obj);
            } else if (type == double.class) {
                double obj = (double) field.get(object);
                contentValues.put(columnName, obj);
            } else if (type == boolean.class) {
                boolean obj = (boolean) field.get(object);
                contentValues.put(columnName, obj);
            } else if (type == byte[].class) {
                byte[] obj = (byte[]) field.get(object);
                contentValues.put(columnName, obj);
            }
        }

        return contentValues;
    }

    /**
     * Mirrors createContentValues: it fills public fields from same-named columns, skips fields
     * with no matching column, and reads a boolean as true only when the stored int is 1.
     */
    public static <T> T assembleFieldsFromCursor(Cursor cursor, T object) throws IllegalAccessException {
        Field[] fields = object.getClass().getFields();
        for (Field field : fields) {
            String columnName = field.getName();
            Class<?> type = field.getType();

            int columnIndex = cursor.getColumnIndex(columnName);
            if (columnIndex == -1) {
                continue;
            }
            if (type == String.class) {
                field.set(object, cursor.getString(columnIndex));
            } else if (type == short.class) {
                field.set(object, cursor.getShort(columnIndex));
            } else if (type == int.class) {
                field.set(object, cursor.getInt(columnIndex));
            } else if (type == long.class) {
                field.set(object, cursor.getLong(columnIndex));
            } else if (type == float.class) {
                field.set(object, cursor.getFloat(columnIndex));
            } else if (type == double.class) {
                field.set(object, cursor.getDouble(columnIndex));
            } else if (type == boolean.class) {
                field.set(object, cursor.getInt(columnIndex) == 1);
            } else if (type == byte[].class) {
                field.set(object, cursor.getBlob(columnIndex));
            }
        }
        LogHelper.d(TAG, "setFieldsFromCursor object=" + object.toString());
        return object;
    }

    /**
     * Builds a minimal record with only path, display time and stitch type, for quick checks. A
     * missing or small file, or a negative parsed time, gives null; unlike createAlbumComm, a time
     * of 0 is accepted.
     */
    public static ImageDetail checkSimpleImageDetail(File file) {
        if (!file.exists()) {
            return null;
        }
        if (file.length() < MIN_IMAGE_SIZE) {
            return null;
        }
        String name = file.getName();
        String groupKey = MediaPathUtils.getGroupKey(name);
        long time = MediaPathUtils.parseCreateTimeFromName(groupKey);
        if (time < 0) {
            return null;
        }
        ImageDetail detail = new ImageDetail();
        detail.file_path = file.getAbsolutePath();
        detail.display_time = time;
        detail.stitch_type = MediaPathUtils.getFileTypeCode(file);
        return detail;
    }
}
