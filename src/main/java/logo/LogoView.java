package logo;

import app.ui.base.DialogCallback;

/**
 * View of the older camera type's bottom logo (watermark) settings.
 */
public interface LogoView extends DialogCallback {

    /**
     * Redraws the logo grid, for example after another logo was selected.
     */
    void refreshLogos();

    /**
     * Opens the image picker for a logo to upload.
     */
    void open();

    void updateLogoList(String[] logos);

    /**
     * Tells the user the uploaded image was refused.
     */
    void showErrorDialog();
}
