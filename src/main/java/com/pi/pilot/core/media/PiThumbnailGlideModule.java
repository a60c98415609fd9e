/*
 * Registers two Glide model loaders that turn a Uri into a thumbnail byte stream: one reads a
 * "thumbnails" blob from the gallery content provider, the other builds a thumbnail from a file on
 * disk through PiThumbnailUtils. Glide asks each loader's handles method, so the authority check
 * and the "pi-file" scheme check decide which loader serves a given Uri. Each loader creates a
 * fetcher per request that loads synchronously, wraps the bytes in a ByteArrayInputStream and
 * reports onDataReady or onLoadFailed. The file loader is registered only when the package name
 * starts with "com.pi.pilot.".
 */
package com.pi.pilot.core.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.LibraryGlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@GlideModule
public class PiThumbnailGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend places the factory ahead of Glide's built-in Uri loaders, so matching provider
        // Uris reach this loader before the default content handling.
        registry.prepend(Uri.class, InputStream.class, new ModelLoaderFactory<Uri, InputStream>() {
            @Override
            public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new PiThumbnailModuleLoaderFromMedia(context);
            }

            // Empty because the loaders hold nothing to release.
            @Override
            public void teardown() {

            }
        });
        // The file loader is prepended second, so it sits in front of the media loader; the order
        // matters only for a Uri that passes both handles checks.
        if (context.getPackageName().startsWith("com.pi.pilot.")) {
            registry.prepend(Uri.class, InputStream.class, new ModelLoaderFactory<Uri, InputStream>() {
                @Override
                public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
                    return new PiThumbnailModuleLoaderFromFile();
                }

                @Override
                public void teardown() {

                }
            });
        }
    }

    public static class PiThumbnailModuleLoaderFromMedia implements ModelLoader<Uri, InputStream> {
        private final Context mContext;

        public PiThumbnailModuleLoaderFromMedia(Context context) {
            mContext = context;
        }

        @Override
        public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
            // The cache key is the Uri alone; width and height are ignored, so every requested
            // size shares one key.
            ObjectKey key = new ObjectKey(uri);
            return new LoadData<>(key, new DataFetcherFromMedia(mContext, uri));
        }

        @Override
        public boolean handles(Uri uri) {
            // Any Uri with another authority falls through to later loaders.
            return "com.pi.pilot.gallery.external.provider".equals(uri.getAuthority());
        }

        public static class DataFetcherFromMedia implements DataFetcher<InputStream> {

            private final Context mContext;
            private final Uri mUri;

            private DataFetcherFromMedia(Context context, Uri uri) {
                mContext = context;
                mUri = uri;
            }

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                byte[] thumb = null;
                // Only the first row's first column is read; try-with-resources closes the cursor
                // even on error, and an exception leaves thumb null, which becomes onLoadFailed.
                try (Cursor c = mContext.getContentResolver().query(mUri, new String[]{"thumbnails"}, null, null, null)) {
                    if (c != null && c.moveToFirst()) {
                        thumb = c.getBlob(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (thumb != null) {
                    callback.onDataReady(new ByteArrayInputStream(thumb));
                } else {
                    callback.onLoadFailed(new RuntimeException("Internal error, get thumbnails failed."));
                }
            }

            /**
             * Nothing to release: the cursor is already closed and a ByteArrayInputStream holds
             * only memory.
             */
            @Override
            public void cleanup() {

            }

            /**
             * Cancellation is ignored; the synchronous load runs to completion.
             */
            @Override
            public void cancel() {

            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                // LOCAL tells Glide the bytes came from the device rather than from a remote
                // source.
                return DataSource.LOCAL;
            }
        }
    }

    public static class PiThumbnailModuleLoaderFromFile implements ModelLoader<Uri, InputStream> {

        @Override
        public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
            ObjectKey key = new ObjectKey(uri);
            return new LoadData<>(key, new DataFetcherFromFile(uri));
        }

        @Override
        public boolean handles(Uri uri) {
            // The Uri's path is later used directly as the file path to thumbnail.
            return "pi-file".equals(uri.getScheme());
        }

        public static class DataFetcherFromFile implements DataFetcher<InputStream> {

            private final Uri mUri;

            private DataFetcherFromFile(Uri uri) {
                mUri = uri;
            }

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                // obtainThumbnails returns null for a missing file or an unknown type, and both
                // cases are reported as a load failure.
                byte[] thumb = PiThumbnailUtils.obtainThumbnails(mUri.getPath());
                if (thumb != null) {
                    callback.onDataReady(new ByteArrayInputStream(thumb));
                } else {
                    callback.onLoadFailed(new RuntimeException("Internal error, generate thumbnails failed."));
                }
            }

            @Override
            public void cleanup() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        }
    }
}
