/*
 * Reads two preconnect outdate times, each defaulting to 5*60*1000 = 300000 ms, and starts one
 * HandlerThread when the class loads; getLooper gives callers that thread's looper.
 */
package app.download.preconnect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import settings.SettingsManager;

public final class PreconnectManager {

    //默认连接时间更新
    public static long connectionOutdateTime = SettingsManager.getInstance().getLong("preconnect_connection_outdate_time", 5 * 60 * 1000L);
    //数据信息时间更新
    public static long headInfoOutdateTime = SettingsManager.getInstance().getLong("preconnect_head_info_outdate_time", 5 * 60 * 1000L);

    public static final HandlerThread thread = new HandlerThread("Downloader-preconnecter");

    static {
        // Touching the registry here creates its singleton together with this class.
        PreconnectRegistry.getInstance();
        SettingsManager.getInstance().putInt("preconnect_max_cache_size", 3);

        thread.start();
        // The booster is posted to the new thread, so it lowers that thread's own priority.
        new Handler(thread.getLooper())
                .post(new ThreadPriorityBooster());
    }

    public static final Looper getLooper() {
        return thread.getLooper();
    }

}
