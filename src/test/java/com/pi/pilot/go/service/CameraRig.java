package com.pi.pilot.go.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pi.pilot.go.service.impl.ControlService;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.service.impl.PiSearchService;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.osc._IPiOscRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the link tests. Robolectric binds no service by itself, so the services that
 * PilotGoApplication and the download engine bind are created here and handed over (the app's managers are
 * process-wide singletons: bound once a sandbox). The stand-in camera listens on this machine, and the app's
 * settings point the search and the new type's HTTP port at it; an older-type camera listens on the port the
 * app uses for it.
 */
public final class CameraRig {

    public static StandInCamera camera(boolean newType) throws IOException {
        return start(new StandInCamera(newType));
    }

    public static StandInCamera start(StandInCamera cam) throws IOException {
        cam.start(PiSearchService.UDP_PORT, 0, cam.newType ? -1 : _IPiOscRequest.default_port);
        System.setProperty("camera.searchAddress", StandInCamera.LOOPBACK);
        System.setProperty("camera.oscPort", String.valueOf(cam.oscPort()));
        bindServices();
        return cam;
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

    /** The phone is on the Wi-Fi (the system tells the app's network callbacks) and the app's services are bound. */
    public static void bindServices() {
        // Tests of other classes may leave a camera linked in the process-wide managers.
        release(null);
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        // The download engine binds its service when it first downloads (the option document).
        bind(app, FileDownloadService.SeparateProcessService.class);
        bind(app, FileDownloadService.SharedMainProcessService.class);
        if (PiSearchServiceMgr.getInstance(app).isServiceConnected()) return;
        bind(app, PiSearchService.class);
        bind(app, ControlService.class);
        bind(app, ControlService2.class);
        PiSearchServiceMgr.getInstance(app).startService();
        ControlServiceMgr.getInstance(app).startService();
        ControlServiceMgr2.getInstance(app).startService();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's task list shows this screen on top (the app asks before it shows a tip). */
    public static void onTop(Activity activity) {
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = activity.getComponentName();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf(activity.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
    }

    private static void bind(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Runs the main looper at half the clock's pace (the services work on their own threads) until done, at most 20 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        fail("timed out");
    }

    /** Leaves the managers as a fresh start finds them: no search, no link, no selected camera; then stops the camera. */
    public static void release(StandInCamera cam) {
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
