/*
 * Abstract StreamConnection base whose two helpers both return an empty string.
 */
package app.solmevan;

/**
 * 基础实现类
 */
public abstract class BaseStreamConnection implements StreamConnection {
    public static String getDefaultString() {
        return "";
    }

    public String getEmptyString() {
        return "";
    }
}
