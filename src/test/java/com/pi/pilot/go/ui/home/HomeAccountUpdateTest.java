package com.pi.pilot.go.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.setting.account.AccountTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.status.TokenManager;
import permission.PermissionConfig;
import server.StandInServer;

/** What the home screen does for the app at start: the update check, the token refresh, the permissions. */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountUpdateTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        System.setProperty("pilot.update.url", server.url());
        System.setProperty("pilot.account.url", server.url());
        // The flag is static: each test starts the app afresh.
        HomeActivity.isFirstLaunch = true;
    }

    /** Closes each home screen's update dialog, as the user does, and ends the screen, so no screen outlives its test. */
    @After
    public void stopServer() {
        for (ActivityController<HomeActivity> home : homes) {
            if (home.get().updateDialog != null) home.get().updateDialog.dismissAllowingStateLoss();
            home.pause().stop().destroy();
        }
        server.stop();
    }

    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    private HomeActivity home() {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    /** J66: a newer version at the server shows the update dialog; its button opens the download link. */
    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        server.latestVersion = "9.1.0";
        server.versionDesc = "Faster connect";
        HomeActivity home = home();
        AccountTest.await(() -> home.updateDialog != null && home.updateDialog.getView() != null);
        assertEquals("Faster connect", ((TextView) home.updateDialog.getView().findViewById(R.id.tv_content)).getText().toString());
        Rows.tap(home.updateDialog.getView().findViewById(R.id.tv_update));
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(server.downloadUrl, download.getDataString());
    }

    /** J67: home swaps a signed-in token for a fresh one; a token the server no longer knows signs the user out. */
    @Test
    public void homeRefreshesTheToken() throws Exception {
        AccountTest.signIn(server, "ann");
        String token = TokenManager.getToken();
        home();
        AccountTest.await(() -> !token.equals(TokenManager.getToken()));
        assertTrue(server.tokens.containsKey(TokenManager.getToken()));

        server.tokens.clear();
        home();
        AccountTest.await(() -> !TokenManager.isLoggedIn());
    }

    /** J76: home asks for the base permissions it has not got. */
    @Test
    public void homeAsksForThePermissions() {
        HomeActivity home = home();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(PermissionConfig.getBasePermissions(), request.requestedPermissions);
    }
}
