package app.net.callback;

/**
 * Base type of the request callbacks that deliver results of type T.
 */
public interface Callback<T> {
}
