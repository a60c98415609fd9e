package app.download.preconnect;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.download.bridge.ProcessUtils;
import com.ss.android.socialbase.downloader.l.HttpHeader;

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
     * 请求头匹配时返回该预连接
     *
     * @param connectionKey 连接key
     * @param headers       header
     * @return 请求头匹配时返回预连接，否则为 null
     */
    public final EmptyConnection removeConnection(String connectionKey, List<HttpHeader> headers) {
        EmptyConnection connection = null;
        // Only the removal holds the map lock; comparing and disconnecting run outside it.
        synchronized (this.connections) {
            connection = this.connections.remove(connectionKey);
        }
        if (connection != null) {
            // When the headers match, the removed connection is returned instead of disconnected.
            if (ProcessUtils.compareHeaders(null, headers)) {
                return connection;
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
     * 请求头匹配时返回该缓存
     */
    public final EmptyStreamResponse removeStreamResponse(String connectionKey, List<HttpHeader> headers) {
        EmptyStreamResponse streamResponse = null;
        synchronized (this.streamResponses) {
            // Removal happens under the map lock; close runs after it is released.
            streamResponse = this.streamResponses.remove(connectionKey);
        }

        if (streamResponse != null) {

            // Compares the cached headers with the caller's headers; on a match the removed entry
            // is returned instead of closed.
            if (ProcessUtils.compareHeaders(streamResponse.getHeaders(), headers)) {
                return streamResponse;
            }

            try {
                streamResponse.close();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

}
