/*
 * Stores the LanguageActivity it is given so it can serve as the view model's language listener.
 */
package app.setting.language;

import com.pi.pilot.go.ui.setting.language.LanguageActivity;
import com.pi.pilot.go.ui.setting.language.LanguageViewModel;

public final class LanguageSelectListener implements LanguageViewModel.LanguageListener {

    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity pLanguageActivity) {
        activity = pLanguageActivity;
    }
}
