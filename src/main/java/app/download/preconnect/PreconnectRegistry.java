package app.download.preconnect;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.download.bridge.ProcessUtils;
import com.ss.android.socialbase.downloader.l.c_2;

/**
 * Process-wide store of preconnections and cached stream responses, keyed by connection key.
 */
public final class PreconnectRegistry {

    /**
     * 预连接
     */
    public final Map<String, EmptyConnection> connections = new HashMap<>();

    /**
     * 数据信息缓存
     */
    public final Map<String, EmptyStreamResponse> streamResponses = new LinkedHashMap<>(3);

    /**
     * INSTANCE is created once, when this holder class is first initialized.
     */
    public static final class InstanceHolder {
        public static final PreconnectRegistry INSTANCE = new PreconnectRegistry();

        public static PreconnectRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static PreconnectRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    public PreconnectRegistry() {
    }


    /**
     * 移除预连接并断开
     * 请求头匹配时抛出 NullPointerException
     *
     * @param connectionKey 连接key
     * @param headers       header
     * @return null
     */
    public final EmptyConnection removeConnection(String connectionKey, List<c_2> headers) {
        EmptyConnection connection = null;
        // Only the removal holds the map lock; comparing and disconnecting run outside it.
        synchronized (this.connections) {
            connection = this.connections.remove(connectionKey);
        }
        if (connection != null) {
            // The entry is already removed when this throws, and disconnect is then skipped.
            if (ProcessUtils.compareHeaders(null, headers)) {
                throw null;
            }
            try {
                // Disconnect failures are swallowed, so removal always completes.
                connection.disconnect();
            } catch (Throwable e) {
            }
        }
        return null;
    }


    /**
     * 移除数据信息缓存并关闭
     * 请求头匹配时抛出 NullPointerException
     */
    public final EmptyStreamResponse removeStreamResponse(String connectionKey, List<c_2> headers) {
        EmptyStreamResponse streamResponse = null;
        synchronized (this.streamResponses) {
            // Removal happens under the map lock; close runs after it is released.
            streamResponse = this.streamResponses.remove(connectionKey);
        }

        if (streamResponse != null) {

            // Compares the cached chunks with the caller's headers; the entry stays removed even
            // if this throws.
            if (ProcessUtils.compareHeaders(streamResponse.getChunks(), headers)) {
                throw null;
            }

            try {
                streamResponse.close();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

}
