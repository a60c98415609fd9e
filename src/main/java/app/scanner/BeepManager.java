/*
 * Gives feedback after a scan by playing a short bundled sound at low volume and, when enabled,
 * vibrating for 200 ms. beepAndVibrate is the entry point and reads the two flags. playBeep builds
 * a fresh MediaPlayer on each call, loads the raw resource, prepares and starts it, and relies on
 * the completion or error listener to release it. By default the beep is on and vibration is off.
 */
package app.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

/**
 * 声音和振动管理器
 * 管理扫码成功时的提示音和震动效果
 */
public final class BeepManager {
    public static final String TAG = "b";
    public boolean beepEnabled = true;              // 声音开关
    public final Context context;                   // 上下文
    public boolean vibrateEnabled = false;           // 震动开关

    public BeepManager(Activity activity) {
        // Uses the same stream value, 3, that playBeep sets on its player, so the volume keys on
        // this activity adjust the stream the beep plays on.
        activity.setVolumeControlStream(3);
        // Only the application context is kept, not the activity itself.
        this.context = activity.getApplicationContext();
    }

    /**
     * 播放提示音
     */
    public MediaPlayer playBeep() {
        MediaPlayer oldPlayer = null;

        // A new player is made on every call, so quick repeated beeps can overlap, and each player
        // releases itself.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(3);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            /**
             * 播放完成后释放资源
             */
            public void onCompletion(MediaPlayer mp) {
                // After release the player cannot be reused, so a caller holding the returned
                // reference must not touch it once playback ends.
                mp.stop();
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
             /**
             * 播放出错时释放资源
             */
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "Failed to beep " + what + ", " + extra);
                mp.stop();
                mp.release();
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener and release the player a second time.
                return true;
            }
        });

        try {
            //从资源文件中打开音频文件
            AssetFileDescriptor file = this.context.getResources().openRawResourceFd(RawResourceIds.RAW_BEEP_SOUND);
            //从文件中读取音频流
            try {
                //设置音频数据源
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {

                // Closed in finally, whether or not setDataSource throws.
                file.close();
            }

            //设置左右声道的音量
            mediaPlayer.setVolume(0.1f, 0.1f);
            //准备播放
            mediaPlayer.prepare();
            //开始播放
            mediaPlayer.start();
            // Set only after start succeeds, so the method returns null whenever loading or
            // preparing fails.
            oldPlayer = mediaPlayer;
        } catch (IOException loge) {
            Log.w(TAG, loge);
            // On an IOException the player is released here, because no completion or error
            // callback will come for a player that never started.
            mediaPlayer.release();
        }
        return oldPlayer;
    }

    /**
     * 同时播放声音和震动
     */
    @SuppressLint({"MissingPermission"})
    public synchronized void beepAndVibrate() {
        if (this.beepEnabled) {
            playBeep();
        }
        if (this.vibrateEnabled) {
            Vibrator v = (Vibrator) this.context.getSystemService("vibrator");
            if (v != null) {
                // Vibrates for 200 ms, and only when the system returns a Vibrator.
                v.vibrate(200);
            }
        }
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }
}
