/*
 * Drives the home screen: it tracks the selected camera through two connection paths, the older
 * linker from ControlServiceMgr and the newer service from ControlServiceMgr2, and turns their
 * events into view updates and screen launches. refreshData attaches a property observer to
 * whichever path is connected; heartbeat changes then call the check methods, which open a capture
 * screen once per connection, guarded by navigated. On the newer path, a document is downloaded
 * and parsed, and only then is downloadReady set and the current capture status routed to a
 * screen. EventBus subscriptions, registered in bindView and removed in onDetach, feed search
 * results, search requests and language changes into the same flow.
 */
package com.pi.pilot.go.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.event.VersionBean;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.service.ControlServiceMgr2;
import com.pi.pilot.go.service.ILockStateService;
import com.pi.pilot.go.service.PiSearchServiceMgr;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.ui.CommonWebActivity;
import com.pi.pilot.go.ui.addManually.ChooseDeviceActivity;
import com.pi.pilot.go.ui.control.gallery.GalleryActivity;
import com.pi.pilot.go.ui.control2.ControlVersions;
import com.pi.pilot.go.ui.control2.LauncherActivity;
import com.pi.pilot.go.ui.control2.camera.CameraActivity;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.gallery.GalleryListActivity;
import com.pi.pilot.go.ui.control2.gallery.GalleryLocalDataModel;
import com.pi.pilot.go.ui.control2.gallery.GalleryRemoteDataModel;
import com.pi.pilot.go.ui.control2.gallery.ListEventPoster;
import com.pi.pilot.go.ui.control2.live2.LiveActivity;
import com.pi.pilot.go.ui.control2.roam.RoamActivity;
import com.pi.pilot.go.ui.control2.street.StreetViewActivity;
import com.pi.pilot.go.ui.lookLive.LiveOptionsActivity;
import com.pi.pilot.go.ui.setting.SettingActivity;
import com.pi.pilot.go.ui.setting.account.AccountServiceHelper;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.client.CameraLinker;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.PiOscWorkService;
import com.pi.pilot.open.client.event.PiConnEvent;
import com.pi.pilot.open.client.event.PiSearchEvent;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.entity.PiHeart;

import app.status.TokenManager;

import annotation.Throttle;

import app.download2.DownloadCache;
import app.download2.XmlParser;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import com.pi.pilot.go.event.ChangeLanguage;

import com.pi.pilot.core.media.util.LogHelper;

import permission.PermissionConfig;
import permission.PermissionHelper;

import prefs.FeatureSwitch;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.xml.sax.SAXException;

import app.download3.FilePaths;

import org.greenrobot.eventbus.Subscribe;

public class HomeViewModel extends BaseConnectViewModel<HomeView> {
    public static final String TAG = "HomeViewModel";
    /**
     * Static, so every instance shares it; getConnectMode overwrites it and persists it, and "era"
     * is returned only when nothing has been connected or stored.
     */
    public static String connectMode = "era";
    /**
     * Static high-water mark of the reported storage size; it is never lowered here, so a
     * shrinking size triggers no reload.
     */
    public static long lastStorageSize = 0L;
    /**
     * Static guard so only one token refresh runs at a time across all instances; both callbacks
     * and the not-logged-in exit reset it.
     */
    public static boolean tokenRequesting = false;
    /**
     * Set by refreshData from the search manager (or forced true while a selected device is not
     * yet connected); startSearch skips when it is true, and search results are ignored when it is
     * false.
     */
    public boolean searching = false;
    /**
     * When true, search results are still stored in foundDevices but trigger no dialog or
     * auto-connect.
     */
    public boolean hidden;
    public List<PiCameraDevice> foundDevices;
    /**
     * Set only after the document download completes and cleared on connect state 5; while false
     * on the newer path, goGallery does nothing.
     */
    public boolean downloadReady = false;

    public HomeViewModel(@NotNull Context context) {
        super(context);
    }

    @Override
    public boolean isSearchRunning() {
        return true;
    }

    /**
     * Pairs with onDetach, which unregisters, so the subscriber methods below receive events only
     * while a view is attached.
     */
    public void bindView(HomeView view) {
        super.attach(view);
        EventPoster.registerIfNotRegistered(this);
    }

    public void openWifiSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            // NEW_TASK lets the start succeed even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Ignore if the settings screen is unavailable
        }
    }

    /**
     * Observes the five named properties on the older linker and dispatches each one; the battery
     * change only asks the view to rebind.
     */
    public final CameraLinker.SimplePropertyObserver cameraObserver = new CameraLinker.SimplePropertyObserver(
            "battery", "videoTime", "tourState", "liveCode", "tick"
    ) {
        @Override
        public void notifyPropertyChange(String propertyName, Object... args) {
            if (TextUtils.equals(propertyName, "battery")) {
                HomeViewModel.this.notifyPropertyChanged(5);
            } else if (TextUtils.equals(propertyName, "videoTime")) {
                checkVideoTime();
            } else if (TextUtils.equals(propertyName, "tourState")) {
                checkPhotoTour();
            } else if (TextUtils.equals(propertyName, "liveCode")) {
                checkLiveTime();
            } else if (TextUtils.equals(propertyName, "tick")) {
                checkTick();
            }
        }
    };

    /**
     * Opens the older live screen when the heartbeat code, compared as text, is anything but "0";
     * the navigated check makes it fire at most once until refreshData clears it.
     */
    public final void checkLiveTime() {
        LogHelper.debug(TAG, "checkLiveTime");
        if (getSelectedLinker() != null &&
                (getSelectedLinker().mPiHeart != null) &&
                (!TextUtils.equals(String.valueOf(getSelectedLinker().mPiHeart.code), "0")) &&
                !navigated
        ) {
            navigated = true;
            getContext().startActivity(com.pi.pilot.go.ui.control.live.LiveActivity.createIntent(getContext(), false));
        }
    }


    /**
     * Observes the newer service; the capture-status name is subscribed but falls through both
     * branches unhandled.
     */
    public final PiOscWorkService.SimplePropertyObserver oscObserver = new PiOscWorkService.SimplePropertyObserver(
            "battery", "_captureStatus", "_storageInfo"
    ) {
        @Override
        public void notifyPropertyChange(String key, Object... objects) {
            if ("battery".equals(key)) {
                LogHelper.debug(TAG, "notifyPropertyChange,key:" + key);
                HomeViewModel.this.notifyPropertyChanged(5);
            } else if ("_storageInfo".equals(key)) {
                try {
                    // objects[0] must be a boxed Long and objects[1] an optional list; a wrong
                    // type, a null or a short array throws and is caught below.
                    long curSize = (long) objects[0];
                    // Only growth reloads: with 100 stored, 150 reloads the remote gallery and
                    // posts the list, and a later 120 does nothing.
                    if (lastStorageSize < curSize) {
                        lastStorageSize = curSize;

                        GalleryRemoteDataModel.Companion.getInstance().loadAllTypes(HomeViewModel.this.getContext());
                        Object nowData = objects[1];
                        ListEventPoster.post(nowData != null ? (List) nowData : null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Set before any automatic screen launch so later heartbeat changes do not open a second
     * screen; refreshData resets it when a connection is seen.
     */
    public boolean navigated = false;
    public final void checkVideoTime() {
        LogHelper.debug(TAG, "checkVideoTime");
        // Any videoTime other than "00:00:00" counts as an ongoing recording and opens the older
        // camera screen once.
        if (getSelectedLinker() != null &&
                (getSelectedLinker().mPiHeart != null) &&
                (!TextUtils.equals(getSelectedLinker().mPiHeart.videoTime, "00:00:00")) &&
                !navigated
        ) {
            navigated = true;
            getContext().startActivity(com.pi.pilot.go.ui.control.camera.CameraActivity.createIntent(getContext(), false));
        }
    }

    public final void checkPhotoTour() {
        LogHelper.debug(TAG, "checkPhotoTour");
        if (getSelectedLinker() != null &&
                (getSelectedLinker().mPiHeart != null) &&
                (getSelectedLinker().mPiHeart.tourState == true) &&
                !navigated
        ) {
            navigated = true;
            // The third argument is whether the session mode equals "qry"; checkTick passes the
            // same options.
            getContext().startActivity(com.pi.pilot.go.ui.control.camera.CameraActivity.createIntentWithOptions(
                    getContext(),
                    false,
                    TextUtils.equals("qry", getSelectedLinker().mSessionEntity.modeWay)
                    ));
        }
    }

    public final void checkTick() {
        LogHelper.debug(TAG, "checkTick");
        if (getSelectedLinker() != null &&
                (getSelectedLinker().mPiHeart != null) &&
                (getSelectedLinker().mPiHeart.tick > 0) &&
                !navigated
        ) {
            navigated = true;
            getContext().startActivity(com.pi.pilot.go.ui.control.camera.CameraActivity.createIntentWithOptions(
                    getContext(),
                    false,
                    TextUtils.equals("qry", getSelectedLinker().mSessionEntity.modeWay)
                    ));
        }
    }

    /**
     * The callback fires only when the server reports an update, so the view is never told that
     * none exists.
     */
    public final void requestVersion() {
        UpdateHelper.checkUpdate(getContext(), new UpdateHelper.UpdateCallback() {
            @Override
            public void onVersion(VersionBean versionBean) {
                onVersionReceived(versionBean);
            }
        });
    }

    /**
     * Despite its name, this asks the attached view to show its update dialog, and does nothing
     * when no view is attached.
     */
    public final void showDeviceList() {
        if (getView() != null) {
            getView().showUpdateDialog();
        }
    }

    private void onVersionReceived(VersionBean version) {
        if (getView() != null) {
            getView().showVersion(version);
        }
    }

    public final void showNoDevice() {
        if (getView() != null) {
            getView().dismissUpdateDialog();
        }
    }

    /**
     * Returns -1 when the level is unknown; the newer path is checked first and needs a live
     * connection with a state in the heartbeat.
     */
    public  int getBatteryLevel(){
        if (isNewTypeConnected2()) {
            ControlService2 service = ControlServiceMgr2.getInstance(getContext()).getService();
            if (service == null || !service.isConn() || service.mPiHeart == null || service.mPiHeart.getState() == null) {
                return -1;
            }
            return (int) service.mPiHeart.getState().batteryLevel;
        }
        PiCameraLinker pCamera = getSelectedLinker();
        if (pCamera != null && pCamera.mPiHeart != null) {
            return pCamera.mPiHeart.battery;
        }
        return -1;
    }

    public final PiCameraLinker getSelectedLinker(){
        return ControlServiceMgr.getInstance(getContext()).getSelectConnectDeviceLinker();
    }

    /**
     * Order of sources: device model from the newer path, then from the older linker's device,
     * then the stored "CONNECT_MODE" value, with the current static value as default; each live
     * result is written back for later offline use.
     */
    public String getConnectMode(){
         PiCameraLinker linker = getSelectedLinker();
        if (isNewTypeConnected2() && getSelectedDevice() != null) {
            connectMode = DeviceUtilsKt.getDeviceModel(getSelectedDevice());
            FeatureSwitch.putString("CONNECT_MODE", connectMode);
        } else if (linker != null && linker.mCameraDevice != null) {
            connectMode = DeviceUtilsKt.getDeviceModel(linker.mCameraDevice);
            FeatureSwitch.putString("CONNECT_MODE", connectMode);
        } else {
            connectMode = FeatureSwitch.getString("CONNECT_MODE", connectMode);
        }

        return connectMode;
    }

    public final PiCameraDevice getSelectedDevice() {
        return ControlServiceMgr.getInstance(getContext()).getSelectConnectDevice();
    }

    public String getDeviceName(){
        if (isNewTypeConnected2()) {
            PiCameraDevice device = getSelectedDevice();
            return device == null ? null : device.deviceName;
        }
        PiCameraLinker linker = getSelectedLinker();
        if (linker != null && linker.mCameraDevice != null) {
            return linker.mCameraDevice.deviceName;
        }
        return null;
    }

    public final void openDeviceWeb(PiCameraDevice device) {
        // The URL comes from applying the base-URL function to the device IP, so device must be
        // non-null.
        Intent intent = CommonWebActivity.newIntent(getContext(), getContext().getString(R.string.insight_title), ILockStateService.Companion.getBaseUrl().invoke(device.ip));
        getContext().startActivity(intent);
    }

    /**
     * 打开设置
     */
    public void openSettings() {
            getContext().startActivity(new Intent(getContext(), SettingActivity.class));
    }

    /**
     * 断开当前连接，未连接时刷新数据
     */
    public void toggleConnect() {
        // The newer path is closed by passing null, since it has no linker.
        if (isNewTypeConnected2()) {
            ControlServiceMgr.getInstance(getContext()).closeConnect(null);
            return;
        }
        PiCameraLinker selectConnectDeviceLinker = ControlServiceMgr.getInstance(getContext()).getSelectConnectDeviceLinker();
        if (selectConnectDeviceLinker != null) {
            ControlServiceMgr.getInstance(getContext()).closeConnect(selectConnectDeviceLinker);
        } else {
            refreshData();
        }
    }

    public boolean isLinkerConnected() {
        return getSelectedLinker() != null;
    }

    public boolean isNewTypeConnected2() {
        return ControlServiceMgr.getInstance(getContext()).isNewTypeConnected();
    }

    public void openWebsite() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.camera-vendor.example"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Ignore exception if no browser is available
        }
    }

    /**
     * A selected device that is neither linker-connected nor newer-type connected is treated as
     * still connecting, so searching is forced true; in every branch the view is notified at the
     * end.
     */
    public void refreshData() {
        if (ControlServiceMgr.getInstance(getContext()).getSelectConnectDevice() != null) {
            if (isLinkerConnected()) {
                LogHelper.debug(TAG, "refreshData 连接成功");
                // Attaching the observer and clearing navigated lets the heartbeat checks open a
                // screen again for this connection.
                getSelectedLinker().addPropertyObserver(cameraObserver);
                searching = (PiSearchServiceMgr.getInstance(getContext())).isSearching();
                navigated = false;

            } else if(isNewTypeConnected2()) {
                LogHelper.debug(TAG, "refreshData isNewTypeConn 连接成功");
                ControlService2 service = ControlServiceMgr2.getInstance(getContext()).getService();
                if (service != null && service.isConn()) {
                    service.addPropertyObserver(oscObserver);
                    // The document download started here is what eventually sets downloadReady and
                    // routes to a screen.
                    fetchOscDocument(service.getPiOscDocUrl());
                }
                searching = (PiSearchServiceMgr.getInstance(getContext())).isSearching();
                navigated = false;
            } else {
                searching = true;
            }
        } else {
            searching = PiSearchServiceMgr.getInstance(getContext()).isSearching();
        }
        notifyChange();
    }

    public void refreshToken(){
        // Set before the login check so a second call in between is also rejected; each exit path
        // resets it.
        if (tokenRequesting) {
            return;
        }
        tokenRequesting = true;
        if (!TokenManager.isLoggedIn()) {
            tokenRequesting = false;
            return;
        }
        AccountServiceHelper.refreshToken(TokenManager.getToken(), new AccountServiceHelper.AccountCallback() {
            @Override
            public void onFailed(int code, String msg) {
                tokenRequesting = false;
            }

            @Override
            public void onSuccess(PitourTokenBean data) {
                tokenRequesting = false;
            }
        });
    }

    /**
     * Starts the search first so refreshData reads the manager's new searching state.
     */
    public final void searchAndRefresh() {
        PiSearchServiceMgr.getInstance(getContext()).startSearch();
        refreshData();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @SingleClick
    public void goChooseDevice() {
        getContext().startActivity(new Intent(getContext(), ChooseDeviceActivity.class));
    }

    @SingleClick
    @Throttle(1000)
    public void goGallery() {
        // On the newer path, the gallery waits until the document download has finished.
        if (isNewTypeConnected2() && !downloadReady) {
            return;
        }

        String[] permissions = PermissionConfig.getStoragePermissions();
        if (!PermissionHelper.hasPermissions(getContext(), permissions)) {
            // Request code 1000 identifies this storage-permission request; the gallery does not
            // open until the user taps again.
            PermissionHelper.requestPermissions(getView(), getContext().getString(R.string.tip_permission), 1000, permissions);
            return;
        }

        // Existing local files open the list screen; an empty or missing folder opens the other
        // gallery with true.
        if (hasLocalPhotos()) {
            getContext().startActivity(GalleryListActivity.Companion.newIntent(getContext(), false));
        } else {
            getContext().startActivity(GalleryActivity.createIntent(getContext(), true));
        }
    }

    public final boolean hasLocalPhotos() {
        File galleryDir = FilePaths.getGalleryDir();
        if (!galleryDir.exists() || !galleryDir.isDirectory()) {
            return false;
        }

        File[] files = galleryDir.listFiles();
        // listFiles returns null when the folder cannot be read, which counts as empty; any entry,
        // including a subfolder, counts as a photo.
        return files != null && files.length > 0;
    }

    @SingleClick
    public void goPreviewLive() {
        LiveOptionsActivity.Launcher.start(getContext());
    }


    public final void fetchOscDocument(String url) {
        DownloadCache.getInstance().startDownload(getContext(), url, downloadTask -> onDownloadStatus(downloadTask));
    }

    /**
     * Only the completed status is acted on; other statuses are just logged.
     */
    private void onDownloadStatus(BaseDownloadTask downloadStatus) {
        LogHelper.debug(TAG, "startDownload status=" + (int) downloadStatus.getStatus());
        // -3: the document has finished downloading
        if (downloadStatus.getStatus() == FileDownloadStatus.completed) {
            //解析xml
            try {
                File xmlFile = new File(downloadStatus.getPath());
                if (xmlFile.exists() && xmlFile.canRead()) {
                    // A missing or unreadable file is skipped silently, and parse errors are only
                    // logged; either way downloadReady becomes true below.
                    XmlParser.parse(xmlFile);
                }
            } catch (ParserConfigurationException | SAXException | IOException e) {
                e.printStackTrace();
            }

            downloadReady = true;

            //进入相应界面
            ControlService2 service = ControlServiceMgr2.getInstance(getContext()).getService();
            if (service == null ||
                    service.mPiHeart == null ||
                    service.mPiHeart.getState() == null
            ) {
                return;
            }
            // Routing below needs both a state and a capture-status detail in the heartbeat;
            // without them, no screen opens.
            PiHeart.State.StatusDetail statusDetail = service.mPiHeart.getState().getCaptureStatusDetails();
            if (statusDetail == null) {
                return;
            }
            if (isNewTypeConnected2()) {
                // Only "shooting" and "_living" open a screen; any other status leaves the home
                // screen as it is.
                switch (statusDetail.captureStatus) {
                    case "shooting":
                        // For "_tour", the last argument chooses the roam variant: 0 when the
                        // current command is startCapture, 1 when it is takePicture, and no screen
                        // for any other command or a missing result.
                        if ("_tour".equals(statusDetail.captureMode)) {
                            PiHeart.State.StatusDetail.CurCommandRet curRet = statusDetail.getCurCommandRet();
                            if (curRet == null) {
                                break;
                            }
                            if ("camera.startCapture".equals(curRet.name)) {
                                //进入录视频漫游界面
                                RoamActivity.Companion.startWithCommand(getContext(), statusDetail.captureMode, statusDetail.curCommandId, 0);
                            } else if ("camera.takePicture".equals(curRet.name)) {
                                //进入拍照漫游界面
                                RoamActivity.Companion.startWithCommand(getContext(), statusDetail.captureMode, statusDetail.curCommandId, 1);
                            }
                        } else if ("_stv".equals(statusDetail.captureMode) || "_stp".equals(statusDetail.captureMode)) {
                            //街景/街景视频 界面 录像未停止
                            getContext().startActivity(StreetViewActivity.createIntent(getContext(), statusDetail.captureMode, statusDetail.curCommandId));
                        } else {
                            // Any capture mode other than "_tour", "_stv" or "_stp" goes to the
                            // generic camera screen with its mode and command id.
                            getContext().startActivity(CameraActivity.createIntent(getContext(), statusDetail.captureMode, statusDetail.curCommandId));
                        }
                        break;
                    case "_living": {
                        // The version check picks between the two live screens, both given the
                        // same mode and command id.
                        if (ControlVersions.isSixSixZeroOrNewer(getContext())) {
                            getContext().startActivity(LiveActivity.createIntent(getContext(), statusDetail.captureMode, statusDetail.curCommandId));
                        } else {
                            getContext().startActivity(com.pi.pilot.go.ui.control2.live.LiveActivity.createIntent(getContext(), statusDetail.captureMode, statusDetail.curCommandId));
                        }
                        break;
                    }
                }
            }
        }
    }

    @Throttle(2000)
    public void init() {
        // Version check and search start before the permission check, so they do not wait for it;
        // request code 2000 marks the base-permission request.
        requestVersion();
        startSearch();

        String[] permissions = PermissionConfig.getBasePermissions();
        if (!PermissionHelper.hasPermissions(getContext(), permissions)) {
            PermissionHelper.requestPermissions(getView(), getContext().getString(R.string.tip_permission), 2000, permissions);
        }
    }

    @Override
    public void setConnectState(@PiConnEvent.ConnType int state) {
        // On state 3, the remote gallery, capture options and local gallery are loaded; state 5
        // clears downloadReady so the gallery waits for a fresh document; every state ends in
        // refreshData.
        if (state == 3) {
            GalleryRemoteDataModel.Companion.getInstance().loadAllTypes(getContext());
            CaptureDataModel.Companion.getInstance().loadCaptureOption(getContext());
            //这里没传进度监听
            GalleryLocalDataModel.Companion.getInstance().loadAllAsync(getContext(), null);
        } else if (state == 5) {
            downloadReady = false;
        }
        refreshData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventPoster.unregisterIfRegistered(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(ChangeLanguage event) {
        LogHelper.info(TAG, "onDownload event");
        if (isNewTypeConnected2()) {
            ControlService2 service = ControlServiceMgr2.getInstance(getContext()).getService();
            if (service == null || !service.isConn()) {
                return;
            }

            fetchOscDocument(service.getPiOscDocUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(PiSearchEvent event) {
        LogHelper.info(TAG, "onSearchEvent,event:" + event);
        switch (event.type) {
            case 2: {
                LogHelper.info(TAG, "onSearchEvent,working=" + searching + ",hide=" + hidden + " list = " + (event.list == null ? null : event.list.size()));

                // The list is kept even when hidden or not searching, so the latest results are
                // always available.
                foundDevices = event.list;
                if (hidden || !searching) {
                    break;
                }
                if (foundDevices != null && !foundDevices.isEmpty()) {
                    //查到有设备
                    if (foundDevices.size() == 1) {
                        PiCameraDevice device = foundDevices.get(0);
                        if (!device.alreadyConnected) {
                            //没连接，直接连接
                            PiSearchServiceMgr.getInstance(getContext()).stopSearch();
                            ControlServiceMgr.getInstance(getContext()).selectConnectDevice(device);
                            break;
                        }
                    }
                    showDeviceList();
                    break;
                }
                // A null or empty list shows the no-device state and stops the search.
                showNoDevice();
                PiSearchServiceMgr.getInstance(getContext()).stopSearch();
                break;
            }
            // Event type 0 only triggers a data refresh.
            case 0: {
                refreshData();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartSearch(HomeConstants event) {
        LogHelper.info(TAG, "onStartSearch,event:" + event);
        searchAndRefresh();
    }

    @SingleClick
    public void startSearch() {
        // Cleared before the early returns, so stale results are dropped even when no search
        // starts.
        foundDevices = null;
        if (!isViewConnected()) {
            return;
        }
        if (searching) {
            LogHelper.debug(TAG, "start,working,ignore!");
            return;
        }

        // A connected device skips searching: the newer path opens its launcher, and the older
        // path opens the device web page for pro-lock models or the older launcher; navigated is
        // set so heartbeat checks do not open a second screen.
        if (isNewTypeConnected2()) {
            navigated = true;
            getContext().startActivity(new Intent(getContext(), LauncherActivity.class));
            return;
        }

        PiCameraLinker connectDeviceLinker = getSelectedLinker();
        if (connectDeviceLinker != null) {
            LogHelper.debug(TAG, "start,go Camera Act!");
            navigated = true;
            PiCameraDevice linkerDevice = connectDeviceLinker.mCameraDevice;
            if (linkerDevice != null && DeviceUtilsKt.isProLockDevice(DeviceUtilsKt.getDeviceModel(linkerDevice))) {
                openDeviceWeb(linkerDevice);
            } else {
                getContext().startActivity(new Intent(getContext(), com.pi.pilot.go.ui.control.LauncherActivity.class));
            }
        } else {
            searchAndRefresh();
        }
    }

}
