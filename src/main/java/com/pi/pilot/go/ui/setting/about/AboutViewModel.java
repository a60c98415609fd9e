/*
 * View model for the about screen: supplies a version string and opens a privacy page in whatever
 * app handles ACTION_VIEW.
 */
package com.pi.pilot.go.ui.setting.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pi.pilot.go.base.BaseViewModel;

public class AboutViewModel extends BaseViewModel<Object> {
    public Context context;

    public AboutViewModel(Context context) {
        this.context = context;
    }

    public void openPrivacy() {
        String url = "https://web.company.example/privacies/privacy";
        openUrl(url);
    }

    /**
     * If no app can handle the Intent, the ActivityNotFoundException is printed and the tap does
     * nothing visible.
     */
    public final void openUrl(String s) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(s));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fixed string literal; it is not read from the installed package info.
     */
    public String getVersion() {
        return "3.6.3";
    }
}
