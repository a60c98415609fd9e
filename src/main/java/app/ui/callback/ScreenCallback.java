package app.ui.callback;

import app.ui.base.DialogCallback;

/**
 * Marker type that adds nothing to DialogCallback.
 */
public interface ScreenCallback extends DialogCallback {

}
