/*
 * Declares the binding type for the connect screen. A subclass constructor hands in views it has
 * already located, which are kept in final fields, and setViewModel, left to the subclass,
 * supplies the HomeViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.home.HomeViewModel;
import com.pi.pilot.go.widget.SearchDeviceView;

public abstract class ActivityConnectBinding extends ViewDataBinding {

    public final ImageView searchIcon;

    public final LinearLayout scanLayout;

    public final LinearLayout wifiLayout;

    public final LinearLayout hotspotLayout;

    public final RelativeLayout tipLayout;

    public final TextView tipText;

    public final SearchDeviceView searchView;

    public abstract void setViewModel(HomeViewModel viewModel);

    public ActivityConnectBinding(Object bindingComponent, View root_, int localFieldCount, ImageView searchIcon, LinearLayout scanLayout, LinearLayout wifiLayout, LinearLayout hotspotLayout, RelativeLayout tipLayout, TextView tipText, SearchDeviceView searchView) {
        // localFieldCount is passed to ViewDataBinding and fixes how many observable slots the
        // subclass can register.
        super(bindingComponent, root_, localFieldCount);
        this.searchIcon = searchIcon;
        this.scanLayout = scanLayout;
        this.wifiLayout = wifiLayout;
        this.hotspotLayout = hotspotLayout;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
        this.searchView = searchView;
    }

    /**
     * Public, so subclass setViewModel code can store the HomeViewModel here for binding passes to
     * read.
     */
    public HomeViewModel mViewModel;

}
