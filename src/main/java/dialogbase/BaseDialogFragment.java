package dialogbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pi.pilot.go.dialog.DialogModel;

/**
 * Dialog fragment that inflates a data-binding layout and binds its model to the given variable
 * id. The model can dismiss the dialog while the view exists.
 */
public class BaseDialogFragment<VM extends DialogModel> extends DialogFragment implements DismissibleDialog {

    public int layoutId;
    public int variableId;
    public VM viewModel;
    public DialogManager manager;

    public BaseDialogFragment() {
    }

    /**
     * style and theme go to setStyle, for example 1 (STYLE_NO_TITLE) with the dialog theme.
     */
    public BaseDialogFragment(int style, @StyleRes int theme, @LayoutRes int layoutId, int variableId, VM viewModel) {
        setStyle(style, theme);
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModel = viewModel;
    }

    public BaseDialogFragment(int style, @StyleRes int theme, @LayoutRes int layoutId, int variableId, VM viewModel,
                              DialogManager manager) {
        this(style, theme, layoutId, variableId, viewModel);
        this.manager = manager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made again by the fragment manager after a rotation or a process restore, the dialog has no
        // layout and no model (whose listeners cannot be kept), so it closes.
        if (viewModel == null) {
            dismissAllowingStateLoss();
            return null;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        viewModel.setDialog(this);
        binding.setVariable(variableId, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.releaseDialog();
        }
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager);
    }
}
