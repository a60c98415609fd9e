package com.pi.pilot.go.ui.control2.roam;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.EditDialogFragment;
import com.pi.pilot.go.dialog.EditDialogViewModel;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.widget.SlamMapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Tours: the tour list, a new tour, and the tour results, against the stand-in camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoamTest extends CameraTestBase {

    private int trpCount() {
        synchronized (camera) {
            int n = 0;
            for (JsonObject f : camera.files) if ("trp".equals(f.get("_fileType").getAsString())) n++;
            return n;
        }
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private RoamActivity openTour(Activity list) throws Exception {
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(RoamActivity.class, intent).setup().get();
    }

    /** J22: "new tour" in the tour list opens the tour screen; the shutter asks for the space size and starts the tour, whose map shows; the thumbnail stops it. */
    @Test
    public void tourStartsAndStops() throws Exception {
        RoamListActivity list = Robolectric.buildActivity(RoamListActivity.class).setup().get();
        list.findViewById(R.id.iv_add).performClick();
        RoamActivity tour = openTour(list);
        await(() -> "_tour".equals(option("captureMode")) && RoamTourOption.Companion.getInstance().getLiveData().getValue() != null);

        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        tour.findViewById(R.id.iv_shutter).performClick();
        await(() -> fragment(tour, EditDialogFragment.class) != null);
        EditDialogViewModel size = (EditDialogViewModel) fragment(tour, EditDialogFragment.class).viewModel;
        size.setHint("Hall");
        size.setContent("3");
        size.submit();
        await(() -> camera.shooting && "3".equals(option("_tour$spaceSize"))
                && Boolean.TRUE.equals(RoamCaptureController.Companion.getInstance().getTakingState().getValue()));
        synchronized (camera) {
            assertEquals("Hall", camera.current.params.get("sceneName").getAsString());
        }
        // The camera tracks the walk: the screen shows the map it serves.
        SlamMapView map = tour.findViewById(R.id.slamMapView);
        await(6, () -> !map.nodes.isEmpty());

        tour.findViewById(R.id.iv_thumbnail).performClick();
        await(() -> fragment(tour, CommonDialogFragment.class) != null);
        fragment(tour, CommonDialogFragment.class).viewModel.onPositiveClick();
        await(() -> !camera.shooting && trpCount() == 1
                && Boolean.FALSE.equals(RoamCaptureController.Companion.getInstance().getTakingState().getValue()));
    }

    /** J23: the tour list shows the camera's tours; a picked tour opens the player; a selected tour is deleted on the camera. */
    @Test
    public void tourListPlaysAndDeletes() throws Exception {
        for (int i = 0; i < 2; i++) {
            synchronized (camera) {
                camera.options.put("captureMode", new com.google.gson.JsonPrimitive("_tour"));
            }
            CameraLink.command(camera, "camera.startCapture");
            CameraLink.command(camera, "camera.stopCapture");
        }
        RoamListActivity list = Robolectric.buildActivity(RoamListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(RoamPlayerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        list.findViewById(R.id.iv_menu_select).performClick();
        ShadowLooper.idleMainLooper();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.cl_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> trpCount() == 1 && rows.getAdapter().getItemCount() == 1);
    }
}
