package app.events;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

/**
 * Fragment for one live platform. Subclasses build viewModel in onCreateView from context and
 * type (the platform id given to the constructor); the view model is detached with the view.
 */
public class BaseFragment<VM extends BaseLoadingWrapperViewModel<?>> extends Fragment {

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
}
