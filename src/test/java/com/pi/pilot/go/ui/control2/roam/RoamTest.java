package com.pi.pilot.go.ui.control2.roam;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.databinding.DialogEditBindingImpl;
import com.pi.pilot.go.dialog.EditDialogFragment;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.widget.SlamMapView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.options.ProValueAdapterAlt;
import app.camera.options.SingleSelectFragment;

/** Tours: the tour list, a new tour, and the tour results, against the stand-in camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoamTest extends CameraTestBase {

    /** The screens a test opened. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The user leaves the screens: they stop watching the camera before the next test's start. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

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
        return open(RoamActivity.class, intent);
    }

    /** J22: "new tour" in the tour list opens the tour screen, where a tap on the preview closes an open panel; the shutter asks for the space size and starts the tour, whose map shows; the thumbnail stops it. */
    @Test
    public void tourStartsAndStops() throws Exception {
        RoamListActivity list = open(RoamListActivity.class, null);
        Rows.tap(list.findViewById(R.id.iv_add));
        RoamActivity tour = openTour(list);
        await(() -> "_tour".equals(option("captureMode")) && RoamTourOption.Companion.getInstance().getLiveData().getValue() != null);

        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The shutter comes on once the screen has the camera's state; a user waits for it.
        await(() -> tour.findViewById(R.id.iv_shutter).isEnabled());
        // A touch on the self-timer opens its panel; a tap on the preview closes it.
        Rows.touch(fragment(tour, RoamTopFragment.class).binding.countDown.container);
        await(() -> fragment(tour, RoamDelayTimeFragment.class) != null);
        Rows.frames(tour);
        Rows.touch(tour.findViewById(R.id.surface_view));
        Rows.frames(tour);
        assertNull(fragment(tour, RoamDelayTimeFragment.class));
        Rows.tap(tour.findViewById(R.id.iv_shutter));
        await(() -> fragment(tour, EditDialogFragment.class) != null);
        // The dialog's two boxes: the scene's name, then the space size.
        DialogEditBindingImpl size = DataBindingUtil.findBinding(fragment(tour, EditDialogFragment.class).requireView());
        size.editText.setText("Hall");
        size.decimalEditText.setText("3");
        Rows.tap(size.confirmButton);
        await(() -> camera.shooting && "3".equals(option("_tour$spaceSize"))
                && Boolean.TRUE.equals(RoamCaptureController.Companion.getInstance().getTakingState().getValue()));
        synchronized (camera) {
            assertEquals("Hall", camera.current.params.get("sceneName").getAsString());
        }
        // The camera tracks the walk: the screen shows the map it serves.
        SlamMapView map = tour.findViewById(R.id.slamMapView);
        await(6, () -> !map.nodes.isEmpty());

        Rows.tap(tour.findViewById(R.id.iv_thumbnail));
        await(() -> fragment(tour, CommonDialogFragment.class) != null);
        Rows.tapText(tour, tour.getString(R.string.capture_tour_stop_btn));
        await(() -> !camera.shooting && trpCount() == 1
                && Boolean.FALSE.equals(RoamCaptureController.Companion.getInstance().getTakingState().getValue()));
    }

    /** J22: the tour screen opens on a photo the camera is taking in tour mode; once the photo ends, the shutter starts a tour. */
    @Test
    public void shutterStartsATourAfterAPhoto() throws Exception {
        synchronized (camera) {
            camera.options.put("captureMode", new com.google.gson.JsonPrimitive("_tour"));
            camera.options.put("_tour$delayAble", new com.google.gson.JsonPrimitive(true));
            camera.options.put("_tour$delayTime", new com.google.gson.JsonPrimitive(3));
        }
        int files = fileCount();
        String id = CameraLink.command(camera, "camera.takePicture").get("id").getAsString();
        // The call home makes for a photo under way; the tour list makes it here.
        RoamListActivity list = open(RoamListActivity.class, null);
        RoamActivity.Companion.startWithCommand(list, "_tour", id, 1);
        RoamActivity tour = openTour(list);
        await(8, () -> !shooting() && fileCount() > files);
        // The shutter shows again once the screen has seen the photo end.
        await(() -> tour.findViewById(R.id.iv_shutter).isShown() && tour.findViewById(R.id.iv_shutter).isEnabled());
        Rows.tap(tour.findViewById(R.id.iv_shutter));
        await(() -> fragment(tour, EditDialogFragment.class) != null);
    }

    /** J22: a camera that gives no exposure time choices for tours: the tour screen's pro panel still opens, on its exposure time list. */
    @Test
    public void proPanelOpensWithoutExposureTimeChoices() throws Exception {
        synchronized (camera) {
            camera.options.remove("_tour$pro$exposureTimeSupport");
            camera.defaults.remove("_tour$pro$exposureTimeSupport");
        }
        RoamListActivity list = open(RoamListActivity.class, null);
        Rows.tap(list.findViewById(R.id.iv_add));
        RoamActivity tour = openTour(list);
        await(() -> RoamTourOption.Companion.getInstance().getLiveData().getValue() != null
                && RoamTourOption.Companion.getInstance().getLiveData().getValue()._tour$pro$exposureTimeSupport == null);
        Rows.tap(tour.findViewById(R.id.iv_pro_setting));
        await(() -> {
            RoamOptionFragment pro = fragment(tour, RoamOptionFragment.class);
            Fragment detail = pro == null ? null : pro.getChildFragmentManager().findFragmentById(R.id.fl_pro_detail);
            return detail instanceof SingleSelectFragment && ((SingleSelectFragment<?>) detail).binding.recyclerView.getAdapter() instanceof ProValueAdapterAlt;
        });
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
        RoamListActivity list = open(RoamListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();

        Rows.tap(rows, 0);
        assertEquals(RoamPlayerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Rows.tap(list.findViewById(R.id.iv_menu_select));
        ShadowLooper.idleMainLooper();
        Rows.tap(rows, 0);
        // The delete bar slides in as time passes.
        await(() -> list.findViewById(R.id.cl_delete).getHeight() > 0);
        Rows.tap(list.findViewById(R.id.cl_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Rows.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> trpCount() == 1 && rows.getAdapter().getItemCount() == 1);
    }
}
