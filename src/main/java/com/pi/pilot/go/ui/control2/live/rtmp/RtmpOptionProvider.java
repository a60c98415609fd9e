/*
 * Supplies the shared RtmpOptionStore instance as the live RTMP option view model that the
 * ProParameterFragment base works with.
 */
package com.pi.pilot.go.ui.control2.live.rtmp;

import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions;
import com.pi.pilot.go.ui.control2.live2.common.ProParameterFragment;
import com.pi.pilot.osc2.options.PiRtmpOption;

public class RtmpOptionProvider extends ProParameterFragment<PiRtmpOption> {
    @Override
    public LiveCaptureOptions<PiRtmpOption> getProViewModel() {
        return RtmpOptionStore.Companion.getInstance();
    }
}
