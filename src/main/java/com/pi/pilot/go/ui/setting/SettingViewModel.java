/*
 * Backs the settings layout: onClick routes taps by view id to the matching screen or to a toast,
 * and updateLanguageState sets an observable flag that the layout can bind to. Screens are started
 * from the Context given to the constructor, which SettingActivity passes as itself.
 */
package com.pi.pilot.go.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.ui.setting.about.AboutActivity;
import com.pi.pilot.go.ui.setting.account.PiAccountActivity;
import com.pi.pilot.go.ui.setting.clean.CleanCacheActivity;
import com.pi.pilot.go.ui.setting.debug.DebugSettingActivity;
import com.pi.pilot.go.ui.setting.helper.ManualActivity;
import com.pi.pilot.go.ui.setting.language.LanguageActivity;
import com.pi.pilot.go.ui.setting.pitour.PitourActivity;
import com.pi.pilot.go.utils.LanguageHelper;
import com.pi.pilot.go.utils.ToastUtils;

import app.status.TokenManager;

public class SettingViewModel extends BaseViewModel<Object> {

    public final Context context;
    /**
     * Starts unset (null) until updateLanguageState runs, which SettingActivity does on each
     * resume.
     */
    public ObservableField<Boolean> isNotEnglish = new ObservableField<>();

    public SettingViewModel(Context context) {
        this.context = context;
    }

    /**
     * Unknown ids fall through to default and do nothing. Some targets use their own start helpers
     * and others a plain Intent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ai:
                context.startActivity(new Intent(context, DebugSettingActivity.class));
                break;
            case R.id.rl_clean_cache:
                CleanCacheActivity.start(context);
                break;
            case R.id.ll_language:
                LanguageActivity.start(context);
                break;
            case R.id.rl_helper:
                context.startActivity(new Intent(context, ManualActivity.class));
                break;
            case R.id.rl_about:
                AboutActivity.start(context);
                break;
            // This row opens nothing and only shows a coming-soon toast.
            case R.id.rl_gyro:
                ToastUtils.showToastFromRes(context, R.string.tip_feature_is_coming_soon);
                break;

            case R.id.account_ll:
                context.startActivity(PiAccountActivity.createIntent(context, false));
                break;
            // Logged-out users go to the account screen with isTour true. PiAccountViewModel then
            // opens PitourActivity itself once a token event arrives.
            case R.id.pitour_ll:
                if (TokenManager.isLoggedIn()) {
                    context.startActivity(new Intent(context, PitourActivity.class));
                }else {
                    context.startActivity(PiAccountActivity.createIntent(context, true));
                }
                break;
            default:
                break;
        }
    }

    public void updateLanguageState() {
        String language = LanguageHelper.getShowLanguage(context);
        // The flag is true for any value other than exactly "en", including null.
        isNotEnglish.set(!"en".equals(language));
    }
}
