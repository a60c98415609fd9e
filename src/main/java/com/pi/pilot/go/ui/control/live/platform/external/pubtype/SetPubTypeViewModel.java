/*
 * Holds the three publish targets (timeline, page, group) and sends a chosen target to the linker
 * with an empty destination id. selectType records the new type and runs the request through
 * AsyncWork. On success it calls the attached FinishListener and then posts the chosen item
 * through EventPoster. items is built once in the constructor and shared with the activity's
 * adapter.
 */
package com.pi.pilot.go.ui.control.live.platform.external.pubtype;

import android.content.Context;

import app.social.FinishListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class SetPubTypeViewModel extends ControlBaseViewModel<FinishListener> {
    public static final String TAG = "SetPubTypeViewModel";

    public int pubType;
    public List<PubTypeItem> items;

    public SetPubTypeViewModel(Context context, int pubType) {
        super(context);
        this.pubType = pubType;
        items = createTypeItems();
    }

    // Switches the publish type without a page or group id
    private Void clearPubType() throws WorkException, WorkException2 {
        linker.setPubType(this.pubType, "");
        return null;
    }

    public List<PubTypeItem> getItems() {
        return items;
    }

    public void selectType(PubTypeItem item) {
        // Set before the request runs, and it stays set even if the request fails.
        pubType = item.type;
        AsyncWork.execute(() -> {
            return clearPubType();
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                LogHelper.log(TAG, "setPubType onStart()");
                showLoading();
            }

            @Override
            public void onComplete(Void result) {
                LogHelper.log(TAG, "setPubType onComplete()");
                if (getView() != null) {
                    getView().onFinished();
                }

                // Posts the tapped PubTypeItem after the view has been told to refresh.
                EventPoster.postIfNotNull(item);
            }

            @Override
            public void onEnd() {
                LogHelper.log(TAG, "setPubType onEnd()");
                hideLoading();
            }
        });
    }

    /**
     * List order is display order. Types 1 and 2 are the values SetPubTypeDetailActivity treats as
     * pages and groups.
     */
    public static List<PubTypeItem> createTypeItems() {
        List<PubTypeItem> list = new ArrayList<>();
        list.add(new PubTypeItem(0, R.string.live_fb_publish_timeline));
        list.add(new PubTypeItem(1, R.string.live_fb_publish_page));
        list.add(new PubTypeItem(2, R.string.live_fb_publish_group));
        return list;
    }

    public static class PubTypeItem {
        /**
         * Type value passed to setPubType; labelRes is the string resource shown in the row.
         */
        public int type;
        public int labelRes;

        public PubTypeItem(int type, int labelRes) {
            this.type = type;
            this.labelRes = labelRes;
        }
    }
}
