/*
 * Shows the roam file-format picker, filled from the supported formats and current format of the
 * RoamTourOption singleton, and saves each pick under the file-format key. onStart reads the live
 * data's value once, so the picker reflects the option as it was when the fragment started.
 * Nothing is added if that value is null.
 */
package com.pi.pilot.go.ui.control2.roam;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiRoamOption;

import com.pi.pilot.go.ui.control2.street.video.DocSelectAdapter;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.List;

/**
 * File format setting of the roam mode.
 */
public class RoamFileFormatFragment extends TripleFragment {
    public static final String TAG = RoamFileFormatFragment.class.getSimpleName();
    public RoamTourOption repository;

    private BaseSelectAdapter createFormatPicker(List<String> values, String selected) {
        return new DocSelectAdapter(getActivity(), values, selected, "_tour$fileFormatSupport");
    }

    public final void addFileFormatItem(List<String> values, String selected) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        // The provider builds the DocSelectAdapter on demand from the list and selection captured
        // here.
        fragment.setTitleAndProvider(getString(R.string.file_format), () -> createFormatPicker(values, selected));
        fragment.setListener(this::onFileFormatChanged);
        addChildFragment(R.id.layout_first, fragment);
    }

    private void onFileFormatChanged(int position, String key) {
        // A pick is ignored before onStart has set the repository, or while the fragment has no
        // activity.
        if (repository != null && getActivity() != null) {
            repository.saveOption(getActivity(), "_tour$fileFormat", key);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        repository = RoamTourOption.Companion.getInstance();
        PiRoamOption option = repository.getLiveData().getValue();
        if (option != null) {
            addFileFormatItem(option._tour$fileFormatSupport, option._tour$fileFormat);
        }
    }
}
