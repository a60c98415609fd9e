package com.pi.pilot.go.ui.control;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pi.pilot.go.databinding.ActivityControlLauncherBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The older type's launcher (the screen home opens for a linked older camera). */
public class LauncherActivityTest extends OldCameraTestBase {

    /** Closing the launcher lets go of its model: neither the camera's linker nor the event bus keeps it. */
    @Test
    public void closedLauncherIsNoLongerHeldByTheLinkerOrTheEventBus() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(app, LauncherActivity.class)).setup();
        ActivityControlLauncherBinding tiles = DataBindingUtil.getBinding(((ViewGroup) launcher.get().findViewById(android.R.id.content)).getChildAt(0));
        LauncherViewModel model = tiles.mViewModel;
        launcher.get().onBackPressed();
        launcher.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(model));
        assertFalse(linker.mList.stream().anyMatch(ref -> ref.get() == model.propertyObserver));
    }
}
