/*
 * Checks a camera whose web page replaces the app's screens. The home screen finds and selects an
 * older-type camera, and a tap on its search view starts CommonWebActivity. That page's WebView
 * loads the camera's web server, which this test serves on this machine. When that server stops,
 * the page shows a connection-lost dialog, and its OK button starts HomeActivity. Each started
 * Intent is built into the next screen, as the system would do.
 */
package com.pi.pilot.go.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityConnectBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import camera.ConnectCommands;
import camera.StandInCamera;
import permission.PermissionConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A pro-lock camera: its own web page instead of the app's screens, and the link watched through it (job J5). */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {
    /**
     * Kept as fields so tearDown can reach whatever the test got to build before a failure; any
     * still null is skipped.
     */
    private StandInCamera cam;
    private HttpServer web;
    private ActivityController<HomeActivity> home;
    private ActivityController<CommonWebActivity> page;

    /**
     * Destroys the page before home inside try, so the server stop and CameraRig.release run even
     * if a destroy throws; release clears the process-wide managers for the next test.
     */
    @After
    public void tearDown() {
        try {
            if (page != null) page.pause().stop().destroy();
            if (home != null) home.pause().stop().destroy();
        } finally {
            if (web != null) web.stop(0);
            CameraRig.release(cam);
        }
    }

    @Test
    public void opensTheCameraPageAndGoesHomeWhenTheLinkDrops() throws Exception {
        cam = new StandInCamera(false);
        // Set before the camera starts; the test needs a camera that leads home to start the web
        // page.
        cam.model = "Pilot Lock StandIn";
        CameraRig.start(cam);
        // Port 0 lets the system pick a free port; the port it chose is read back from getAddress
        // and handed to the app through camera.lockPort.
        web = ConnectCommands.serveLockWeb(cam, 0);
        System.setProperty("camera.lockPort", String.valueOf(web.getAddress().getPort()));
        HomeActivity.isFirstLaunch = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.getBasePermissions());
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        // Unlike CameraRig.home, this waits only until a camera is selected, not until it is
        // linked.
        CameraRig.waitUntil(() -> ControlServiceMgr.getInstance(activity).getSelectConnectDevice() != null);

        ActivityConnectBinding binding = DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Rows.tap(binding.searchView);
        Intent open = shadowOf(activity).getNextStartedActivity();
        page = Robolectric.buildActivity(CommonWebActivity.class, open).setup();
        CommonWebActivity web = page.get();
        assertEquals("http://" + StandInCamera.LOOPBACK + ":" + this.web.getAddress().getPort(),
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        // Stopping the server with no delay drops the link; waitUntil then polls up to 20 s for
        // the page's dialog.
        this.web.stop(0);
        CameraRig.waitUntil(() -> web.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL") != null);
        CommonDialogFragment lost = (CommonDialogFragment) web.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL");
        assertEquals(web.getString(R.string.connect_warning_connection_lost), lost.viewModel.cancelText);
        Rows.tapText(web, web.getString(R.string.file_ok));
        assertEquals(HomeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
