/*
 * Holds a page of file entities plus a total count; each entity describes one file by name, URLs,
 * size, time string, coordinates, dimensions and a processed flag. Entities cross Android
 * component boundaries through Parcel, via the CREATOR and the Parcel constructor, or through Java
 * serialization. They are equal when their names match, and sorting puts them newest first by a
 * date parsed from the name or, failing that, from the time string.
 */
package com.pi.pilot.open.core.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileEntries {

    public List<FileEntity> entries;
    /**
     * Set from outside and never compared with the size of entries here, so it can differ from the
     * list length.
     */
    public int totalEntries;

    @Override
    public String toString() {
        return "FileEntries{" +
                "entries=" + entries +
                ", totalEntries=" + totalEntries +
                '}';
    }

    public static class FileEntity implements Parcelable,Serializable,Comparable<FileEntity> {
        public String name;
        public String fileUrl;
        public long size;
        public String dateTimeZone;
        public float lat;
        public float lng;
        public int width;
        public int height;
        public String thumbnail;
        public boolean isProcessed;
        public String previewUrl;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.fileUrl);
            dest.writeLong(this.size);
            dest.writeString(this.dateTimeZone);
            dest.writeFloat(this.lat);
            dest.writeFloat(this.lng);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.thumbnail);
            // The boolean goes out as one byte, 1 or 0, and is read back as true for any nonzero
            // byte.
            dest.writeByte(this.isProcessed ? (byte) 1 : (byte) 0);
            dest.writeString(this.previewUrl);
        }

        public FileEntity() {
        }

        public FileEntity(Parcel in) {
            this.name = in.readString();
            this.fileUrl = in.readString();
            this.size = in.readLong();
            this.dateTimeZone = in.readString();
            this.lat = in.readFloat();
            this.lng = in.readFloat();
            this.width = in.readInt();
            this.height = in.readInt();
            this.thumbnail = in.readString();
            this.isProcessed = in.readByte() != 0;
            this.previewUrl = in.readString();
        }

        public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
            @Override
            public FileEntity createFromParcel(Parcel source) {
                return new FileEntity(source);
            }

            @Override
            public FileEntity[] newArray(int size) {
                return new FileEntity[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            // TextUtils.equals accepts nulls, so two entities whose names are both null count as
            // equal; no other field takes part.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FileEntity that = (FileEntity) o;
            return TextUtils.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return "FileEntity{" +
                    "name='" + name + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", size=" + size +
                    ", dateTimeZone='" + dateTimeZone + '\'' +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", width=" + width +
                    ", height=" + height +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", isProcessed=" + isProcessed +
                    ", previewUrl='" + previewUrl + '\'' +
                    '}';
        }

        /**
         * A later date sorts first. An entity whose date cannot be parsed is placed after one with
         * a date, and two such entities compare as equal.
         */
        @Override
        public int compareTo(FileEntity o) {
            // Both dates are parsed again on each call, so sorting n entities parses strings on
            // the order of n log n times.
            Date thisDate = getDate(this);
            Date otherDate = getDate(o);

            if (thisDate == null || otherDate == null){
                return thisDate == null ? (otherDate == null ? 0 : 1) : -1;
            }
            if (thisDate.after(otherDate)) {
                return -1;
            } else if (thisDate.before(otherDate)) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Tries the file name first and falls back to dateTimeZone only when the name yields no
         * date.
         */
        private Date getDate(FileEntity fileEntity) {
            Date date = formatDateFromName(fileEntity.name);
            if (date == null){
                date = formatDate(fileEntity.dateTimeZone);
            }
            return date;
        }

        private Date formatDateFromName(String name) {
            try {
                // The part before the first dot must read as yyMMdd_HHmmssSSS; i is -1 with no dot
                // and 0 for a leading dot, and both are rejected.
                int i = name.indexOf(".");
                if (i > 0 && i < name.length()){
                    // Prefixing 20 turns the two-digit year into four digits so the yyyy pattern
                    // can match.
                    String newName = "20" + name.substring(0,i);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
                    // With a ParsePosition, a mismatch returns null instead of throwing; the date
                    // is read in the default time zone.
                    return simpleDateFormat.parse(newName, new ParsePosition(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private Date formatDate(String dateTimeZone) {
            // The compact form with a literal T and milliseconds is tried before the dashed form
            // without milliseconds; the first that parses wins.
            Date date = formatDate(dateTimeZone, "yyyyMMdd'T'HHmmss.SSS");
            if (date == null){
                date = formatDate(dateTimeZone, "yyyy-MM-dd HH:mm:ss");
            }
            return date;
        }

        private Date formatDate(String dateTimeZone, String pattern) {
            // A null dateTimeZone, like a null name above, makes parsing throw; the catch turns
            // that into a null date for the caller.
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                return simpleDateFormat.parse(dateTimeZone, new ParsePosition(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
