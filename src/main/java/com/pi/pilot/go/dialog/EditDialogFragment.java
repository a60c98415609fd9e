/*
 * Provides a text-entry dialog. EditDialogBuilder collects the title, content, cancelable flag and
 * listener, then build creates an EditDialogViewModel. It also creates a fragment that passes the
 * theme, the dialog_edit layout, the request code and that model to BaseDialogFragment. Unlike the
 * common dialog, no DialogManager is passed.
 */
package com.pi.pilot.go.dialog;

import android.annotation.SuppressLint;

import com.pi.pi8895.R;

import dialogbase.BaseDialogFragment;

@SuppressLint("ValidFragment")
public class EditDialogFragment extends BaseDialogFragment<EditDialogViewModel> {

    /**
     * 弹框按钮点击事件监听器
     */
    public interface EditDialogListener {
        /**
         * "确定"按钮点击回调方法
         */
        void onConfirm(DialogModel dialogModel);

        /**
         * 提交内容回调方法
         */
        void onSubmit(DialogModel dialogModel, String key, String content);
    }

    /************************************************************************************/
    // 构造方法
    /************************************************************************************/

    @SuppressLint("ValidFragment")
    public EditDialogFragment(int requestCode, EditDialogViewModel viewModel) {
        super(1, R.style.Dialog_Theme, R.layout.dialog_edit, requestCode, viewModel);
    }

    /**
     * Public no-argument constructor for Android fragment re-creation; it sets no view model.
     */
    public EditDialogFragment() {}

    /**
     * EditDialogFragment Builder对象，支持链式调用
     */
    public static final class EditDialogBuilder {
        public int requestCode;
        public String hint;
        public String title;
        public String content;
        public boolean cancelable;
        public EditDialogListener listener;

        /**
         * Held by this builder, so each build overwrites it with the newest model.
         */
        public EditDialogViewModel lastModel;

        /**
         * Only requestCode is set, so cancelable starts false and hint stays null. The builder has
         * no hint setter, so assign the hint field directly to show one.
         */
        public EditDialogBuilder(int requestCode) {
            requestCode(requestCode);
        }

        /**
         * Builds from the current fields, so later setter calls affect only later builds.
         */
        public EditDialogFragment build() {
            lastModel = new EditDialogViewModel(title, hint, content, cancelable, listener);
            return new EditDialogFragment(requestCode, lastModel);
        }

        public EditDialogBuilder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public EditDialogBuilder listener(EditDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public EditDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public EditDialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public EditDialogBuilder content(String content) {
            this.content = content;
            return this;
        }
    }
}
