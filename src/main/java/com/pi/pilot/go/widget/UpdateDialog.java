/*
 * Shows a full-screen, non-cancelable update prompt. Callers set the title, body text,
 * close-button visibility and listener through chained setters, then call showDialog. onCreateView
 * reads those fields only when it builds the view, so changes made after that are not displayed.
 * Button clicks are passed to the listener, which decides whether to dismiss. getInstance hands
 * out one shared object, so values set by an earlier caller stay until they are overwritten.
 */
package com.pi.pilot.go.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.StringUtils;

public class UpdateDialog extends DialogFragment {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    public static volatile UpdateDialog instance;

    /**
     * Lazily creates one shared dialog. Nothing is reset here, so the returned object still holds
     * any title, content, listener or hideClose set by a previous caller.
     */
    public static UpdateDialog getInstance(){
        if (instance == null){
            synchronized (UpdateDialog.class) {
                if (instance == null){
                    instance = new UpdateDialog();
                }
            }
        }
        return instance;
    }

    public UpdateListener listener;
    public String title;
    public String content;
    public boolean hideClose;

    /**
     * Neither click handler dismisses the dialog. With a null listener a click does nothing.
     */
    private void onConfirmClick(View view){
        if(listener != null){
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view){
        if(listener != null){
            listener.onCancel();
        }
    }

    public UpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateDialog setHideClose(boolean hideClose) {
        this.hideClose = hideClose;
        return this;
    }

    public UpdateDialog setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager){
        show(fragmentManager, "DialogFragment");
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window already exists here because the dialog is created before the view. A
        // transparent background lets the layout draw its own backdrop, and MATCH_PARENT on both
        // axes makes the dialog fill the screen.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // requestFeature must run before content is set on the window. onCreateView runs before
        // the fragment installs its view into the dialog, so this order is kept.
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent ignores the root layout params. The size comes from
        // setLayout in onActivityCreated.
        View view = inflater.inflate(R.layout.version_dialog,null,false);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView tvUpdate = view.findViewById(R.id.tv_update);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvUpdate.setOnClickListener(this::onConfirmClick);
        // A blank title keeps the layout's default text. Otherwise the title replaces the format
        // specifier in the app_update_title string resource.
        if(!StringUtils.isBlank(title)){
            tvTitle.setText(String.format(getString(R.string.app_update_title), title));
        }
        if(!StringUtils.isBlank(content)){
            tvContent.setText(content);
        }
        // With hideClose true, and setCancelable(false) below, the update button and its listener
        // are the only way to respond.
        if(hideClose){
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(this::onCancelClick);
        }
        // Back presses and taps outside the dialog no longer dismiss it.
        setCancelable(false);
        return view;
    }

    public interface UpdateListener{
        void onConfirm();
        void onCancel();
    }

}
