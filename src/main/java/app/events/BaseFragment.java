package app.events;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseDialogActivity;

import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;

/**
 * Fragment for one live platform. Subclasses build viewModel in onCreateView from context and
 * type (the platform id given to the constructor); the view model is detached with the view.
 * As the view models' view, it hands dialogs and back presses on to the host screen, and closes
 * it once a platform has been chosen to go live on.
 */
public class BaseFragment<VM extends BaseLoadingWrapperViewModel<?>> extends Fragment implements PlatformListener {

    public final int type;
    public Context context;
    public VM viewModel;

    public BaseFragment(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Each time the platform screen shows, its view model reloads the platform's settings from the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel instanceof BasePlatformViewModel) {
            ((BasePlatformViewModel<?>) viewModel).refreshPlatformInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    /**
     * Back presses on the platform screen come here instead of closing the activity. Nothing
     * happens unless a subclass handles them.
     */
    public void onBackPressed() {
    }

    /**
     * True while the view model reports loading; false before it exists.
     */
    public boolean isLoading() {
        return viewModel != null && Boolean.TRUE.equals(viewModel.loading.get());
    }

    @Override
    public void selectPlatform(int platform) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void handleBackPress() {
        if (getActivity() instanceof BaseDialogActivity) {
            ((BaseDialogActivity) getActivity()).handleBackPress();
        }
    }

    @Override
    public void showOldVersionDialog() {
        if (getActivity() instanceof BaseDialogActivity) {
            ((BaseDialogActivity) getActivity()).showOldVersionDialog();
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (getActivity() instanceof BaseDialogActivity) {
            ((BaseDialogActivity) getActivity()).onConnectionChanged(connected);
        }
    }
}
