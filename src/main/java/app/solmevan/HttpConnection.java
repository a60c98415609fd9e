/*
 * Minimal HTTP connection contract: status code, header lookup by name, and disconnect.
 */
package app.solmevan;

/**
 * 网络连接基类接口
 */
public interface HttpConnection {
    int getStatusCode();
    String getHeader(String name);
    void disconnect();
}
