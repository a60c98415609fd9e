/*
 * A lazily created singleton that tracks whether a network is available and passes each change to
 * registered listeners. init must run first with a Context, because it stores the context and
 * registers the system network callback. Before the first callback networkType is 0, so
 * isConnected reports false. Each onAvailable or onLost callback first writes networkType as 1 or
 * 0, then notifies every listener with a boolean derived from that value. Listeners are keys of a
 * concurrent map, so adding or removing one during notification does not throw.
 */
package app.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 网络监控器
 * 监控网络连接状态变化
 * 使用单例模式，提供网络状态监听和回调功能
 */
public class NetworkMonitor {
    public Context context;                                                // 上下文对象
    /**
     * Maps platform events to the int state, 1 on onAvailable and 0 on onLost; the state is stored
     * before listeners are told, so isConnected agrees with what they receive.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        /**
         * 当网络可用时调用
         */
        @Override
        public void onAvailable(@NotNull Network network) {
            super.onAvailable(network);
            LogHelper.log(getTag(), "NetworkCallback onAvailable network=" + network.toString());
            updateNetworkType(NetworkMonitor.this, 1);
            notifyConnectivityChanged(NetworkMonitor.this, 1);
        }

        /**
         * 当网络不可用时调用
         */
        @Override
        public void onLost(@NotNull Network network) {
            super.onLost(network);
            LogHelper.log(getTag(), "NetworkCallback onLost network=" + network.toString());

            updateNetworkType(NetworkMonitor.this, 0);
            notifyConnectivityChanged(NetworkMonitor.this, 0);
        }
    };
    /**
     * Used as a concurrent set: only the keys matter, and each value is an empty-string
     * placeholder.
     */
    public Map<NetworkListener, Object> listeners = new ConcurrentHashMap<>();        // 网络状态监听器映射表
    /**
     * Volatile so that isConnected on any thread sees the value last written by the network
     * callback.
     */
    public volatile int networkType;                                        // 网络类型

    public static String getTag() {
        return TAG;
    }

    public static void updateNetworkType(NetworkMonitor networkMonitor, int type) {
        networkMonitor.setNetworkType(type);
    }

    public static void notifyConnectivityChanged(NetworkMonitor networkMonitor, int state) {
        networkMonitor.notifyListeners(state);
    }

    // 单例实例
    public volatile static NetworkMonitor instance;

    /**
     * 获取NetworkMonitor单例实例
     */
    public static NetworkMonitor getInstance() {
        // Double-checked locking: the volatile field is read without a lock, and the class lock is
        // taken and the field re-checked only when it is null, so at most one instance is created.
        NetworkMonitor monitor = instance;
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                monitor = instance;
                if (instance == null) {
                    monitor = new NetworkMonitor();
                    instance = monitor;
                }
            }
        }
        return monitor;
    }

    /**
     * 初始化网络监控器
     */
    public void init(Context context) {
        this.context = context;
        registerNetworkCallback();
    }

    /**
     * 注册网络回调（Android 5.0+）
     */
    @TargetApi(21)
    public final void registerNetworkCallback() {
        // Uses the context stored by init, which must have run before this point.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API level 26 it follows the system default network; below that it registers for a
        // default-built NetworkRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.registerDefaultNetworkCallback(this.networkCallback);
        } else {
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
        }

    }

    /**
     * 检查网络是否连接
     */
    public boolean isConnected() {
        return 1 == networkType;
    }

    /**
     * 通知所有监听器网络状态变化
     */
    public final void notifyListeners(int networkType) {
        // With no listeners, the state is still stored by the caller, but nobody is notified.
        if (listeners.isEmpty()) {
            return;
        } else
            for (NetworkListener listener : listeners.keySet()) {
                // State 1 maps to true; any other value, including 0, maps to false.
                boolean isConnected = false;
                if (networkType == 1)
                    isConnected = true;
                listener.onNetworkChanged(isConnected);
            }
    }

    /**
     * 添加网络状态监听器
     */
    public void addListener(NetworkListener listener) {
        // Keys are unique, so adding the same listener twice keeps one entry, and it is notified
        // once per change.
        if (!listeners.containsKey(listener)) {
            listeners.put(listener, "");
        }
    }

    /**
     * 设置网络类型
     */
    public final void setNetworkType(int type) {
        networkType = type;
    }

    /**
     * 移除网络状态监听器
     */
    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    public static final String TAG = "a";

    /**
     * 网络状态变化监听器接口
     */
    public interface NetworkListener {
        /**
         * 当网络状态变化时调用
         * @param connected true表示网络连接，false表示网络断开
         */
        void onNetworkChanged(boolean connected);
    }
}
