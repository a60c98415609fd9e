package com.pi.pilot.go.ui.control.camera.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.open.core.annotation.PiDelayTime;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older type's capture settings (job J32): photo settings and their delay picker. */
public class PhotoSettingActivityTest extends OldCameraTestBase {

    @Test
    public void delayPickedInThePhotoSettingsIsTheCamerasCountdown() {
        PhotoSettingActivity photo = open(PhotoSettingActivity.class, PhotoSettingActivity.createIntent(app, 0));
        photo.viewModel.openDelayTimeSettings();
        Activity next = next();
        assertTrue(next instanceof SetDelayTimeActivity);
        SetDelayTimeActivity delay = (SetDelayTimeActivity) next;
        waitFor(() -> linker.mDelay != null);
        RecyclerView list = findList(delay.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The rows are the delays PiDelayTime.data, 3 s first; the second one is 5 s.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> state.delay.get("delayphoto").getAsInt() == PiDelayTime.data[1]);
        assertEquals(PiDelayTime.data[1], linker.mDelay.delayphoto);
    }

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
