/*
 * Resolves the host of a URL to addresses, caches results per host and reports them through a
 * DnsCallback. resolveAsync posts a DnsLookupTask to the preconnect looper's handler, and that
 * task calls resolveHost. resolveHost checks the LRU cache, arms a DnsTimeoutTask on the work
 * handler, then tries the custom resolver and then the system resolver. A fresh result updates the
 * cache, while a failed lookup falls back to a stale cache entry. If the lookups outlast
 * timeoutMs, the timeout task reports first and the final result is still delivered afterwards.
 */
package app.solmevan;

import android.net.Uri;
import android.os.Handler;

import app.download.preconnect.PreconnectManager;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.n.LruMap;
import settings.SettingsManager;
import thread.LooperHolder;

import java.net.InetAddress;
import java.util.List;

public final class DnsResolver {
    /**
     * Shared by all lookups; every read and write of it is wrapped in synchronized on this map.
     */
    public final LruMap<String, DnsCacheEntry> hostCache = new LruMap<>(4,16,false);
    /**
     * Lookup tasks run here, so each blocking lookup occupies this handler's looper until it
     * finishes.
     */
    public final Handler mainHandler = new Handler(PreconnectManager.getLooper());
    /**
     * Only timeout tasks are posted here, so they can fire while a lookup is still blocking the
     * other looper.
     */
    public final Handler workHandler = new Handler(LooperHolder.getLooper());

    public final void resolveAsync(String url, DnsCallback callback) {
        mainHandler.post(new DnsLookupTask(this, url, callback));
    }

    public static void resolveHost(DnsResolver resolver, String url, DnsCallback callback, long timeoutMs) {
        // 获取主机名
        try {
            // The cache is keyed by host alone, so URLs that differ only in path or scheme share
            // one entry.
            String host = Uri.parse(url).getHost();

            // 检查缓存
            DnsCacheEntry cachedEntry;
            synchronized (resolver.hostCache) {
                cachedEntry = resolver.hostCache.get(host);
            }

            // 缓存未过期时直接返回
            if (cachedEntry != null) {
                int expireMinute = SettingsManager.getGlobal().optInt("dns_expire_min",10);
                long currentTime = System.currentTimeMillis();
                // With the default of 10, entries younger than 600000 ms are returned at once,
                // with no lookup and no timeout task.
                if (currentTime - cachedEntry.timestamp < 60 * 1000 * expireMinute) {
                    if (callback != null) {
                        callback.onResolved(url, cachedEntry.addresses);
                    }
                    return;
                }
            }

            // 设置解析超时
            DnsTimeoutTask 超时 = new DnsTimeoutTask(callback, url, cachedEntry);
            // The timeout task captures the possibly stale cachedEntry so it can still report old
            // addresses if the lookup hangs.
            resolver.workHandler.postDelayed(超时, timeoutMs);

            // 执行DNS查询
            List<InetAddress> addresses = null;
            // use_host_dns = 1 (the default) tries the resolver from DownloadComponentManager.getCustomDns() first. Its errors are
            // printed and treated as no result.
            boolean use = SettingsManager.getGlobal().optInt("use_host_dns",1) == 1;
            if(use) {
                HostResolver hostResolver = DownloadComponentManager.getCustomDns();
                if (hostResolver != null) {
                    try {
                        addresses = hostResolver.lookup(host);
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                }
            }

            // A null or empty result, or a failure, falls through to the DownloadComponentManager.getSystemDns() resolver.
            if (addresses == null || addresses.isEmpty()) {
                // A null system resolver throws inside the try below and counts as no result, like
                // any lookup failure.
                HostResolver hostResolver = DownloadComponentManager.getSystemDns();
                try {
                    addresses = hostResolver.lookup(host);
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }

            // 更新缓存
            if (addresses != null && !addresses.isEmpty()) {
                synchronized (resolver.hostCache) {
                    // The entry is read again under the lock because another lookup may have
                    // inserted it since the first read; it is updated in place.
                    DnsCacheEntry entry = resolver.hostCache.get(host);
                    if (entry == null) {
                        entry = new DnsCacheEntry();
                        resolver.hostCache.put(host,entry);
                    }
                    entry.addresses = addresses;
                    entry.timestamp = System.currentTimeMillis();
                }
            }
            // 使用旧缓存
            else if (cachedEntry != null) {
                // The stale addresses are returned without refreshing the timestamp, so the next
                // call tries a real lookup again.
                addresses = cachedEntry.addresses;
            }

            // 取消超时任务
            resolver.workHandler.removeCallbacks(超时);

            // 回调结果
            if (callback != null) {
                // addresses is null when both resolvers fail and nothing was cached.
                callback.onResolved(url, addresses);
            }
        }catch (Throwable throwable){
            // An exception thrown after the timeout task is posted skips removeCallbacks, so that
            // task still fires and becomes the only result delivered.
            throwable.printStackTrace();
        }

    }

    /**
     * Holder class, so the singleton is built on first use of getInstance.
     */
    public static final class InstanceHolder {
        public static final DnsResolver instance = new DnsResolver();

        public static DnsResolver getInstance() {
            return instance;
        }
    }

    public DnsResolver() {
    }

    public static DnsResolver getInstance() {
        return InstanceHolder.getInstance();
    }
    /**
     * Mutable cache record; timestamp is wall-clock milliseconds from the last successful lookup.
     */
    public static final class DnsCacheEntry {
        public List<InetAddress> addresses;
        public long timestamp;
    }

    // 回调接口
    public interface DnsCallback {
        /**
         * addresses may be null when no lookup succeeded and no cached entry existed.
         */
        void onResolved(String url, List<InetAddress> addresses);
    }
}
