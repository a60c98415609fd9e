/*
 * Animates trailing dots on the view's text: a timer ticks once per second, and a main-looper
 * handler adds one dot per tick and removes them after the third. startDots ticks at once and then
 * every second; stopDots cancels the timer and drops queued ticks.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 *  搜索设备View
 */

public class SearchDeviceView extends AppCompatTextView {
    public Timer timer;

    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text is read, changed and set here on the main looper.
            StringBuilder builder = new StringBuilder(getText());
            // Example with text "X": "X." then "X.." then "X..." then back to "X", a four-second
            // cycle; removal starts at the first "..." and runs to the end.
            if (builder.toString().contains("...")){
                int index = builder.indexOf("...");
                builder = builder.replace(index,builder.length(), "");
            }else {
                builder.append(".");
            }
            setText(String.valueOf(builder));
        }
    };

    public SearchDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimer();
    }

    public final void initTimer(){

        timer = new Timer();

    }

    public void startDots(){
        // A cancelled Timer cannot be rescheduled, which is why stopDots clears the field and a
        // new timer is created here.
        if (timer == null){
            timer = new Timer();
        }

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only signals; the handler reads and updates the text.
                Message message = Message.obtain(handler,1);
                handler.sendMessage(message);
            }
        }, 0,1000);
    }

    public void stopDots(){
        if (timer != null){
            // Removing queued what-1 messages stops a tick already posted from adding a dot after
            // stopping.
            handler.removeMessages(1);
            timer.cancel();
            timer = null;
        }
    }
}
