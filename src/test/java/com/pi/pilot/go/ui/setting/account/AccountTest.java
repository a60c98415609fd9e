package com.pi.pilot.go.ui.setting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityAcountBinding;
import com.pi.pilot.go.databinding.ActivityAcountBindingImpl;
import com.pi.pilot.go.databinding.ActivityOpenApiBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.setting.SettingActivity;
import com.pi.pilot.go.ui.setting.SettingScreensTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.status.TokenManager;
import common.WebJsInterface;
import server.StandInServer;

/** The Pi account screens against the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        System.setProperty("pilot.account.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Settings, account row; signs in through the login page, which hands the app its token. */
    private PiAccountActivity signIn(String name) throws Exception {
        return signIn(server, name);
    }

    /** As the user signs in (SettingActivity, account row, the login page's bridge); the server at pilot.account.url knows the account. */
    public static PiAccountActivity signIn(StandInServer server, String name) throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Rows.tap(setting.findViewById(R.id.account_ll));
        PiAccountActivity account = (PiAccountActivity) SettingScreensTest.next(setting);
        ActivityAcountBinding view = SettingScreensTest.binding(account);
        Rows.tap(view.signInButton);
        Activity page = SettingScreensTest.next(account);
        WebJsInterface js = (WebJsInterface) shadowOf((WebView) page.findViewById(R.id.web)).getJavascriptInterface("Android");
        js.setPitourToken(server.login(name, name + "@127.0.0.1"));
        await(() -> name.equals(view.titleText.getText().toString()));
        assertTrue(page.isFinishing());
        return account;
    }

    /** J67: sign in, then sign out after confirming; the server no longer knows the token. */
    @Test
    public void signInAndOut() throws Exception {
        PiAccountActivity account = signIn("ann");
        String token = TokenManager.getToken();
        assertTrue(server.tokens.containsKey(token));

        Rows.tap(((ActivityAcountBindingImpl) SettingScreensTest.<ActivityAcountBinding>binding(account)).signInButton2);
        ShadowLooper.idleMainLooper();
        Rows.tapText(account, account.getString(R.string.capture_rtmp_quit));
        assertFalse(TokenManager.isLoggedIn());
        assertFalse(account.viewModel.isLoggedIn.get());
        await(() -> !server.tokens.containsKey(token));
    }

    /** J68: an account that is not yet a developer authorizes the open API in the browser, with its token (a developer's page offers the docs instead). */
    @Test
    public void openApiAuthorizesWithTheToken() throws Exception {
        PiAccountActivity account = signIn("dev");
        Rows.tap(SettingScreensTest.<ActivityAcountBindingImpl>binding(account).rootLayout);
        OpenApiActivity api = (OpenApiActivity) SettingScreensTest.next(account);

        ActivityOpenApiBinding view = SettingScreensTest.binding(api);
        Rows.tap(view.btOpenApiButton);
        Intent browser = shadowOf(api).getNextStartedActivity();
        assertEquals(TokenManager.getToken(), browser.getData().getQueryParameter("token"));
    }

    /** J69: the detail page shows the account's tour and photo counts from the server. */
    @Test
    public void detailShowsTheCounts() throws Exception {
        PiAccountActivity account = signIn("bob");
        server.addTour(TokenManager.getToken(), "Hall", 12, "2");
        Rows.tap(SettingScreensTest.<ActivityAcountBindingImpl>binding(account).accountLayout);
        PiDetailActivity detail = (PiDetailActivity) SettingScreensTest.next(account);
        await(() -> "12".equals(over(detail, R.string.setting_app_pilot_id_photos)));
        assertEquals("1", over(detail, R.string.setting_app_pilot_id_scenes));
        assertEquals("10.00GB", over(detail, R.string.setting_app_pilot_id_space));
    }

    /** The text the page shows over the given name. */
    private static String over(PiDetailActivity page, int name) {
        View label = Rows.findText(page, page.getString(name));
        ViewGroup box = (ViewGroup) label.getParent();
        return ((TextView) box.getChildAt(box.indexOfChild(label) - 1)).getText().toString();
    }
}
