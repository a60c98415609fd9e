/*
 * Reports and clears the app's internal cache directory. getCacheSize formats the directory's size
 * for the binding. clearCache deletes the directory recursively and then signals a property change
 * so the shown size can refresh.
 */
package com.pi.pilot.go.ui.setting.clean;

import android.content.Context;

import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.utils.FileUtil;

import java.io.File;

import com.pi.pilot.core.media.util.LogHelper;

public class CleanCacheViewModel extends BaseViewModel<Object> {

    public static final String TAG = "CleanCacheViewModel";

    public Context context;

    public CleanCacheViewModel(Context context) {
        this.context = context;
    }

    public final File getCacheDirectory() {
        return context.getCacheDir();
    }

    public String getCacheSize() {
        return FileUtil.getFormattedSize(getCacheDirectory());
    }

    public void clearCache() {
        File cacheDir = getCacheDirectory();
        boolean clear = FileUtil.deleteRecursively(cacheDir);

        LogHelper.d(TAG, "getCacheDir = " + getCacheDirectory() + "  cleanCache clear = "+ clear);
        if (clear) {
            // The change is signalled only when deleteRecursively reports success; on a failed
            // deletion the displayed size is left as it was.
            notifyPropertyChanged(8);
        }

    }





}
