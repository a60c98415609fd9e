/*
 * Contract for asking a screen to handle a back press.
 */
package app.image.base;

public interface BackPressHandler {

    void handleBackPress();
}
