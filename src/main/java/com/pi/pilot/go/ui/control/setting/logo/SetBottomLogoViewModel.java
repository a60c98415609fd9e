/*
 * Backs the bottom-logo (watermark) settings screen. It reads the camera linker's cached watermark
 * list to build the logo grid, the selected logo, the size text and the on/off state, and sends
 * changes back through the linker. Each change runs through AsyncWork with a callback whose
 * onStart and onEnd show and hide loading via the static begin/end helpers, and whose onComplete
 * notifies bindings and pushes data to the LogoView. Two app drawable URIs mark the default-logo
 * cell and the add cell: the default URI is sent as null, and the add URI opens a picker instead.
 * An upload copies the picked image into the cache directory, uploads it, then fetches the list
 * again.
 */
package com.pi.pilot.go.ui.control.setting.logo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiWatermarkList;
import com.pi.pilot.open.core.entity.PiWatermarkUploadEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import logo.LogoView;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

import download.FileDescriptorUtils;
import com.pi.pilot.core.media.util.LogHelper;

/**
 * Every call through getView() is null-checked before use, because a background job can complete
 * when no view is attached.
 */
public class SetBottomLogoViewModel extends ControlBaseViewModel<LogoView> {

    public static final String TAG = "SetBottomLogoViewModel";

    /**
     * Once this is true, cacheOldLogo stops overwriting oldLogo, so oldLogo keeps the first
     * selection the linker reported.
     */
    public boolean oldLogoCached = false;

    /**
     * Read once, from the constructor; unlike oldLogo it has no guard flag.
     */
    public int oldWatermarkState;

    /**
     * Stays null until the linker has a watermark list, which may only happen after
     * refreshWatermarkList2 completes.
     */
    public String oldLogo;

    /**
     * Java runs field initializers after super(context) returns, so resourceToUri can already use
     * the context here. setWatermarkSelect never sends this URI to the camera.
     */
    public final String defaultLogoUri = resourceToUri(R.drawable.default_bottom_logo);

    /**
     * selectLogo compares against this URI to open the picker instead of sending a selection.
     */
    public final String addIconUri = resourceToUri(R.drawable.icon_add);


    public SetBottomLogoViewModel(Context context) {
        super(context);
        // Both caches read whatever the linker holds now. If its list is still null, cacheOldLogo
        // tries again after each list refresh.
        cacheOldLogo();
        cacheWatermarkState();
    }

    /**
     * Builds the grid contents: the default logo first, the server logos in their order, and the
     * add cell last. For ported of length 3 the result has length 5, [default, p0, p1, p2, add].
     * For null or an empty array it is [default, add].
     */
    public final String[] appendSpecialItems(String[] ported) {
        String arr[];
        //处理三个特殊项,1、默认Logo，2、待添加项目（由App本身提供，不依赖Linker），3、服务端提供的列表
        if (ported != null) {
            arr = new String[ported.length + 2];
            System.arraycopy(ported, 0, arr, 1, ported.length);
        } else { //如果服务端未提供logo列表
            arr = new String[2];
        }
        //将特殊项设置给arr
        arr[0] = defaultLogoUri;
        arr[arr.length - 1] = addIconUri;
        return arr;
    }

    public final void cacheOldLogo() {
        // Runs from the constructor and after every list refresh, but the flag limits the capture
        // to once per view model.
        if (!oldLogoCached && linker != null && linker.mWatermarkList != null) {
            oldLogo = linker.mWatermarkList.imageSelect;
            oldLogoCached = true;
            LogHelper.debug(TAG, "cacheOldLogo,oldLogo:" + oldLogo);
        }
    }

    public final void cacheWatermarkState() {
        if (linker != null && linker.mWatermarkList != null) {
            oldWatermarkState = linker.mWatermarkList.watermarkState;
        }
    }

    public final String resourceToUri(int resId) {
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .append("://")
                .append(resources.getResourcePackageName(resId))
                .append('/')
                .append(resources.getResourceTypeName(resId))
                .append('/')
                .append(resources.getResourceEntryName(resId));
        return sb.toString();
    }

    public String[] getImageList() {
        // Falls back to null, so the grid still gets its two app-provided cells before any list is
        // fetched.
        String imageArr[] = linker != null && linker.mWatermarkList != null ? linker.mWatermarkList.imgList : null;
        return appendSpecialItems(imageArr);
    }

    public String getSelectedLogo() {
        String selectedImg = null;
        // A null or empty camera selection is shown as the default logo, which is the reverse of
        // the null that setWatermarkSelect sends for the default URI.
        if (linker != null && linker.mWatermarkList != null && !TextUtils.isEmpty(linker.mWatermarkList.imageSelect)) {
            selectedImg = linker.mWatermarkList.imageSelect;
        } else {
            selectedImg = defaultLogoUri;
        }
        return selectedImg;
    }


    public int getLogoSize() {
        if (linker != null && linker.mWatermarkList != null) {
            return linker.mWatermarkList.logoSize;
        }
        return 0;
    }

    /**
     * Worked for size 0: (0 + 4) * 180 = 720, divided by 100 gives 7.2, times PI is about 22.619,
     * divided by 180 and rounded to three places gives 0.126. Its tan is about 0.1267, times 1.135
     * about 0.1438, doubled about 0.2875, so the text is "0.29". Size 10 gives 1.07 the same way.
     */
    public String getLogoSizeText() {
        int size = getLogoSize();
        //视场角
        BigDecimal fovAngle = BigDecimal.valueOf((size + 4) * 180);
        //视场角转为弧度
        double fovAngle1 = fovAngle.divide(BigDecimal.valueOf(100), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
        double piFovAngle = fovAngle1 * Math.PI;
        // Both divisions round HALF_UP to three places before tan is taken, so small size steps
        // can land on the same radian value.
        double radianFovAngle = BigDecimal.valueOf(piFovAngle).divide(BigDecimal.valueOf(180), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
        //视场角 转 半角正切
        double halfTanAngleNum = Math.tan(radianFovAngle);
        //视场角 转 半角正切 有效数字修正为 1.135
        double halfTanAngleNumM = halfTanAngleNum * 1.135;
        //水印控件宽度与直播界面宽度的比例
        double result = halfTanAngleNumM * 2;
        BigDecimal resultText = BigDecimal.valueOf(result).setScale(2, BigDecimal.ROUND_HALF_UP);
        return resultText.toString();
    }


    public boolean isWatermarkEnabled() {
        // Only watermarkState 0 counts as enabled. With no list loaded this is false.
        return linker != null && linker.mWatermarkList != null && linker.mWatermarkList.watermarkState == 0;
    }

    /**
     * onComplete re-runs cacheOldLogo, notifies the binding and gives the view a freshly built
     * grid array. uploadLogo calls this after every upload attempt.
     */
    public void refreshWatermarkList2() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::refreshWatermarkList, new AsyncWork.ToastWorkCallback<PiWatermarkList>() {
            @Override
            public void onComplete(PiWatermarkList result) {
                super.onComplete(result);
                cacheOldLogo();
                notifyPropertyChanged(0);
                if(getView() != null){
                    getView().updateLogoList(getImageList());
                }
            }

            @Override
            public void onStart() {
                beginRefreshLogos(SetBottomLogoViewModel.this);
            }

            @Override
            public void onEnd() {
                endRefreshLogos(SetBottomLogoViewModel.this);
            }
        });
    }

    /**
     * Always returns null; onComplete reads linker.mWatermarkList instead of this result.
     */
    private PiWatermarkList refreshWatermarkList() throws WorkException, WorkException2 {
        linker.refreshCameraWatermarkList();
        return null;
    }
    /**
     * Runs after a selection completes, and after the toggle finds the watermark enabled.
     */
    public final void finishPage() {
        if (getView() != null) {
            getView().refreshLogos();
        }
    }

    public void selectLogo(String uri) {
        if (!isLinkerReady()) return;
        // The add cell is not a logo: nothing is sent to the camera.
        if (addIconUri.equals(uri)) {
            if(getView() != null){
                getView().open();
            }
            return;
        }

        AsyncWork.execute(() -> setWatermarkSelect(uri), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                notifyPropertyChanged(62);
                finishPage();
            }

            @Override
            public void onStart() {
                beginSelectLogo(SetBottomLogoViewModel.this);
            }

            @Override
            public void onEnd() {
                endSelectLogo(SetBottomLogoViewModel.this);
            }
        });
    }

    private Void setWatermarkSelect(String uri) throws WorkException, WorkException2 {
        // Sends null for the default URI, matching getSelectedLogo, which shows null or empty as
        // the default.
        linker.setCameraWatermarkSelect(defaultLogoUri.equals(uri) ? null : uri);
        return null;
    }

    /**
     * size is forwarded unchanged. onComplete notifies two binding properties.
     */
    public void setLogoSize(int size) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> setWatermarkSize(size), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                notifyPropertyChanged(63);
                notifyPropertyChanged(67);
            }

            @Override
            public void onStart() {
                beginSetLogoSize(SetBottomLogoViewModel.this);
            }

            @Override
            public void onEnd() {
                endSetLogoSize(SetBottomLogoViewModel.this);
            }
        });
    }

    private Void setWatermarkSize(int size) throws WorkException, WorkException2 {
        linker.setCameraWatermarkSize(size);
        return null;
    }

    /**
     * setWatermarkState sends the opposite of the current state. onComplete checks the state as
     * read after the call. When it reads enabled, the default logo is selected and the logo grid
     * is redrawn while that selection runs in the background.
     */
    public void toggleWatermark() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::setWatermarkState, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                notifyPropertyChanged(64);
                // 选中默认 Logo 并刷新列表
                if (isWatermarkEnabled() && linker.mWatermarkList !=null && getView() != null){
                    // selectLogo starts its own job with its own loading pair and calls finishPage
                    // again when that job completes.
                    selectLogo(getDefaultLogo(SetBottomLogoViewModel.this));
                    finishPage();
                }
            }

            @Override
            public void onStart() {
                beginToggleWatermark(SetBottomLogoViewModel.this);
            }

            @Override
            public void onEnd() {
                endToggleWatermark(SetBottomLogoViewModel.this);
            }
        });
    }

    private Void setWatermarkState() throws WorkException, WorkException2 {
        // The target comes from the cached state at call time: 0 (enabled) sends 1, and any other
        // value sends 0.
        linker.setCameraWatermarkState(isWatermarkEnabled() ? 1 : 0);
        return null;
    }

    public void initSurfacePreviewAsync() {
        if (!isLinkerReady()) return;
        // Uses the plain callback, so this job shows no loading indicator and has no follow-up on
        // completion.
        AsyncWork.execute(this::initSurfacePreview, new AsyncWork.ToastWorkCallback<>());
    }

    private Void initSurfacePreview() throws WorkException, WorkException2 {
        linker.initSurfacePreview();
        return null;
    }

    /**
     * The error dialog appears only when the result has an empty imgPath and a non-empty
     * uploadMsg. A null result, as when the image could not be decoded, shows no dialog. The list
     * is fetched again either way. Unlike the other callbacks here, onStart and onEnd also call
     * super.
     */
    public void uploadLogo(Uri uri) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> uploadWatermark(uri), new AsyncWork.ToastWorkCallback<PiWatermarkUploadEntity>() {
            @Override
            public void onComplete(PiWatermarkUploadEntity result) {
                super.onComplete(result);
                LogHelper.debug(getTag(), "uploadFile,onComplete,result:" + result);
                if (result != null && TextUtils.isEmpty(result.imgPath) && !TextUtils.isEmpty(result.uploadMsg) && getView() != null){
                    getView().showErrorDialog();
                }
                refreshWatermarkList2();
            }
            @Override
            public void onStart() {
                super.onStart();
                beginUploadLogo(SetBottomLogoViewModel.this);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                endUploadLogo(SetBottomLogoViewModel.this);
            }
        });
    }

    private PiWatermarkUploadEntity uploadWatermark(Uri uri) throws WorkException, WorkException2 {
        File file = copyUriToCacheFile(uri);
        // A null file means decoding failed and a toast was already shown. Null then reaches
        // onComplete without any upload.
        if (file == null) return null;
        LogHelper.debug(TAG, "uploadFile,file:" + file);
        return linker.uploadWatermarkFile4Result(file);
    }

    @Nullable
    public final File copyUriToCacheFile(Uri uri) {
        // The name has one-second resolution, so two copies made in the same second share one
        // path.
        String formatTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String fullPath = context.getCacheDir().getAbsolutePath() + "/" + formatTime + ".png";
        //将uri数据写入到本地缓存文件中

        ParcelFileDescriptor parcelFileDescriptor = FileDescriptorUtils.openDescriptor(context.getContentResolver(), uri.toString());
        Bitmap bitmap;
        try {
            // The descriptor is closed in finally, whether decoding succeeds or throws. A close
            // failure is only logged and keeps the decoded bitmap.
            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
        } finally {
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
                LogHelper.debug(TAG, "copyUriToCacheFile,close failed:" + e);
            }
        }
        // BitmapFactory returns null for data it cannot decode, such as a file that is not an
        // image.
        if (bitmap == null) {
            ToastUtils.showToastFromRes(context, R.string.can_not_find_file);
            return null;
        }
        // If ImageUtils returns null here, uploadWatermark skips the upload.
        return ImageUtils.saveBitmap(bitmap, new File(fullPath), 512, 512);
    }

    public static String getTag() {
        return TAG;
    }

    public static String getDefaultLogo(SetBottomLogoViewModel viewModel) {
        return viewModel.defaultLogoUri;
    }

    public static PiCameraLinker getCameraLinker(SetBottomLogoViewModel setBottomLogoViewModel) {
        return setBottomLogoViewModel.linker;
    }

    /**
     * Each begin/end pair is called from one operation's onStart and onEnd, to show and then hide
     * loading.
     */
    public static void beginRefreshLogos(SetBottomLogoViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endRefreshLogos(SetBottomLogoViewModel viewModel) {
        viewModel.hideLoading();
    }
    public static void beginSelectLogo(SetBottomLogoViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endSelectLogo(SetBottomLogoViewModel viewModel) {
        viewModel.hideLoading();
    }
    public static void beginSetLogoSize(SetBottomLogoViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endSetLogoSize(SetBottomLogoViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginToggleWatermark(SetBottomLogoViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endToggleWatermark(SetBottomLogoViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginUploadLogo(SetBottomLogoViewModel viewModel) {
        viewModel.showLoading();
    }
    public static void endUploadLogo(SetBottomLogoViewModel viewModel) {
        viewModel.hideLoading();
    }
    /**
     * Static forwarders to the instance methods finishPage and cacheOldLogo.
     */
    public static void finishPageCallback(SetBottomLogoViewModel setBottomLogoViewModel) {
        setBottomLogoViewModel.finishPage();
    }
    public static void cacheOldLogoCallback(SetBottomLogoViewModel setBottomLogoViewModel) {
        setBottomLogoViewModel.cacheOldLogo();
    }
}
