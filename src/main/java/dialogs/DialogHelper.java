package dialogs;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows dialog fragments by tag on the current activity and dismisses them later by the same tag.
 * The current activity is the last one that showed a dialog or called attach.
 */
public class DialogHelper {

    /**
     * Tag of the two-argument show; it matches the default tag of TagDialogListener.
     */
    private static final String DEFAULT_TAG = "TAG_LOCAL";

    private static WeakReference<FragmentActivity> current = new WeakReference<>(null);

    private static final Set<String> shownTags = new HashSet<>();

    public static void attach(FragmentActivity activity) {
        current = new WeakReference<>(activity);
    }

    public static void attachToActivity(FragmentActivity activity) {
        attach(activity);
    }

    public static void show(Context context, DialogFragment dialog) {
        show(context, dialog, DEFAULT_TAG);
    }

    public static void show(Context context, DialogFragment dialog, String tag) {
        FragmentActivity activity = (FragmentActivity) context;
        attach(activity);
        dialog.show(activity.getSupportFragmentManager(), tag);
        shownTags.add(tag);
    }

    public static void showDialog(FragmentActivity activity, DialogFragment dialog, String tag) {
        show(activity, dialog, tag);
    }

    public static void dismiss(String tag) {
        shownTags.remove(tag);
        FragmentActivity activity = current.get();
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses every dialog shown through this helper that is still open.
     */
    public static void dismiss() {
        for (String tag : new ArrayList<>(shownTags)) {
            dismiss(tag);
        }
    }

    public static boolean isShowing() {
        FragmentActivity activity = current.get();
        if (activity == null) {
            return false;
        }
        for (String tag : shownTags) {
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the dialog's listener after a dialog shown without a tag has closed itself.
     */
    public static void onDialogDismissed() {
        shownTags.remove(null);
        shownTags.remove("");
    }

    /**
     * Called by the dialog's listener after the dialog with this tag has closed itself.
     */
    public static void onTaggedDialogDismissed(String tag) {
        shownTags.remove(tag);
    }
}
