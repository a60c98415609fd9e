/*
 * Creates and migrates the external_gallery.db schema at version 7 for PiMediaProvider: the files,
 * images, videos and process_files tables. A new database, a debug build, or an upgrade from
 * version 3 or lower or to version 4 or lower drops and recreates all four tables, so every row is
 * lost. Other upgrades run ALTER steps chosen by the target version. Each step first runs the step
 * before it when the start version is below that step.
 */
package com.pi.pilot.core.media;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pi.pilot.core.media.impl.BuildConfig;
import com.pi.pilot.core.media.util.LogHelper;

final class PiMediaSQLiteHelper extends SQLiteOpenHelper {
    private static final String TAG = PiMediaSQLiteHelper.class.getSimpleName();
    /**
     * Raising this makes onUpgrade run on the next open. A new version that no onUpgrade branch
     * handles changes no tables.
     */
    private static final int DB_VERSION = 7;
    private static final String DB_NAME = "external_gallery.db";

    public PiMediaSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogHelper.d(TAG, "onCreate db=" + db);
        initDatabase(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogHelper.d(TAG, "onUpgrade from: " + oldVersion + ",to: " + newVersion + ",," + db);
        // For example, 3 to 7 recreates everything, while 4 to 7 falls through to onUpgradeTo7.
        if (BuildConfig.PI_DEBUG || newVersion <= 4 || oldVersion <= 3) {
            initDatabase(db);
            return;
        }

        // Only newVersion picks the branch. Tracing 4 to 7: onUpgradeTo7 sees 4<6 and calls
        // onUpgradeTo6, which sees 4<5 and adds fix_data_count. It then adds preview_path and
        // creates process_files, and finally fittings_type and audio_channel_type are added.
        if (newVersion == 5) {
            onUpgradeTo5(db);
        } else if (newVersion == 6) {
            onUpgradeTo6(db, oldVersion);
        } else if (newVersion == 7) {
            onUpgradeTo7(db, oldVersion);
        }
    }

    /**
     * Dropping first lets this run on an existing schema. file_path is unique in every table, but
     * group_id is unique only in files, so images and videos may share a group.
     */
    private void initDatabase(SQLiteDatabase db) {
        db.execSQL("drop table if exists files");
        db.execSQL("drop table if exists images");
        db.execSQL("drop table if exists videos");
        db.execSQL("drop table if exists process_files");
        db.execSQL("create table files(id integer primary key autoincrement,group_id varchar(100) unique not null,display_name varchar(100),short_name varchar(100),file_path varchar(500) unique not null,size integer,resolution varchar(50),date_create integer,date_modify integer,display_time long,date_scan integer,sys_version varchar(50),artist varchar(50),mode varchar(50),manufacturer varchar(50),media_type varchar(50),duration integer,thumbnails blob,count integer,fix_data_count integer,stitch_state integer,stitch_type integer,stitch_time long,fittings_type integer)");
        db.execSQL("create table images(id integer primary key autoincrement,group_id varchar(100) not null,display_name varchar(100),short_name varchar(100),file_path varchar(500) unique not null,size integer,resolution varchar(50),date_create integer,date_modify integer,display_time long,date_scan integer,sys_version varchar(50),artist varchar(50),mode varchar(50),manufacturer varchar(50),media_type varchar(50),thumbnails blob,longitude double,latitude double,altitude double,stitch_state integer,stitch_type integer)");
        db.execSQL("create table videos(id integer primary key autoincrement,group_id varchar(100) not null,display_name varchar(100),short_name varchar(100),file_path varchar(500) unique not null,preview_path varchar(500) ,size integer,resolution varchar(50),date_create integer,date_modify integer,display_time long,date_scan integer,sys_version varchar(50),artist varchar(50),mode varchar(50),manufacturer varchar(50),media_type varchar(50),thumbnails blob,duration integer,fps double,encode_type varchar(100),bitrate long,stitch_state integer,stitch_type integer,audio_channel_type integer)");
        createProcessFiles(db);
    }

    /**
     * Shared by initDatabase and onUpgradeTo6. It has no "if not exists", so it throws if
     * process_files already exists.
     */
    private void createProcessFiles(SQLiteDatabase db) {
        db.execSQL("create table process_files(id integer primary key autoincrement,file_path varchar(500) unique not null,observed integer,running integer)");
    }

    private void onUpgradeTo5(SQLiteDatabase db) {
        //版本5升级
        db.execSQL("alter table files add column fix_data_count integer ");
    }

    private void onUpgradeTo6(SQLiteDatabase db, int startVersion) {
        if (startVersion < 5) {
            onUpgradeTo5(db);
        }
        db.execSQL("alter table videos add column preview_path varchar(500) ");
        createProcessFiles(db);
    }

    private void onUpgradeTo7(SQLiteDatabase db, int startVersion) {
        if (startVersion < 6) {
            onUpgradeTo6(db, startVersion);
        }
        //增加配件类型字段
        db.execSQL("alter table files add column fittings_type integer ");
        //增加素材音频参数
        db.execSQL("alter table videos add column audio_channel_type integer ");
    }
}
