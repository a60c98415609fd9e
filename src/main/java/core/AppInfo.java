package core;

/**
 * An app instance identified by its app id.
 */
public interface AppInfo {
    String getAppId();
}
