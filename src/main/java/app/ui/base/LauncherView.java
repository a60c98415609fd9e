package app.ui.base;

/**
 * View of the older camera type's launcher (camera, gallery, live, settings tiles). It needs only
 * the connection and back-press calls of DialogCallback.
 */
public interface LauncherView extends DialogCallback {
}
