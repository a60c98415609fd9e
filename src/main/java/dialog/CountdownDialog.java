package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.dialog.BaseDialog;
import app.sensor.orientation.OrientationCallbackBase;

/**
 * The countdown dialog with a line of text under the seconds (the hide-person stage tips).
 */
public class CountdownDialog extends BaseDialog {

    public CountdownDialog(Context context, int seconds, @StringRes int messageId, OrientationCallbackBase callback) {
        super(context, seconds, callback);
        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(messageId);
        content.addView(messageView);
    }
}
