package com.pi.pilot.go.ui.control.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlGalleryBindingImpl;
import com.pi.pilot.go.databinding.ControlTitleGalleryBindingImpl;
import com.pi.pilot.go.databinding.ItemGallaryDayBinding;
import com.pi.pilot.go.databinding.ItemGallaryMonthBinding;
import com.pi.pilot.go.databinding.ItemGallaryMonthBindingImpl;
import com.pi.pilot.go.host.PhoneMedia;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.download3.PhoneMediaStore;
import camera.StandInCamera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


/** The older type's gallery of the camera's files, on a phone whose Exif reader is a device's (PhoneMedia). */
@Config(shadows = PhoneMedia.Exif.class)
public class GalleryOldTest extends OldCameraTestBase {

    private GalleryActivity gallery;

    @Before
    public void openGallery() {
        addFile(camera, "PIC_0001.jpg");
        addFile(camera, "PIC_0002.jpg");
        gallery = open(GalleryActivity.class, GalleryActivity.createIntent(app, false));
        waitFor(() -> gallery.viewModel.displayedEntities.size() == 2);
    }

    /** J39: the camera's files are listed. */
    @Test
    public void listsTheCameraFiles() {
        // Newest first; files of the same time keep the camera's order, which lists the newest first.
        assertEquals("PIC_0002.jpg", gallery.viewModel.displayedEntities.get(0).name);
        assertEquals(2, gallery.binding.recyclerView.getAdapter().getItemCount() - 1);
    }

    /** J40: a selected file is downloaded and saved to the phone's gallery, which lists it with its picture's width and its thumbnail. */
    @Test
    public void downloadsTheSelectionToThePhonesGallery() {
        PhoneMediaStore mediaStore = PhoneMediaStore.install();
        select("PIC_0002.jpg");
        Rows.tap(((ActivityControlGalleryBindingImpl) gallery.binding).mboundView3);
        Rows.tapText(gallery, gallery.getString(R.string.file_warning_multidownload_btn_ok));
        // The entry is inserted first, then its bytes are written.
        waitFor(() -> mediaStore.names.size() == 1 && mediaStore.files.get(0).length() > 0);
        assertEquals("PIC_0002.jpg", mediaStore.names.get(0));
        // Once its cell reads Saved, the phone's gallery lists it.
        waitFor(() -> cell(gallery, "PIC_0002.jpg").getEntity().downloadState == 3);
        GalleryActivity phone = open(GalleryActivity.class, GalleryActivity.createIntent(app, true));
        waitFor(() -> phone.viewModel.displayedEntities.size() == 1);
        // The stand-in's photo is 512 pixels wide.
        assertEquals(512, phone.viewModel.displayedEntities.get(0).width);
        waitFor(() -> cell(phone, "PIC_0002.jpg").thumbnail.getDrawable() instanceof BitmapDrawable);
    }

    /** J41: a selected file is deleted on the camera, and the list follows. */
    @Test
    public void deletesTheSelectionOnTheCamera() {
        select("PIC_0001.jpg");
        Rows.tap(((ActivityControlGalleryBindingImpl) gallery.binding).textView);
        Rows.tapText(gallery, gallery.getString(R.string.file_delete));
        waitFor(() -> gallery.viewModel.displayedEntities.size() == 1);
        assertEquals(1, camera.files.size());
        assertEquals("PIC_0002.jpg", gallery.viewModel.displayedEntities.get(0).name);
    }

    /** J39: after By month every cell is a month cell, and after By day again every cell is a day cell. */
    @Test
    public void cellsFollowTheDayMonthToggle() {
        ControlTitleGalleryBindingImpl title = (ControlTitleGalleryBindingImpl) gallery.binding.controlTitleBinding;
        Rows.tap(title.imageView);
        assertEquals(2, cells(ItemGallaryMonthBinding.class));
        Rows.tap(title.imageView);
        assertEquals(2, cells(ItemGallaryDayBinding.class));
    }

    /** J39, at the default screen: in the month view a video cell's Play, size and duration sit apart, each reading its own whole; in the title bar Select sits apart from the title. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void monthCellsKeepTheirPartsApart() {
        addFile(camera, "VID_0003.mp4");
        camera.files.get(2).addProperty("size", 1070000000);
        camera.files.get(2).addProperty("duration", "36000000");
        GalleryActivity videos = open(GalleryActivity.class, GalleryActivity.createIntent(app, false));
        waitFor(() -> videos.viewModel.displayedEntities.size() == 3);
        ControlTitleGalleryBindingImpl title = (ControlTitleGalleryBindingImpl) videos.binding.controlTitleBinding;
        Rows.tap(title.imageView);
        ItemGallaryMonthBindingImpl cell = (ItemGallaryMonthBindingImpl) laidOut(videos).stream()
                .filter(c -> c instanceof ItemGallaryMonthBinding && ((ItemGallaryMonthBinding) c).getEntity().isVideo)
                .findFirst().get();
        assertEquals("1020.43M", cell.sizeView.getText().toString());
        assertEquals("10:00:00", cell.infoView.getText().toString());
        assertWhole(cell.sizeView);
        assertWhole(cell.infoView);
        Rect play = drawn(cell.mboundView3), size = drawn(cell.sizeView), duration = drawn(cell.infoView);
        assertFalse(play + " " + size + " " + duration, Rect.intersects(play, size) || Rect.intersects(play, duration) || Rect.intersects(size, duration));
        Rect select = drawn(title.textView), name = drawn(title.title);
        assertFalse(select + " " + name, Rect.intersects(select, name));
    }

    /** The view's text reads whole: on one line, not cut or ellipsized, and no wider than the room inside its padding. */
    private static void assertWhole(TextView view) {
        String text = view.getText().toString();
        Layout layout = view.getLayout();
        assertEquals(text, 1, layout.getLineCount());
        assertEquals(text, text.length(), layout.getLineEnd(0));
        assertEquals(text, 0, layout.getEllipsisCount(0));
        assertTrue(text, view.getPaint().measureText(text) <= view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight());
    }

    /** Where the view draws its content, inside its padding, on the screen. */
    private static Rect drawn(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0] + view.getPaddingLeft(), at[1] + view.getPaddingTop(),
                at[0] + view.getWidth() - view.getPaddingRight(), at[1] + view.getHeight() - view.getPaddingBottom());
    }

    /** How many of the cells the window has laid out are drawn with the layout. */
    private int cells(Class<? extends ViewDataBinding> layout) {
        return (int) laidOut(gallery).stream().filter(layout::isInstance).count();
    }

    /** "Select" in the title bar, then a tap on the file's cell. */
    private void select(String name) {
        Rows.tap(((ControlTitleGalleryBindingImpl) gallery.binding.controlTitleBinding).textView);
        tapFile(gallery, name);
    }

    /** A tap on the cell that shows the file, among the cells the window has laid out. */
    static void tapFile(GalleryActivity gallery, String name) {
        Rows.tap(cell(gallery, name).getRoot());
    }

    /** The cell that shows the file, among the cells the window has laid out. */
    static ItemGallaryDayBinding cell(GalleryActivity gallery, String name) {
        for (ViewDataBinding cell : laidOut(gallery)) {
            if (cell instanceof ItemGallaryDayBinding && name.equals(((ItemGallaryDayBinding) cell).getEntity().name)) {
                return (ItemGallaryDayBinding) cell;
            }
        }
        throw new AssertionError("no cell shows " + name);
    }

    /** The bindings of the cells the window has laid out, once the main looper has run. */
    private static List<ViewDataBinding> laidOut(GalleryActivity gallery) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView list = gallery.binding.recyclerView;
        List<ViewDataBinding> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cells.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return cells;
    }

    /** A stitched photo on the camera's card, as listFiles reports it. */
    static void addFile(StandInCamera camera, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        // The older type reports a path, which the linker puts on its own address.
        f.addProperty("fileUrl", "/files/" + name);
        f.addProperty("_fileType", "np");
        f.addProperty("dateTimeZone", "2024:01:01 12:00:00+0000");
        f.addProperty("size", 1000);
        f.addProperty("width", 7680);
        f.addProperty("height", 3840);
        f.addProperty("thumbnail", "/files/" + name);
        f.addProperty("stitch", true);
        camera.files.add(f);
    }
}
