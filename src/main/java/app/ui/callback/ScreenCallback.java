package app.ui.callback;

import callback.BaseCallback;

/**
 * Marker type that adds nothing to BaseCallback.
 */
public interface ScreenCallback extends BaseCallback {

}
