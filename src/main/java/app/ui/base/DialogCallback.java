/*
 * Callbacks for the version and connection dialogs, on top of back-press handling.
 */
package app.ui.base;

import app.image.base.BackPressHandler;

public interface DialogCallback extends BackPressHandler {

    void showOldVersionDialog();

    void onConnectionChanged(boolean mCachedConnected);

}
