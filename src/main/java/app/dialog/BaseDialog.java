package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pi.basic.utils.CountdownHelper;

/**
 * Countdown of a capture delay: shows the seconds left and counts them down once a second from
 * the moment it is shown, and hides when the count ends (it stays open, not shown, until its owner
 * dismisses it: a dismissal tells the owner that the capture is over). Back cancels the countdown
 * and tells the listener; dismissCountdown closes it without telling the listener.
 */
public class BaseDialog extends Dialog {
    public final int delay;
    public final CountdownHelper.CountdownListener listener;
    public final LinearLayout content;
    public final TextView countView;
    public CountdownHelper countdown;
    public boolean closed;

    public BaseDialog(Context context, int delay, CountdownHelper.CountdownListener listener) {
        super(context);
        this.delay = delay;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        countView = new TextView(context);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(60);
        countView.setText(String.valueOf(delay));
        content.addView(countView);
        setContentView(content);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (countdown != null) {
                countdown.cancel();
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        startCountdown();
    }

    /**
     * Starts counting once; later calls (and showing the dialog) leave a running count alone.
     */
    public void startCountdown() {
        if (countdown != null) return;
        countdown = new CountdownHelper(delay, new CountdownHelper.CountdownListener() {
            @Override
            public void onTick(int count) {
                countView.setText(String.valueOf(count));
                if (!closed) listener.onTick(count);
            }

            @Override
            public void onFinish() {
                if (!closed) listener.onFinish();
                hide();
            }

            @Override
            public void onCancel() {
                if (!closed) listener.onCancel();
            }
        }).start();
    }

    public void dismissCountdown() {
        closed = true;
        if (countdown != null) countdown.cancel();
        dismiss();
    }
}
