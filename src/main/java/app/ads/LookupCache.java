/*
 * Caches what the shared Resolver returns for each string key in a concurrent map, so repeated
 * lookups skip resolving.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LookupCache {
    public static final Resolver helper = new Resolver();
    public static final Map<String, String> cache = new ConcurrentHashMap<String, String>();

    public static String lookup(final String str) {
        String result = LookupCache.cache.get(str);
        if (result != null) {
            return result;
        }
        result = LookupCache.helper.resolve(str);
        // Null results are not cached, so a key that fails to resolve is resolved again on every
        // call; two threads that miss at the same time may both resolve the key, and the last put
        // wins.
        if (result != null) {
            LookupCache.cache.put(str, result);
        }
        return result;
    }
}
