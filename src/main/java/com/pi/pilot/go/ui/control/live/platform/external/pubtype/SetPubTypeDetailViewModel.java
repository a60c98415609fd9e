/*
 * Loads the list of Facebook pages or groups from the linker and records which entry is the chosen
 * publish destination. loadItems calls loadPages for type 1 or loadGroups for type 2. Both run the
 * linker call through AsyncWork and pass the result to applyEntity, which stores the list and the
 * device's current id. selectItem sends a chosen id through linker.setPubType and changes
 * selectedId only on success. Every list change reaches the attached FacebookItemsListener through
 * notifyItems.
 */
package com.pi.pilot.go.ui.control.live.platform.external.pubtype;

import android.content.Context;
import android.text.TextUtils;

import app.social.FacebookItemsListener;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.ArrayList;

public class SetPubTypeDetailViewModel extends ControlBaseViewModel<FacebookItemsListener> {
    public int pubType;
    /**
     * Id of the chosen entry; changed only by applyEntity and by a successful selectItem.
     */
    public String selectedId;
    public ArrayList<PiPubTypeFacebookEntity.Item> items;

    public SetPubTypeDetailViewModel(Context context, int pubType) {
        super(context);
        this.pubType = pubType;
    }

    public ArrayList<PiPubTypeFacebookEntity.Item> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public final void loadGroups() {
        // Returns without loading or notifying when the linker is not ready, so the screen keeps
        // its empty list.
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> {
            return linker.getPubGroups();
        }, new AsyncWork.ToastWorkCallback<PiPubTypeFacebookEntity>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(PiPubTypeFacebookEntity piPubTypeFacebookEntity) {
                applyEntity(piPubTypeFacebookEntity);
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
    }

    public final void loadPages() {
        // Same guard as loadGroups: nothing is loaded or sent to the view when the linker is not
        // ready.
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> {
            return linker.getPubPages();
        }, new AsyncWork.ToastWorkCallback<PiPubTypeFacebookEntity>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(PiPubTypeFacebookEntity piPubTypeFacebookEntity) {
                applyEntity(piPubTypeFacebookEntity);
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
    }

    public void loadItems() {
        if (pubType == 1) {
            loadPages();
        } else if (pubType == 2) {
            loadGroups();
        }
    }

    public final void applyEntity(PiPubTypeFacebookEntity entity) {
        if (entity != null) {
            // A null list from the entity leaves items null; getItems then returns a new empty
            // list.
            this.items = entity.getList();
            selectedId = entity.getCurId();
            // Nothing selected yet: pick the first entry
            if (TextUtils.isEmpty(selectedId) || TextUtils.equals(selectedId, "null")) {
                if (items != null && !items.isEmpty()) {
                    // This starts a second request. E.g. with curId "null" and entries A and B,
                    // A's id is sent, and A is highlighted only when that request completes and
                    // notifies again.
                    selectItem(entity.getList().get(0));
                }
            }

            // Sent at once, before any automatic selection completes, so the list shows while that
            // request is still running.
            notifyItems(getItems());
        }
    }

    public final void notifyItems(ArrayList<PiPubTypeFacebookEntity.Item> list) {
        if (getView() != null) {
            getView().onItemsLoaded(list);
        }
    }

    /**
     * Returns a null Void so the setter fits AsyncWork's value-returning task.
     */
    private Void sendPubType(PiPubTypeFacebookEntity.Item item) throws WorkException, WorkException2 {
        linker.setPubType(pubType, item.id);
        return null;
    }

    public void selectItem(PiPubTypeFacebookEntity.Item item) {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> {
            return sendPubType(item);
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(Void alVoid) {
                // Updated only on success, so a failed request keeps the previous highlight.
                selectedId = item.id;
                notifyItems(getItems());
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
    }
}
