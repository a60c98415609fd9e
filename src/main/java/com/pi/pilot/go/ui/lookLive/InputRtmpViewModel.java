/*
 * Holds the two-part RTMP address and the chosen format for the input screen, and persists the
 * joined address under LIVE_URL. buildAndSaveUrl joins the parts, and splitUrl splits them again
 * at the last slash, but only when the format setting is nonzero and UrlUtils.isRtmpUrl accepts
 * the address; otherwise the whole address stays in the first field. scanLive joins, saves and
 * checks the address before opening LivePreviewActivity, and changeFormat saves before opening the
 * format screen.
 */
package com.pi.pilot.go.ui.lookLive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

public class InputRtmpViewModel extends BaseViewModel<LiveTipView> {
    public static final String LOG_TAG = "InputRtmpViewModel";

    public ObservableField<String> url = new ObservableField<>("");
    public ObservableField<String> path = new ObservableField<>("");
    public ObservableField<Integer> format = new ObservableField<>(0);
    /**
     * Used to start activities and read strings; InputRtmpActivity passes itself here.
     */
    public final Context context;

    public InputRtmpViewModel(Context context) {
        this.context = context;
        int suffix = FeatureSwitch.getInt("RTMP_FORMAT", 0);
        format.set(suffix);
        String lastUrl = FeatureSwitch.getString("LIVE_URL", "");
        // Empty or non-RTMP saved addresses, or any address with format 0, go whole into the first field.
        // As in refreshFormat, this split checks the format.
        if (TextUtils.isEmpty(lastUrl) || !UrlUtils.isRtmpUrl(lastUrl) || suffix == 0) {
            url.set(lastUrl);
        } else {
            splitUrl(lastUrl);
        }
    }

    @SingleClick
    public void changeFormat() {
        // Saved first so the typed address is persisted before the format screen opens.
        buildAndSaveUrl(url.get(), path.get());
        Intent intent = new Intent(context, RtmpFormatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void detachView() {
        super.detachView();
        // refreshFormat runs first so the saved address is built from fields already arranged for
        // the current format.
        refreshFormat();
        buildAndSaveUrl(url.get(), path.get());
    }

    public final void notifyError(String error) {
        // No tip is shown when no view is attached.
        if (getView() != null) {
            getView().showTip(error);
        }
    }

    public void refreshFormat() {
        format.set(FeatureSwitch.getInt("RTMP_FORMAT", 0));
        String single = url.get().trim();
        int index = single.lastIndexOf("/");
        String fullUrl;
        // The first field is kept as it is when it already has a path after the scheme; otherwise both fields are joined
        if (!(single.endsWith("/") || path.get().startsWith("/")) && index >= 7) {
            fullUrl = single;
        } else {
            fullUrl = buildAndSaveUrl(single, path.get().trim());
        }
        LogHelper.log(LOG_TAG, "refreshFormat single=" + single + " ,lastIndex" + index + " ,url=" + fullUrl);
        // The address is split only when it is nonempty, passes the RTMP check and the format is
        // nonzero; otherwise the whole address goes into the first field and the path is cleared.
        if (!TextUtils.isEmpty(fullUrl) && UrlUtils.isRtmpUrl(fullUrl) && format.get() != 0) {
            splitUrl(fullUrl);
        } else {
            url.set(fullUrl);
            path.set("");
        }
    }

    public final String buildAndSaveUrl(String ip, String suffix) {
        StringBuilder sb = new StringBuilder();
        // Null or empty parts are skipped, so a single filled field is enough to build the
        // address.
        if (!TextUtils.isEmpty(ip)) {
            sb.append(ip.trim());
        }
        if (!TextUtils.isEmpty(suffix)) {
            sb.append(suffix.trim());
        }
        // The normalized form is both saved and returned, so callers split or play exactly what
        // was persisted.
        String url = UrlUtils.normalizeScheme(sb.toString());
        FeatureSwitch.putString("LIVE_URL", url);
        return url;
    }

    // Splits at the last '/' behind the scheme into the base URL (with the slash) and the path
    public final void splitUrl(String url) {
        int index = url.lastIndexOf("/");
        if (index >= url.length() - 1 || index <= 7) {
            this.url.set(url);
            path.set("");
        } else {
            String pathText = url.substring(index + 1);
            path.set(pathText);
            String urlText = url.substring(0, index + 1);
            this.url.set(urlText);
        }
    }

    @SingleClick
    public void scanLive() {
        // The address is saved before the check, so an address rejected as unplayable is still
        // persisted.
        String url = buildAndSaveUrl(this.url.get().trim(), path.get().trim());
        if (!TextUtils.isEmpty(url) && UrlUtils.isPlayableUrl(url)) {
            Intent intent = LivePreviewActivity.createIntent(context, url);
            context.startActivity(intent);
        } else {
            notifyError(context.getString(R.string.play_live_url_error_toast));
        }
    }
}
