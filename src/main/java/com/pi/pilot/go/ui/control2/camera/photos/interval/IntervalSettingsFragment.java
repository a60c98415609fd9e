/*
 * Shows interval capture settings as two selectable lists, the capture interval in the first slot
 * and countdown sound on or off in the second, both filled from the view model snapshot at
 * onStart. Each choice is saved under its own option key through saveOption, and only while the
 * fragment is attached.
 */
package com.pi.pilot.go.ui.control2.camera.photos.interval;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedBooleanAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.go.ui.control2.SingleTextAdapter;
import com.pi.pilot.osc2.options.PiIntervalOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class IntervalSettingsFragment extends TripleFragment {

  public static final String TAG = IntervalSettingsFragment.class.getSimpleName();

  public IntervalOptionViewModel viewModel;


  private SingleTextAdapter createIntervalAdapter(
      List<Integer> values, int select) {
    return new KeyedIntAdapter(requireActivity(), values, select,
        "_itp$captureIntervalSupport");
  }

  private void onIntervalSelected(int position, Integer value) {
    if (viewModel != null && getActivity() != null) {
      viewModel.saveOption(getActivity(), "_itp$captureInterval", value);
    }
  }

  private void onCountdownSoundSelected(int position, Boolean value) {
    if (viewModel != null && getActivity() != null) {
      viewModel.saveOption(getActivity(), "_itp$countdownSoundAble", value);
    }
  }

  /**
   * The parameter order is current value first, then the choices, which is the reverse of
   * addIntervalOption.
   */
  public final void addCountdownSoundOption(
      boolean mode, List<Boolean> values) {
    // The adapter is built right away and the provider returns this same instance on every call,
    // unlike the interval list, which creates a new adapter each time.
    final KeyedBooleanAdapter adapter =
        new KeyedBooleanAdapter(getActivity(), values, mode,
            "_itp$countdownSoundAbleSupport");
    SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
    fragment.setTitleAndProvider(getString(R.string.capture_option_countdown_sound),
        () -> asBaseAdapter(adapter)
    );
    fragment.setListener(this::onCountdownSoundSelected);
    // The countdown list shows its title explicitly.
    fragment.setTitleVisible(true);
    addChildFragment(R.id.layout_second, fragment);
  }

  public final void addIntervalOption(List<Integer> values, int select) {
    // values must be non-null, because the log reads its size.
    LogHelper.debug(TAG, "addDelayTime select=" + select + " values=" + values.size());
    SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
    fragment.setTitleAndProvider(
        getString(R.string.capture_option_interval),
        () -> {
          return createIntervalAdapter(values, select);
        });
    fragment.setListener(this::onIntervalSelected);
    addChildFragment(R.id.layout_first, fragment);
  }


  @Override
  public void onStart() {
    super.onStart();
    LogHelper.debug(TAG, "onStart");
    viewModel = IntervalOptionViewModel.Companion.getInstance();
    // If there is no snapshot yet, neither list is added for this start.
    PiIntervalOption value = viewModel.getLiveData().getValue();
    if (value != null) {
      addIntervalOption(value._itp$captureIntervalSupport, value._itp$captureInterval);
      addCountdownSoundOption(value._itp$countdownSoundAble, value._itp$countdownSoundAbleSupport);
    }
  }

  /**
   * Widens the adapter to SingleTextAdapter for the provider lambda and returns the same instance.
   */
  public static SingleTextAdapter asBaseAdapter(KeyedBooleanAdapter adapter) {
    return adapter;
  }


}
