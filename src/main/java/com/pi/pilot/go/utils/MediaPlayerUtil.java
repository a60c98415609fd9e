/*
 * Plays bundled sound resources in two modes. playOnce uses a throwaway player that starts at once
 * and stops and releases itself when done. playInBackground starts a shared handler thread and
 * sends it message 11, which builds the shared looping player through playAudioLoop. Once the
 * player is prepared, message 12 starts it. Each completion posts 12 again after one second, so
 * the sound repeats until stopAudio quits the thread, drops the handler and releases the player.
 * The synchronized methods guard these static fields with the class lock.
 */
package com.pi.pilot.go.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.pi.pi8895.R;

import java.io.IOException;

/**
 * Description: MediaPlayer Util
 */
public class MediaPlayerUtil {
    /**
     * The looping player: replaced on each playAudioLoop call and set to null by stopAudio.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Null before playInBackground and after stopAudio; while it is null, the prepare and
     * completion callbacks post nothing.
     */
    public static Handler handler;
    public static HandlerThread handlerThread;

    private static final String _TAG = "MediaPUtil";

    /**
     * Reached only from message 11 on the background handler.
     */
    public static void replay(Context context, int resId) {
        playAudioLoop(context, resId);
    }

    /**
     * MediaPlayer.create returns a player that is already prepared, and playOnce starts it
     * directly.
     */
    public static void onPreparedPlay(MediaPlayer mp) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "onPrepared");
        mp.start();
    }

    /**
     * used to release player resource after a single playback
     */
    public static void onCompletionStop(MediaPlayer mp) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "onCompletion");
        mp.stop();
        mp.release();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    public static boolean onErrorLog(MediaPlayer mp, int what, int extra) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "onError,Play local sound onError: " + what + ", " + extra);
        return true;
    }

    public static synchronized void onPreparedNotify(MediaPlayer mp) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "onPrepared");
        if (handler != null) {
            Message.obtain(handler, 12).sendToTarget();
        }
    }

    /**
     * Starting a player after completion plays it again from the beginning, so each clip is
     * followed by a one-second pause and then replayed.
     */
    public static synchronized void onCompletionDelayed(MediaPlayer mp) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "onCompletion handler=" + handler);
        Message message = Message.obtain();
        message.what = 12;
        if (handler != null) {
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Any playback error tears down the whole background setup, not just this player.
     */
    public static boolean onErrorStop(MediaPlayer mp, int what, int extra) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "onError,Play local sound onError: " + what + ", " + extra);
        stopAudio();
        return true;
    }

    public static MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    /**
     * play once
     *
     * @param context
     * @param resId   res id
     */
    public static void playOnce(Context context, int resId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnPreparedListener(MediaPlayerUtil::onPreparedPlay);
        mediaPlayer.setOnCompletionListener(MediaPlayerUtil::onCompletionStop);
        mediaPlayer.setOnErrorListener(MediaPlayerUtil::onErrorLog);
        mediaPlayer.start();
    }

    /**
     * play in back ground
     *
     * @param context
     * @param resId   res id
     */
    public static void playInBackground(Context context, int resId) {
        // The thread and handler are created once and reused. The handler keeps the context and
        // resId of the first call, so message 11 replays that first resource until stopAudio
        // resets the handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("MediaPlayerUtilThread");
            handlerThread.start();
        }

        if (handler == null) {
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    switch (msg.what) {
                        case 11: {
                            replay(context, resId);
                            break;
                        }

                        case 12: {
                            // Holding the class lock keeps start from interleaving with stopAudio
                            // releasing the player.
                            synchronized (MediaPlayerUtil.class) {
                                if (getPlayer() != null) {
                                    getPlayer().start();
                                }
                            }

                            break;
                        }
                    }
                }
            };
        }

        Message.obtain(handler, 11).sendToTarget();
    }

    /**
     * play audio loop
     *
     * @param context
     * @param resId   res id
     */
    public static synchronized void playAudioLoop(Context context, int resId) {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "playAudioLoop mMediaPlayer=" + mediaPlayer);

        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            if (afd == null) {
                com.pi.pilot.core.media.util.LogHelper.d(_TAG, "playAudioLoop can not find resId = " + resId);
                return;
            }
            // Releasing the previous player first means only one looping player exists at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayerUtil::onPreparedNotify);
            mediaPlayer.setOnCompletionListener(MediaPlayerUtil::onCompletionDelayed);
            mediaPlayer.setOnErrorListener(MediaPlayerUtil::onErrorStop);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * play connected
     *
     * @param context
     */
    public static void playConnected(Context context) {
        playOnce(context, R.raw.connected);
    }

    /**
     * play un connected
     *
     * @param context
     */
    public static void playUnconnected(Context context) {
        playOnce(context, R.raw.unconnected);
    }

    /**
     * Quitting the thread drops queued 11 and 12 messages. With handler null, late player
     * callbacks post nothing. The player is then paused and stopped if it is playing, and
     * released.
     */
    public static synchronized void stopAudio() {
        com.pi.pilot.core.media.util.LogHelper.d(_TAG, "stopAudio mMediaPlayer=" + mediaPlayer);

        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }

        handler = null;

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
