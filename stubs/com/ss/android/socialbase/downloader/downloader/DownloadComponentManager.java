// Stand-in for the socialbase downloader's component manager, which is
// not served: it hands out the application context, the DNS resolvers and the id generator the
// download code uses.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.download.id.IdGenerator;
import app.solmevan.HostResolver;

public final class DownloadComponentManager {
    public static volatile Context appContext;
    /** A resolver the app may set; null means none, so the system one is used. */
    public static volatile HostResolver customDns;
    public static final HostResolver systemDns = new HostResolver() {
        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException {
            return Arrays.asList(InetAddress.getAllByName(host));
        }
    };

    public static Context getAppContext() {
        return appContext;
    }

    public static HostResolver getCustomDns() {
        return customDns;
    }

    public static HostResolver getSystemDns() {
        return systemDns;
    }

    /** Ids from the url and the save path, the same for the same download. */
    public static volatile IdGenerator idGenerator = (url, savePath) -> (url + "|" + savePath).hashCode();

    public static IdGenerator getIdGenerator() {
        return idGenerator;
    }
}
