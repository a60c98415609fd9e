/*
 * Adds two on/off rows on each start: a gyro row in layout_first and a continuous-stitching row in
 * layout_second. Both adapters are built with false as the current value when the list asks for
 * them, and picks go to the static handlers.
 */
package com.pi.pilot.go.ui.control2.gallery;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

public class GyroSettingsFragment extends TripleFragment {

    private BaseSelectAdapter createGyroAdapter() {
        return new BooleanGalleryAdapter(getActivity(), false);
    }

    public static void onGyroChanged(int position, Boolean aBoolean) {

    }

    /**
     * Nothing is added while the fragment has no activity.
     */
    public final void addGyroSetting() {
        if (getActivity() != null) {
            SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
            fragment.setTitleAndProvider(getString(R.string.setting_app_gyro), this::createGyroAdapter);
            fragment.setListener(GyroSettingsFragment::onGyroChanged);
            addChildFragment(R.id.layout_first, fragment);
        }
    }

    private BaseSelectAdapter createStitchingAdapter() {
        return new BooleanGalleryAdapter(getActivity(), false);
    }

    public static void onStitchingChanged(int index, Boolean item) {

    }

    public final void addStitchingSetting() {
        if (getActivity() != null) {
            SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
            // Only the stitching row asks for its title to be visible; the gyro row keeps
            // SelectableListFragment's default.
            fragment.setTitleVisible(true);
            fragment.setTitleAndProvider(getString(R.string.continuous_stitching), this::createStitchingAdapter);
            fragment.setListener(GyroSettingsFragment::onStitchingChanged);
            addChildFragment(R.id.layout_second, fragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        addGyroSetting();
        addStitchingSetting();
    }
}
