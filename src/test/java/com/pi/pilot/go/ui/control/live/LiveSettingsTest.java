package com.pi.pilot.go.ui.control.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetDefinitionBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetAuthorizedBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformExternalBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformRtmpBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformSelfBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.live.platform.SelectPlatformActivity;
import com.pi.pilot.go.ui.control.live.platform.SetDefinitionActivity;
import com.pi.pilot.go.ui.control.live.platform.external.SetPlatformExternalViewModel;
import com.pi.pilot.go.ui.control.live.platform.self.SetPlatformSelfFragment2;
import com.pi.pilot.go.ui.setting.SettingScreensTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import app.counts.PlatformLiveFragment;
import app.message.DefaultLiveFragment;
import camera.LiveCommands;

/** J52: the older camera's live settings screens, opened from the platform settings; the picks reach the camera. */
public class LiveSettingsTest extends OldCameraTestBase {

    /** The platform carousel animates all the time: frames come as time passes, as on a device (see CameraLink). */
    @Before
    public void framesAsTimePasses() {
        ShadowChoreographer.setPaused(true);
    }

    /** Custom RTMP: definition (and auto), bitrate per definition, encode, authorization; own server: protocol. */
    @Test
    public void rtmpAndOwnServerSettingsReachTheCamera() {
        LiveCommands.Linker live = LiveCommands.of(camera);
        SelectPlatformActivity select = open(SelectPlatformActivity.class, SelectPlatformActivity.createIntent(app, 0));
        DefaultLiveFragment rtmp = (DefaultLiveFragment) select.getSupportFragmentManager().findFragmentByTag("0");
        waitFor(() -> rtmp.viewModel.platformInfo != null);
        FragmentLiveSetPlatformRtmpBindingImpl rtmpPage = DataBindingUtil.getBinding(rtmp.requireView());
        tapEnabled(rtmpPage.mboundView9);
        SetDefinitionActivity definition = (SetDefinitionActivity) next();
        pick(definition, 1);
        waitFor(() -> "1920*960".equals(live.platforms.get(0).definition));
        ActivityLiveSetDefinitionBindingImpl rows = SettingScreensTest.binding(definition);
        tapEnabled(rows.definitionLayout2);
        waitFor(() -> live.platforms.get(0).autoDefinition);

        tapEnabled(rows.switchLayout);
        pick(next(), 1);
        pick(next(), 2);
        waitFor(() -> "16M".equals(live.platforms.get(0).bitrates.get("1920*960")));
        waitFor(() -> definition.viewModel.liveOptions != null);
        tapEnabled(rows.definitionLayout);
        pick(next(), 1);
        waitFor(() -> "h265".equals(live.options.get("_live$rtmp$encode").getAsString()));

        tapEnabled(rtmpPage.mboundView3);
        ActivitySetAuthorizedBindingImpl auth = SettingScreensTest.binding(next());
        // The switch opens the boxes.
        tapEnabled(auth.toggleLayout);
        waitFor(() -> auth.submitButton.isShown());
        auth.inputField.setText("user");
        auth.editText.setText("secret");
        tapEnabled(auth.submitButton);
        waitFor(() -> live.options.has("_live$rtmp$token"));
        assertEquals("user;secret", live.options.get("_live$rtmp$token").getAsString());
        assertEquals("1", live.options.get("_live$rtmp$login").getAsString());

        // The platform carousel, once the page has loaded (it takes no taps meanwhile): the own server is its first item.
        waitFor(() -> !select.isLoading());
        Rows.tap((RecyclerView) select.findViewById(R.id.recycler_view), 0);
        waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("4") != null);
        SetPlatformSelfFragment2 self = (SetPlatformSelfFragment2) select.getSupportFragmentManager().findFragmentByTag("4");
        waitFor(() -> self.viewModel.option != null);
        tapEnabled(((FragmentLiveSetPlatformSelfBindingImpl) DataBindingUtil.getBinding(self.requireView())).mboundView3);
        pick(next(), 1);
        waitFor(() -> "srt".equals(live.options.get("_live$self$protocol").getAsString()));
    }

    /** Facebook: the privacy picked reaches the camera. */
    @Test
    public void facebookPrivacyReachesTheCamera() {
        LiveCommands.Platform facebook = LiveCommands.of(camera).platforms.get(2);
        // The camera holds the Facebook sign-in itself (no screen of the app sends it one); the page's rows are for a signed-in account.
        facebook.token = "fb-token";
        facebook.account = "ann";
        SelectPlatformActivity select = open(SelectPlatformActivity.class, SelectPlatformActivity.createIntent(app, 2));
        PlatformLiveFragment fragment = (PlatformLiveFragment) select.getSupportFragmentManager().findFragmentByTag("2");
        SetPlatformExternalViewModel page = fragment.viewModel;
        waitFor(() -> page.platformInfo != null);
        FragmentLiveSetPlatformExternalBindingImpl rows = DataBindingUtil.getBinding(fragment.requireView());
        tapEnabled(rows.publishLayout);
        pick(next(), 2);
        waitFor(() -> facebook.privacy == 1);
    }

    /** Taps row `position` of the screen's list once the list has it. */
    private static void pick(Activity screen, int position) {
        RecyclerView list = Rows.find(screen.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Rows.tap(list, position);
    }
}
