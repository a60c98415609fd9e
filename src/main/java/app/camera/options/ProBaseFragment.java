/*
 * Base screen for manual camera settings. It inflates the pro layout, turns a tap on its shutter
 * view into a call to the subclass's loadProItems, and shows short toast popups anchored to the
 * root view. Stopping the fragment removes whatever child fragments sit in the type and detail
 * containers, so subclasses must rebuild them when the fragment starts again.
 */
package app.camera.options;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentProBinding;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.widget.ToastPopup;

import app.camera.control.TripleFragment;
import com.pi.pilot.core.media.util.LogHelper;

public abstract class ProBaseFragment extends TripleFragment {
    public static final String TAG = ProBaseFragment.class.getSimpleName();
    public View rootView;
    public ToastPopup popup;

    public abstract void loadProItems();

    private void onProClick(View v) {
        loadProItems();
    }

    /**
     * Needs onCreateView to have run first, since the popup is anchored to rootView.
     */
    public void showToast(String msg) {

        LogHelper.log(TAG, "onProToastEvent");
        // Only one popup is shown at a time: a visible one is dismissed before the new one
        // replaces it.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
        // The two offsets are summed, so the popup sits 259 dp above the bottom edge.
        int offset = DensityUtils.dpToPx(requireActivity(), 24);
        int offset2 = DensityUtils.dpToPx(requireActivity(), 235);
        popup = new ToastPopup(getActivity(), msg);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, offset + offset2);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProBinding binding = FragmentProBinding.inflate(inflater);
        binding.shutterView.setOnClickListener(v -> onProClick(v));
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        removeChildFragmentById(R.id.fl_pro_type);
        removeChildFragmentById(R.id.fl_pro_detail);
    }
}
