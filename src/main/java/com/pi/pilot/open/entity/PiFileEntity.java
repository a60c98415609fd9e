/*
 * Models a paged file listing that Gson deserializes: entries holds one Entity per remote file and
 * totalEntries holds the reported count. Entity carries the remote metadata together with local
 * download and selection state. It treats two entries as equal when their names match, and it
 * sorts newest first. The static helpers turn date strings into Date objects for that sort.
 * Ordinary entries parse dateTimeZone with a layout that includes a zone. Entries flagged
 * is_5_x_Data first try a timestamp embedded in the file name, then fall back to several plain
 * layouts.
 */
package com.pi.pilot.open.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PiFileEntity {

    private static final String OSC_DATETIME_FORMAT = "yyyy:MM:dd HH:mm:ssZZZ";

    /**
     * Parses text such as "2023:04:15 10:15:30+0800". On a ParseException it prints the stack
     * trace and returns null, so callers must handle null. A new SimpleDateFormat is created on
     * each call, so no formatter instance is shared between threads.
     */
    public static Date format(String date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(OSC_DATETIME_FORMAT, Locale.getDefault());
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The ParsePosition overload returns null instead of throwing when the text does not match,
     * which lets callers chain several attempts. Only a leading part of the text has to match, and
     * any trailing text is ignored.
     */
    private static Date formatDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.parse(date, new ParsePosition(0));
    }

    // Tries the known date layouts one after another
    public static Date formatDate(String date) {
        // The first layout that parses wins, so a string that fits two layouts takes the earlier
        // one. The result is null only when all three fail, for example for "2023/04/15".
        Date date1 = formatDate(date, "yyyyMMdd'T'HHmmss.SSS");
        if (date1 == null) {
            date1 = formatDate(date, "yyyy:MM:dd HH:mm:ss");
        }

        if (date1 == null) {
            date1 = formatDate(date, "yyyy-MM-dd HH:mm:ss");
        }
        return date1;
    }

    // The file name (without the century) encodes the capture time before the first dot
    private static Date formatDateFromName(String date) {
        // For a name like "230415_101530123.jpg", the text before the first dot becomes
        // "20230415_101530123", which is read as 2023-04-15 10:15:30.123. A name with no dot, or
        // one that starts with a dot, yields null, and so does the default empty name.
        int spaceIndex = date.indexOf(".");
        if (spaceIndex > 0 && spaceIndex < date.length()) {
            String isCheckDate = date.substring(0, spaceIndex);
            isCheckDate = "20" + isCheckDate;
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
            return format.parse(isCheckDate, new ParsePosition(0));
        }
        return null;
    }

    /**
     * Prefers the time in the file name and parses dateTimeZone through formatDate only when the
     * name gives none, so the result can still be null.
     */
    private static Date getDate(Entity entity) {
        Date date = formatDateFromName(entity.name);
        if (date == null) {
            return formatDate(entity.dateTimeZone);
        } else {
            return date;
        }
    }

    /**
     * Equality and hashCode use only name, so entries with the same name collapse in sets and map
     * keys even if their other fields differ. compareTo orders by date, so a compareTo result of 0
     * does not imply equals.
     */
    public static class Entity implements Serializable, Cloneable, Comparable<Entity> {

        @SerializedName("groupId")
        public String groupId;
        @SerializedName("_fileType")
        public String fileType;
        @SerializedName("dateTimeZone")
        public String dateTimeZone;
        @SerializedName("fileUrl")
        public String fileUrl;
        @SerializedName("height")
        public int height;
        @SerializedName("isProcessed")
        public boolean isProcessed;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives; a JSON number becomes a
         * Double.
         */
        @SerializedName("lat")
        public Object lat;
        @SerializedName("lng")
        public Object lng;
        @SerializedName("name")
        public String name = "";
        @SerializedName("size")
        public long size;
        @SerializedName("width")
        public int width;
        @SerializedName("_duration")
        public int duration;
        @SerializedName("_groupCount")
        public int groupCount;
        @SerializedName("thumbnailUrl")
        public String thumbnailUrl;
        @SerializedName("_editPreviewUrl")
        public String editPreviewUrl;
        @SerializedName("_childFilesNames")
        public String[] childFilesNames;
        @SerializedName("artist")
        public String artist;
        /**
         * The JSON key absolutePath fills _filePath, while the key filePath fills remotePath.
         */
        @SerializedName("absolutePath")
        public String _filePath;
        @SerializedName("filePath")
        public String remotePath;

        @SerializedName("model")
        public String model;

        public boolean isSelected;

        public int downloadState;
        /**
         * 缺省为0
         */
        public int downloadProgress = 0;

        public long id = -1;

        public float fps;   //视频帧率
        public long bitrate;//视频码率
        public String encodeType;

        public boolean is_5_x_Data = false;

        public String mediaUri;
        public int _fittingsType = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Entity)) return false;
            Entity entity = (Entity) o;
            return name.equals(entity.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }

        // 该文件是否已下载
        public boolean isDownloaded() {
            // Both conditions are required. Progress at 100 with any state other than 3 reports
            // false, and so does state 3 with progress below 100.
            return (downloadProgress >= 100) && (downloadState == 3);
        }

        // 该文件是否正在下载
        public boolean isDownloading() {
            return downloadState == 1;
        }

        // 获取当前视频的码率-Mbps, 需要自己添加单位
        public int obtainBitrateMbps() {
            // Divides bitrate by 1024 as a long and then casts to int, truncating: 20480 gives 20
            // and 1023 gives 0.
            int kb = (int) (bitrate / 1024);
            return kb;
        }

        // 获取分辨率: eg. 2560*1440
        public String obtainResolution() {
            // Width 2560 and height 1440 give "2560*1440"; unset fields give "0*0".
            return width + "*" + height;
        }

        public LinkedHashMap<String, String> obtainUrlMap() {
            String url;
            LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
            // With no child names the map has a single key, fileUrl itself. Otherwise each child
            // name is appended to fileUrl with the platform separator, so fileUrl "a" with
            // children "x" and "y" yields the keys "a/x" and "a/y" in that order. Every value is
            // this entry's name, and a repeated child name keeps only one key.
            if (childFilesNames == null || childFilesNames.length == 0) {
                url = fileUrl;
                urlMap.put(url, name);
            } else {
                for (String fileName : childFilesNames) {
                    url = fileUrl + File.separator + fileName;
                    urlMap.put(url, name);
                }
            }
            return urlMap;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "groupId='" + groupId + '\'' +
                    ", fileType='" + fileType + '\'' +
                    ", dateTimeZone='" + dateTimeZone + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", height=" + height +
                    ", isProcessed=" + isProcessed +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", name='" + name + '\'' +
                    ", size=" + size +
                    ", width=" + width +
                    ", duration=" + duration +
                    ", groupCount=" + groupCount +
                    ", thumbnailUrl='" + thumbnailUrl + '\'' +
                    ", editPreviewUrl='" + editPreviewUrl + '\'' +
                    ", childFilesNames=" + Arrays.toString(childFilesNames) +
                    ", artist='" + artist + '\'' +
                    ", remotePath='" + remotePath + '\'' +
                    ", model='" + model + '\'' +
                    ", isSelected=" + isSelected +
                    ", downloadState=" + downloadState +
                    ", downloadProgress=" + downloadProgress +
                    ", id=" + id +
                    ", _filePath='" + _filePath + '\'' +
                    ", fps=" + fps +
                    ", bitrate=" + bitrate +
                    ", encodeType='" + encodeType + '\'' +
                    ", is_5_x_Data=" + is_5_x_Data +
                    ", mediaUri='" + mediaUri + '\'' +
                    ", _fittingsType=" + _fittingsType +
                    '}';
        }


        @Override
        public int compareTo(Entity o) {
            // Sorts newest first: when date1 is later, the method returns -1 so this entry comes
            // before o. An empty dateTimeZone leaves the date null without any parsing, even for
            // an is_5_x_Data entry whose name holds a time.
            Date date1 = null;
            Date date2 = null;
            if (!TextUtils.isEmpty(dateTimeZone)) {
                // Unflagged entries use the layout with a zone; flagged entries go through
                // getDate, which tries the name first and then the plain layouts.
                if (!is_5_x_Data) {
                    date1 = format(dateTimeZone);
                } else {
                    date1 = getDate(this);
                }
            }
            if (!TextUtils.isEmpty(o.dateTimeZone)) {
                if (!o.is_5_x_Data) {
                    date2 = format(o.dateTimeZone);
                } else {
                    date2 = getDate(o);
                }
            }
            if (date1 != null && date2 != null) {
                if (date1.after(date2)) {
                    return -1;
                } else if (date1.before(date2)) {
                    return 1;
                } else {
                    return 0;
                }
            }
            // Reached when either time is missing or unparseable. Entries lacking a time are placed
            // before those that have one, and two such entries compare as equal.
            if (date1 == null && date2 == null) {
                return 0;
            }
            return date1 == null ? -1 : 1;
        }

    }

    /**
     * Gson fills this from the entries array and leaves it null when the key is missing.
     */
    @SerializedName("entries")
    public List<Entity> entries;

    /**
     * Holds the count as reported in the JSON; nothing here checks it against the size of entries.
     */
    @SerializedName("totalEntries")
    public int totalEntries;

    @Override
    public String toString() {
        return "PiFileEntity{" +
                "totalEntries=" + totalEntries +
                ", entries=" + entries +
                '}';
    }
}
