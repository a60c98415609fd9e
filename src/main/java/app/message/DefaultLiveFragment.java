/*
 * Fragment for platform 0: it builds its view model, gives it this fragment as its view, and binds
 * it to the RTMP settings layout. The view model's messages come back through showMessage as a
 * dialog. Dialogs, back presses and closing after a platform is chosen are handled by
 * BaseFragment.
 */
package app.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.events.BaseFragment;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformRtmpBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control.live.platform.rtmp.SetPlatformRtmpViewModel;

/**
 * Live settings of a custom RTMP address (platform 0): address and stream key, typed or scanned.
 */
public class DefaultLiveFragment extends BaseFragment<SetPlatformRtmpViewModel> implements MessageListener {

    public DefaultLiveFragment() {
        // 0 is stored as type and reaches the view model at construction.
        super(0);
    }

    @Override
    public void showMessage(String message) {
        // The message goes in the cancelText slot, the same builder layout BaseShareFragment uses
        // for its no-network notice.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(message)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .show(getParentFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentLiveSetPlatformRtmpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_set_platform_rtmp, container, false);
        // context was set in onAttach, which runs before onCreateView. A fresh view model is made
        // for each view, and BaseFragment.onDestroyView detaches it.
        viewModel = new SetPlatformRtmpViewModel(context, type);
        // Attached before binding, so the view model already has this fragment as its view when
        // the layout is bound to it.
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
