package app.image.base;

/**
 * A view that can show a blocking loading indicator. ProgressActivity shows a dialog and counts
 * the show requests, so every show needs a matching hide.
 */
public interface LoadingIndicator {

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
