/*
 * Loads resolution data for one camera mode through the inherited linker and applies a chosen
 * resolution. Cameras whose firmware compares as lower than "5046" use the older path, which reads
 * a PiResolution holding one string per mode. The others read camera options, from which
 * ResolutionBeanProvider builds the bean list and the current bean. Each async job ends by calling
 * refreshView so the attached view rebinds its rows, then hides progress.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.camera.CameraSettingKeys;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiResolution;
import com.pi.pilot.open.core.entity.PiResolutionBean;
import com.pi.pilot.open.core.entity.PiSessionEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.List;

public class SetSizeViewModel extends ControlBaseViewModel<SettingResetView> {
    /**
     * Fixed at construction; it chooses the option keys, the resolution field and the bean list
     * for every call.
     */
    public final int cameraMode;

    public SetSizeViewModel(Context context, @PiCameraMode int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    private PiCameraOptions loadCameraOptions() throws WorkException, WorkException2 {
        // Requests only the option keys that CameraSettingKeys lists for this mode.
        return linker.getCameraOptionsCompat(CameraSettingKeys.getKeys(cameraMode));
    }

    private PiResolution loadResolution() throws WorkException, WorkException2 {
        return linker.refreshResolution(cameraMode);
    }

    /**
     * Returns Void so it fits AsyncWork's result-returning job; only the bean's string value is
     * sent to the camera.
     */
    private Void applyResolution(int cameraMode, PiResolutionBean resolutionBean)
            throws WorkException, WorkException2 {
        linker.setResolution(cameraMode, resolutionBean.getValue());
        return null;
    }

    /**
     * 【注】无法保证resolution值一定存在，此返回值可能是null
     */
    @Deprecated
    public String getCurrentResolutionValue() {
        // Each mode number picks one field of the cached resolution; a number outside these five
        // throws, but only when a resolution is cached.
        String value = null;
        if (linker != null && linker.mResolution != null) {
            PiResolution resolution = linker.mResolution;
            switch (this.cameraMode) {
                case 0:
                    value = resolution.resolutionphoto;
                    break;
                case 2:
                    value = resolution.resolutionvideo;
                    break;
                case 1:
                    value = resolution.resolutionvideo_feye;
                    break;
                case 4:
                    value = resolution.resolutionvideo_lapse_time;
                    break;
                case 5:
                    value = resolution.resolutiontours;
                    break;
                default:
                    throw new RuntimeException("Unknown CameraMode:" + this.cameraMode);
            }
        }
        return value;
    }

    /**
     * 获取当前分辨率
     */
    public PiResolutionBean getCurrentResolutionBean() {
        PiResolutionBean bean = null;
        // Null when the options or their Option part are not loaded; callers treat null as no
        // selection.
        if (linker != null && linker.cameraOptions != null) {
            PiCameraOptions.Option option = linker.cameraOptions.getOptions();
            if (option == null) {
                return null;
            }

            bean = ResolutionBeanProvider.getCurrentBean(cameraMode, option);
        }
        return bean;
    }

    /**
     * 获取对应的分辨率集合
     */
    public List<PiResolutionBean> getResolutionBeanList() {
        // Same null rules as getCurrentResolutionBean; the list itself comes from
        // ResolutionBeanProvider for this mode.
        List<PiResolutionBean> resolutionBeanList = null;
        if (linker != null && linker.cameraOptions != null) {
            PiCameraOptions.Option option = linker.cameraOptions.getOptions();
            if (option == null) {
                return null;
            }

            resolutionBeanList = ResolutionBeanProvider.getBeanList(cameraMode, option);
        }
        return resolutionBeanList;
    }

    /**
     * Nothing is loaded when there is no linker or session. The version threshold matches
     * SetSizeActivity.createAdapter, so the data fetched is the kind that adapter reads.
     */
    public void loadResolutionsForFirmware() {
        if (null == linker) {
            return;
        }

        PiSessionEntity piSessionEntity = linker.mSessionEntity;
        if (piSessionEntity == null) {
            return;
        }
        if (PiOscCheckVersion.checkVersionLessCompat("5046", piSessionEntity.firmwareVersion)) {
            loadResolutionAsync();
        } else {
            loadCameraOptionsAsync();
        }
    }

    /**
     * No progress is shown at the start here; onEnd rebinds the rows and hides progress after the
     * load.
     */
    public final void loadCameraOptionsAsync() {
        AsyncWork.execute(
                SetSizeViewModel.this::loadCameraOptions,
                new AsyncWork.ToastWorkCallback<PiCameraOptions>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        SetSizeViewModel.this.refreshView();
                        SetSizeViewModel.this.hideProgress();
                    }
                });
    }

    @Deprecated
    public final void loadResolutionAsync() {
        // Returns early once a resolution is cached, so after the first successful fetch further
        // calls do nothing. The linker is not checked here; loadResolutionsForFirmware has already
        // checked it.
        if (linker.mResolution != null) {
            return;
        }
        AsyncWork.execute(
                SetSizeViewModel.this::loadResolution,
                new AsyncWork.ToastWorkCallback<PiResolution>() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onEnd() {
                        SetSizeViewModel.this.notifyPropertyChanged(94);
                        SetSizeViewModel.this.refreshView();
                        SetSizeViewModel.this.hideProgress();
                    }
                }
        );
    }

    /**
     * Reuses the view's cancel callback as its refresh signal; nothing happens when no view is
     * attached.
     */
    public final void refreshView() {
        if (getView() != null) {
            getView().onSettingCancelled();
        }
    }

    public void applyResolutionSelection(@PiCameraMode int cameraMode, PiResolutionBean resolutionBean) {
        // Without a ready linker the tap does nothing and no progress is shown.
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(
                () -> applyResolution(cameraMode, resolutionBean),
                new AsyncWork.ToastWorkCallback<Void>() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onComplete(Void result) {
                        super.onComplete(result);
                        // Only video modes update the cached current bean; photo modes rely on the
                        // refresh in onEnd.
                        boolean needRefresh = cameraMode == PiCameraMode.video
                                || cameraMode == PiCameraMode.video_fish_eye
                                || cameraMode == PiCameraMode.video_time_lapse;
                        if (linker != null && linker.cameraOptions != null &&
                                linker.cameraOptions.getOptions() != null && needRefresh) {
                            // Writes the applied bean into the cached options so
                            // getCurrentResolutionBean reports it without a reload; for example,
                            // tapping a video bean makes that row selected once onEnd rebinds.
                            ResolutionBeanProvider.updateCurrentBean(cameraMode, linker.cameraOptions.getOptions(), resolutionBean);
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Notifies the binding, rebinds the rows so the selected mark moves, and
                        // hides the progress shown in onStart.
                        SetSizeViewModel.this.notifyPropertyChanged(94);
                        SetSizeViewModel.this.refreshView();
                        SetSizeViewModel.this.hideProgress();
                    }
                });
    }
}
