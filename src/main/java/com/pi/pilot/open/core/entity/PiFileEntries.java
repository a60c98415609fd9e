/*
 * Models a page of browsed camera files: a list of PiFileEntity records plus a separate total
 * count. PiFileEntity adds video, panorama, download and preview details to the inherited file
 * fields. It is Parcelable: its own fields are appended after the parent's parcel data. The write
 * order in writeToParcel and the read order in the Parcel constructor must stay identical, because
 * a Parcel stores no field names and any shift makes every later value read wrong.
 */
package com.pi.pilot.open.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 文件浏览实体封装对象
 */
public class PiFileEntries {

    public List<PiFileEntity> entries;

    public int totalEntries;

    /**
     * Extends the parent's parcel layout, with the parent's fields first and these after them, so
     * the parent's writeToParcel and Parcel constructor must stay in step with each other.
     */
    public static class PiFileEntity extends FileEntries.FileEntity {

        /**
         * 视频时长
         */
        public String duration;

        /**
         * 视频编码
         */
        public String codec;

        /**
         * 视频帧率
         */
        public String fps;

        /**
         * 是否拼接
         */
        public boolean stitch;

        /**
         * 是否全景视频
         */
        public boolean isTour;

        /**
         * 全景效视频数量
         */
        public int tourCount;

        /**
         * 视频文件大小 例如：1M
         */
        public long tourSize;

        /**
         * 是否是视频文件
         */
        public boolean isVideo;

        /**
         * 下载状态  0: 未下载(不能进行下载了，只展示) 1: 已下载(点击直接打开文件) 2:下载中 3: 下载了但是存放到了服务器，没展示到手机端(下载后点击刷新进行展示) 4: 停止下载
         */
        public int downloadState;

        /**
         * 当前文件下载进度
         */
        public int downloadProgress = 0;


        /**
         * 是否可以播放 即转码状态
         */
        public boolean canPreview;

        // 需要的拷贝
        public int _tick;

        // dng重影计数
        public int _pIndex;

        /**
         * 默认是普通模式   pano：全景 dng：重影
         * <p>
         * 有可能是暗光重影   暗光重影的Mode = dng 没有pano
         */
        public String mode;

        /**
         * hdr预览图
         */
        public double completion;

        //对应的slice
        public long id = -1;
        /**
         * mediaUri and absolutePath start as empty strings rather than null, but the Parcel
         * constructor overwrites them with whatever the parcel carried, and that can be null.
         */
        public String mediaUri = "";
        public String absolutePath = "";

        @Override
        public String toString() {
            return "PiFileEntity{" +
                    "id='" + id + '\'' +
                    "isVideo='" + isVideo + '\'' +
                    "duration='" + duration + '\'' +
                    ", codec='" + codec + '\'' +
                    ", fps='" + fps + '\'' +
                    ", stitch=" + stitch +
                    ", isTour=" + isTour +
                    ", tourCount=" + tourCount +
                    ", tourSize=" + tourSize +
                    ", name='" + name + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", size=" + size +
                    ", dateTimeZone='" + dateTimeZone + '\'' +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", width=" + width +
                    ", height=" + height +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", isProcessed=" + isProcessed +
                    ", canPreview=" + canPreview +
                    ", downloadState=" + downloadState +
                    ", downloadProgress=" + downloadProgress +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", _pIndex='" + _pIndex + '\'' +
                    ", _tick='" + _tick + '\'' +
                    ", completion='" + completion + '\'' +
                    ", mode='" + mode + '\'' +
                    ", mediaUri='" + mediaUri + '\'' +
                    ", absolutePath='" + absolutePath + '\'' +
                    '}';
        }

        /**
         * Writes the parent's data first, then this class's fields, with each boolean as one byte,
         * 1 for true and 0 for false. _tick, _pIndex and completion are not written, so a copy
         * rebuilt from the parcel holds 0 in all three.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(duration);
            dest.writeString(codec);
            dest.writeString(fps);
            dest.writeByte(stitch ? (byte) 1 : (byte) 0);
            dest.writeByte(isTour ? (byte) 1 : (byte) 0);
            dest.writeInt(tourCount);
            dest.writeLong(tourSize);
            dest.writeByte(isVideo ? (byte) 1 : (byte) 0);
            dest.writeInt(downloadState);
            dest.writeInt(downloadProgress);
            dest.writeByte(canPreview ? (byte) 1 : (byte) 0);
            // fileUrl is inherited but is written here, at a fixed position between canPreview and
            // mode; the constructor reads it back at the same point.
            dest.writeString(fileUrl);
            dest.writeString(mode);
            dest.writeString(mediaUri);
            dest.writeString(absolutePath);
            dest.writeLong(id);
        }

        /**
         * Leaves every field at its declared default, for example id -1 and an empty mediaUri.
         */
        public PiFileEntity() {
        }

        /**
         * Mirrors writeToParcel step for step: super(in) consumes the parent's data, then each
         * field is read in write order, and a byte of 0 becomes false while any other value
         * becomes true.
         */
        public PiFileEntity(Parcel in) {
            super(in);
            duration = in.readString();
            codec = in.readString();
            fps = in.readString();
            stitch = in.readByte() != 0;
            isTour = in.readByte() != 0;
            tourCount = in.readInt();
            tourSize = in.readLong();
            isVideo = in.readByte() != 0;
            downloadState = in.readInt();
            downloadProgress = in.readInt();
            canPreview = in.readByte() != 0;
            fileUrl = in.readString();
            mode = in.readString();
            mediaUri = in.readString();
            absolutePath = in.readString();
            id = in.readLong();
        }

        /**
         * Required by the Parcelable contract so that PiFileEntity values and arrays can be
         * rebuilt from a Parcel; createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<PiFileEntity> CREATOR = new Parcelable.Creator<PiFileEntity>() {
            @Override
            public PiFileEntity createFromParcel(Parcel source) {
                return new PiFileEntity(source);
            }

            @Override
            public PiFileEntity[] newArray(int size) {
                return new PiFileEntity[size];
            }
        };
    }

    @Override
    public String toString() {
        return "PiFileEntries{" +
                "entries=" + entries +
                ", totalEntries=" + totalEntries +
                '}';
    }
}
