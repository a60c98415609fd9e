package com.pi.pilot.go.ui.control2.live2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLivePlatformFacebook2Binding;
import com.pi.pilot.go.databinding.FragmentLivePlatformSelf2BindingImpl;
import com.pi.pilot.go.databinding.FragmentLivePlatformYoutube2Binding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.live2.common.LiveOptionHelper;
import com.pi.pilot.go.ui.control2.live2.facebook.SetFacebookPrivacyActivity;
import com.pi.pilot.go.ui.control2.live2.youtube.SetYouTubePrivacyActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** Live to the maker's server, Facebook and YouTube from the live app's go button (firmware 6.6.0 and newer). */
public class PlatformLiveTest extends CameraTestBase {

    private ActivityController<LiveActivity> screen;
    private LiveActivity live;
    private PlatformActivity settings;

    @Override
    @After
    public void stop() throws Exception {
        // The live screen's view model leaves the event bus with the screen.
        if (screen != null) screen.pause().stop().destroy();
        super.stop();
    }

    /** Opens the live app, picks the mode, and with the go button opens the mode's settings page; returns the page's binding. */
    private <T extends ViewDataBinding> T openSettings(String mode) throws Exception {
        screen = Robolectric.buildActivity(LiveActivity.class, new Intent("com.pi.pilot.live2")).setup();
        live = screen.get();
        // The live app first switches the camera to the last live mode, custom RTMP for a new camera.
        await(() -> "_rtmp".equals(option("captureMode")));
        CustomRtmpLiveTest.pickMode(live, mode);
        await(() -> mode.equals(option("captureMode")));
        Rows.tap(live.binding.thirdButton);
        settings = Robolectric.buildActivity(PlatformActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        await(() -> LiveOptionHelper.getOptionModel(mode).getLiveData().getValue() != null);
        return DataBindingUtil.getBinding(settings.getSupportFragmentManager().findFragmentByTag(mode).getView());
    }

    /** The live starts; stopping it ends the status polls before the next test. */
    private void awaitLive() throws Exception {
        await(10, () -> shooting() && Boolean.TRUE.equals(live.viewModel.captureActive.getValue()));
        CustomRtmpLiveTest.stopLive(live);
        await(() -> !shooting() && Boolean.FALSE.equals(live.viewModel.captureActive.getValue()));
    }

    /** J56: the own server's page sends the stream key to the camera, and its start button starts the live. */
    @Test
    public void streamsToTheOwnServer() throws Exception {
        FragmentLivePlatformSelf2BindingImpl page = openSettings("_self");
        page.inputField.setText("cam7");
        Rows.tap(page.mboundView4);
        awaitLive();
        assertEquals("cam7", option("_self$pushKey"));
    }

    /** Signs the camera in to the platform, as its own login does. */
    private void signIn(String mode) {
        synchronized (camera) {
            camera.options.put(mode + "$token", new JsonPrimitive("token-1"));
            camera.options.put(mode + "$account", new JsonPrimitive("rider"));
        }
    }

    /** Picks "private" on the privacy screen the row opens, then types the title and starts. */
    private void privateTitledLive(String mode, View privacyRow, Class<? extends Activity> privacyScreen, EditText title, View start) throws Exception {
        Rows.tap(privacyRow);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(privacyScreen.getName(), opened.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(privacyScreen, opened).setup().get().findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        Rows.tap(list, 2);
        await(() -> "private".equals(option(mode + "$privacy")));
        title.setText("Morning ride");
        Rows.tap(start);
        awaitLive();
        assertEquals("Morning ride", option(mode + "$title"));
    }

    /** J59: Facebook, signed in on the camera: privacy and title reach the camera, and the live starts. */
    @Test
    public void streamsToFacebook() throws Exception {
        signIn("_facebook");
        FragmentLivePlatformFacebook2Binding page = openSettings("_facebook");
        privateTitledLive("_facebook", page.confirmLayout, SetFacebookPrivacyActivity.class, page.accountInput, page.loginButton);
    }

    /** J59: Back, above a signed-in Facebook page, closes the page. */
    @Test
    public void backLeavesTheSignedInFacebookPage() throws Exception {
        signIn("_facebook");
        openSettings("_facebook");
        Rows.touch(settings.findViewById(R.id.iv_back));
        assertTrue("Back left the page open", settings.isFinishing());
    }

    /** J59: the keyboard's done key on the signed-in Facebook page's title leaves the page open. */
    @Test
    public void keyboardDoneOnTheFacebookTitleKeepsThePage() throws Exception {
        signIn("_facebook");
        FragmentLivePlatformFacebook2Binding page = openSettings("_facebook");
        page.accountInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(settings.isFinishing());
    }

    /** J59: the same on YouTube's page. */
    @Test
    public void streamsToYouTube() throws Exception {
        signIn("_youTube");
        FragmentLivePlatformYoutube2Binding page = openSettings("_youTube");
        privateTitledLive("_youTube", page.platformLayout, SetYouTubePrivacyActivity.class, page.urlEditText, page.startButton);
    }
}
