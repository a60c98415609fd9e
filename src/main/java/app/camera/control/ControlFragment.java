/*
 * Lets a nested screen make its host activity run its back-press handling. refreshHostActivity
 * tests the current activity against four activity types and calls handleBackPress on the one that
 * matches. When no type matches, or the fragment is detached and getActivity() returns null, it
 * does nothing.
 */
package app.camera.control;

import com.pi.pilot.go.ui.control2.camera.CameraActivity;
import com.pi.pilot.go.ui.control2.live2.LiveActivity;
import com.pi.pilot.go.ui.control2.roam.RoamActivity;
import com.pi.pilot.go.ui.control2.street.StreetViewActivity;

/**
 * 可控制页面刷新的fragment
 */
public class ControlFragment extends NestedFragment {
    public void refreshHostActivity() {
        if(getActivity() instanceof CameraActivity) {
            ((CameraActivity)getActivity()).handleBackPress();
        }

        if(getActivity() instanceof RoamActivity) {
            ((RoamActivity)getActivity()).handleBackPress();
        }

        if(getActivity() instanceof StreetViewActivity) {
            ((StreetViewActivity)getActivity()).handleBackPress();
        }
        if(getActivity() instanceof LiveActivity) {
            ((LiveActivity)getActivity()).handleBackPress();
        }
    }
}
