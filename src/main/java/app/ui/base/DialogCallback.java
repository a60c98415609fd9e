package app.ui.base;

import app.image.base.ActivityHost;

public interface DialogCallback extends ActivityHost {

    void showOldVersionDialog();

    void onConnectionChanged(boolean mCachedConnected);

}
