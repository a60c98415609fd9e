package com.pi.pilot.go.ui.control2.camera;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentTopPhotoBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoHdrFragment;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoOptionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An option panel's rows below its first, as the camera screen lays them out. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelRowsTest extends CameraTestBase {

    /** The HDR panel: HDR turned on in its first row, then the photo count picked in its second reaches the camera; a tap on the preview closes it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-hdpi") // a phone's screen: the open panel leaves the preview's middle free
    public void secondRowReachesTheCamera() throws Exception {
        ActivityController<CameraActivity> opened = Robolectric.buildActivity(CameraActivity.class,
                new Intent("com.pi.pilot.camera").putExtra("is_online", true)).setup();
        CameraActivity screen = opened.get();
        try {
            await(() -> PhotoOptionStore.Companion.getInstance().getLiveData().getValue() != null
                    && screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()) != null);
            FragmentTopPhotoBinding bar = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()).getView());
            await(() -> bar.hdr.llHdr.isShown() && bar.hdr.llHdr.isEnabled());
            Rows.tap(bar.hdr.llHdr);
            int panel = screen.binding.topSetting.tflTopSetting.getId();
            await(() -> screen.getSupportFragmentManager().findFragmentById(panel) instanceof PhotoHdrFragment);
            PhotoHdrFragment hdr = (PhotoHdrFragment) screen.getSupportFragmentManager().findFragmentById(panel);

            pick(hdr, R.id.layout_first, true);
            await(() -> "true".equals(option("_np$hdrAble")));
            pick(hdr, R.id.layout_second, 5);
            await(() -> "5".equals(option("_np$hdrCount")));
            Rows.frames(screen);
            Rows.touch(screen.binding.surfaceView);
            Rows.frames(screen);
            assertNull(screen.getSupportFragmentManager().findFragmentById(panel));
        } finally {
            opened.pause().stop().destroy();
        }
    }

    /** Taps the value's row in the panel's slot, once the slot's list is there. */
    public static void pick(Fragment panel, int slot, Object value) throws Exception {
        await(() -> panel.getChildFragmentManager().findFragmentById(slot) != null
                && Rows.find(panel.getChildFragmentManager().findFragmentById(slot).requireView()).getAdapter() != null);
        RecyclerView list = Rows.find(panel.getChildFragmentManager().findFragmentById(slot).requireView());
        Rows.tap(list, ((BaseSelectAdapter<?, ?>) list.getAdapter()).items.indexOf(value));
    }
}
