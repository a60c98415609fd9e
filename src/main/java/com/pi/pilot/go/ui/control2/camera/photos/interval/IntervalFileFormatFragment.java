/*
 * Shows one selectable list of interval file formats in the first child slot, built from the
 * interval option snapshot when the fragment starts; choosing an entry saves it under the
 * file-format key.
 */
package com.pi.pilot.go.ui.control2.camera.photos.interval;

import com.pi.pi8895.R;
import com.pi.pilot.osc2.options.PiIntervalOption;
import com.pi.pilot.go.ui.control2.SingleTextAdapter;

import com.pi.pilot.go.ui.control2.street.video.DocSelectAdapter;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.List;

public class IntervalFileFormatFragment extends TripleFragment {

  public static final String TAG = IntervalFileFormatFragment.class.getSimpleName();
  public IntervalOptionViewModel viewModel;

  /**
   * The adapter is created only when the list fragment asks its provider. It receives the
   * supported formats, the current choice and the support key.
   */
  private SingleTextAdapter createFileFormatAdapter(
      List<String> values, String select) {
    return new DocSelectAdapter(requireActivity(), values, select,
        "_itp$fileFormatSupport");
  }

  /**
   * A selection is dropped unless the view model is set and the fragment is attached.
   */
  private void onFileFormatSelected(int position, String value) {
    if (viewModel != null && getActivity() != null) {
      viewModel.saveOption(getActivity(), "_itp$fileFormat", value);
    }
  }

  public final void addFileFormatOptions(List<String> values, String select) {
    SelectableListFragment<String> fragment = new SelectableListFragment<>();
    fragment.setTitleAndProvider(getString(R.string.file_format), () -> {
      return createFileFormatAdapter(values, select);
    });
    fragment.setListener(this::onFileFormatSelected);
    addChildFragment(R.id.layout_first, fragment);
  }


  @Override
  public void onStart() {
    super.onStart();
    viewModel = IntervalOptionViewModel.Companion.getInstance();
    // Reads the current value once per start; if it is null, no list is added.
    PiIntervalOption value = viewModel.getLiveData().getValue();
    if (value != null) {
      addFileFormatOptions(value._itp$fileFormatSupport, value._itp$fileFormat);
    }
  }

}
