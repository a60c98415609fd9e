/*
 * Holds the tour list state shown by PitourActivity and fetches it page by page. The list starts
 * from the on-disk cache; each successful page then replaces it (page 1) or appends to it, and the
 * whole list is written back to the cache. page and pageTotal together drive lastPage, which stops
 * further requests. List clicks go through itemClickListener, which either acts directly or asks
 * the attached ResultView for dialogs. getView may return null, so every view call is guarded.
 */
package com.pi.pilot.go.ui.setting.pitour;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.status.TokenManager;
import app.result.ResultView;
import tour.TourCache;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.databanding.PitourRecyclerViewDataBinding;
import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.utils.ClipboardUtil;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.PackageUtil;
import com.pi.pilot.go.utils.ResponseCallback;
import com.pi.pilot.go.utils.ToastUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

public class PitourViewModel extends BaseViewModel<ResultView> {

    public ObservableArrayList<PitourBean.ListBean> list = new ObservableArrayList<>();

    public ObservableField<Boolean> loading = new ObservableField<>(false);

    public ObservableField<Boolean> lastPage = new ObservableField<>(false);

    /**
     * Last page loaded successfully; 0 means none yet, so the next request is page 1.
     */
    public int page = 0;

    /**
     * Total pages reported by the server; 0 means unknown and never marks the last page.
     */
    public int pageTotal = 0;

    public Context context;

    public final void setPage(final int page) {
        this.page = page;
        // Example: with pageTotal 3, page 2 leaves lastPage false and page 3 sets it true. The
        // same test is repeated in setPageTotal because either value may change first.
        this.lastPage.set((pageTotal > 0) && (page >= pageTotal));
    }

    public final void setPageTotal(final int pageTotal) {
        this.pageTotal = pageTotal;
        this.lastPage.set((pageTotal > 0) && (page >= pageTotal));
    }

    public PitourViewModel(Context context) {
        this.context = context;
        // Cached tours appear immediately, before the first network page arrives.
        List<PitourBean.ListBean> listBean = TourCache.loadCache(context);
        if (listBean != null) {
            list.addAll(listBean);
        }
    }

    public PitourRecyclerViewDataBinding.OnItemClickListener itemClickListener = new PitourRecyclerViewDataBinding.OnItemClickListener<PitourBean.ListBean>() {
        @Override
        public void onCopy(View view, final PitourBean.ListBean entity) {
            ClipboardUtil.copyToClipboard(context, entity.getUrl());
            ToastUtils.showBlueStrokeToastAtOffset(context,
                    context.getString(R.string.setting_app_tours_copied_tips),
                    DensityUtils.dp2px(context, 135.0F));
        }

        @Override
        public void onDelete(View view, final PitourBean.ListBean entity) {
            final ResultView result = getView();
            if (result != null) {
                result.showDeleteDialog(entity.getTitle(), entity.getId());
            }
        }

        @Override
        public void onItemClick(View view, final PitourBean.ListBean entity) {
            // Only status "2" opens the preview; any other status is passed to showError, which
            // picks the message.
            if (TextUtils.equals(entity.getMake_status(), "2")) {
                context.startActivity(PitourPreviewActivity.createIntent(context, entity.getUrl()));
            } else {
                final ResultView result = getView();
                if (result != null) {
                    result.showError(entity.getMake_status());
                }
            }
        }

        @Override
        public void onShare(View view, final PitourBean.ListBean entity, final Bitmap bitmap) {
            // A failed signature check blocks sharing and shows signature_error_tip instead.
            if (!PackageUtil.isInvalidSignature(context)) {
                share(entity, bitmap);
            } else {
                final ResultView result = getView();
                if (result != null) {
                    result.showContent(context.getString(R.string.signature_error_tip));
                }
            }
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    public void share(final PitourBean.ListBean entity, final Bitmap bitmap) {
        final ResultView result = getView();
        if (result != null) {
            result.showShareDialog(entity, bitmap);
        }
    }

    public void deleteTour(final String id) {
        PitourService.deleteTour(TokenManager.getToken(), id, new ResponseCallback<Object>() {
            @Override
            public void onError(int code, String error) {
                LogHelper.info("PitourViewModel", "delete code=" + code + " message=" + error);
                notifyError(context.getString(R.string.tip_net_error_try_later));
            }

            @Override
            public void onSuccess(@NotNull Object data) {
                // Removes only the first row with the matching id. The break stops the for-each
                // loop right after the removal, which would otherwise throw
                // ConcurrentModificationException on the next step.
                for (PitourBean.ListBean temp : list) {
                    if (TextUtils.equals(temp.getId(), id)) {
                        list.remove(temp);
                        break;
                    }
                }
            }
        });
    }

    public void loadMore() {
        // At the last page nothing is requested, but loading is still cleared so the load-more
        // indicator stops.
        if (lastPage.get()) {
            setLoading(false);
            return;
        }

        setLoading(true);
        final int targetPage = this.page + 1;
        loadTourList(targetPage);
    }

    public void loadTourList(final int nextPage) {
        LogHelper.info("PitourViewModel", "getTourList page = " + nextPage);
        PitourService.loadTourList(TokenManager.getToken(), nextPage, new PitourService.TourListCallback() {
            @Override
            public void onSuccess(PitourBean pitourBean) {
                setLoading(false);
                LogHelper.info("PitourViewModel", "getTourList data = " + pitourBean);
                List<PitourBean.ListBean> listBeans = pitourBean.getList();
                // An empty or missing list leaves the rows and page unchanged, so a later loadMore
                // asks for the same page again; the total is still updated below.
                if (listBeans != null && !listBeans.isEmpty()) {
                    if (nextPage == 1) {
                        list.clear();
                    }

                    list.addAll(listBeans);
                    TourCache.saveCache(context, list);
                    setPage(nextPage);
                }

                setPageTotal(pitourBean.getPage_total());
            }

            @Override
            public void onFailure(int code, String error) {
                // Failures only stop the loading indicator; no message is shown and page stays the
                // same.
                setLoading(false);
            }
        });
    }

    public final void notifyError(String message) {
        final ResultView result = getView();
        if (result != null) {
            result.showWarning(message);
        }
    }

    public void setLoading(final boolean loading) {
        // Updates both the bound field and the activity's swipe view.
        this.loading.set(loading);
        final ResultView result = getView();
        if (result != null) {
            result.setLoading(loading);
        }
    }
}
