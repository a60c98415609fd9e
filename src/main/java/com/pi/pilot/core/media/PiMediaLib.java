/*
 * Process-wide singleton holding the media library's shared services: SQL and broadcast
 * implementations plus a default PiMediaConfig made on construction, and thumbnail and
 * video-preview factories and a SQLiteOpenHelper supplied later through config and
 * bindSqlLiteOpenHelper. It also reports whether a file awaits or is undergoing observer
 * processing, from PiMediaFileObserverHelper's memory or its stored ProcessFiles rows. The factory
 * getters and getWritableDatabase return null until those are supplied.
 */
package com.pi.pilot.core.media;

import app.media.file.StorageDirs;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.pi.pilot.core.media.album.ProcessFileInfo;
import com.pi.pilot.core.media.inter.PiMediaFileBroadcast;
import com.pi.pilot.core.media.inter.PiMediaSql;
import com.pi.pilot.core.media.inter.PiThumbFactory;
import com.pi.pilot.core.media.inter.PiVideoPreviewFactory;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class PiMediaLib {
    private static final String TAG = PiMediaLib.class.getSimpleName();

    final public static class Holder {
        final private static PiMediaLib INSTANCE = new PiMediaLib();

        private Holder() {
        }
    }

    private PiMediaLib() {
        init();
    }

    private PiVideoPreviewFactory mPiVideoPreviewFactory;

    private PiThumbFactory mPiThumbFactory;

    private SQLiteOpenHelper mSqlLiteOpenHelper;

    /**
     * Static, so it guards init across every instance, although Holder builds only one.
     */
    private static final AtomicBoolean INIT = new AtomicBoolean(false);

    private PiMediaFileBroadcast mBroadcast;
    private PiMediaSql mPiMediaSql;

    private PiMediaConfig mPiMediaConfig;

    /**
     * 内部初始化
     * ps: 具体初始化各自组件
     */
    private void init() {
        if (INIT.get()) {
            LogHelper.w(TAG, "not init again !");
            return;
        }
        LogHelper.d(TAG, "init");

        mPiMediaSql = new PiMediaSqlImpl();
        mBroadcast = new PiMediaFileBroadcastImpl();
        mPiMediaConfig = new PiMediaConfig();

        INIT.set(true);
    }

    public static PiMediaLib self() {
        return PiMediaLib.Holder.INSTANCE;
    }

    public void bindSqlLiteOpenHelper(SQLiteOpenHelper sqLiteOpenHelper) {
        LogHelper.d(TAG, "bindSqlLiteOpenHelper :" + mSqlLiteOpenHelper + "," + sqLiteOpenHelper);
        this.mSqlLiteOpenHelper = sqLiteOpenHelper;
    }

    public PiMediaFileBroadcast broadcast() {
        return this.mBroadcast;
    }

    public void config(PiMediaConfig config) {
        if (config == null) {
            return;
        }
        // A non-empty base directory must already exist, otherwise a RuntimeException is thrown
        // before any field changes; a valid one becomes the StorageDirs override root.
        if (!TextUtils.isEmpty(config.getBaseFileDir())) {
            File baseFileDirFile = new File(config.getBaseFileDir());
            if (!baseFileDirFile.exists()) {
                throw new RuntimeException("base file dir is not empty and not exists :" + config.getBaseFileDir());
            }
            StorageDirs.setOverrideRoot(baseFileDirFile);
        }
        // Factories are copied as given, so a config without them clears earlier ones, and the
        // whole config replaces the default made in init.
        this.mPiThumbFactory = config.getPiThumbFactory();
        this.mPiVideoPreviewFactory = config.getPiVideoPreviewFactory();
        this.mPiMediaConfig = config;
    }

    public SQLiteDatabase getWritableDatabase() {
        if (mSqlLiteOpenHelper == null) {
            LogHelper.w(TAG, "mSqlLiteOpenHelper null !");
            return null;
        }
        return mSqlLiteOpenHelper.getWritableDatabase();
    }

    public boolean isFileObservedRunning(String filepath, boolean cache) {
        // With cache true the answer comes from memory: a recorded file whose lastModified is
        // unchanged, or the path being processed now. With cache false the ProcessFiles row is
        // read, and no row means false.
        if (cache) {
            return PiMediaFileObserverHelper.self().isObservedFile(filepath) || PiMediaFileObserverHelper.self().isRunningFile(filepath);
        } else {
            ProcessFileInfo fileInfo = PiMediaFileObserverHelper.self().getProcessFileInfo(filepath);
            if (fileInfo == null) {
                return false;
            }
            return fileInfo.running || fileInfo.observed;
        }
    }

    public PiMediaConfig piMediaConfig() {
        return this.mPiMediaConfig;
    }

    /**
     * 对外数据库供应商
     */
    public PiMediaSql piMediaSql() {
        return this.mPiMediaSql;
    }

    public PiThumbFactory thumbFactory() {
        return this.mPiThumbFactory;
    }

    public PiVideoPreviewFactory videoPreviewFactory() {
        return this.mPiVideoPreviewFactory;
    }

}
