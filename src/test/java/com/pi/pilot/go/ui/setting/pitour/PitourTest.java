/*
 * Signs in through AccountTest.signIn against one StandInServer that answers both the tour and
 * account URLs, seeds tours with addTour, and opens the tours screen from settings. The tests then
 * check the list, the preview, deletion and paging, both in the view model and on the server. The
 * system properties are set before each test, ahead of any screen being built.
 */
package com.pi.pilot.go.ui.setting.pitour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ItemPitourBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.setting.SettingActivity;
import com.pi.pilot.go.ui.setting.SettingScreensTest;
import com.pi.pilot.go.ui.setting.account.AccountTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.status.TokenManager;
import server.StandInServer;


/** The cloud tours of a signed-in account, against the stand-in tour server. */
@RunWith(RobolectricTestRunner.class)
public class PitourTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The properties are set only after start, so they carry the address the started server
        // reports.
        server = new StandInServer().start(0);
        System.setProperty("pilot.tour.url", server.url());
        System.setProperty("pilot.account.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * getBinding gives null if the view Rows.row returns is not the root of an item binding.
     */
    private static ItemPitourBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(Rows.row(list, position));
    }

    /** J70: the tours row lists the account's tours; a finished tour opens its preview; delete removes it at the server. */
    @Test
    public void listPreviewAndDelete() throws Exception {
        AccountTest.signIn(server, "tia");
        String token = TokenManager.getToken();
        // addTour returns the tour as JSON; its url is kept to compare with the preview's extra.
        String hall = server.addTour(token, "Hall", 8, "2").get("url").getAsString();
        server.addTour(token, "Yard", 5, "1");

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Rows.tap(setting.findViewById(R.id.pitour_ll));
        PitourActivity tours;
        // The client answers on the server's thread (no main looper under test): the list fills after the first layout.
        synchronized (server) {
            tours = (PitourActivity) SettingScreensTest.next(setting);
        }
        AccountTest.await(() -> tours.viewModel.list.size() == 2);

        // The list is expected newest first: Yard, added after Hall, is at position 0 and Hall at
        // 1.
        ItemPitourBinding hallRow = row(tours.binding.recyclerView, 1);
        assertEquals("Hall", hallRow.mItem.getTitle());
        Rows.tap(hallRow.getRoot());
        Intent preview = shadowOf(tours).getNextStartedActivity();
        assertEquals(PitourPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(hall, preview.getStringExtra("PREVIEW_URL"));

        // Tapping playView is what brings up the dialog whose delete OK text is tapped next;
        // idling lets that dialog show first.
        Rows.tap(hallRow.playView);
        ShadowLooper.idleMainLooper();
        Rows.tapText(tours, tours.getString(R.string.view_warning_delete_btn_ok));
        AccountTest.await(() -> tours.viewModel.list.size() == 1);
        // The deletion is checked on the server as well as in the list.
        assertEquals(1, server.tokens.get(token).tours.size());
        assertEquals("Yard", tours.viewModel.list.get(0).getTitle());
    }

    /** J70: with more tours than one page, swiping up at the end of the list loads the next page. */
    @Test
    public void swipeUpAtEndLoadsNextPage() throws Exception {
        AccountTest.signIn(server, "tia");
        String token = TokenManager.getToken();
        // i runs from 0 to PAGE_SIZE inclusive, which makes one tour more than a page. With
        // PAGE_SIZE 10 that is eleven tours: the first load shows ten, and the swipe must bring
        // the eleventh.
        for (int i = 0; i <= StandInServer.PAGE_SIZE; i++) server.addTour(token, "Tour " + i, 5, "2");

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Rows.tap(setting.findViewById(R.id.pitour_ll));
        PitourActivity tours;
        synchronized (server) {
            tours = (PitourActivity) SettingScreensTest.next(setting);
        }
        AccountTest.await(() -> tours.viewModel.list.size() == StandInServer.PAGE_SIZE);

        // The user scrolls to the end of the list, then swipes up there, holds a moment and lifts.
        RecyclerView list = tours.binding.recyclerView;
        // Called only to bring the end of the list into view; its result is unused.
        Rows.row(list, StandInServer.PAGE_SIZE);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The coordinates are in the window, at the list's horizontal middle, moving from 80% to
        // 30% of its height. A list at y 100 and 1000 high swipes from 900 up to 400.
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.8f, to = at[1] + list.getHeight() * 0.3f;
        View window = tours.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // Every event shares the same downTime, so together they form one gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves of a tenth of the distance each, with 20 ms of looper time between, so the
        // event times advance; at i = 10 the finger is at the end point.
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // Idles 150 ms before a last move at the same point and the lift, so the gesture ends at
        // rest at the end point.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));

        AccountTest.await(() -> tours.viewModel.list.size() == StandInServer.PAGE_SIZE + 1);
        // Tour 0 was added first, so as the oldest it is the one left for the second page.
        assertEquals("Tour 0", tours.viewModel.list.get(StandInServer.PAGE_SIZE).getTitle());
    }
}
