/*
 * Backs the PRO camera panel. refreshData picks the parameter list for the current mode and camera
 * type. showPro toggles the panel and fetches a PiProfessional snapshot from the linker, and the
 * getters expose that snapshot to data binding, with defaults while it is null. Each setter sends
 * one parameter through AsyncWork, then patches the snapshot and raises its binding id on success.
 * cameraType is fixed at construction; the value 0 means auto mode, which changes how ev is
 * encoded in both directions. Every setter clears controlsEnabled before sending, and only
 * enableControls sets it back.
 */
package com.pi.pilot.go.ui.control.camera;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiProDistance;
import com.pi.pilot.open.core.annotation.PiProEv;
import com.pi.pilot.open.core.annotation.PiProExposure;
import com.pi.pilot.open.core.annotation.PiProExposureType;
import com.pi.pilot.open.core.annotation.PiProIsoAuto;
import com.pi.pilot.open.core.annotation.PiProIsoManual;
import com.pi.pilot.open.core.annotation.PiProType;
import com.pi.pilot.open.core.annotation.PiProWb;
import com.pi.pilot.open.core.entity.PiProfessional;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProViewModel extends ControlBaseViewModel<CameraTipView> {
    public static final String TAG = "ProViewModel";
    /**
     * Starts false; each setter clears it before sending a value, and only enableControls turns it
     * on again.
     */
    public final ObservableField<Boolean> controlsEnabled = new ObservableField<>(false);
    /**
     * Holds the mode last passed to refreshData; the apply methods read it when their job runs,
     * not when it is scheduled.
     */
    public final ObservableField<Integer> cameraMode = new ObservableField<>(0);
    /**
     * Starts as "exposure", and refreshData replaces it with the first entry of the current list.
     */
    public final ObservableField<String> selectedPro = new ObservableField<>("exposure");

    /**
     * 相机类型
     */
    public final int cameraType;

    /**
     * 控制参数
     */
    public PiProfessional professional;
    /**
     * 当前模式下可用的 PRO参数
     */
    public ArrayList<String/**@see {@link androidx.annotation.StringDef} */> proTypes = new ArrayList<>();

    /**
     * PRO 模块是否展示
     */
    public boolean proPanelShown = false;


    /**
     * False when the linker or its session entity is missing; otherwise it checks for an exact
     * "AMSD" entry in the session's feature array.
     */
    public boolean hasAmsdFeature() {
        if (null == linker) {
            return false;
        }
        if (null == linker.mSessionEntity) {
            return false;
        }
        return Arrays.asList(linker.mSessionEntity._features).contains("AMSD");
    }

    /**
     * This is an exact match, so a session that lists only "AMSD" does not count here, and the
     * reverse also holds.
     */
    public boolean hasPartialAmsdFeature() {
        if (null == linker) {
            return false;
        }
        if (null == linker.mSessionEntity) {
            return false;
        }
        return Arrays.asList(linker.mSessionEntity._features).contains("PARTIAL_AMSD");
    }

    public ProViewModel(Context _context, int _cameraType) {
        super(_context);

        cameraType = _cameraType;
    }


    /**
     * Passes the requested mode together with whether cameraType is 0.
     */
    private PiProfessional fetchProfessional(int cameraMode) throws WorkException, WorkException2 {
        return linker.getProfessionalEx(cameraMode, isAutoMode());
    }

    /**
     * cameraType 1 is not auto, but refreshData sends it to altModeItems; any other non-zero value
     * uses modeItems without being auto.
     */
    public final boolean isAutoMode() {
        return cameraType == 0;
    }


    /* Setters */
    public void enableControls() {
        controlsEnabled.set(true);

    }

    // 切换了主模式，更新主模式,
    public void refreshData(@PiCameraMode int cameraMode) {
        this.cameraMode.set(cameraMode);
        // A snapshot fetched for a different mode is dropped, so the getters return their defaults
        // until showPro fetches again.
        if (null != professional && professional.proId != cameraMode) {
            professional = null;
            LogHelper.d(TAG, "refreshData,clear PiProfessional.");
        }

        List<String> proTypesTpl;
        // For example, cameraType 1 with mode 2 finds no entry in altModeItems, so the method
        // returns below and keeps the previous proTypes and selection.
        if (cameraType == 1) {
            proTypesTpl = ProModeItems.altModeItems.get(cameraMode);
        } else {
            proTypesTpl = ProModeItems.modeItems.get(cameraMode);
        }

        // The new mode is already stored in cameraMode even when this early return leaves the list
        // untouched.
        if (proTypesTpl == null || proTypesTpl.isEmpty()) {
            return;
        }

        LogHelper.d(TAG, "refreshData,PiProfessional:" + professional + " ,mode" + cameraMode + " list=" + Arrays.toString(proTypesTpl.toArray()));
        // Copies into this mutable list because the template lists are fixed-size and shared;
        // removing "distance" from them directly would throw and would also change them for later
        // calls.
        proTypes.clear();
        proTypes.addAll(proTypesTpl);
        // AMSD 生效时不提供距离参数
        if (hasAmsdFeature() ||
                (hasPartialAmsdFeature() && cameraType == 0
                        && (cameraMode == PiCameraMode.photo ||
                        cameraMode == PiCameraMode.photo_tours ||
                        cameraMode == PiCameraMode.video_fish_eye)
                )
        ) {
            // Full AMSD always drops distance. Partial AMSD drops it only for auto cameras
            // (cameraType 0) in photo, photo_tours or video_fish_eye mode.
            proTypes.remove("distance");
        }
        // The list cannot be empty here, because every template holds at least one entry besides
        // "distance"; for example, mode 3 shrinks from [ev, distance] to [ev].
        String type = proTypes.get(0);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Every refresh resets the selection to the first available type, even if the user had
        // picked another type before.
        selectedPro.set(type);
        notifyPropertyChanged(87);
    }

    @SingleClick
    public void selectPro(@PiProType String proType) {
        // Re-selecting the current type does nothing, so the view is not told to show it again.
        if (TextUtils.equals(proType, selectedPro.get())) {
            return;
        }
        selectedPro.set(proType);
        applyProType(selectedPro.get());
    }

    @SingleClick
    public void showPro(@PiCameraMode int cameraMode) {
        // Computes the toggled state first, but commits it only after the readiness check, so an
        // unready linker leaves the panel state unchanged.
        boolean proPanelShown = !this.proPanelShown;

        if (!isLinkerReady()) {
            return;
        }
        // Only opening the panel refreshes the list and fetches values; closing just flips the
        // flag.
        if (proPanelShown) {
            refreshData(cameraMode);
            AsyncWork.execute(
                    () -> fetchProfessional(cameraMode),
                    new AsyncWork.ToastWorkCallback<PiProfessional>() {

                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onComplete(PiProfessional _professional) {
                            LogHelper.d(TAG, "showPro,onComplete,cameraMode:" + cameraMode + " , data:" + _professional);
                            // Replaces the snapshot wholesale, then refreshes every binding so
                            // that all getters re-read it.
                            professional = _professional;
                            notifyChange();
                        }

                        @Override
                        public void onEnd() {
                            // Hides the loading state, then announces the selected type to the
                            // view after each fetch attempt.
                            hideLoading();
                            // 每次都提示 PRO 按钮点击事件
                            applyProType(selectedPro.get());
                        }

                        @Override
                        public void onError(String _category, String _errorCode, String _errorMessage) {
                            super.onError(_category, _errorCode, _errorMessage);
                            LogHelper.d(TAG, "showPro,onError");
                        }

                    });
        }


        // Stored right after scheduling, so the flag flips before the fetch callbacks run.
        this.proPanelShown = proPanelShown;

        notifyPropertyChanged(89);
    }

    public void hidePro() {

        // Closing keeps the snapshot; showPro later drops it through refreshData only if the mode
        // has changed.
        proPanelShown = false;
        notifyPropertyChanged(89);
    }

    public final void applyProType(@PiProType String proType) {
        // Returns quietly when no view is attached.
        if (getView() == null) {
            return;
        }
        getView().showProType(proType);
    }

    /* Getters */

    public List<String> getProTypes() {
        // Returns the live list, so callers see any later changes made by refreshData.
        return proTypes;
    }

    @PiProExposureType
    public int getExposureType() {
        // Like the other plain getters, it returns 0 while no snapshot is loaded.
        return (professional != null) ? professional.exposureType : 0;
    }

    @PiProExposure
    public int getExposure() {
        return (professional != null) ? professional.exposure : 0;
    }

    @PiProEv
    public int getEv() {
        // With no snapshot, it returns the middle index; for example, seven values give index 3.
        if (professional == null) {
            return PiProEv.values.length / 2;
        } else {
            // In manual mode, ev is stored and returned as a raw value. In auto mode, setEv stores
            // the real value, so the loop maps it back to its index in PiProEv.values, falling
            // back to the middle index when no entry matches.
            if (!isAutoMode()) {
                return professional.ev;
            } else {
                // 自动模式下返回 ev 在 PiProEv.values 中的档位
                for (int i = 0; i < PiProEv.values.length; i++) {
                    if (professional.ev == PiProEv.values[i]) {
                        return i;
                    }
                }
                return PiProEv.values.length / 2;
            }
        }
    }

    /**
     * Manual ISO is kept in its own field, separate from the auto ISO returned by getIso.
     */
    public int getManualIso() {
        return (professional != null) ? professional.manualISO : 0;
    }

    public int getIso() {
        return ((professional != null) ? professional.iso : 0);
    }

    @PiProWb
    public int getWb() {
        return (professional != null) ? professional.wb : 0;
    }

    @PiProDistance
    public int getDistance() {
        return (professional != null) ? professional.distance : 0;
    }

    /**
     * Reuses the snapshot's exposure type, which is 0 when no snapshot is loaded; applyWb and
     * applyDistance do the same.
     */
    private Void applyEv(int _ev) throws WorkException, WorkException2 {
        linker.setProfessionalEx("ev",
                _ev, getExposureType(), cameraMode.get(), isAutoMode());
        return null;
    }

    /**
     * Exposure is the only parameter that passes its own type, computed from the value in
     * setExposure.
     */
    private Void applyExposure(int _exposure, int exposureType) throws WorkException, WorkException2 {
        linker.setProfessionalEx("exposure",
                _exposure, exposureType, cameraMode.get(), isAutoMode());
        return null;
    }

    /**
     * Auto ISO always sends type 0, while applyIsoManual always sends 1, whatever the snapshot
     * holds.
     */
    private Void applyIsoAuto(int _iso) throws WorkException, WorkException2 {
        linker.setProfessionalEx("iso",
                _iso, 0, cameraMode.get(), isAutoMode());
        return null;
    }

    private Void applyIsoManual(int _iso) throws WorkException, WorkException2 {
        linker.setProfessionalEx("iso",
                _iso, 1, cameraMode.get(), isAutoMode());
        return null;
    }

    private Void applyWb(int _wb) throws WorkException, WorkException2 {
        linker.setProfessionalEx("wb",
                _wb, getExposureType(), cameraMode.get(), isAutoMode());

        return null;
    }

    private Void applyDistance(int _distance) throws WorkException, WorkException2 {
        linker.setProfessionalEx("distance",
                _distance, getExposureType(), cameraMode.get(), isAutoMode());
        return null;
    }

    public void setWb(@PiProWb int wb) {
        if (!isLinkerReady()) {
            return;
        }
        LogHelper.d(TAG, "setWb,request progress:" + wb);
        // Controls stay disabled after this call until enableControls runs, whether the call
        // succeeds or fails.
        controlsEnabled.set(false);

        AsyncWork.execute(
                () -> applyWb(wb),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void _t) {
                        // The local copy is patched only after the linker call returns normally;
                        // without a snapshot, only the binding id is raised.
                        if (professional != null) {
                            professional.wb = wb;
                        }
                        notifyPropertyChanged(122);

                        String s;
                        // Values 1 to 4 get named white-balance labels; any other value, including
                        // 0, shows the auto label.
                        switch (wb) {
                            case 1:
                                s = context.getString(R.string.capture_pro_wb_sun);
                                break;
                            case 2:
                                s = context.getString(R.string.capture_pro_wb_cloud);
                                break;
                            case 3:
                                s = context.getString(R.string.capture_pro_wb_osram);
                                break;
                            case 4:
                                s = context.getString(R.string.capture_pro_wb_fluor);
                                break;
                            default:
                                s = context.getString(R.string.capture_hdr_auto);
                                break;
                        }

                        // The label is built before the view check, and the tip is skipped when no
                        // view is attached.
                        if (getView() == null) {
                            return;
                        }
                        getView().showTip(s);
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String _category, String _errorCode, String _errorMessage) {
                        super.onError(_category, _errorCode, _errorMessage);
                        // Id 0 is data binding's catch-all, so every bound view re-reads the
                        // unchanged snapshot and returns to its previous position.
                        notifyPropertyChanged(0);//  不改变原UI状态(失败了)
                    }
                });
    }


    /**
     * Sends the value as auto ISO and patches the iso field, not manualISO.
     */
    public void setIso(@PiProIsoAuto int iso) {
        LogHelper.d(TAG, "setIso,request stall:" + iso);
        if (!isLinkerReady()) {
            return;
        }
        controlsEnabled.set(false);
        AsyncWork.execute(
                () -> applyIsoAuto(iso),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void _t) {
                        if (professional != null) {
                            // Patches only the auto ISO field, which getIso reads.
                            professional.iso = iso;
                        }
                        notifyPropertyChanged(46);
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String _category, String _errorCode, String _errorMessage) {
                        super.onError(_category, _errorCode, _errorMessage);
                        notifyPropertyChanged(0);//  不改变原UI状态
                    }
                });
    }


    public void setDistance(@PiProDistance int _distance) {
        LogHelper.d(TAG, "setDistance,request progress:" + _distance);
        if (!isLinkerReady()) {
            return;
        }
        controlsEnabled.set(false);
        AsyncWork.execute(
                () -> applyDistance(_distance),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void _t) {
                        if (professional != null) {
                            // Patched only on success, like the other setters, so a failed call
                            // leaves the snapshot as it was.
                            professional.distance = _distance;
                        }
                        notifyPropertyChanged(22);
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String _category, String _errorCode, String _errorMessage) {
                        super.onError(_category, _errorCode, _errorMessage);
                        notifyPropertyChanged(0);//  不改变原UI状态
                    }
                });
    }


    public void setEv(@PiProEv int ev) {
        if (!isLinkerReady()) {
            return;
        }
        controlsEnabled.set(false);
        // In auto mode, the argument is an index into PiProEv.values and must be in range; it is
        // converted to the real value before sending. For example, index 0 sends
        // PiProEv.values[0]. Manual mode sends the argument unchanged.
        int _value = (isAutoMode() ? PiProEv.values[ev] : ev);
        LogHelper.d(TAG, "setEv,request stall:" + ev + ",_value:" + _value);
        AsyncWork.execute(
                () -> applyEv(_value),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void _t) {
                        if (professional != null) {
                            // Stores the converted value, which getEv turns back into an index in
                            // auto mode.
                            professional.ev = _value;
                        }
                        notifyPropertyChanged(26);
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String _category, String _errorCode, String _errorMessage) {
                        super.onError(_category, _errorCode, _errorMessage);
                        notifyPropertyChanged(0);//  不改变原UI状态
                    }
                });
    }


    public void setExposure(@PiProExposure int exposure) {
        if (!isLinkerReady()) {
            return;
        }
        controlsEnabled.set(false);
        // An exposure of 0 selects type 0 and any other value selects type 1; for example,
        // exposure 5 sends type 1.
        int _exposureType = (exposure == 0 ? 0 : 1);

        AsyncWork.execute(
                () -> applyExposure(exposure, _exposureType),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void _t) {
                        LogHelper.d(TAG, "setExposure,request stall:" + exposure
                                + " , cameraMode = " + cameraMode
                                + " , exposureType = " + _exposureType);
                        // Unlike the other setters, nothing is notified when no snapshot is
                        // loaded.
                        if (professional == null) {
                            return;
                        }
                        professional.exposure = exposure;
                        notifyPropertyChanged(27);
                        // Two extra binding ids are raised only when the type flips, for example
                        // when going from exposure 0 to a non-zero exposure.
                        if (professional.exposureType != _exposureType) {
                            professional.exposureType = _exposureType;
                            notifyPropertyChanged(28);
                            notifyPropertyChanged(46);
                        }
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String _category, String _errorCode, String _errorMessage) {
                        super.onError(_category, _errorCode, _errorMessage);
                        notifyPropertyChanged(0);//  不改变原UI状态
                    }
                });
    }

    /**
     * Sends the value as manual ISO (type 1) and, on success, patches manualISO, leaving the auto
     * iso field untouched.
     */
    public void setManualIso(@PiProIsoManual int _iso) {
        if (!isLinkerReady()) {
            return;
        }
        controlsEnabled.set(false);
        LogHelper.d(TAG, "setIso,request stall:" + _iso);
        AsyncWork.execute(
                () -> applyIsoManual(_iso),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void _t) {
                        if (professional != null) {
                            professional.manualISO = _iso;
                        }
                        notifyPropertyChanged(66);
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String _category, String _errorCode, String _errorMessage) {
                        super.onError(_category, _errorCode, _errorMessage);
                        notifyPropertyChanged(0);//  不改变原UI状态
                    }
                });
    }
}
