/*
 * Reads received-byte counters about once a second while any caller has sampling active. It passes
 * each byte delta and its elapsed time to NetworkQualityMonitor. startSampling and stopSampling
 * keep a reference count. The first start posts message 1 to a handler on LooperHolder's looper,
 * which samples and re-posts itself, and the last stop removes that message and takes a final
 * sample. Wi-Fi bytes, taken as total minus mobile, are used when ProcessUtils.isWifi returns
 * true; otherwise mobile bytes are used.
 */
package app.solmevan;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.downloader.log.DownloadLogger;
import app.download.bridge.ProcessUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import thread.LooperHolder;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficSampler {
    public static final String TAG = "e";
    public long lastSampleTime;

    public static volatile TrafficSampler instance;
    public final NetworkQualityMonitor qualityMonitor;
    public final AtomicInteger samplingCounter;
    public final SamplingHandler handler;
    public static volatile boolean useTotalRxBytes;
    /**
     * Static baseline from the previous read; -1 means none, so the next read only records a
     * baseline.
     */
    public static long lastRxBytes = -1;

    public static TrafficSampler getInstance() {
        if (instance == null) {
            synchronized (TrafficSampler.class) {
                if (instance == null) {
                    instance = new TrafficSampler();
                }
            }
        }
        return instance;
    }

    public static void updateTrafficMode() {
        useTotalRxBytes = ProcessUtils.isWifi(DownloadComponentManager.getAppContext());
    }

    public TrafficSampler() {
        this.qualityMonitor = NetworkQualityMonitor.getInstance();
        this.samplingCounter = new AtomicInteger();
        handler = new SamplingHandler(LooperHolder.getLooper());
    }

    public final void startSampling() {
        try {
            DownloadLogger.info(TAG, "startSampling: mSamplingCounter = " + samplingCounter);
            // Only the 0 to 1 transition starts the loop; nested starts just raise the count.
            if (samplingCounter.getAndIncrement() == 0) {
                handler.sendEmptyMessage(1);
                lastSampleTime = SystemClock.uptimeMillis();
            }
        } catch (Throwable th) {
        }
    }

    public final synchronized void stopSampling() {
        try {
            DownloadLogger.info(TAG, "stopSampling: mSamplingCounter = " + samplingCounter);
            if (samplingCounter.decrementAndGet() == 0) {
                handler.removeMessages(1);
                // A final read reports bytes since the last tick, then the baseline is cleared so
                // the next session starts fresh.
                sampleTraffic();
                lastRxBytes = -1;
            }
        } catch (Throwable th) {
        }
    }

    public final synchronized void sampleTraffic() {
        try {
            // The mode is refreshed on each read; a switch between counters can give a negative
            // delta, which onSample drops.
            updateTrafficMode();
            long currentBytes;
            if (useTotalRxBytes) {
                long totalRx = TrafficStats.getTotalRxBytes();
                long mobileRx = TrafficStats.getMobileRxBytes();
                currentBytes = totalRx - mobileRx;
            } else {
                currentBytes = TrafficStats.getMobileRxBytes();
            }
            // A rise from 5000000 to 5250000 bytes over 1000 ms reaches onSample as a throughput
            // of 2000.
            long deltaBytes = currentBytes - lastRxBytes;
            if (lastRxBytes >= 0) {
                synchronized (this) {
                    long currentTime = SystemClock.uptimeMillis();
                    // Milliseconds from uptimeMillis, which matches the unit onSample divides by.
                    long timeDelta = currentTime - lastSampleTime;
                    qualityMonitor.onSample(deltaBytes, timeDelta);
                    lastSampleTime = currentTime;
                }
            }
            lastRxBytes = currentBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class SamplingHandler extends Handler {

        /**
         * Points at the outer instance, so locking it uses the same monitor as the synchronized
         * methods.
         */
        public TrafficSampler sampler;

        public SamplingHandler(Looper looper) {
            super(looper);
            sampler = TrafficSampler.this;
        }

        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1) {
                // Holding the sampler lock keeps a tick from interleaving with stopSampling's
                // final read and reset.
                synchronized (sampler) {
                    sampler.sampleTraffic();
                    // Re-posts itself every 1000 ms while sampling is active. stopSampling also
                    // removes any pending message 1.
                    if (sampler.samplingCounter.get() > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        }
    }
}
