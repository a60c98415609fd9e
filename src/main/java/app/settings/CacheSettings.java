/*
 * Public static cache limits and a shared defaults object; any code can reassign the limits, and
 * only prefix is volatile.
 */
package app.settings;

import org.json.JSONObject;

public class CacheSettings {


    public static volatile String prefix = "";
    public static long maxMemorySize = 500 * 1024;
    public static long maxItemCount = 50;
    public static long maxDiskSize =
            5* 1024 * 1024;


    public static final JSONObject defaults = new JSONObject();

}
