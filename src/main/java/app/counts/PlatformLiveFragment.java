/*
 * Builds the title settings screen of one outside live platform: onCreateView inflates the layout,
 * picks a view model for the platform type, attaches this fragment to it and hands it to the
 * binding. onRefresh and onCountsChanged are the CountListener callbacks: one redraws every bound
 * value and the other warns that the title is too long.
 */
package app.counts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.events.BaseFragment;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformExternalBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control.live.platform.external.SetPlatformExternalViewModel;

/**
 * Live settings of an outside platform that takes a title (Weibo 1, Facebook 2, YouTube 3).
 */
public class PlatformLiveFragment extends BaseFragment<SetPlatformExternalViewModel> implements CountListener {

    public FragmentLiveSetPlatformExternalBinding binding;

    public PlatformLiveFragment(int platformId) {
        super(platformId);
    }

    /**
     * The title is over the platform's limit: countCn characters, countEn bytes.
     */
    @Override
    public void onCountsChanged(int countCn, int countEn) {
        // The two counts fill the message's format slots in order, characters then bytes, and the
        // dialog is shown through the parent fragment manager.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(String.format(getString(R.string.view_share_tips_failed_title_long), countCn, countEn))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .show(getParentFragmentManager());
    }

    @Override
    public void onRefresh() {
        // invalidateAll makes every binding expression be evaluated again, so all fields show the
        // view model's current values.
        binding.invalidateAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_set_platform_external, container, false);
        // Facebook publishes to a timeline, page or group, which the camera keeps.
        viewModel = type == 2 ? new SetPlatformExternalViewModel(context, type) {
            @Override
            public boolean isPubRequired() {
                return true;
            }
        } : new SetPlatformExternalViewModel(context, type);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
