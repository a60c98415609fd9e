/*
 * Lazily supplies the selection adapter that a single-select list should display.
 */
package app.camera.options;

import com.pi.pilot.go.ui.control2.BaseSelectAdapter;

public interface AdapterProvider<T> {
    BaseSelectAdapter<T, ?> getAdapter();
}
