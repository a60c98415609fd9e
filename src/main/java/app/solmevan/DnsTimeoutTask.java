/*
 * Runs when a DNS lookup outlasts its timeout and reports the addresses from the cache entry seen
 * before the lookup, or null.
 */
package app.solmevan;

public final class DnsTimeoutTask implements Runnable {
    public DnsResolver.DnsCallback callback;
    public String host;
    public DnsResolver.DnsCacheEntry cachedEntry;

    public DnsTimeoutTask(DnsResolver.DnsCallback callback, String host, DnsResolver.DnsCacheEntry cachedEntry) {
        this.callback = callback;
        this.host = host;
        this.cachedEntry = cachedEntry;
    }

    @Override
    public final void run() {
        if (callback != null) {
            // The host field holds the full URL from resolveHost, so the callback gets it
            // unchanged.
            String url = this.host;
            DnsResolver.DnsCacheEntry entry = this.cachedEntry;
            callback.onResolved(url, entry != null ? entry.addresses : null);
        }
    }
}
