package com.pi.pilot.go.ui.control2.live2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLivePlatformDouyin2Binding;
import com.pi.pilot.go.databinding.FragmentLivePlatformKuaishou2Binding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;


/** The Douyin and Kuaishou sign-ins run only in the app signed with the maker's key; under test the signature differs. */
public class SignedPlatformLiveTest extends CameraTestBase {

    /** Opens the platform's settings from the live screen's go button, in the given live mode. */
    private PlatformActivity settings(String mode) throws Exception {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent("com.pi.pilot.live2")).setup().get();
        // The live app first switches the camera to the last live mode, custom RTMP for a new camera.
        await(() -> "_rtmp".equals(option("captureMode")));
        CustomRtmpLiveTest.pickMode(live, mode);
        await(() -> mode.equals(option("captureMode")));
        Rows.tap(live.binding.thirdButton);
        Intent started = shadowOf(live).getNextStartedActivity();
        assertEquals(mode, started.getStringExtra("MODE"));
        return Robolectric.buildActivity(PlatformActivity.class, started).setup().get();
    }

    /** The sign-in stops at the signature check with its tip: no sign-in screen opens. */
    private void assertStoppedAtSignature(PlatformActivity settings) throws Exception {
        await(() -> settings.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL") != null);
        CommonDialogFragment tip = (CommonDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL");
        assertEquals(settings.getString(R.string.signature_error_tip), tip.viewModel.cancelText);
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /** J57: the Douyin account button asks for the Douyin sign-in. */
    @Test
    public void douyinSignInStopsAtTheSignatureCheck() throws Exception {
        PlatformActivity settings = settings("_douYin");
        Fragment page = settings.getSupportFragmentManager().findFragmentByTag("_douYin");
        FragmentLivePlatformDouyin2Binding binding = DataBindingUtil.findBinding(page.getView());
        Rows.tap(binding.logoutButton);
        assertStoppedAtSignature(settings);
    }

    /** J58: the Kuaishou authorize button asks for the Kwai sign-in. */
    @Test
    public void kuaishouSignInStopsAtTheSignatureCheck() throws Exception {
        PlatformActivity settings = settings("_kuaiShou");
        Fragment page = settings.getSupportFragmentManager().findFragmentByTag("_kuaiShou");
        FragmentLivePlatformKuaishou2Binding binding = DataBindingUtil.findBinding(page.getView());
        Rows.tap(binding.confimStreamButton);
        assertStoppedAtSignature(settings);
    }
}
