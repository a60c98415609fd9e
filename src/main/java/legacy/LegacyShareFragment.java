/*
 * Builds the Facebook share screen from a data-bound layout. onCreateView creates a FacebookModel
 * with the show-tips flag from the arguments, attaches this fragment as its view and binds it to
 * the layout. onDestroyView then calls the model's onDestroy.
 */
package legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.live.view.BaseShareFragment;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentFacebookBinding;
import com.pi.pilot.go.ui.control.gallery.share.facebook.FacebookModel;

/**
 * Share to Facebook: tells whether the Facebook app is installed and opens it.
 */
public class LegacyShareFragment extends BaseShareFragment implements LegacyCallback {

    /**
     * Null until onCreateView runs, and replaced by a new model each time the view is created
     * again.
     */
    public FacebookModel facebookModel;

    /**
     * The key must match the one read back in onCreateView.
     */
    public static LegacyShareFragment newInstance(boolean showTips) {
        LegacyShareFragment fragment = new LegacyShareFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_TIPS", showTips);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean canShare() {
        // Reads the model directly, so this must not be called before onCreateView has run.
        return facebookModel.isUploading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentFacebookBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_facebook, container, false);
        // Without arguments, as when the fragment is made without newInstance, the flag falls back
        // to no tips.
        boolean showTips = getArguments() != null && getArguments().getBoolean("SHOW_TIPS");
        facebookModel = new FacebookModel(getActivity(), showTips);
        facebookModel.attachView(this);
        binding.setViewModel(facebookModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        facebookModel.onDestroy();
    }
}
