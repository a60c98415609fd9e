/*
 * Builds confirm-style dialogs. CommonDialogBuilder collects text, button count, icon, drawables
 * and callbacks, then build packs them into a CommonDialogViewModel and hands it to a new fragment
 * together with the request code and DialogManager. The fragment only passes the theme, the
 * dialog_common layout and these values to BaseDialogFragment. Button clicks reach
 * CommonDialogListener and the close action reaches CloseListener through the view model; each
 * callback receives that model, so it can dismiss the dialog.
 */
package com.pi.pilot.go.dialog;

import android.annotation.SuppressLint;

import com.pi.pi8895.R;

import dialogbase.BaseDialogFragment;
import dialogbase.DialogManager;

import java.io.File;

@SuppressLint("ValidFragment")
public class CommonDialogFragment extends BaseDialogFragment<CommonDialogViewModel> {

    /************************************************************************************/
    // 构造方法
    /************************************************************************************/

    @SuppressLint("ValidFragment")
    public CommonDialogFragment(int requestCode, CommonDialogViewModel viewModel,
                                 DialogManager manager) {
        super(1, R.style.Dialog_Theme, R.layout.dialog_common, requestCode, viewModel, manager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Android re-creates fragments through a public no-argument constructor. This one passes no
     * view model, request code or manager.
     */
    public CommonDialogFragment() {}

    public interface CommonDialogListener {
        void onPositive(DialogModel dialogModel);

        void onNegative(DialogModel dialogModel);

        void onNeutral(DialogModel dialogModel);
    }

    public interface CloseListener {
        void onClose(DialogModel dialogModel);
    }

    /**
     * The fields are public, so values without a fluent setter here, such as detail, file,
     * closeListener, grayDrawable, autoDismiss and manager, are set by assigning the field before
     * build.
     */
    public final static class CommonDialogBuilder {
        public String title;
        public String subtitle;
        public String content;
        public String confirmText;
        public String cancelText;
        public int buttonCount;
        public int icon;
        public String detail;
        public File file;
        public CommonDialogListener listener;
        public CloseListener closeListener;
        public boolean autoDismiss;
        public boolean cancelable;
        public int requestCode;
        public DialogManager manager;

        public int blueDrawable = R.drawable.common_blue;
        public int redDrawable = R.drawable.common_red;
        public int grayDrawable = R.drawable.common_gray;

        /**
         * autoDismiss and cancelable default to true. buttonCount and icon stay 0, and the text
         * fields stay null until set.
         */
        public CommonDialogBuilder( int requestCode) {
            this.requestCode = requestCode;
            this.autoDismiss = true;
            this.cancelable = true;
        }

        public final CommonDialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public final CommonDialogBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public final CommonDialogBuilder content(String content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder buttonCount(int i) {
            this.buttonCount = i;
            return this;
        }

        public final CommonDialogBuilder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public final CommonDialogBuilder confirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public final CommonDialogBuilder cancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public final CommonDialogBuilder listener(CommonDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public final CommonDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final CommonDialogBuilder blueDrawable(int localDrawable) {
            this.blueDrawable = localDrawable;
            return this;
        }

        public final CommonDialogBuilder redDrawable(int resDrawable) {
            this.redDrawable = resDrawable;
            return this;
        }

        /**
         * Each call creates a new model and fragment from the current field values, so one builder
         * can produce several dialogs.
         */
        public final CommonDialogFragment build() {
            CommonDialogViewModel model = new CommonDialogViewModel(title, subtitle, content, confirmText,
                    cancelText, buttonCount, icon, detail, file, listener, autoDismiss, closeListener);
            // A drawable is copied into the model only when it differs from the default resource.
            // For example, after redDrawable(otherId) only setRedDrawable runs, and the blue and
            // gray values keep the model's own defaults.
            if (blueDrawable != R.drawable.common_blue) {
                model.setBlueDrawable(blueDrawable);
            }
            if (grayDrawable != R.drawable.common_gray) {
                model.setGrayDrawable(grayDrawable);
            }
            if (redDrawable != R.drawable.common_red) {
                model.setRedDrawable(redDrawable);
            }
            CommonDialogFragment fragment = new CommonDialogFragment(requestCode, model, manager);
            // cancelable is applied to the fragment and is not stored in the model.
            fragment.setCancelable(cancelable);
            return fragment;
        }
    }
}
