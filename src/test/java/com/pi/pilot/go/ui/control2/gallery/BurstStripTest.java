package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pi.pi8895.R;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import camera.StandInCamera;

/** The player's strip of a burst's photos, opened from the camera's gallery list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BurstStripTest extends CameraTestBase {

    /**
     * Used as the burst entry's name when seeding and as the key children() looks up afterwards;
     * if the two differ, children() only ever returns an empty array.
     */
    private static final String BURST = "240101_120000000_btp";

    /** The camera's card holds a burst of three photos before the app connects. */
    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        // Base URL of the camera's file server; photo derives each thumbnail URL from it by
        // swapping the files segment for thumbnails.
        String files = "http://" + StandInCamera.LOOPBACK + ":" + camera.oscPort() + "/files/";
        JsonObject burst = photo(files, BURST);
        JsonArray children = new JsonArray();
        JsonArray names = new JsonArray();
        for (int i = 0; i < 3; i++) {
            // Children sit under the burst's folder; for i = 1 the name is 240101_120000001_s.jpg,
            // the photo the test later awaits as selected.
            JsonObject child = photo(files + BURST + "/", "240101_12000000" + i + "_s.jpg");
            children.add(child);
            names.add(child.get("name"));
        }
        burst.addProperty("groupId", BURST);
        burst.addProperty("_groupCount", 3);
        burst.add("_childFilesNames", names);
        burst.add("_children", children);
        // Added before CameraLink.home, so the burst is already on the card when the app connects
        // and loads the files.
        camera.files.add(burst);
        CameraLink.home(camera);
    }

    /** J47: the strip's second photo is opened, then deleted as "this one": the camera keeps the other two. */
    @Test
    public void secondPhotoIsOpenedAndDeleted() throws Exception {
        ActivityController<GalleryListActivity> list = Robolectric.buildActivity(GalleryListActivity.class,
                new Intent("com.pi.pilot.gallery").putExtra("is_online", true)).setup();
        GalleryListActivity gallery = list.get();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 1);
        // As GalleryListTest's entityAt reads the list, a group's header comes first, so the
        // single burst sits at position 1.
        Rows.tap(gallery.getBinding().listView, 1);
        // The tap only records the intent; the player is built by hand from the next started
        // activity.
        ActivityController<GalleryPlayerActivity> opened = Robolectric.buildActivity(GalleryPlayerActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup();
        GalleryPlayerActivity player = opened.get();
        try {
            await(() -> player.getSupportFragmentManager().findFragmentById(R.id.fl_group_content) != null);
            RecyclerView strip = Rows.find(player.binding.groupContentLayout);
            await(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3);
            Rows.tap(strip, 1);
            await(() -> player.playerModel.getSelectedLiveData().getValue() != null
                    && "240101_120000001_s.jpg".equals(player.playerModel.getSelectedLiveData().getValue().name));

            Rows.tap(player.binding.ivRecord);
            Rows.tapText(player, player.getString(R.string.file_delete_current));
            // Polls the camera's list until the delete lands: the burst entry stays, now with two
            // children.
            await(() -> children().size() == 2);
            assertEquals("240101_120000000_s.jpg", children().get(0).getAsJsonObject().get("name").getAsString());
            assertEquals("240101_120000002_s.jpg", children().get(1).getAsJsonObject().get("name").getAsString());
        } finally {
            // The player closes before the list that opened it.
            opened.pause().stop().destroy();
            list.pause().stop().destroy();
        }
    }

    private JsonArray children() {
        // Reads the camera's shared file list under its lock, as GalleryListTest's name does.
        synchronized (camera) {
            for (JsonElement f : camera.files) {
                if (BURST.equals(f.getAsJsonObject().get("name").getAsString())) return f.getAsJsonObject().getAsJsonArray("_children");
            }
            // With no burst entry the result is empty, so the await above keeps polling instead of
            // failing on a null.
            return new JsonArray();
        }
    }

    /** A burst photo as the camera lists it. */
    private static JsonObject photo(String folder, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("fileUrl", folder + name);
        f.addProperty("thumbnailUrl", folder.replace("/files/", "/thumbnails/") + name);
        f.addProperty("_fileType", "btp");
        f.addProperty("dateTimeZone", "2024:01:01 12:00:00+0000");
        f.addProperty("size", 1000);
        f.addProperty("width", 7680);
        f.addProperty("height", 3840);
        return f;
    }
}
