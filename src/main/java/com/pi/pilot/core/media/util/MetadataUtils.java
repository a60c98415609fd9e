/*
 * Reads descriptive metadata from photos and videos into plain value objects. readExifInfo pulls
 * size, camera, software, GPS and capture time from image EXIF tags through ExifReader, with the
 * private parsers turning rational GPS strings into signed degrees and altitude;
 * readExifInfoForOsc takes a smaller set through the platform ExifInterface. readMetadata combines
 * MediaMetadataRetriever for size, duration, date and frame count with MediaExtractor for
 * per-track codec and frame rate, then picks a frame rate from getFps or frameRate. Caught errors
 * are logged, and the caller then gets defaults, null or a partly filled object.
 */
package com.pi.pilot.core.media.util;

import app.media.file.VideoMetadata;

import android.annotation.SuppressLint;
import android.media.ExifInterface;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import exif.ExifReader;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MetadataUtils {
    private static final String TAG = "MetadataUtils";

    /**
     * Plain holder filled by the two EXIF readers; fields left unset keep Java defaults.
     * readExifInfo sets size, camera, GPS and date_create in epoch milliseconds;
     * readExifInfoForOsc sets width, height, the raw date string and length in bytes. Neither
     * reader here fills thumbnails.
     */
    public static final class ExifInfo {
        public long date_create;
        public long length;
        public String date;
        public String artist;
        public byte[] thumbnails;
        public String height;
        public String width;
        public String sys_version;
        public String mode;
        public String manufacturer;
        public double latitude;
        public double longitude;
        public double altitude;
    }

    /**
     * read exif message
     */
    @SuppressLint("SimpleDateFormat")
    public static ExifInfo readExifInfo(File file) {
        // Returned on every path, so a failure leaves whatever was filled before it.
        ExifInfo mExifInfo = new ExifInfo();
        try {
            String name = file.getName();
            // The suffix test is case-sensitive, so ".DNG" still goes on to ExifReader.
            if (name.endsWith(".raw") || name.endsWith(".dng")) {
                LogHelper.w(TAG, "not support (raw|dng) read exif :" + name);
                return mExifInfo;
            }

            ExifReader mExif = new ExifReader(file);
            mExifInfo.width = mExif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            mExifInfo.height = mExif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            mExifInfo.sys_version = mExif.getAttribute(ExifInterface.TAG_SOFTWARE);
            mExifInfo.artist = mExif.getAttribute(ExifInterface.TAG_ARTIST, true);
            mExifInfo.mode = mExif.getAttribute(ExifInterface.TAG_MODEL);
            mExifInfo.manufacturer = mExif.getAttribute(ExifInterface.TAG_MAKE);

            // Coordinates stay 0 when a value or its reference is missing or cannot be parsed.
            mExifInfo.latitude = 0d;
            mExifInfo.longitude = 0d;
            String latitudeRef = mExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String latitude = mExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(latitudeRef)) {
                Double lat = convertRationalLatLonToFloat(latitude, latitudeRef);
                if (lat != null) mExifInfo.latitude = lat;
            }

            String longitudeRef = mExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String longitude = mExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(longitudeRef)) {
                Double lon = convertRationalLatLonToFloat(longitude, longitudeRef);
                if (lon != null) mExifInfo.longitude = lon;
            }

            // Altitude takes no sign from a reference tag; an unparsable value gives dms2Double's
            // result, 999 when its first term fails.
            String altitude = mExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            mExifInfo.altitude = 0.0;

            if (!TextUtils.isEmpty(altitude)) {
                mExifInfo.altitude = dms2Double(altitude);
            }

            try {
                String dateStr = mExif.getAttribute(ExifInterface.TAG_DATETIME);
                if (!TextUtils.isEmpty(dateStr)) {
                    // TAG_DATETIME = "DateTime";
                    // DateTime = "yyyy:MM:dd HH:mm:ss"
                    SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    // Parsed in the device's default time zone; a missing or unparsable date falls
                    // back to the file's last-modified time.
                    Date utcTime = format.parse(dateStr);
                    mExifInfo.date_create = utcTime.getTime();
                } else {
                    mExifInfo.date_create = file.lastModified();
                }
            } catch (Exception ex) {
                mExifInfo.date_create = file.lastModified();
                LogHelper.e(TAG, "date_create parse err:" + file.getAbsolutePath() + ",modify:" + mExifInfo.date_create + "," + ex.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mExifInfo;
    }

    /**
     * 将经纬度字符串（小数或度/分/秒有理数格式）转换为带符号的度数，解析失败返回null
     */
    private static Double convertRationalLatLonToFloat(
            String value, String ref) {
        try {
            // A plain decimal is returned as is, so its sign comes from the string and ref is not
            // applied.
            return Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            LogHelper.w(TAG, "parse RationalLatLon [" + value + "] err :" + nfe.getMessage());
        }
        boolean negative = false;
        if ("S".equals(ref) || "W".equals(ref)) {
            negative = true;
        }
        try {
            // Rational form: "40/1,26/1,4600/100" with ref "N" gives 40 + 26/60 + 46/3600, about
            // 40.4461, and with "S" or "W" the negated value.
            String[] parts = value.split(",");

            String[] pair;
            pair = parts[0].split("/");
            double degrees = Double.parseDouble(pair[0].trim())
                    / Double.parseDouble(pair[1].trim());

            pair = parts[1].split("/");
            double minutes = Double.parseDouble(pair[0].trim())
                    / Double.parseDouble(pair[1].trim());

            pair = parts[2].split("/");
            double seconds = Double.parseDouble(pair[0].trim())
                    / Double.parseDouble(pair[1].trim());

            double result = degrees + (minutes / 60) + (seconds / 3600);

            if (negative) {
                return -result;
            } else {
                return result;
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return null;
        }
    }

    private static double dms2Double(String value) {
        // 解析中断时返回已累加的部分结果，首项即失败则返回999
        double result = 999.00;
        try {
            // Example: "1234/10" stops after the first term and returns 123.4, while "abc" returns
            // 999. The limit 3 keeps any further commas inside the third part.
            String[] parts = value.split(",", 3);

            String[] pair;
            pair = parts[0].split("/", 2);
            result = Double.parseDouble(pair[0]) / Double.parseDouble(pair[1]);

            pair = parts[1].split("/", 2);
            result += Double.parseDouble(pair[0]) / Double.parseDouble(pair[1]) / 60;

            pair = parts[2].split("/", 2);
            result += Double.parseDouble(pair[0]) / Double.parseDouble(pair[1]) / 3600;
        } catch (Exception ignored) {
        }
        return result;
    }

    public static ExifInfo readExifInfoForOsc(String path) {
        ExifInfo info = null;
        try {
            // Only IOException is caught here, and then null is returned instead of an ExifInfo.
            ExifInterface oss_exif = new ExifInterface(path);
            info = new ExifInfo();
            info.width = oss_exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            info.height = oss_exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            info.date = oss_exif.getAttribute(ExifInterface.TAG_DATETIME);
            // File size in bytes, 0 if the file is missing.
            info.length = new File(path).length();
        } catch (IOException e) {
            LogHelper.e(TAG, "readExifInfoForOsc :" + path + ",err: " + e.getMessage());
        }
        return info;
    }

    /**
     * duration is in milliseconds. Returns null below Android P, for a non-positive duration, or
     * for a missing, zero or unparsable frame count.
     */
    private static Float getFps(MediaMetadataRetriever retriever, long duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && duration > 0) {
            String frameCountStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            if (!TextUtils.isEmpty(frameCountStr)) {
                try {
                    long frameCount = Long.parseLong(frameCountStr);
                    //帧率（fps）= 帧数 / 时间（s）
                    if (frameCount > 0) {
                        // Milliseconds per frame, whatever the name says, and fps is 1000 divided
                        // by it. Example: 10000 ms and 300 frames give 33.33 ms and 30.00 fps,
                        // rounded to two decimals half up.
                        float seconds = duration * 1.0f / frameCount;
                        float fps = 1.0f / seconds * 1000;
                        if (fps > 0) {
                            return new BigDecimal(fps)
                                    .setScale(2, RoundingMode.HALF_UP).floatValue();
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.e(TAG, "getFps dur :" + duration + ",error :" + ex.getMessage());
                }
            }
        }
        return null;
    }

    public static VideoMetadata readMetadata(String videoPath) {
        MediaMetadataRetriever retriever = null;
        // Stays null if setDataSource fails, so callers may get null; a later failure returns the
        // partly filled object.
        VideoMetadata metadata = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            metadata = new VideoMetadata();
            metadata.date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);

            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // A missing width or height becomes "0" rather than null.
            metadata.width = TextUtils.isEmpty(width) ? "0" : width;
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            metadata.height = TextUtils.isEmpty(height) ? "0" : height;
            metadata.artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            if (TextUtils.isEmpty(duration)) {
                metadata.duration = 0;
                LogHelper.w(TAG, "readMetadata err dur : 0");
            } else {
                // Milliseconds; a non-numeric value throws here and leaves the remaining fields
                // unset.
                metadata.duration = Integer.parseInt(duration);
            }
            metadata.length = new File(videoPath).length();
            metadata.model = Build.MODEL;

            //解析编码格式和帧率
            MediaExtractor mediaExtractor = new MediaExtractor();
            //视频编码格式
            String videoEncode = null;
            //音频编码格式
            String audioEncode = null;
            //帧率
            int fps = 0;
            try {
                mediaExtractor.setDataSource(videoPath);
                int trackCount = mediaExtractor.getTrackCount();
                // Each video track overwrites fps, and the loop stops once both a video and an
                // audio encoding are known. A video type other than AVC or HEVC is labelled H.264
                // for codec but does not set videoCodec.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                    String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        fps = frameRate(mediaFormat);
                        videoEncode = "H.264";
                        metadata.videoCodec = videoEncode;
                    } else if (mime.startsWith(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                        fps = frameRate(mediaFormat);
                        videoEncode = "H.265";
                        metadata.videoCodec = videoEncode;
                    } else if (mime.startsWith("video/")) {
                        fps = frameRate(mediaFormat);
                        videoEncode = "H.264";
                    } else if (mime.startsWith("audio/")) {
                        audioEncode = "AAC";
                    }

                    if (videoEncode != null && audioEncode != null) {
                        break;
                    }
                }

                // The frame-count rate from getFps wins; the track's KEY_FRAME_RATE is used only
                // when that is null or non-positive. Both are capped at 110: the int path gives
                // "30", the Float path forms like "29.97" or "110.0".
                Float fpsMeta = getFps(retriever, metadata.duration);
                if (fpsMeta == null || fpsMeta <= 0) {
                    metadata.fps = String.valueOf(Math.min(fps, 110));
                } else {
                    metadata.fps = String.valueOf(Math.min(fpsMeta, 110));
                }

                if (TextUtils.isEmpty(metadata.fps)
                        || "null".equalsIgnoreCase(metadata.fps)) {
                    metadata.fps = "0";
                }

                if (audioEncode != null) {
                    // Codec text joins both encodings, as in "H.265 , AAC", or is just "AAC" when
                    // no video track was seen.
                    videoEncode = videoEncode == null ? audioEncode : videoEncode + (" , " + audioEncode);
                }

                metadata.codec = videoEncode;
            } finally {
                // The extractor is released on leaving the inner block; the retriever is released
                // in the outer finally, whatever happened.
                mediaExtractor.release();
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, "readMetadata :" + videoPath + ", " + metadata + ",err :" + ex.getMessage());
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    LogHelper.e(TAG, "readMetadata :" + videoPath + ",close err :" + e.getMessage());
                }
            }
        }
        return metadata;
    }

    /**
     * The track's frame rate, or 0 when its format has none (getInteger would throw).
     */
    public static int frameRate(MediaFormat format) {
        return format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 0;
    }
}
