package app.ui.callback;

import app.image.base.BackPressHandler;

/**
 * Marker type that adds nothing to BackPressHandler.
 */
public interface ScreenCallback extends BackPressHandler {

}
