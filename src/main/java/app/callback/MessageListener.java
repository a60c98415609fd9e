/*
 * Callback that receives one string message and also inherits BackPressHandler.
 */
package app.callback;

import app.image.base.BackPressHandler;

public interface MessageListener extends BackPressHandler{
    void onMessage(String msg);
}
