/*
 * Shows a file gallery screen, for either local or remote files, chosen by a boolean extra that
 * createIntent writes and onCreate reads. onCreate builds the data-bound layout, creates a
 * GalleryViewModel, attaches this activity as its DownloadPageView and asks it to refresh
 * everything. The view model then calls back into this activity to redraw changed items, show
 * toasts and open confirm, warning and tip dialogs. Dialog buttons send the user's answer back to
 * the view model: start a download, delete the selected files, or clear the categorized selection.
 * onDestroy detaches the view model again.
 */
package com.pi.pilot.go.ui.control.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.files.DownloadPageView;
import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.GalleryRecyclerViewDataBinding;
import com.pi.pilot.go.databinding.ActivityControlGalleryBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.core.entity.PiFileEntries;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

public class GalleryActivity extends BaseDialogActivity implements DownloadPageView {
    public static final String TAG = "GalleryActivity";
    public GalleryViewModel viewModel;
    public ActivityControlGalleryBinding binding;

    /**
     * The extra key must match the one onCreate reads; an intent started without this extra gets
     * the local gallery, because onCreate falls back to true.
     */
    public static Intent createIntent(Context context, boolean isLocal) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("IS_LOCAL_TAG", isLocal);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLocal = getIntent().getBooleanExtra("IS_LOCAL_TAG", true);
        // The binding has to exist before the title view's margin is applied and before the view
        // model is bound into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_gallery);
        applyTopMargin(binding.controlTitleBinding.title);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, isLocal ? R.string.gallery_title_local : R.string.gallery_title);
        viewModel = new GalleryViewModel(this, isLocal);
        // Attaching before refreshAll lets any callbacks raised during the refresh reach this
        // activity.
        viewModel.attachView(this);
        binding.setGalleryViewModel(viewModel);
        viewModel.refreshAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is only assigned partway through onCreate, so it can still be null here.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void updateEntities(@NotNull PiFileEntries.PiFileEntity... nodes) {
        LogHelper.log(TAG, "refreshRecycleView");
        // Each entity is mapped to its adapter position, and only items whose view holder is
        // currently laid out get a direct rebind. findViewHolderForAdapterPosition gives null for
        // rows that are not bound, so the instanceof check skips those entities.
        int length = nodes.length;
        for (int i = 0; i < length; i++) {
            PiFileEntries.PiFileEntity PiFileEntity = nodes[i];
            // Assumes the RecyclerView's adapter is a GalleryAdapter; the cast is repeated for
            // every entity.
            GalleryRecyclerViewDataBinding.GalleryAdapter adapter = (GalleryRecyclerViewDataBinding.GalleryAdapter) binding.recyclerView.getAdapter();
            int position = adapter.getPositionFromItem(PiFileEntity);
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof GalleryRecyclerViewDataBinding.GalleryViewHolder) {
                ((GalleryRecyclerViewDataBinding.GalleryAdapter) binding.recyclerView.getAdapter()).notifyItemChanged((GalleryRecyclerViewDataBinding.GalleryViewHolder) viewHolder, PiFileEntity);
            }
        }
    }

    @Override
    public void showToast(@NotNull String msg) {
        // The 135 dp offset is converted to pixels for the current screen density before the toast
        // is positioned.
        ToastUtils.showBlueStrokeToastAtOffset(this, msg, DensityUtils.dp2px(this, 135.0f));
    }

    @Override
    public void showDownloadDialog(int downloadCount, int downloadedCount, int nonSDCount) {
        // A download count of zero means nothing will be fetched, so a warning explaining why
        // replaces the confirmation; otherwise the user is asked to confirm the count.
        if (downloadCount == 0) {
            showMultiDownloadWarning(downloadedCount, nonSDCount);
            return;
        }
        showMultiDownloadConfirm(downloadCount, nonSDCount);
    }

    @Override
    public void showDeleteDialog(int totalCount, int fromWebCount) {
        String txtContent = deleteQuestion(this, totalCount, fromWebCount);

        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(txtContent)
                .subtitle(getString(R.string.file_delete))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel dialogModel) {
                        super.onPositive(dialogModel);
                        // The loading state is set before deletion starts; declining instead
                        // clears the categorized entities held by the view model.
                        viewModel.setLoadingState(false);
                        viewModel.deleteSelectedFiles();
                    }

                    @Override
                    public void onNegative(DialogModel dialogModel) {
                        super.onNegative(dialogModel);
                        viewModel.clearCategorizedEntities();
                    }
                })
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showNoSelectionDialog() {
        // No callback is overridden, so this dialog's buttons call nothing on the view model.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.file_warning_no_select))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /** The question before a delete, also asked by the new type's gallery with the same two counts. */
    public static String deleteQuestion(Context context, int totalCount, int fromWebCount) {
        String txtContent;
        // Example: totalCount 3 and fromWebCount 2 give the with-phone text filled with "5" and
        // "2"; fromWebCount 0 with totalCount 3 gives the plain multidelete text; both zero give
        // the in-phone text.
        if (fromWebCount == 0 && totalCount == 0) txtContent = context.getString(R.string.file_warning_multidelete_in_phone);
        else if (fromWebCount == 0) txtContent = context.getString(R.string.file_warning_multidelete);
        else
            txtContent = String.format(context.getString(R.string.file_warning_multidelete_with_phone), String.valueOf(totalCount + fromWebCount), String.valueOf(fromWebCount));
        return txtContent;
    }

    public final void showMultiDownloadWarning(int downloadedCount, int nonSDCount) {
        String txtContent;
        // Example: downloadedCount 2 and nonSDCount 3 build the all-not text, then the already
        // clause with "2" and the cannot clause with "3". nonSDCount 3 alone gives only the cannot
        // text, and nonSDCount 0 gives the already text whatever downloadedCount is.
        if (nonSDCount == 0) txtContent = getString(R.string.file_warning_multidownload_already);
        else {
            txtContent = getString(R.string.file_warning_multidownload_cannot);
            if (downloadedCount != 0) {
                txtContent = getString(R.string.file_warning_multidownloads_all_not);
                txtContent += String.format(getString(R.string.file_warning_multidownload_and_already), String.valueOf(downloadedCount));
                txtContent += String.format(getString(R.string.file_warning_multidownload_and_cannot), String.valueOf(nonSDCount));
            }
        }
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(txtContent)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .showDialog(getSupportFragmentManager());
    }

    public final void showMultiDownloadConfirm(int downloadCount, int nonSDCount) {
        // Example: downloadCount 4 and nonSDCount 1 put "4" into the download question and append
        // the cannot clause with "1"; a zero nonSDCount leaves that clause off.
        String str = String.format(getString(R.string.file_warning_multidownload), String.valueOf(downloadCount));
        if (nonSDCount != 0)
            str += String.format(getString(R.string.file_warning_multidownload_and_cannot), String.valueOf(nonSDCount));
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(str)
                .title(getString(R.string.file_warning_multidownload_btn_ok))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    // Declining clears the categorized selection, while the neutral button is the
                    // one that starts the download.
                    @Override
                    public void onNegative(DialogModel dialogModel) {
                        super.onNegative(dialogModel);
                        viewModel.clearCategorizedEntities();
                    }

                    @Override
                    public void onNeutral(DialogModel dialogModel) {
                        super.onNeutral(dialogModel);
                        viewModel.startDownload();
                    }
                })
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showTip(@NotNull String msg) {
        // Shows a message supplied by the caller with a single acknowledge button and, like the
        // no-selection dialog, no view model callback.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(msg)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Static accessor for the view model created in onCreate; it returns null before that point.
     */
    public static GalleryViewModel getViewModel(GalleryActivity activity) {
        return activity.viewModel;
    }
}
