package com.pi.pilot.go.ui.control.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.live.platform.SelectPlatformActivity;
import com.pi.pilot.go.ui.control.live.platform.SetDefinitionActivity;
import com.pi.pilot.go.ui.control.live.platform.external.SetPlatformExternalViewModel;
import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeDetailActivity;
import com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedActivity;
import com.pi.pilot.go.ui.control.live.platform.self.SetPlatformSelfFragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import app.counts.PlatformLiveFragment;
import app.message.DefaultLiveFragment;
import camera.LiveCommands;

/** J52: the older camera's live settings screens, opened from the platform settings; the picks reach the camera. */
public class LiveSettingsTest extends OldCameraTestBase {

    /** Custom RTMP: definition (and auto), bitrate per definition, encode, authorization; own server: protocol. */
    @Test
    public void rtmpAndOwnServerSettingsReachTheCamera() {
        LiveCommands.Linker live = LiveCommands.of(camera);
        SelectPlatformActivity select = open(SelectPlatformActivity.class, SelectPlatformActivity.createIntent(app, 0));
        DefaultLiveFragment rtmp = (DefaultLiveFragment) select.getSupportFragmentManager().findFragmentByTag("0");
        waitFor(() -> rtmp.viewModel.platformInfo != null);
        rtmp.viewModel.openDefinitionSetting();
        SetDefinitionActivity definition = (SetDefinitionActivity) next();
        pick(definition, 1);
        waitFor(() -> "1920*960".equals(live.platforms.get(0).definition));
        definition.viewModel.toggleAutoDefinition();
        waitFor(() -> live.platforms.get(0).autoDefinition);

        definition.viewModel.openBitrateList();
        pick(next(), 1);
        pick(next(), 2);
        waitFor(() -> "16M".equals(live.platforms.get(0).bitrates.get("1920*960")));
        waitFor(() -> definition.viewModel.liveOptions != null);
        definition.viewModel.openEncode();
        pick(next(), 1);
        waitFor(() -> "h265".equals(live.options.get("_live$rtmp$encode").getAsString()));

        rtmp.viewModel.goAuthorization();
        SetAuthorizedActivity auth = (SetAuthorizedActivity) next();
        auth.getViewModel().getUserName().set("user");
        auth.getViewModel().getPassword().set("secret");
        auth.getViewModel().enableAuth();
        waitFor(() -> live.options.has("_live$rtmp$token"));
        assertEquals("user;secret", live.options.get("_live$rtmp$token").getAsString());
        assertEquals("1", live.options.get("_live$rtmp$login").getAsString());

        select.switchPlatform(4);
        ShadowLooper.idleMainLooper();
        SetPlatformSelfFragment2 self = (SetPlatformSelfFragment2) select.getSupportFragmentManager().findFragmentByTag("4");
        waitFor(() -> self.viewModel.option != null);
        self.viewModel.openProtocolSettings();
        pick(next(), 1);
        waitFor(() -> "srt".equals(live.options.get("_live$self$protocol").getAsString()));
    }

    /** Facebook: privacy, then a page as the publish target (publish type screen, then its page list). */
    @Test
    public void facebookPrivacyAndPublishPageReachTheCamera() {
        LiveCommands.Platform facebook = LiveCommands.of(camera).platforms.get(2);
        SelectPlatformActivity select = open(SelectPlatformActivity.class, SelectPlatformActivity.createIntent(app, 2));
        SetPlatformExternalViewModel page = ((PlatformLiveFragment) select.getSupportFragmentManager().findFragmentByTag("2")).viewModel;
        waitFor(() -> page.platformInfo != null);
        page.openPrivacy();
        pick(next(), 2);
        waitFor(() -> facebook.privacy == 1);

        page.openPubType();
        pick(next(), 1);
        waitFor(() -> page.pubType.get() == 1);
        assertEquals(1, facebook.pubType);
        page.openPubTypeDetail();
        SetPubTypeDetailActivity pages = (SetPubTypeDetailActivity) next();
        waitFor(() -> "page1".equals(facebook.pubId));
        pick(pages, 1);
        waitFor(() -> "page2".equals(facebook.pubId));
    }

    /** Taps row `position` of the screen's list once the list has it. */
    private static void pick(Activity screen, int position) {
        RecyclerView list = Rows.find(screen.getWindow().getDecorView());
        waitFor(() -> list.getAdapter().getItemCount() > position);
        Rows.tap(list, position);
    }
}
