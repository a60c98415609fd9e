/*
 * Holds listeners of type T in a copy-on-write list, so iteration works on a snapshot while other
 * threads add or remove listeners. Duplicates are kept, and each removal drops only the first
 * match. The application context is stored instead of the given one.
 */
package app.widget;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry<T> {
    public final Context context;
    public final List<T> listeners;

    public ListenerRegistry(Context context) {
        this.context = context.getApplicationContext();
        listeners = new CopyOnWriteArrayList<>();
    }

    public boolean removeListener(T listener) {
        return listeners.remove(listener);
    }

    public boolean addListener(T listener) {
        return listeners.add(listener);
    }
}
