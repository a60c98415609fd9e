/*
 * Shows a splash screen, then opens HomeActivity two seconds after the screen resumes and finishes
 * itself. onPause cancels the pending jump and onResume schedules it again, so leaving and coming
 * back starts the full delay over. If the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the
 * activity finishes at once without showing content.
 */
package com.pi.pilot.go.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.home.HomeActivity;

import app.image.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private final Runnable homeRunnable = this::goToHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        setStatusBarEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleHomeNavigation();
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(homeRunnable);
        super.onPause();
    }

    private void goToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    public final void scheduleHomeNavigation() {
        // Removing the callback before posting keeps at most one jump pending, even if onResume
        // runs twice in a row.
        handler.removeCallbacks(homeRunnable);
        handler.postDelayed(homeRunnable, 2000);
    }
}
