/*
 * Connects the generic pro-settings screen to interval capture by returning the shared
 * IntervalOptionViewModel instance as its ProParams repository.
 */
package com.pi.pilot.go.ui.control2.camera.photos.interval;

import com.pi.pilot.osc2.options.PiIntervalOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class IntervalBaseFragment extends ProSettingsFragment<PiIntervalOption> {

  @Override
  public ProParams<PiIntervalOption> getProRepository() {
    return IntervalOptionViewModel.Companion.getInstance();
  }

}
