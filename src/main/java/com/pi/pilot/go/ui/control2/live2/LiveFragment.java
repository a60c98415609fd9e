/*
 * Base fragment for the live screen that forwards back presses to its host activity and, when its
 * view is first created, turns keyboard show and hide changes into VisibilityPoster broadcasts.
 * onAttach must run before onCreateView, because the keyboard listener is registered against the
 * activity captured there.
 */
package com.pi.pilot.go.ui.control2.live2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.image.base.BackPressHandler;
import app.ui.base.BaseDialogActivity;

import com.pi.pilot.go.utils.KeyboardUtils;

import org.jetbrains.annotations.NotNull;

public class LiveFragment extends Fragment implements BackPressHandler {

    public static final String TAG = LiveFragment.class.getSimpleName();

    /**
     * Host activity, cast in onAttach; it is null before attach, and handleBackPress then does
     * nothing.
     */
    public BaseDialogActivity mControlActivity;

    /**
     * The fragment instance can outlive its view, so onCreateView may run again; this flag stops a
     * second listener from being added.
     */
    private boolean mKeyboardListenerAdded;

    @Override
    public void handleBackPress() {
        if(mControlActivity != null){
            mControlActivity.handleBackPress();
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseDialogActivity.
        this.mControlActivity = (BaseDialogActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered once per fragment instance, so every keyboard change posts the new visibility.
        if (!mKeyboardListenerAdded) {
            mKeyboardListenerAdded = true;
            KeyboardUtils.addKeyboardListener(mControlActivity,
                new KeyboardUtils.KeyboardListener() {
                    @Override
                    public void onKeyboardShown() {
                        VisibilityPoster.postVisibility(true);
                    }

                    @Override
                    public void onKeyboardHidden() {
                        VisibilityPoster.postVisibility(false);
                    }
                });
        }
        // With the no-argument constructor, Fragment's default returns null, so this class
        // supplies no view of its own unless a subclass overrides it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
