package share;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The share-target picker: one row of targets, each an icon over its name. A tap hands the target's
 * type to the listener and closes the dialog.
 */
public class ShareDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(View view, int type);
    }

    public static class ShareItem {
        public final String title;
        public final int icon;
        public final int type;

        public ShareItem(String title, @DrawableRes int icon, int type) {
            this.title = title;
            this.icon = icon;
            this.type = type;
        }
    }

    public static class Builder {
        private final List<ShareItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder items(List<ShareItem> items) {
            this.items.addAll(items);
            return this;
        }

        public Builder setItems(List<ShareItem> items) {
            return items(items);
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareDialog build() {
            ShareDialog dialog = new ShareDialog();
            dialog.items = items;
            dialog.listener = listener;
            return dialog;
        }
    }

    public List<ShareItem> items = new ArrayList<>();
    public OnItemClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Equal cells as wide as the widest name, so no name breaks mid-word.
        row.setMeasureWithLargestChildEnabled(true);
        for (ShareItem item : items) {
            TextView target = new TextView(inflater.getContext());
            target.setText(item.title);
            target.setGravity(Gravity.CENTER);
            // A smaller text lets the six cells fit the dialog.
            target.setTextSize(12);
            target.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            target.setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(view, item.type);
                }
            });
            row.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Made again by the fragment manager after a rotation or a process restore, the dialog has
        // lost its targets and listener, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
        return row;
    }
}
