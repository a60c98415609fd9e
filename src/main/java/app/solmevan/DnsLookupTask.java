/*
 * Runnable carrying one lookup request, which it hands to DnsResolver.resolveHost with a fixed
 * 2000 ms timeout.
 */
package app.solmevan;

public final class DnsLookupTask implements Runnable {
    public DnsResolver resolver;
    /**
     * Holds the URL that resolveAsync passes, not a bare host name.
     */
    public String host;
    public DnsResolver.DnsCallback callback;
    public long timeoutMs;

    public DnsLookupTask(DnsResolver resolver, String host, DnsResolver.DnsCallback callback) {
        this.resolver = resolver;
        this.host = host;
        this.callback = callback;
        this.timeoutMs = 2000;
    }

    @Override
    public final void run() {
        DnsResolver.resolveHost(resolver, host, callback, timeoutMs);
    }
}
