/*
 * Declares the typed handle for the language screen. The constructor stores the two language rows,
 * their icons and the top layout, and inflate() builds an instance from activity_language.
 * Subclasses supply setViewModel() to attach a LanguageViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.language.LanguageViewModel;

public abstract class ActivityLanguageBinding extends ViewDataBinding {

    public final ImageView chineseIcon;

    public final ImageView englishIcon;

    public final RelativeLayout chineseLayout;

    public final RelativeLayout englishLayout;

    public final View topLayout;

    public LanguageViewModel viewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding to size the observable slots; the subclass
     * passes 2.
     */
    public ActivityLanguageBinding(Object bindingComponent, View root, int localFieldCount, ImageView chineseIcon, ImageView englishIcon, RelativeLayout chineseLayout, RelativeLayout englishLayout, View topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.chineseIcon = chineseIcon;
        this.englishIcon = englishIcon;
        this.chineseLayout = chineseLayout;
        this.englishLayout = englishLayout;
        this.topLayout = topLayout;
    }

    public abstract void setViewModel(LanguageViewModel viewModel);

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // Shorthand for the deprecated overload, passing DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLanguageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent set to false, so the caller must attach the
        // returned root view itself.
        return (ActivityLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language, null, false, bindingComponent);
    }
}
