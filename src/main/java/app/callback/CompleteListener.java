/*
 * Callback that delivers one completion signal and also inherits BackPressHandler.
 */
package app.callback;

import app.image.base.BackPressHandler;

public interface CompleteListener extends BackPressHandler{
    void onComplete();
}
