package com.pi.pilot.go.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pi.pilot.go.host.PhoneMedia;
import com.pi.pilot.go.service.impl.PiSearchService;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.osc._IPiOscRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;
import permission.PermissionConfig;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the link tests. The app binds its own services (PilotGoApplication at start; the
 * build runs Robolectric with robolectric.bindRealServices, so a bind creates the manifest's service and hands
 * its binder to the app's connection, as the system does). The stand-in camera listens on this machine, the
 * app's settings point the search and the new type's HTTP port at it, and the phone is on the Wi-Fi, its native
 * graphics readied on the main thread (PhoneMedia.readyGraphics).
 */
public final class CameraRig {
    /** The home screen that connected the camera: in the back stack until the camera is released. */
    private static ActivityController<HomeActivity> home;

    public static StandInCamera camera(boolean newType) throws IOException {
        return start(new StandInCamera(newType));
    }

    public static StandInCamera start(StandInCamera cam) throws IOException {
        PhoneMedia.readyGraphics();
        onWifi();
        cam.start(PiSearchService.UDP_PORT, 0, cam.newType ? -1 : _IPiOscRequest.default_port);
        System.setProperty("camera.searchAddress", StandInCamera.LOOPBACK);
        System.setProperty("camera.oscPort", String.valueOf(cam.oscPort()));
        return cam;
    }

    /** A second camera of the first's type beside it (on 127.0.0.2, the same ports); the search goes to the broadcast address, which both hear. */
    public static StandInCamera second(StandInCamera first) throws IOException {
        StandInCamera cam = new StandInCamera(first.newType);
        cam.address = "127.0.0.2";
        cam.options.put("_deviceName", new JsonPrimitive("StandIn-0002"));
        cam.start(first.udpPort(), first.oscPort(), first.linkerPort());
        System.setProperty("camera.searchAddress", StandInCamera.BROADCAST);
        return cam;
    }

    /**
     * The user opens the app's home screen (its base permissions granted before), which searches the Wi-Fi,
     * finds the camera and connects to it; then goes on to another screen, which covers home.
     */
    public static ActivityController<HomeActivity> connect(StandInCamera cam) throws Exception {
        return home(start(cam));
    }

    /** As connect(), with the camera running already. */
    public static ActivityController<HomeActivity> home(StandInCamera cam) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionConfig.getBasePermissions());
        HomeActivity.isFirstLaunch = true;
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity screen = home.get();
        ControlServiceMgr manager = ControlServiceMgr.getInstance(app);
        waitUntil(() -> cam.newType ? manager.isNewTypeConnected() : screen.viewModel.isLinkerConnected());
        home.pause().stop();
        return home;
    }

    /** What another phone (or this app before it restarted) sends the camera: one command, its results. */
    public static JsonObject execute(StandInCamera cam, String name, JsonObject parameters) throws IOException {
        JsonObject command = new JsonObject();
        command.addProperty("name", name);
        command.add("parameters", parameters);
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + StandInCamera.LOOPBACK + ":" + cam.oscPort()
                + "/osc/commands/execute").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(command.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("results");
        }
    }

    /**
     * The phone is on the Wi-Fi: the system tells the app's network callbacks. The app has started: what its
     * start posted to the main thread (the connections to the services it bound) has run, as on a device while
     * the splash screen shows.
     */
    public static void onWifi() {
        // Tests of other classes may leave a camera linked in the process-wide managers.
        release(null);
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        // The download engine (a library) binds its service when it first downloads: its binder is handed over.
        bind(app, FileDownloadService.SeparateProcessService.class);
        bind(app, FileDownloadService.SharedMainProcessService.class);
        ShadowLooper.idleMainLooper();
    }

    private static void bind(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** The system's task list shows this screen on top (the app asks before it shows a tip). */
    public static void onTop(Activity activity) {
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = activity.getComponentName();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf(activity.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
    }

    /** Runs the main looper at half the clock's pace (the services work on their own threads) until done, at most 20 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        fail("timed out");
    }

    /** Leaves the managers as a fresh start finds them: no search, no link, no selected camera; then stops the camera. */
    public static void release(StandInCamera cam) {
        // The home screen leaves the event bus, which outlives a test.
        if (home != null) home.destroy();
        home = null;
        Application app = RuntimeEnvironment.getApplication();
        PiSearchServiceMgr.getInstance(app).stopSearch();
        ControlServiceMgr mgr = ControlServiceMgr.getInstance(app);
        try {
            ControlServiceMgr2.getInstance(app).getService().stopSession();
        } catch (Exception ignored) {
            // no session, or the camera is gone
        }
        if (mgr.getLinkDevice() != null) {
            for (PiCameraLinker linker : mgr.getLinkDevice()) {
                try {
                    linker.pi_stopSession();
                } catch (Exception ignored) {
                    // the camera is gone
                }
            }
        }
        mgr.clearLinkDevice();
        mgr.selectConnectDevice(null);
        if (cam != null) cam.stop();
    }
}
