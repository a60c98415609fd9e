/*
 * Supplies the RTMP option singleton as the LiveCaptureOptions model that the generic
 * ProParameterFragment builds its settings from.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp;

import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions;
import com.pi.pilot.go.ui.control2.live2.common.ProParameterFragment;
import com.pi.pilot.osc2.options.PiRtmpOption;

public class RtmpOptionFragment extends ProParameterFragment<PiRtmpOption> {
    @Override
    public LiveCaptureOptions<PiRtmpOption> getProViewModel() {
        return RtmpOptionManager.Companion.getInstance();
    }
}
