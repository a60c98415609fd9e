package lamp;

import app.ui.base.DialogCallback;

/**
 * View of the older camera type's LED settings; it shows a progress indicator while a change is
 * sent to the camera.
 */
public interface LampView extends DialogCallback {

    void showProgress();

    void hideProgress();
}
