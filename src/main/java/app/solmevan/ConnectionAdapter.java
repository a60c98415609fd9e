package app.solmevan;

/**
 * 连接适配器基类
 */
public abstract class ConnectionAdapter extends BaseStreamConnection {
}
