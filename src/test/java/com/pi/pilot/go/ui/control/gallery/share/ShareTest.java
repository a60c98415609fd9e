package com.pi.pilot.go.ui.control.gallery.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pi.pano.ReadySurface;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentKwaiBinding;
import com.pi.pilot.go.databinding.FragmentWechatBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.CommonDialogViewModel;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.gallery.GalleryPreviewActivity;
import com.pi.pilot.open.core.entity.PiFileEntries.PiFileEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.messaging.WeChatShareFragment;
import messaging.MessageShareFragment;
import permission.PermissionConfig;
import share.ShareDialog;

/** J43: sharing a video from the older gallery preview to the apps the share list offers. */
@Config(shadows = ReadySurface.class)
public class ShareTest extends OldCameraTestBase {

    /** Kuaishou's open platform: a free port on this machine, where a test starts it. */
    private static final int KWAI_PORT;

    static {
        try (ServerSocket free = new ServerSocket(0)) {
            KWAI_PORT = free.getLocalPort();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("pilot.kwai.url", "http://127.0.0.1:" + KWAI_PORT + "/");
    }

    private GalleryPreviewActivity preview;

    @Before
    public void openPreview() throws IOException {
        // The phone has the targets' apps: WeChat, Kuaishou, Facebook, and YouTube with its launcher screen.
        for (String pkg : new String[]{"com.tencent.mm", "com.smile.gifmaker", "com.facebook.katana", "com.google.android.youtube"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(youtube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(youtube, launcher);
        shadowOf(app).grantPermissions(PermissionConfig.getPermissions());
        PiFileEntity video = new PiFileEntity();
        video.name = "VID_0001.mp4";
        video.isVideo = true;
        video.duration = "10000";
        video.absolutePath = new File(app.getCacheDir(), video.name).getPath();
        Files.write(Paths.get(video.absolutePath), new byte[1000]);
        preview = open(GalleryPreviewActivity.class, GalleryPreviewActivity.createIntent(app, video, Collections.singletonList(video), true));
    }

    /** WeChat and Kuaishou stop at the app's signature check: the screen shows its tip and nothing is uploaded. */
    @Test
    public void weChatAndKuaishouStopAtTheSignatureCheck() {
        String tip = app.getString(R.string.signature_error_tip);
        ShareActivity wechat = shareTo(4);
        WeChatShareFragment weChatPage = (WeChatShareFragment) wechat.currentFragment;
        Rows.tap(((FragmentWechatBinding) DataBindingUtil.getBinding(weChatPage.getView())).button);
        assertEquals(tip, shownTip(weChatPage.getParentFragmentManager()).cancelText);

        ShareActivity kwai = shareTo(7);
        MessageShareFragment kwaiPage = (MessageShareFragment) kwai.currentFragment;
        Rows.tap(((FragmentKwaiBinding) DataBindingUtil.getBinding(kwaiPage.getView())).fifthButton);
        assertEquals(tip, shownTip(kwaiPage.getParentFragmentManager()).cancelText);
    }

    /**
     * A Kuaishou share waiting for the network runs once when the network is back, not again when its 10 s retry
     * comes due. (An upload that fails offline calls startShare from its callback, on a device on the main thread;
     * here Retrofit calls back on OkHttp's thread, so the test calls it.)
     */
    @Test
    public void kuaishouShareRunsOnceWhenTheNetworkIsBack() throws Exception {
        MessageShareFragment page = (MessageShareFragment) shareTo(7).currentFragment;
        page.kwaiModel.startShare();

        // The platform answers (busy): each upload asks it once.
        AtomicInteger uploads = new AtomicInteger();
        HttpServer kwai = HttpServer.create(new InetSocketAddress("127.0.0.1", KWAI_PORT), 0);
        kwai.createContext("/openapi/photo/start_upload", ex -> {
            uploads.incrementAndGet();
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        kwai.start();
        try {
            ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
                callback.onAvailable(network.getActiveNetwork());
            }
            waitFor(() -> uploads.get() == 1 && page.kwaiModel.state.get() == 3);
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Time for a second upload to reach the platform.
            Thread.sleep(2000);
            assertEquals(1, uploads.get());
        } finally {
            kwai.stop(0);
        }
    }

    /** Facebook gets the file through the system share sheet (FileProvider); YouTube's app is opened. */
    @Test
    public void facebookAndYouTubeGetTheirIntents() {
        shareTo(1);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("content://com.pi.pi8895/cache/VID_0001.mp4", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        shareTo(3);
        // The tip's one button opens the YouTube app.
        Rows.tapText(preview, preview.getString(R.string.file_ok));
        assertEquals("com.google.android.youtube", shadowOf(app).getNextStartedActivity().getPackage());
    }

    /** The phone turns while the share list is open: the preview is made again without the list, whose taps could no longer reach it. */
    @Test
    public void previewTurnsWhileTheShareListIsOpen() {
        ActivityController<GalleryPreviewActivity> screen = Robolectric.buildActivity(GalleryPreviewActivity.class, preview.getIntent()).setup();
        Rows.tap(screen.get().binding.deleteButton);
        ShadowLooper.idleMainLooper();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    /** The preview's share button, then the target `type` in the share list; the share screen it opens, if any. */
    private ShareActivity shareTo(int type) {
        Rows.tap(preview.binding.deleteButton);
        ShadowLooper.idleMainLooper();
        ShareDialog dialog = (ShareDialog) preview.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        for (int i = 0; i < dialog.items.size(); i++) {
            if (dialog.items.get(i).type == type) Rows.tap(((ViewGroup) dialog.getView()).getChildAt(i));
        }
        ShadowLooper.idleMainLooper();
        return type == 4 || type == 7 ? (ShareActivity) next() : null;
    }

    /** The message dialog the screen shows. */
    private static CommonDialogViewModel shownTip(FragmentManager fragments) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof CommonDialogFragment) return ((CommonDialogFragment) f).viewModel;
        }
        throw new AssertionError("no message shown");
    }
}
