/*
 * Builds one file-format selector from the current photo options in PhotoOptionStore, listing the
 * supported formats with the current one selected. A choice is written back as a single option
 * under "_np$fileFormat", while the key of the supported list is handed to the adapter separately.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiPhotoOption;

import com.pi.pilot.go.ui.control2.street.video.DocSelectAdapter;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.List;

public class PhotoFileFormatFragment extends TripleFragment {
    public static final  String        TAG     = PhotoFileFormatFragment.class.getSimpleName();
    public               PhotoOptionStore presenter;

    @Override
    public void onStart() {
        super.onStart();
        presenter = PhotoOptionStore.Companion.getInstance();
        PiPhotoOption option = presenter.getLiveData().getValue();
        if (option == null) {
            return;
        }

        addFileFormatRow(option._np$fileFormatSupport, option._np$fileFormat);
    }

    private BaseSelectAdapter createFileFormatItem(List<String> values, String select) {
        return new DocSelectAdapter(getActivity(), values, select, "_np$fileFormatSupport");
    }

    private void saveFileFormat(int position, String item) {
        // The save is dropped if onStart has not set presenter yet, or if the fragment is detached
        // and has no activity.
        if (presenter != null && getActivity() != null) {
            presenter.saveOption(getActivity(), "_np$fileFormat", item);
        }
    }

    public final void addFileFormatRow(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        // A supplier is given instead of an adapter, so the adapter is created from the captured
        // values and select each time the supplier runs.
        fragment.setTitleAndProvider(getString(R.string.file_format), () -> createFileFormatItem(values, select));
        fragment.setListener(this::saveFileFormat);
        addChildFragment(R.id.layout_first, fragment);
    }
}
