// Stand-in for the socialbase downloader's LRU map (obfuscated n.v_2), which is not served: a
// LinkedHashMap that drops its eldest entry once it holds more than maxSize entries.
package com.ss.android.socialbase.downloader.n;

import java.util.LinkedHashMap;
import java.util.Map;

public class v_2<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public v_2(int initialCapacity, int maxSize, boolean accessOrder) {
        super(initialCapacity, 0.75f, accessOrder);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > this.maxSize;
    }
}
