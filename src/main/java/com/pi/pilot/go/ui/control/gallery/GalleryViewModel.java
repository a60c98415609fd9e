/*
 * Drives a gallery screen that lists media either from a connected camera or from files already
 * downloaded to the phone, and lets the user select, download or delete them. In remote mode
 * attachView builds a camera lister, loadEntries fetches entries through AsyncWork and
 * applyEntries replaces the displayed list; in local mode the displayed list mirrors the
 * downloaded files read by refreshLocalData or delivered over the event bus. Delete and download
 * actions first call checkSelectionEmpty, which sorts the selection into downloaded, unpreviewable
 * and previewable lists that onDelete, onDownload, startDownload and deleteSelectedFiles then
 * read. Deletes and local reloads run on pool threads, and refreshLocalData moves its list swap
 * onto the main thread.
 */
package com.pi.pilot.go.ui.control.gallery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.GalleryRecyclerViewDataBinding;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.entity.PiFileEntries.PiFileEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import app.files.CameraFileLister;
import app.files.DownloadPageView;
import app.files.FileListLoader;
import download.DownloadCallback;
import download.DownloadFileUtils;
import download.GalleryDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;
import com.pi.pilot.core.media.util.LogHelper;

public class GalleryViewModel extends ControlBaseViewModel<DownloadPageView> {
    public static final String TAG = GalleryViewModel.class.getSimpleName();
    /**
     * Holds 0 or 1; getShowWay and toggleShowWay throw for any other value.
     */
    @GalleryRecyclerViewDataBinding.GalleryShowWay
    public int showWay;
    /**
     * Set only by attachView in remote mode; loadEntries dereferences it, so loading needs a
     * remote attachView first.
     */
    public FileListLoader dataSource;
    public boolean loading = false;
    public boolean localMode;
    /**
     * The list the view shows; replaced wholesale by applyEntries, refreshData(List) and, in local
     * mode, refreshLocalData, and item by item, matched on name, by startDownload and
     * refreshData(PiFileEntity).
     */
    public List<PiFileEntity> displayedEntities = new ArrayList<>();
    /**
     * Replaced by the view's multi-select callback and emptied once a download or delete starts.
     */
    public List<PiFileEntity> selectedEntities = new ArrayList<>();

    /**
     * Snapshot of downloaded files; categorizeSelectedEntities tests membership with contains, so
     * matching relies on PiFileEntity equality.
     */
    public List<PiFileEntity> localMediaEntities = new ArrayList<>();

    /**
     * The next three lists are rebuilt together by categorizeSelectedEntities and are only valid
     * right after it.
     */
    public List<PiFileEntity> previewableEntities = new ArrayList<>();

    public List<PiFileEntity> localEntities = new ArrayList<>();

    public List<PiFileEntity> unpreviewableEntities = new ArrayList<>();

    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Names queued for the device delete, tour files kept apart from other files because pi_delete
     * takes them as two separate lists.
     */
    public final ArrayList<String> tourFileNames = new ArrayList<>();
    public final ArrayList<String> fileNames = new ArrayList<>();

    public GalleryViewModel(Context context, boolean localMode) {
        super(context);
        this.localMode = localMode;
    }

    /**
     * Runs on a worker thread; refreshLocalData then hands its list update to the main thread.
     */
    private void deleteLocalEntitiesAndRefresh() {
        deleteLocalEntities();
        refreshLocalData();
    }

    /**
     * Task run by AsyncWork for the device delete; returns null because the work has no result.
     */
    private Void deleteFilesOnDevice() throws WorkException, WorkException2 {
        linker.pi_delete(fileNames, tourFileNames);
        return null;
    }

    /**
     * Background task for loadEntries; its result reaches applyEntries through the callback.
     */
    private PiFileEntries loadEntriesFromDevice() throws WorkException, WorkException2 {
        return dataSource.loadFileEntries(this);
    }

    /**
     * Remote mode binds through the base class and lists files from the camera. Local mode drops
     * the linker, holds the view and registers for the event bus so the refreshData handlers
     * receive events.
     */
    public void attachView(DownloadPageView view) {
        if (!localMode) {
            super.attachView(view);
            dataSource = new CameraFileLister(linker);
        } else {
            // With the linker cleared, getCameraLinker returns null in local mode.
            linker = null;
            setView(view);
            EventPoster.registerIfNotRegistered(this);
        }
    }

    /**
     * 检查是否未选中文件，并进行相应处理。
     */
    public final boolean checkSelectionEmpty() {
        // An empty selection shows the no-selection dialog and returns true so callers stop;
        // otherwise the three category lists are rebuilt before returning false, and onDelete and
        // onDownload read them right after.
        if (selectedEntities.isEmpty()) {
            showNoSelection();
            return true;
        }
        categorizeSelectedEntities();
        return false;
    }

    public final void clearSelectedEntities() {
        selectedEntities.clear();
        notifyPropertyChanged(97);
    }

    // 清理分类后的文件实体列表
    public void clearCategorizedEntities() {
        previewableEntities.clear();
        localEntities.clear();
        unpreviewableEntities.clear();
    }

    @NotNull
    public final DownloadCallback createDownloadCallback() {
        // Only state updates and finished downloads produce toasts; title, progress and error
        // events are ignored, and every state update shows the start tip whatever the state value.
        return new DownloadCallback() {
            @Override
            public void onTitleUpdated(PiFileEntity entity, String title) {
            }

            @Override
            public void onProgress(PiFileEntity entity, int progress, final double speed) {
            }

            @Override
            public void onStateUpdated(PiFileEntity entity, int state) {
                if (context != null) {
                    showTip(context.getString(R.string.view_tips_download_start));
                }
            }

            @Override
            public void onDownloadError(PiFileEntity entity, int downloadErrorCode, Throwable cause) {

            }

            @Override
            public void onDownloadFinished(PiFileEntity entity, int status, String fullPath) {
                if (context != null) {
                    showTip(context.getString(R.string.view_tips_download_ok));
                }
            }
        };
    }

    public void deleteSelectedFiles() {
        // Local mode deletes only the downloaded files in localEntities, which checkSelectionEmpty
        // must have filled; the selection is cleared at once while the delete and reload run on a
        // new pool thread.
        if (localMode) {
            clearSelectedEntities();
            Executors.newCachedThreadPool().submit(() -> {
                deleteLocalEntitiesAndRefresh();
            });
            return;
        }

        if (!isLinkerReady()) {
            return;
        }

        // Names are appended, not replaced; both name lists are emptied once the device delete
        // completes or fails.
        collectSelectedFileNames();

        // Entities leave the downloader queue before the device delete is attempted, so they stay
        // removed even if that delete fails.
        GalleryDownloader.getInstance().removeEntities(selectedEntities);
        AsyncWork.execute(this::deleteFilesOnDevice, new AsyncWork.ToastWorkCallback<Void>() {
            private void deleteAndRefresh() {
                deleteLocalEntities();
                refreshLocalData();
            }

            // After a successful device delete, the downloaded copies in localEntities are deleted
            // off the main thread and the camera list is reloaded.
            @Override
            public void onComplete(Void unused) {
                super.onComplete(unused);
                tourFileNames.clear();
                fileNames.clear();
                clearSelectedEntities();
                Executors.newCachedThreadPool().submit(() -> {
                    deleteAndRefresh();
                });
                loadEntries();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }

            // On failure the name lists are emptied so a later delete does not resend these names;
            // the selection is kept.
            @Override
            public void onError(String errorContent, String throwableType, String errorCodeAndMsg) {
                super.onError(errorContent, throwableType, errorCodeAndMsg);
                tourFileNames.clear();
                fileNames.clear();
            }
        });
    }

    /**
     * 删除本地文件实体
     */
    public final void deleteLocalEntities() {
        // Touches only entities categorized as already downloaded; other selected entries stay on
        // disk.
        for (PiFileEntity entity : localEntities) {
            DownloadFileUtils.deleteFileEntity(context, entity);
        }
    }

    /**
     * Downloads only the previewable entities from the last categorization; downloaded and
     * unpreviewable ones are dropped. Each is set to downloadState 1 and swapped into
     * displayedEntities so the view shows its new state; three previewable files reach the
     * downloader in a single addEntities call.
     */
    public void startDownload() {
        localEntities.clear();
        unpreviewableEntities.clear();
        clearSelectedEntities();

        for (PiFileEntity entity : previewableEntities) {
            entity.downloadState = 1;

            // 遍历displayedEntities寻找匹配并更新状态
            for (int i = 0; i < displayedEntities.size(); i++) {
                PiFileEntity item = displayedEntities.get(i);
                // Matching is by name, so every displayed item with that name is replaced, not
                // just the first.
                if (TextUtils.equals(entity.name, item.name)) {
                    displayedEntities.set(i, entity);
                }
            }
        }

        setLoadingState(false);
        GalleryDownloader downloader = GalleryDownloader.getInstance();
        downloader.setLinker(linker);
        downloader.setListener(createDownloadCallback());
        // The list is copied into an array before it is cleared below, so the downloader keeps its
        // own set of references.
        downloader.addEntities(previewableEntities.toArray(new PiFileEntity[previewableEntities.size()]));
        downloader.startDownload();
        previewableEntities.clear();
    }

    // Returns the opposite of the current show way
    @GalleryRecyclerViewDataBinding.GalleryShowWay
    public int getShowWay() {
        switch (showWay) {
            case 0:
                return 1;
            case 1:
                return 0;
            // Any value other than 0 or 1 throws.
            default:
                throw new RuntimeException("Unknown showWay:" + showWay);
        }
    }

    public final void loadEntries() {
        // Loading is shown between onStart and onEnd; only onComplete applies entries, so a failed
        // load leaves the displayed list unchanged.
        AsyncWork.execute(this::loadEntriesFromDevice, new AsyncWork.ToastWorkCallback<PiFileEntries>() {
            @Override
            public void onComplete(PiFileEntries piFileEntries) {
                super.onComplete(piFileEntries);
                applyEntries(piFileEntries);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    // OnItemClickListener接口实现，处理视图中项目的点击和多项选择操作
    public GalleryRecyclerViewDataBinding.OnItemClickListener itemClickListener = new GalleryRecyclerViewDataBinding.OnItemClickListener<PiFileEntity>() {
        @Override
        public void onItemClick(View view, PiFileEntity item) {
            // Clicks are ignored without a context.
            if (context == null) return;

            if (item.canPreview) {
                context.startActivity(GalleryPreviewActivity.createIntent(context, item, displayedEntities, localMode));
            } else {
                String msg;
                // Checks run in order: unstitched first, then tour, then the oversized message; an
                // unstitched tour file therefore gets the unstitched warning.
                if (!item.stitch) {
                    msg = context.getString(R.string.file_warning_cannot_view_unstitch);
                } else if (item.isTour) {
                    msg = context.getString(R.string.camera_not_found_file);
                } else {
                    msg = context.getString(R.string.file_warning_cannot_view_bigsize);
                }

                showMessage(msg);

            }
        }

        // 在多项选择模式下响应项目选择状态变化，更新选中的实体列表
        @Override
        public void onMultiItemSelect(View view, PiFileEntity item, List<PiFileEntity> list) {
            // The view passes its full current selection, so the list is replaced, not appended
            // to.
            selectedEntities.clear();
            selectedEntities.addAll(list);
            notifyPropertyChanged(97);
        }
    };

    public int getSelectedCount() {
        return selectedEntities.size();
    }

    public final void collectSelectedFileNames() {
        // Appends without clearing; the delete callbacks empty these lists when the device delete
        // ends.
        for (PiFileEntity piFileEntity : selectedEntities) {
            if (piFileEntity.isTour) {
                tourFileNames.add(piFileEntity.name);
            } else {
                fileNames.add(piFileEntity.name);
            }
        }
    }

    public final void categorizeSelectedEntities() {
        clearCategorizedEntities();
        // Order of tests matters: a downloaded file goes to localEntities even if it cannot be
        // previewed. A selection of downloaded A, non-previewable B and previewable C gives local
        // [A], unpreviewable [B], previewable [C].
        for (PiFileEntity entity : selectedEntities) {
            if (localMediaEntities.contains(entity)) {
                localEntities.add(entity);
            } else if (!entity.canPreview) {
                unpreviewableEntities.add(entity);
            } else {
                previewableEntities.add(entity);
            }
        }
    }

    /**
     * 刷新所有数据
     */
    public void refreshAll() {
        // Downloaded files are reread on a worker thread every time; the camera list is reloaded
        // only in remote mode.
        Executors.newCachedThreadPool().submit(() -> {
            refreshLocalData();
        });
        if (!localMode) {
            loadEntries();
        }
    }

    public void onDelete() {
        if (checkSelectionEmpty()) return;
        // In local mode both counts are 0. In remote mode the first counts camera files and the
        // second downloaded copies: 2 previewable, 1 unpreviewable and 1 downloaded give
        // showDeleteDialog(3, 1).
        showDeleteDialog(localMode ? 0 : previewableEntities.size() + unpreviewableEntities.size(), !localMode ? localEntities.size() : 0);
    }

    public void onDownload() {
        if (checkSelectionEmpty()) return;
        // Counts come from the categorization checkSelectionEmpty has just done.
        showDownloadDialog(previewableEntities.size(), localEntities.size(), unpreviewableEntities.size());
    }

    public final void refreshLocalData() {
        // Files are listed on the calling thread; only the list swap and notifications run on the
        // main thread, directly if already there, else posted through a Handler.
        List<PiFileEntity> localMediaStoreData = DownloadFileUtils.listDownloadedEntities(context);
        Runnable apply = () -> {
            localMediaEntities.clear();
            localMediaEntities.addAll(localMediaStoreData);

            // Only local mode copies downloaded files into the displayed list; remote mode keeps
            // the camera list.
            if (localMode) {
                displayedEntities.clear();
                displayedEntities.addAll(localMediaEntities);
            }

            LogHelper.info(TAG, "refreshLocalData  localMediaStoreData.size=" + localMediaEntities.size());
            notifyPropertyChanged(59);
            notifyPropertyChanged(53);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            apply.run();
        } else {
            new Handler(Looper.getMainLooper()).post(apply);
        }
    }

    public final void updateEntitiesInView(PiFileEntity... entities) {
        if (getView() != null) {
            getView().updateEntities(entities);
        }
    }

    public final void applyEntries(PiFileEntries entries) {
        LogHelper.info(TAG, "setData,entries.size:" + entries);
        displayedEntities.clear();

        // A null result or null entry list leaves the display empty instead of throwing.
        if (entries != null && entries.entries != null) {
            displayedEntities.addAll(entries.entries);
        }

        notifyPropertyChanged(53);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PiFileEntity fileEntity) {
        LogHelper.info(TAG, "refreshData fileEntity=" + fileEntity);
        // 遍历并更新实体数组
        for (int i = 0; i < displayedEntities.size(); i++) {
            PiFileEntity item = displayedEntities.get(i);
            if (TextUtils.equals(fileEntity.name, item.name)) {
                displayedEntities.set(i, fileEntity);
                updateEntitiesInView(fileEntity);
            }
        }
    }

    public void setLoadingState(boolean newLoading) {
        // Stores the flag and notifies the binding so bound views refresh.
        loading = newLoading;
        notifyPropertyChanged(98);
    }

    /**
     * 显示消息文本。
     */
    public final void showMessage(String message) {
        // This and the helpers below do nothing when no view is attached.
        if (getView() != null) {
            getView().showTip(message);
        }
    }

    public final void showDeleteDialog(int previewableCount, int localCount) {
        if (getView() != null) {
            getView().showDeleteDialog(previewableCount, localCount);
        }
    }

    public final void showDownloadDialog(int previewableCount, int localCount, int unpreviewableCount) {
        if (getView() != null) {
            getView().showDownloadDialog(previewableCount, localCount, unpreviewableCount);
        }
    }

    public final void showTip(String message) {
        if (getView() != null) {
            getView().showToast(message);
        }
    }

    public final void showNoSelection() {
        if (getView() != null) {
            getView().showNoSelectionDialog();
        }
    }

    public final PiCameraLinker getCameraLinker() {
        return linker;
    }

    public void resetSelectionState() {
        // Flips loading instead of setting it, so the result depends on its prior value.
        setLoadingState(!loading);
        clearCategorizedEntities();
        clearSelectedEntities();
        notifyPropertyChanged(97);
    }

    public void toggleShowWay() {
        // Switches between 0 and 1 and notifies two bound properties; any other value throws.
        switch (showWay) {
            case 0:
                showWay = 1;
                break;
            case 1:
                showWay = 0;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + showWay);
        }
        notifyPropertyChanged(103);
        notifyPropertyChanged(77);
    }

    /**
     * Sticky, so the last posted list is delivered as soon as attachView registers this in local
     * mode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(List<PiFileEntity> list) {
        LogHelper.info(TAG, "refreshData list=" + list);
        displayedEntities.clear();
        displayedEntities.addAll(list);
        notifyPropertyChanged(53);
    }
}
