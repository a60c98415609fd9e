/*
 * Shows the user's list of tours and turns view-model callbacks into dialogs, toasts and share
 * actions. onCreate binds the layout to a PitourViewModel, attaches itself as that model's
 * ResultView and asks for the first page. After that, swipe-to-refresh reloads page 1 and reaching
 * the end of the list asks for the next page. The model reports back through the ResultView
 * methods: a delete confirmation calls back into viewModel.deleteTour, item errors map status
 * codes to messages, and the share dialog sends the chosen item type to handleShare. Loading and
 * warning calls are posted to the UI thread, so the model may call them from network callbacks.
 */
package com.pi.pilot.go.ui.setting.pitour;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.image.base.BaseActivity;
import app.share.facebook.FacebookAppChecker;
import share.ShareDialog;
import app.ui.base.TitleBarHelper;
import app.result.ResultView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityPitourBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.share.wechat.WeChatShare;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.go.widget.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PitourActivity extends BaseActivity implements ResultView {

    public ActivityPitourBinding binding;

    public PitourViewModel viewModel;

    private void showToast(final String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Always stops the pull-to-refresh spinner and then shows or hides the load-more indicator, so
     * one flag from the model ends either kind of fetch.
     */
    private void updateLoading(final boolean loading) {
        binding.swipeRecyclerView.setRefreshing(false);
        binding.swipeRecyclerView.setLoading(loading);
    }

    /**
     * The type values are the ones given to the share items in showShareDialog. 1 sends the URL to
     * the Facebook app, while 4 and 5 share a webpage card through WeChat and pass the same type
     * on. If the needed app is missing, a dialog naming it is shown instead of sharing.
     */
    private void handleShare(final PitourBean.ListBean entity, final Bitmap bitmap, final View view, final int type) {
        switch (type) {
            case 1:
                if (!FacebookAppChecker.isFacebookInstalled(PitourActivity.this)) {                                                              // 未安装facebook
                    showContent(String.format(getString(R.string.view_share_not_install), getString(R.string.view_share_facebook)));
                    return;
                }
                shareToFacebook(entity.getUrl());
                break;

            case 4:
            case 5:
                if (WeChatShare.isWeChatInstalled(PitourActivity.this)) {
                    WeChatShare.getInstance(PitourActivity.this).shareWebpage(entity.getTitle(), "", entity.getUrl(), bitmap, type);
                } else {
                    showContent(String.format(getString(R.string.view_share_not_install), getString(R.string.wechat)));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showError(final String errorCode) {
        // Status "1" gets the in-progress tip. Any other code is wrapped in the general error tip
        // with a reason chosen below: for example "202" gives the duplicate reason, and an
        // unlisted code such as "204" keeps the unknown reason.
        final String errorTip;
        if (TextUtils.equals(errorCode, "1")) {
            errorTip = getString(R.string.setting_app_tours_processing_tips);
        } else {
            String type = getString(R.string.setting_app_tours_state_error_unknown);
            switch (errorCode) {
                case "201":
                    type = getString(R.string.setting_app_tours_state_error_file);
                    break;
                case "202":
                    type = getString(R.string.setting_app_tours_state_error_dup);
                    break;
                case "203":
                    type = getString(R.string.setting_app_tours_state_error_scene);
                    break;
                case "205":
                    type = getString(R.string.setting_app_tours_state_error_photo);
                    break;
                case "207":
                    type = getString(R.string.setting_app_tours_state_error_point);
                    break;
            }

            errorTip = String.format(getString(R.string.setting_app_tours_error_tips), type);
        }

        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(errorTip)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showContent(String content) {
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(content)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build().showDialog(getSupportFragmentManager());
    }

    /**
     * setPackage limits ACTION_SEND to the Facebook app's package, and a chooser titled with
     * view_share_to wraps it. handleShare checks that the app is installed before calling this.
     */
    public final void shareToFacebook(final String shareUrl) {
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.view_share_to)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pitour);

        final TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.setting_app_tours);
        applyTopMargin(binding.topLayout);

        // The model uses this activity both as a Context (for the cache, the clipboard and
        // starting the preview) and, through attach, as the ResultView it reports to.
        viewModel = new PitourViewModel(this);
        viewModel.attach(this);
        binding.setViewModel(viewModel);

        // Initial fetch: with page 0 and no known total, this requests page 1, while the list may
        // already show tours loaded from the cache.
        viewModel.loadMore();

        binding.swipeRecyclerView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1, which makes the model replace the list rather
                // than append to it.
                viewModel.loadTourList(1);
            }

            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }
        });
    }

    @Override
    public void showWarning(final String message) {
        // runOnUiThread lets the model call this from any thread.
        runOnUiThread(() -> showToast(message));
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posted to the UI thread because the swipe view must be touched there and the call may
        // come from a network callback.
        runOnUiThread(() -> updateLoading(loading));
    }

    @Override
    public void showDeleteDialog(final String title, final String id) {
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(String.format(getString(R.string.setting_app_tours_delete_tips), title))
                .subtitle(getString(R.string.view_warning_delete_btn_ok))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel model) {
                        super.onPositive(model);
                        // Only the positive button triggers the delete; the model removes the row
                        // once the server confirms it.
                        viewModel.deleteTour(id);
                    }
                })
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showShareDialog(final PitourBean.ListBean entity, final Bitmap bitmap) {
        // The third argument of each item is the type value that handleShare switches on.
        List<ShareDialog.ShareItem> list = new ArrayList<>();
        list.add(new ShareDialog.ShareItem(getString(R.string.view_share_wechat), R.drawable.icon_share_wechat, 4));
        list.add(new ShareDialog.ShareItem(getString(R.string.view_share_moments), R.drawable.icon_share_wechat_moments, 5));
        list.add(new ShareDialog.ShareItem(getString(R.string.view_share_facebook), R.drawable.icon_share_facebook, 1));
        list.add(new ShareDialog.ShareItem(getString(R.string.view_share_weibo), R.drawable.icon_share_weibo, 2));

        new ShareDialog.Builder().setItems(list).setOnItemClickListener((view, type) -> handleShare(entity, bitmap, view, type)).build()
                .show(getSupportFragmentManager(), "ShareDialog");
    }
}
