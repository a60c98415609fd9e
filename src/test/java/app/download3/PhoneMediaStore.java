package app.download3;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's media store (authority "media"), as Android's media provider answers: one files table whose rows
 * have ids from 1 up, seen whole through content://media/external/file and by kind through .../video/media and
 * .../images/media (a row's URI appends its id); an insert files the row at _data, the real path of
 * RELATIVE_PATH/DISPLAY_NAME under the shared storage (or the DATA given), with the caller as owner and the MIME
 * type the name gives when none is given; a row's file is opened at its _data, and its _size is the file's once
 * a writer closes it. .../images/thumbnails and .../video/thumbnails are the provider's thumbnails tables, empty
 * (no thumbnail is made here, so a reader decodes the file). Queries take the callers' SQL on the table. names and
 * files record the inserts in order.
 */
public class PhoneMediaStore extends ContentProvider {
    public final List<String> names = new ArrayList<>();
    public final List<File> files = new ArrayList<>();
    private SQLiteDatabase db;

    public static PhoneMediaStore install() {
        return Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER DEFAULT 0,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, media_type INTEGER, relative_path TEXT,"
                + " owner_package_name TEXT)");
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, image_id INTEGER, kind INTEGER,"
                + " width INTEGER, height INTEGER)");
        db.execSQL("CREATE TABLE videothumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, video_id INTEGER, kind INTEGER,"
                + " width INTEGER, height INTEGER)");
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues given) {
        ContentValues values = new ContentValues(given);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (!values.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
        }
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        boolean video = kind(uri).equals("video") || mime != null && mime.startsWith("video/");
        boolean image = kind(uri).equals("images") || mime != null && mime.startsWith("image/");
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : image ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        if (!values.containsKey(MediaStore.MediaColumns.DATA)) {
            String folder = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH) ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    : video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            values.put(MediaStore.MediaColumns.DATA, new File(new File(Environment.getExternalStorageDirectory(), folder), name).getAbsolutePath());
        }
        values.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, getContext().getPackageName());
        File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        file.getParentFile().mkdirs();
        long id = db.insert("files", null, values);
        names.add(name);
        files.add(file);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String data = null;
        try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (row.moveToFirst()) data = row.getString(0);
        }
        if (data == null) throw new FileNotFoundException("no media row " + uri);
        long id = ContentUris.parseId(uri);
        File file = new File(data);
        try {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode), new Handler(Looper.getMainLooper()), e -> {
                ContentValues size = new ContentValues();
                size.put(MediaStore.MediaColumns.SIZE, file.length());
                update(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id), size, null, null);
            });
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<String> where = new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
        return db.query(table(uri), projection, where(uri, selection, where), where.toArray(new String[0]), null, null, order);
    }

    @Override
    public synchronized String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** Removes the rows and their files. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        try (Cursor rows = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            while (rows.moveToNext()) new File(rows.getString(0)).delete();
        }
        List<String> where = new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
        return db.delete(table(uri), where(uri, selection, where), where.toArray(new String[0]));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<String> where = new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
        return db.update(table(uri), values, where(uri, selection, where), where.toArray(new String[0]));
    }

    /** "video", "images" or "file": the table view the URI names (content://media/<volume>/<kind>/...). */
    private static String kind(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.size() > 1 ? path.get(1) : "";
    }

    /** "files", or the thumbnails table of the kind the URI names (content://media/<volume>/<kind>/thumbnails/...). */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !path.get(2).equals("thumbnails")) return "files";
        return kind(uri).equals("video") ? "videothumbnails" : "thumbnails";
    }

    /** The caller's selection, narrowed to the URI's kind and row; the values it adds go to args. */
    private static String where(Uri uri, String selection, List<String> args) {
        List<String> parts = new ArrayList<>();
        if (selection != null && !selection.isEmpty()) parts.add("(" + selection + ")");
        if (table(uri).equals("files") && !kind(uri).equals("file")) {
            parts.add(MediaStore.Files.FileColumns.MEDIA_TYPE + "=?");
            args.add(String.valueOf(kind(uri).equals("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            parts.add(MediaStore.MediaColumns._ID + "=?");
            args.add(last);
        }
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }
}
