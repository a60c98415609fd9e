/*
 * Drives the live-watch flow screen by screen under Robolectric. Each step taps a view, takes the
 * Intent that screen started from its shadow, and builds the next activity from that Intent, so
 * the steps only work in this order. The first test goes from the options list through address
 * input and format choice to playback and the saved address list. The second test checks that a
 * pause and resume of the preview screen leaves a different, running receiver in place of the
 * first.
 */
package com.pi.pilot.go.ui.lookLive;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pi.pano.ReadySurface;
import com.pi.pilot.go.databinding.ActivityRtmpFormatBinding;
import com.pi.pilot.go.databinding.ActivityScanLiveBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.receiver.StreamReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prefs.FeatureSwitch;

/**
 * Registers ReadySurface as a Robolectric shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadySurface.class)
public class WatchLiveTest {

    /** J63, J64: the watch screen opens the address input; the chosen format splits the address; watching it plays and saves it in the list. */
    @Test
    public void inputsAnAddressWatchesItAndSavesIt() throws Exception {
        LiveOptionsActivity options = Robolectric.buildActivity(LiveOptionsActivity.class).setup().get();
        // findBinding on the first child of the content frame returns the binding the activity
        // inflated, which gives the test its views by field.
        ActivityScanLiveBinding list = DataBindingUtil.findBinding(((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0));
        Rows.tap(list.inputLayout);
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // would not return it again; it returns null if the tap started nothing.
        Intent started = shadowOf(options).getNextStartedActivity();
        assertEquals(InputRtmpActivity.class.getName(), started.getComponent().getClassName());

        // The controller is kept, not just the activity, so the input screen can be paused and
        // resumed around the format screen.
        ActivityController<InputRtmpActivity> inputController = Robolectric.buildActivity(InputRtmpActivity.class, started).setup();
        InputRtmpActivity input = inputController.get();
        input.binding.keyEditText.setText("rtmp://localhost/live/stream1");
        Rows.tap(input.binding.formatLayout);
        Intent format = shadowOf(input).getNextStartedActivity();
        assertEquals(RtmpFormatActivity.class.getName(), format.getComponent().getClassName());
        // The input screen is paused while the format screen is in front, as it would be on a
        // device; the split address is asserted only after resume at the next step.
        inputController.pause();
        RtmpFormatActivity formats = Robolectric.buildActivity(RtmpFormatActivity.class, format).setup().get();
        ActivityRtmpFormatBinding formatBinding = DataBindingUtil.findBinding(((ViewGroup) formats.findViewById(android.R.id.content)).getChildAt(0));
        Rows.tap(formatBinding.layoutEnglish);
        inputController.resume();
        // The split format shows the stream key apart from the server address.
        assertEquals("rtmp://localhost/live/", input.viewModel.url.get());
        assertEquals("stream1", input.viewModel.path.get());

        Rows.tap(input.binding.scanButton);
        Intent watch = shadowOf(input).getNextStartedActivity();
        // The scan button joins the two parts again, so the preview gets the whole address in its
        // LIVE_URL extra.
        assertEquals("rtmp://localhost/live/stream1", watch.getStringExtra("LIVE_URL"));
        LivePreviewActivity preview = Robolectric.buildActivity(LivePreviewActivity.class, watch).setup().get();
        // The null check comes first because the receiver may not exist yet while await is
        // polling.
        await(() -> preview.receiver != null && preview.receiver.isRunning());
        // Once the stream starts, the watch screen keeps the address in its list.
        await(() -> FeatureSwitch.get("live_address_list", "").contains("rtmp://localhost/live/stream1"));
    }

    /** The stream the watch screen closes when it pauses opens again when it resumes. */
    @Test
    public void watchedStreamOpensAgainOnResume() throws Exception {
        // createIntent builds the same kind of Intent the scan button started, so this test opens
        // the preview directly.
        Intent watch = LivePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "rtmp://localhost/live/stream1");
        ActivityController<LivePreviewActivity> controller = Robolectric.buildActivity(LivePreviewActivity.class, watch).setup();
        LivePreviewActivity preview = controller.get();
        await(() -> preview.receiver != null && preview.receiver.isRunning());
        // The first receiver is kept so that the identity check after resume proves a new object,
        // not just the old one running again.
        StreamReceiver closed = preview.receiver;
        controller.pause();
        controller.resume();
        await(() -> preview.receiver != closed && preview.receiver.isRunning());
        // Runs the rest of the lifecycle so the activity ends destroyed rather than left resumed
        // after the test.
        controller.pause().stop().destroy();
    }
}
