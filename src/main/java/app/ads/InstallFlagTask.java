/*
 * A Runnable that records that an install has started by setting a boolean flag in
 * InstallTracker's shared preferences; apply() writes the flag in the background.
 */
package app.ads;

import android.content.Context;

public final class InstallFlagTask implements Runnable
{
    public final Context context;

    public InstallFlagTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        InstallTracker.shared.getPreferences(this.context).edit().putBoolean("_install_started_v2", true).apply();
    }
}
